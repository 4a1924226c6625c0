/*
 * Tracks which screen is in front, builds a user-agent string at startup, and shows an app-open ad
 * when the whole app comes back to the foreground. onCreate runs the initializer, formats
 * userAgentInfo, registers this object both for per-activity callbacks and as a process lifecycle
 * observer, then clears the AdManager flags. Activity start and resume callbacks store the screen
 * in currentActivity, and destruction clears it. The process-level onStart then reads
 * currentActivity to decide whether to show the ad, so that ad depends on what the activity
 * callbacks last stored.
 */
package com.priraren.dearlottery.app;

import app.ui.MultiCallback;

import app.ads.AdManager;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.priraren.dearlottery.R;
import com.priraren.dearlottery.ui.view.LiveActivity;

import androidx.appcompat.app.AppCompatActivity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import startup.AppInitializer;

public class App extends android.app.Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * Holds the JVM's http.agent property until onCreate replaces it with the app-specific string.
     */
    public static String userAgentInfo = System.getProperty("http.agent");
    /**
     * Set on every process resume; no shown code sets it back to false.
     */
    public static boolean resumed = false;
    public static boolean navigationBlocked;
    /** Set when the ads should start once the current screen is back in front. */
    public static boolean resumeAdPending;
    /** Set when the remote configuration turns ads off. */
    public static boolean adsRemoved;

    /**
     * The AppCompat screen most recently started or resumed, used by onStart as the host for the
     * app-open ad; null when there is no usable screen.
     */
    public AppCompatActivity currentActivity;

    @Override
    public final void onResume(LifecycleOwner owner) {
        resumed = true;
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Cleared whichever activity is destroyed, even if it is not the stored one, so no
        // app-open ad is shown until another screen starts or resumes.
        currentActivity = null;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        try {
            if (activity instanceof AppCompatActivity) {
                // While a fullscreen ad is up, the previous screen is kept so the ad's own
                // activity never becomes the host.
                if (!AdManager.fullscreenShowing) {
                    currentActivity = (AppCompatActivity) activity;
                }
            } else {
                // Screens that are not AppCompatActivity cannot be stored, so the reference is
                // dropped instead of pointing at a stale screen.
                currentActivity = null;
            }
        } catch (Exception ignore) {
            currentActivity = null;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        try {
            if (activity instanceof AppCompatActivity) {
                if (!AdManager.fullscreenShowing) {
                    currentActivity = (AppCompatActivity) activity;
                }
            } else {
                currentActivity = null;
            }
        } catch (Exception ignore) {
            currentActivity = null;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        AppInitializer.init(this);

        // Build the user agent from the OS version, the device and the app version.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Android ").append(Build.VERSION.RELEASE);
        String manufacturer = Build.MANUFACTURER;
        String model = Build.DEVICE;
        String deviceModel;
        // The check is case-sensitive: manufacturer "Acme" with device "Acme1" gives "Acme1", but
        // device "acme1" gives "Acme ACME1".
        if (model.startsWith(manufacturer)) {
            deviceModel = capitalize(model);
        } else
            deviceModel = capitalize(manufacturer) + " " + model.toUpperCase();
        stringBuilder.append(", ").append(deviceModel);

        String version;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
            version = pInfo.versionName;
        } catch (Exception e) {
            // Falls back to a bundled string resource when the package info cannot be read.
            version = getString(R.string.version_code);
        }
        // The format resource receives the app version first and the "Android <release>, <device>"
        // text second.
        userAgentInfo = String.format(getString(R.string.app_user_agent), version, stringBuilder.toString());

        // Registration comes after userAgentInfo is set, so callbacks never see the JVM default
        // value.
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // Reset on every process creation so ad state left over from before does not block new
        // ads.
        AdManager.fullscreenShowing = false;
        AdManager.interstitialLoading = false;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        // No ad is shown while navigation is blocked, when no AppCompat screen is stored, or over
        // the live screen.
        if (!navigationBlocked && currentActivity != null && !(currentActivity instanceof LiveActivity)) {
            AdManager.showAppOpenAd(currentActivity, new MultiCallback(24));
        }
    }

    /**
     * Returns null or "" unchanged and leaves a string already starting in upper case as is;
     * otherwise only the first character changes, e.g. "pixel" becomes "Pixel".
     */
    public static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }
}
