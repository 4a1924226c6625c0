/*
 * Base activity that applies a saved theme, builds adaptive banner ads with rotating unit IDs,
 * starts interstitial loads, and shows connection, loading and update dialogs. onCreate sets the
 * static sessionTheme once per process from preferences. onResume either resumes the existing
 * adView or calls loadBanner, and runs showAdIfNeeded when App.resumeAdPending is set. onPause and
 * onDestroy pause and tear down the banner and the connection dialog. Banner rotation and the
 * alternation between collapsible and regular banners live in static fields (AdManager and
 * collapsibleShown), so every subclass shares them.
 */
package app.ads2;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ads.AdManager;
import app.ui.ActionRunnable;
import handlers.ResultActionHandler;
import app.ui.dialog.ConnectionDialogFragment;
import app.ui.dialog.LoadingDialogFragment;
import app.ui.dialog.RetryCallback;
import app.ui.dialog.UpdateDialog;

import com.priraren.dearlottery.R;
import com.priraren.dearlottery.app.App;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.UUID;

/**
 * Shared base for activities that host an ad banner and optional interstitial.
 *
 * Provides lifecycle helpers for banner inflation, interstitial loading,
 * preference access and SimpleDateFormat acquisition.
 */
public abstract class BaseAdActivity extends AppCompatActivity {

  // ---- shared state (static holders + instance) ----

  public static int sessionTheme = -1;
  /**
   * Shared by all instances. It is set after a collapsible request, so the next loadBanner sends a
   * regular request and clears it, which alternates the two styles.
   */
  public static boolean collapsibleShown = false;

  /**
   * Created lazily by initPreferences and null until then; markShown and onCreate call
   * initPreferences before they read it.
   */
  public SharedPreferences preferences;
  /**
   * Holds the LoadingDialogFragment from loadInterstitial; its added and showRequested state
   * decides whether another one is made.
   */
  public LoadingDialogFragment rewarded;
  /**
   * Holds the fragment from showDialog so that onDestroy can dismiss it while it is still
   * attached.
   */
  public ConnectionDialogFragment interstitial;
  public FrameLayout adContainer;
  public AdView adView;
  /**
   * True from onPause until the end of the next onResume.
   */
  public boolean paused;
  public SimpleDateFormat dateFormat;

  /**
   * Shows a new loading dialog only when there is none, it is not added, or it has not requested
   * showing, so calls while one is up do nothing. When showing succeeds, an ActionRunnable with
   * mode 18 for that dialog is posted to the main looper 4000 ms later. Exceptions are ignored.
   */
  public final void loadInterstitial() {
    androidx.fragment.app.Fragment frag = rewarded;
    if (frag == null || !frag.isAdded() || !rewarded.showRequested) {
      try {
        LoadingDialogFragment dialog = new LoadingDialogFragment();
        rewarded = dialog;
        if (dialog.showSafely(this)) {
          Handler h = new Handler(Looper.getMainLooper());
          ActionRunnable dismisser = new ActionRunnable(dialog, 18);
          h.postDelayed(dismisser, 4000L);
        }
      } catch (Exception ignored) {}
    }
  }

  public final void initPreferences() {
    if (preferences == null) {
      // The preference file name comes from a string resource, and MODE_PRIVATE restricts the file
      // to this app.
      String prefName = getString(2131886446);
      preferences = getSharedPreferences(prefName, MODE_PRIVATE);
    }
  }

