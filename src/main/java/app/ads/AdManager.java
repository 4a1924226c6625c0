package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.ads2.BaseAdActivity;
import app.ads2.CommonActivity;
import app.ui.dialog.ImageDialogFragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.priraren.dearlottery.R;
import com.priraren.dearlottery.app.App;

import config.Endpoints;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's ads: start of the ads SDK, banner ids, interstitial and app-open ads, the daily ad-click
 * limit, and the remote values that switch ads and some features on and off.
 */
public final class AdManager {
    /** A loaded interstitial is dropped after an hour, an app-open ad after four. */
    private static final long INTERSTITIAL_LIFETIME = 3600000L, APP_OPEN_LIFETIME = 4 * 3600000L;
    /** After an interstitial request, the next one waits at least this long. */
    private static final long REQUEST_INTERVAL = 60000L;
    private static final String CLICKS = "ad_clicks";

    /** Until the remote configuration names the banner ids, there is no banner. */
    public static boolean showAds = true, showBannerAds, showCollapsible, showTargetNumber = true,
            showAnalysis = true, liveDrawDefault;
    public static boolean adsInitialized, initAllowed, adShownFlag, fullscreenShowing, interstitialLoading, appOpenLoading;
    /** Ad unit ids; several are separated by "|" and used in turn. */
    public static String bannerIds = "", interstitialIds = "", appOpenId = "";
    public static String[] bannerIdArray;
    public static int unusedCounter, interstitialCounter;
    public static String channelId, channelSikkim, channelPunjab, channelAlt;
    public static InterstitialAd interstitialAd;
    public static AppOpenAd appOpenAd;
    public static long interstitialLoadedTime, appOpenLoadedTime, lastRequestTime;
    /** Ad clicks allowed per day; past it no ad is shown until the next day. */
    public static int clickLimit = 3;
    public static String clickDate = "";
    public static int clickCount;

    private AdManager() {
    }

    /** Activates the remote configuration and listens for updates; both end in applyRemoteConfig. */
    public static void initialize(BaseAdActivity activity) {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.setDefaultsAsync(R.xml.remote_config_defaults);
        Endpoints.load(config);
        config.fetchAndActivate().addOnCompleteListener(new TaskCompleteHandler(activity, config, 0));
        config.addOnConfigUpdateListener(new AdLoadTask(config, activity));
    }

