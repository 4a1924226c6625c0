/*
 * Robolectric tests of the ad manager's static state, seen from the About screen. They cover a
 * remote-config start with no ad fill, the offline dialog that gates opening another screen, and
 * the daily banner click limit kept across a simulated restart. Each test depends on these
 * statics, which live as long as the JVM, so setUp resets them first.
 */
package com.priraren.dearlottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import app.ads.AdManager;
import app.ads2.BannerAdListener;

import com.priraren.dearlottery.ui.AboutActivity;
import com.priraren.dearlottery.ui.PrivacyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private AboutActivity activity;

    @Before
    public void setUp() {
        // The reset happens before the activity is built, so the activity's creation sees a clean
        // ad state rather than values left by an earlier test.
        AdManager.adsInitialized = false;
        AdManager.interstitialAd = null;
        AdManager.interstitialLoading = false;
        AdManager.lastRequestTime = 0;
        AdManager.fullscreenShowing = false;
        AdManager.clickDate = "";
        AdManager.clickCount = 0;
        activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
    }

    private void idle() {
        // Runs every task queued on the paused main looper, so posted callbacks have run before
        // the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ConnectivityManager connectivity() {
        return (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** Remote config switches the ads on; the network serves none, and the asked-for screen still opens. */
    @Test
    public void withAdsOnAndNoAdTheScreenOpens() {
        // Starting from false shows that initialize itself turned the flag on from configuration.
        AdManager.showAds = false;
        AdManager.initialize(activity);
        idle();
        assertTrue(AdManager.showAds);
        assertTrue(AdManager.adsInitialized);
        // The banner found none either: its place is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.banner_ad_container).getVisibility());
        // A load that still arrives for the dropped banner leaves it so.
        new BannerAdListener(activity, false).onAdLoaded();
        assertEquals(View.GONE, activity.findViewById(R.id.banner_ad_container).getVisibility());

        // Opening a screen also requests the next interstitial; with no fill, the screen must
        // still start.
        activity.startActivityAnimated(new Intent(activity, PrivacyActivity.class));
        idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(PrivacyActivity.class.getName(), started.getComponent().getClassName());
        // Meanwhile the next interstitial was asked for, and found no fill.
        assertTrue(AdManager.lastRequestTime > 0);
        assertFalse(AdManager.interstitialLoading);
        assertNull(AdManager.interstitialAd);
    }

    /** Offline: the connection dialog; "try again" with the network back opens the screen. */
    @Test
    public void offlineShowsDialogAndTryAgainOpensTheScreen() {
        // With the default network inactive, isNetworkAvailable reports false and navigation waits
        // behind the dialog.
        shadowOf(connectivity()).setDefaultNetworkActive(false);
        assertFalse(activity.isNetworkAvailable());
        activity.startActivityAnimated(new Intent(activity, PrivacyActivity.class));
        idle();
        // No screen starts while offline; the activity's dialog fragment is added instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNotNull(activity.interstitial);
        assertTrue(activity.interstitial.isAdded());

        // The view is looked up in the dialog fragment's own layout, not the activity's.
        View tryAgain = activity.interstitial.getView().findViewById(2131230890);
        // Still offline: the dialog stays.
        tryAgain.performClick();
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Only after the network comes back does the same click start the screen.
        shadowOf(connectivity()).setDefaultNetworkActive(true);
        tryAgain.performClick();
        idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(PrivacyActivity.class.getName(), started.getComponent().getClassName());
    }

    /** Past the daily click limit the banner is hidden for the day, also after a restart. */
    @Test
    public void clickLimitHidesTheBannerForTheDay() {
        // Two unit ids separated by '|' are set, and the parsed array is cleared.
        AdManager.adsInitialized = true;
        AdManager.showBannerAds = true;
        AdManager.bannerIds = "unit-a|unit-b";
        AdManager.bannerIdArray = null;
        View container = activity.findViewById(R.id.banner_ad_container);
        // Records clickLimit − 1 clicks, one short of the limit. For example, with a limit of 3
        // the loop runs for i = 1 and 2, so the banner may still load.
        for (int i = 1; i < AdManager.clickLimit; i++) {
            AdManager.recordClick(activity);
        }
        assertFalse(AdManager.isBlockedToday());
        activity.loadBanner();
        assertEquals(View.VISIBLE, container.getVisibility());

        // The click that reaches the limit blocks the day and hides the container at once, with no
        // further loadBanner call.
        AdManager.recordClick(activity);
        assertTrue(AdManager.isBlockedToday());
        assertEquals(View.GONE, container.getVisibility());

        // The count survives a new process ...
        AdManager.clickCount = 0;
        AdManager.restoreClicks(activity);
        assertTrue(AdManager.isBlockedToday());
        activity.loadBanner();
        assertEquals(View.GONE, container.getVisibility());
        // ... but not the day.
        AdManager.clickDate = "20000101";
        assertFalse(AdManager.isBlockedToday());
        AdManager.recordClick(activity);
        assertEquals(1, AdManager.clickCount);
    }
}
