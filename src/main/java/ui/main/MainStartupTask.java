/*
 * Holds several startup and resume jobs for the main activity, with the task number choosing which
 * one runs. Task 0 sets up ads and runs a dated check, keeping the last run date in a static field
 * backed by preferences. Task 1 records the resume time and hands background work to a
 * single-thread executor, and task 2 shows a prompt when ready. The default task shows the intro
 * dialog until it is marked as seen, or else schedules task 3 to show an image prompt once. Each
 * read or write of preferences is preceded by initPreferences.
 */
package ui.main;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.priraren.dearlottery.ui.main.MainActivity;

import androidx.core.content.ContextCompat;

import helpers.FeatureFlags;

import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ads.AdManager;

import app.ui.dialog.PromptDialog;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

import dispatch.PostedTask;

public final class MainStartupTask implements Runnable {
    public final MainActivity activity;
    public final int task;

    public MainStartupTask(MainActivity activity, int task) {
        this.task = task;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        switch (this.task) {
            case 0:
                {
                    AdManager.initialize(activity);
                    // The static date outlives a single activity instance, so preferences are read
                    // only while it is still null. A missing stored value yields the empty string.
                    if (MainActivity.lastCheckDate == null) {
                        String key = activity.getString(2131886216);
                        activity.initPreferences();
                        MainActivity.lastCheckDate = activity.preferences.getString(key, "");
                    }
                    String lastDate = MainActivity.lastCheckDate;
                    // The check runs when no date is stored or isOlderThan(2, date) reports the
                    // stored date as old. Today's date, formatted with the activity's dateFormat,
                    // is then written to both the static field and preferences, so the next start
                    // skips the check.
                    if (lastDate == null || lastDate.isEmpty() || activity.isOlderThan(2, MainActivity.lastCheckDate)) {
                        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
                        // When the availability check returns 2, makeGooglePlayServicesAvailable
                        // is asked to resolve it before runDailyCheck runs.
                        if (availability.isGooglePlayServicesAvailable(activity, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 2) {
                            availability.makeGooglePlayServicesAvailable(activity);
                        }
                        activity.runDailyCheck();
                        String today = MainActivity.lastCheckDate = activity.dateFormat.format(new Date());
                        String key = activity.getString(2131886216);
                        activity.initPreferences();
                        activity.preferences.edit().putString(key, today).apply();
                    }
                    return;
                }
            case 1:
                {
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        activity.resumeTime = System.currentTimeMillis();
                        // A negative static sessionTime is only reset to 0. Otherwise the posted
                        // task runs on a fresh single-thread executor with a main-looper handler,
                        // and shutdown still lets that one submitted task finish.
                        if (MainActivity.sessionTime < 0L) {
                            MainActivity.sessionTime = 0L;
                        } else {
                            ExecutorService executor = Executors.newSingleThreadExecutor();
                            Looper mainLooper = activity.getMainLooper();
                            Handler handler = new Handler(mainLooper);
                            executor.execute(new PostedTask(21, activity, handler));
                            executor.shutdown();
                        }
                    }
                    return;
                }
            case 2:
                {
                    // The prompt needs both the activity to report ready and the global feature
                    // flag to be on.
                    if (activity.isReady() && FeatureFlags.enabled) {
                        activity.showPrompt();
                    }
                    return;
                }
            case 3:
                {
                    // Task 3 shows a plain prompt dialog with a drawable image, then stores true
                    // under its preference key. The default task reads that key, so it will not
                    // schedule task 3 again.
                    Drawable drawable = ContextCompat.getDrawable(activity, 2131165502);
                    PromptDialog dialog = new PromptDialog(activity, 0);
                    dialog.simpleLayout = true;
                    dialog.image = drawable;
                    dialog.show();
                    String key = activity.getString(2131886376);
                    activity.initPreferences();
                    activity.preferences.edit().putBoolean(key, true).apply();
                    return;
                }
            default:
                {
                    String key = activity.getString(2131886193);
                    activity.initPreferences();
                    // While the intro preference is false, this builds the intro dialog, wires its
                    // card view to MainClickHandler action 1, and shows it if the activity is
                    // alive. Action 1 later calls markShown with the same resource id used for
                    // this key.
                    if (!activity.preferences.getBoolean(key, false)) {
                        View view = (CardView) (activity.introDialog = activity.createDialog(2131427399, false)).findViewById(2131230852);
                        if (view != null) {
                            view.setOnClickListener(new MainClickHandler(activity, 1));
                        }
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            activity.introDialog.show();
                        }
                    } else {
                        String shownKey = activity.getString(2131886376);
                        activity.initPreferences();
                        if (!activity.preferences.getBoolean(shownKey, false)) {
                            Looper mainLooper = Looper.getMainLooper();
                            // Once the intro key is set, task 3 runs after 200 ms on the main
                            // looper, unless its own preference flag is already true.
                            new Handler(mainLooper).postDelayed(new MainStartupTask(activity, 3), 200L);
                        }
                    }
                    return;
                }
        }
    }
}