    public static void applyRemoteConfig(BaseAdActivity activity, FirebaseRemoteConfig config) {
        Endpoints.load(config);
        showAds = config.getBoolean("show_ads");
        App.adsRemoved = !showAds;
        bannerIds = config.getString("banner_ids");
        bannerIdArray = null;
        showBannerAds = config.getBoolean("show_banner_ads") && !TextUtils.isEmpty(bannerIds);
        showCollapsible = config.getBoolean("show_collapsible");
        interstitialIds = config.getString("interstitial_ids");
        appOpenId = config.getString("app_open_id");
        showTargetNumber = config.getBoolean("show_target_number");
        showAnalysis = config.getBoolean("show_analysis");
        liveDrawDefault = config.getBoolean("live_draw_default");
        channelId = config.getString("channel_id");
        channelSikkim = config.getString("channel_sikkim");
        channelPunjab = config.getString("channel_punjab");
        try {
            clickLimit = Integer.parseInt(config.getString("click_limit"));
        } catch (NumberFormatException e) {
            // keep the limit there is
        }
        if (showAds && !adsInitialized) {
            // The ads start on the screen, now or when it comes back to the front.
            initAllowed = true;
            if (activity.paused) {
                App.resumeAdPending = true;
            } else if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.showAdIfNeeded();
            }
        }
    }

    /** Starts the ads SDK and the mediated networks; callback.onDone() follows on the UI thread. */
    public static void initAds(BaseAdActivity activity, AdCallback callback) {
        Context context = activity.getApplicationContext();
        MobileAds.initialize(context, new ConsentInitListener(context, activity, callback));
    }

    public static String nextInterId() {
        String[] ids = TextUtils.split(interstitialIds, "\\|");
        if (ids.length == 0) {
            return "";
        }
        interstitialCounter = (interstitialCounter + 1) % ids.length;
        return ids[interstitialCounter];
    }

    /** Preloads an interstitial unless one is ready, loading or was asked for a moment ago. */
    public static void loadInterstitial(Context context, String unitId) {
        long now = System.currentTimeMillis();
        if (interstitialAd != null && now - interstitialLoadedTime > INTERSTITIAL_LIFETIME) {
            interstitialAd = null;
        }
        if (!showAds || !adsInitialized || interstitialLoading || interstitialAd != null || isBlockedToday()
                || TextUtils.isEmpty(unitId) || now - lastRequestTime < REQUEST_INTERVAL) {
            return;
        }
        interstitialLoading = true;
        InterstitialAd.load(context, unitId, new AdRequest.Builder().build(), new InterstitialLoadCallback());
    }

    /** Before the screen the user asked for: shows the interstitial if one is ready; callback.onDone() always follows. */
    public static void showInterstitial(CommonActivity activity, AdCallback callback) {
        show(activity, callback);
    }

    public static void show(BaseAdActivity activity, AdCallback callback) {
        Context context = activity.getApplicationContext();
        if (interstitialAd != null && showAds && !fullscreenShowing && !isBlockedToday()
                && System.currentTimeMillis() - interstitialLoadedTime < INTERSTITIAL_LIFETIME
                && !activity.isFinishing() && !activity.isDestroyed()) {
            fullscreenShowing = true;
            ImageDialogFragment dialog = new ImageDialogFragment();
            dialog.autoDismiss = true;
            dialog.showSafely(activity);
            interstitialAd.setFullScreenContentCallback(new FullScreenCallback(activity, context, dialog, callback));
            // The "ad is loading" notice stays up a moment before the ad covers the screen.
            new Handler(Looper.getMainLooper()).postDelayed(new AdRunnable(activity, context, dialog, callback, 0), 1000L);
        } else {
            callback.onDone();
            loadInterstitial(context, nextInterId());
        }
    }

    /** End of an interstitial (shown = it was on screen): the notice goes, the flow goes on. */
    public static void closeInterstitial(Context context, ImageDialogFragment dialog, AdCallback callback, boolean shown) {
        fullscreenShowing = false;
        dismiss(dialog);
        callback.onDone();
        if (shown) {
            loadInterstitial(context, nextInterId());
        }
    }

    /** End of an app-open ad; as closeInterstitial. */
    public static void closeAdDialog(Context context, ImageDialogFragment dialog, AdCallback callback, boolean shown) {
        fullscreenShowing = false;
        dismiss(dialog);
        callback.onDone();
        if (shown) {
            loadAppOpenAd(context);
        }
    }

    /** On return to the app: shows the app-open ad if one is ready, else preloads one; callback.onDone() always follows. */
    public static void showAppOpenAd(AppCompatActivity activity, AdCallback callback) {
        Context context = activity.getApplicationContext();
        if (appOpenAd != null && System.currentTimeMillis() - appOpenLoadedTime > APP_OPEN_LIFETIME) {
            appOpenAd = null;
        }
        if (appOpenAd == null || !showAds || fullscreenShowing || isBlockedToday()
                || activity.isFinishing() || activity.isDestroyed()) {
            callback.onDone();
            loadAppOpenAd(context);
            return;
        }
        fullscreenShowing = true;
        ImageDialogFragment dialog = new ImageDialogFragment();
        dialog.showSafely(activity);
        appOpenAd.setFullScreenContentCallback(new FullScreenCallback(context, dialog, callback, activity));
        appOpenAd.show(activity);
    }

    private static void loadAppOpenAd(Context context) {
        if (!showAds || !adsInitialized || appOpenLoading || appOpenAd != null || isBlockedToday()
                || TextUtils.isEmpty(appOpenId)) {
            return;
        }
        appOpenLoading = true;
        AppOpenAd.load(context, appOpenId, new AdRequest.Builder().build(), new AppOpenLoadCallback());
    }

    private static void dismiss(ImageDialogFragment dialog) {
        if (dialog != null && dialog.isAdded()) {
            dialog.dismissRequested = true;
            dialog.dismissAllowingStateLoss();
        }
    }

    /** Counts an ad click for today; past the limit the screen's banner goes. */
    public static void recordClick(Activity activity) {
        String today = today();
        if (!today.equals(clickDate)) {
            clickDate = today;
            clickCount = 0;
        }
        clickCount++;
        activity.getSharedPreferences(CLICKS, Context.MODE_PRIVATE).edit()
                .putString("date", clickDate).putInt("count", clickCount).apply();
        if (isBlockedToday() && activity instanceof BaseAdActivity) {
            ((BaseAdActivity) activity).loadBanner();
        }
    }

    /** Reads the stored click count, at process start. */
    public static void restoreClicks(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(CLICKS, Context.MODE_PRIVATE);
        clickDate = preferences.getString("date", "");
        clickCount = preferences.getInt("count", 0);
    }

    public static boolean isBlockedToday() {
        return clickCount >= clickLimit && today().equals(clickDate);
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