  /** Loads an adaptive banner ad into the container, or hides the container. */
  public final void loadBanner() {
    // The container is looked up on every call. A layout without it yields null, and then nothing
    // is shown or hidden.
    adContainer = findViewById(R.id.banner_ad_container);
    // A banner is built only when banner ads are on, not blocked for today and the SDK is
    // initialized; otherwise the container is hidden.
    if (adContainer != null && AdManager.showBannerAds && !AdManager.isBlockedToday() && AdManager.adsInitialized) {
      if (adContainer.getVisibility() != View.VISIBLE) {
        adContainer.setVisibility(View.VISIBLE);
      }
      // The previous AdView is replaced, not reused, so it is detached from its parent first.
      if (adView != null && adView.getParent() != null) {
        ((ViewGroup) adView.getParent()).removeView(adView);
      }
      adView = new AdView(this);

      // Adaptive sizing based on container width
      View c = adContainer;
      DisplayMetrics outMetrics = new DisplayMetrics();
      WindowManager wm = getWindowManager();
      Display display = wm.getDefaultDisplay();
      display.getMetrics(outMetrics);
      // The width is 0 before layout, so the screen width is used instead. Example: 1080 px at
      // density 2.75 gives 392 dp for the adaptive size.
      float widthPx = c.getWidth();
      if (widthPx == 0) widthPx = outMetrics.widthPixels;
      Resources r = getResources();
      DisplayMetrics dm = r.getDisplayMetrics();
      float den = dm.density;
      int wp = (int) (widthPx);
      int width = (int) (wp / den);
      AdSize the_size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, width);
      adView.setAdSize(the_size);

      // Rotate ad unit IDs
      BaseAdView base_vue = adView;
      // The pipe-separated ID list is split once and cached in AdManager.bannerIdArray, so a later
      // change to bannerIds has no effect while the cache is set.
      String[] unit_arr = AdManager.bannerIdArray;
      if (unit_arr == null) {
        String ids = AdManager.bannerIds;
        String regex = "\\|";
        unit_arr = TextUtils.split(ids, regex);
        AdManager.bannerIdArray = unit_arr;
      }
      String adUnitId = null;
      // With several IDs, the shared counter is incremented before use and wraps to 0. With three
      // IDs and the counter at 0, successive calls pick 1, 2, 0, 1. A single ID leaves the counter
      // untouched.
      if (unit_arr.length == 1) {
        adUnitId = unit_arr[0];
      } else {
        AdManager.unusedCounter++;
        if (AdManager.unusedCounter < unit_arr.length) {
        } else {
          AdManager.unusedCounter = 0;
        }
        int z = AdManager.unusedCounter;
        adUnitId = unit_arr[z];
      }
      base_vue.setAdUnitId(adUnitId);

      // Collapsible vs regular request
      AdRequest bug = null;
      boolean banner_style = true;
      // A regular request is sent when ads are off, collapsible banners are off, the last banner
      // was collapsible, or adShownFlag is set. Both flags are cleared here so a later call can go
      // collapsible.
      if (!AdManager.showAds || 
          (!AdManager.showCollapsible || (collapsibleShown || AdManager.adShownFlag))) {
        bug = new AdRequest.Builder().build();
        AdManager.adShownFlag = false;
        collapsibleShown = false;
        banner_style = false;
      } else {
        // A collapsible banner is requested through mediation network extras: bottom position plus
        // a fresh random request id on each call.
        Bundle cad = new Bundle();
        cad.putString("collapsible", "bottom");
        String rid = UUID.randomUUID().toString();
        cad.putString("collapsible_request_id", rid);
        bug = new AdRequest.Builder().addNetworkExtrasBundle(
            AdMobAdapter.class, cad
        ).build();
        collapsibleShown = true;
      }

      adView.setAdListener(new BannerAdListener(this, banner_style));
      adView.loadAd(bug);

    } else {
      if (adContainer != null) {
        adContainer.setVisibility(View.GONE);
      }
    }
  }

  /** Returns true when the device reports an active internet connection. */
  public final boolean isNetworkAvailable() {
    // Any exception from the connectivity service counts as offline.
    try {
      ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
      if (connectivity != null) {
        // On API 29 and later, the active network counts only with a cellular, Wi-Fi or Ethernet
        // transport. Null capabilities or other transports fall through to false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
          Network activeNetwork = connectivity.getActiveNetwork();
          NetworkCapabilities nc = connectivity.getNetworkCapabilities(activeNetwork);
          if (nc != null) {
              if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true;
              }
              else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true;
              }
              else return nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
          }
        }else{
          // Before API 29, the active NetworkInfo and its isConnected flag decide the result.
          NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();
          if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            return true;
          }
        }
      }
    }
    catch (Exception ignored) {}
    return false;
  }

  /** Shows the non-cancelable connection dialog that reports back to the given callback. */
  public final void showDialog(RetryCallback listener) {
    app.events.ResultDispatcher callbackWrapper = new app.events.ResultDispatcher(this, listener, 2, false);
    ConnectionDialogFragment fragment = new ConnectionDialogFragment();
    fragment.listener = callbackWrapper;
    // Cancelability is set on the fragment and, if its dialog already exists, on the dialog too,
    // so back presses and outside touches do not dismiss it.
    boolean cancelable = false;
    fragment.setCancelable(cancelable);
    Dialog dialog = fragment.getDialog();
    if (dialog != null) {
      dialog.setCancelable(cancelable);
    }
    interstitial = fragment;
    interstitial.showSafely(this);
  }

  /** Loads an interstitial unless the activity is finishing or destroyed. */
  public final void showAdSafely() {
    // Skips the load when the activity is finishing or destroyed. The next rotated interstitial ID
    // comes from AdManager.
    if (!isFinishing() && !isDestroyed()) {
      AdManager.loadInterstitial(getApplicationContext(), AdManager.nextInterId());
    }
  }

  /** The update prompt: with no config (no remote keys) it just asks to update the app. */
  public final void showAdPrompt(AdConfig config) {
    UpdateDialog dialog = new UpdateDialog(this);
    dialog.info = config;
    dialog.show();
  }

  /**
   * Stores true in preferences under the key named by the given string resource; apply writes the
   * change asynchronously.
   */
  public final void markShown(int resId) {
    String key = getString(resId);
    initPreferences();
    preferences.edit().putBoolean(key, true).apply();
  }

  public final void setupToolbar() {
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    if (toolbar != null) {
      setSupportActionBar(toolbar);
    }
    // getSupportActionBar can still be null when no toolbar was found and the theme provides no
    // action bar.
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayShowHomeEnabled(true);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The theme is read from preferences only while sessionTheme is -1, so a changed stored theme
    // applies only after it is reset. setTheme runs before super.onCreate so the theme is in place
    // before any view is created.
    if (sessionTheme == -1) {
      initPreferences();
      sessionTheme = preferences.getInt("theme", 2131952173);
    }

    setTheme(sessionTheme);
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onPause() {
    if (adView != null) {
      adView.pause();
    }
    super.onPause();
    paused = true;
  }

  @Override
  public void onDestroy() {
    // Tear-down order is: empty the container, destroy the AdView, then dismiss the connection
    // dialog if it is still added. Exceptions are ignored so that super.onDestroy still runs.
    try {
      if (adContainer != null) {
        adContainer.removeAllViews();
      }
      if (adView != null) {
        adView.destroy();
      }
      if (interstitial != null) {
        ConnectionDialogFragment inter_obj = this.interstitial;
        if (inter_obj.isAdded()) {
          inter_obj.dismissRequested = true;
          boolean flag = false;
          inter_obj.dismissNow();
          interstitial = null;
        }
      }
    } catch (Exception ignored){}
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    // An existing banner is resumed. When there is none, for example after a failed load set
    // adView to null, a new banner is requested.
    if (adView != null) {
      adView.resume();
    } else {
      loadBanner();
    }
    // The flag is cleared before showAdIfNeeded, so each pending request is served once.
    if(App.resumeAdPending) {
        App.resumeAdPending = false;
        showAdIfNeeded();
    }
    paused = false;
  }

  /** Builds an AVIF file name from a label, with slashes removed, and a suffix. */
  public static String buildAvifName(String raw, String suffix) {
    // Example: raw "A/B" with suffix "x" gives "AB-x.avif".
    String clean = raw.replace("/", "");
    return clean + "-" + suffix + ".avif";
  }

  /** Ensures the format instance is ready before use. */
  public final void initDateFormat() {
    // The pattern comes from a string resource, and Locale.US keeps the output independent of the
    // device locale.
    if (dateFormat == null) {
      dateFormat = new SimpleDateFormat(getString(2131886451), Locale.US);
    }
  }

  public final void showAdIfNeeded() {
      // The SDK is initialized and the loading dialog shown when initialization is allowed, or
      // when ads are on but not yet initialized. Otherwise only an interstitial load with the next
      // rotated ID is started.
      if (AdManager.initAllowed || (AdManager.showAds && !AdManager.adsInitialized)) {
          AdManager.initAds(this, new ResultActionHandler(this, 10));
          loadInterstitial();
      } else {
          AdManager.loadInterstitial(getApplicationContext(), AdManager.nextInterId());
      }
  }
}
