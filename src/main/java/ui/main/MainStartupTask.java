package ui.main;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.priraren.dearlottery.ui.main.MainActivity;

import compat.ContextResources;

import helpers.FeatureFlags;

import java.util.Date;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.ads.AdManager;

import app.ui.dialog.PromptDialog;

import services.ServiceAvailability;
import services.ServiceVersion;

import tasks.BackgroundTask;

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
                    if (MainActivity.lastCheckDate == null) {
                        String key = activity.getString(2131886216);
                        activity.ensurePrefs();
                        MainActivity.lastCheckDate = activity.prefs.getString(key, "");
                    }
                    String lastDate = MainActivity.lastCheckDate;
                    if (lastDate == null || lastDate.isEmpty() || activity.isOlderThan(2, MainActivity.lastCheckDate)) {
                        ServiceAvailability availability = ServiceAvailability.INSTANCE;
                        if (availability.checkStatus(activity, ServiceVersion.MIN_VERSION) == 2) {
                            availability.makeAvailable(activity);
                        }
                        activity.runDailyCheck();
                        String today = MainActivity.lastCheckDate = activity.dateFormat.format(new Date());
                        String key = activity.getString(2131886216);
                        activity.ensurePrefs();
                        activity.prefs.edit().putString(key, today).apply();
                    }
                    return;
                }
            case 1:
                {
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        activity.resumeTime = System.currentTimeMillis();
                        if (MainActivity.sessionTime < 0L) {
                            MainActivity.sessionTime = 0L;
                        } else {
                            Executor executor = Executors.newSingleThreadExecutor();
                            Looper mainLooper = activity.getMainLooper();
                            Handler handler = new Handler(mainLooper);
                            executor.execute(new BackgroundTask(21, activity, handler));
                        }
                    }
                    return;
                }
            case 2:
                {
                    if (activity.isReady() && FeatureFlags.enabled) {
                        activity.showPrompt();
                    }
                    return;
                }
            case 3:
                {
                    Drawable drawable = ContextResources.drawable(activity, 2131165502);
                    PromptDialog dialog = new PromptDialog(activity, 0);
                    dialog.closable = true;
                    dialog.icon = drawable;
                    dialog.show();
                    String key = activity.getString(2131886376);
                    activity.ensurePrefs();
                    activity.prefs.edit().putBoolean(key, true).apply();
                    return;
                }
            default:
                {
                    String key = activity.getString(2131886193);
                    activity.ensurePrefs();
                    if (!activity.prefs.getBoolean(key, false)) {
                        View view = (CardView) (activity.introDialog = activity.createDialog(2131427399, false)).findViewById(2131230852);
                        if (view != null) {
                            view.setOnClickListener(new MainClickHandler(activity, 1));
                        }
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            activity.introDialog.show();
                        }
                    } else {
                        String shownKey = activity.getString(2131886376);
                        activity.ensurePrefs();
                        if (!activity.prefs.getBoolean(shownKey, false)) {
                            Looper mainLooper = Looper.getMainLooper();
                            new Handler(mainLooper).postDelayed(new MainStartupTask(activity, 3), 200L);
                        }
                    }
                    return;
                }
        }
    }
}
