/*
 * Robolectric tests of the home screen, MainActivity: the launcher start, the offline placeholder,
 * the intro sheet, the theme choice, navigation to every screen, update dialogs, the app-open ad
 * and remote prompts. freshProcess resets the static fields first, so each test's first start acts
 * like a new process. start builds the activity through the whole setup lifecycle and then drains
 * the main looper, so assertions see the state after posted work has run. Several tests start the
 * activity more than once, and later starts see what earlier ones stored.
 */
package com.priraren.dearlottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;


import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.startup.InitializationProvider;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.material.navigation.NavigationView;
import com.priraren.dearlottery.ui.AboutActivity;
import com.priraren.dearlottery.ui.BumperActivity;
import com.priraren.dearlottery.ui.OldActivity;
import com.priraren.dearlottery.ui.PrivacyActivity;
import com.priraren.dearlottery.ui.frag.HomeFragment;
import com.priraren.dearlottery.ui.main.MainActivity;
import com.priraren.dearlottery.ui.search.CheckActivity;
import com.priraren.dearlottery.ui.search.DetailsActivity;
import com.priraren.dearlottery.ui.view.DashActivity;
import com.priraren.dearlottery.ui.view.LiveActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


import app.ads.AdManager;
import app.ads2.AdConfig;
import app.ads2.AppState;
import app.ads2.BaseAdActivity;
import app.ui.dialog.PromptDialog;
import app.ui.dialog.UpdateDialog;
import helpers.FeatureFlags;
import util.ImagePopup;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The fields set back here are statics, so they outlive any single activity. Without this
     * reset, a theme, check date or prompt left by one test would change how the next test's first
     * start behaves.
     */
    @Before
    public void freshProcess() {
        BaseAdActivity.sessionTheme = -1;
        MainActivity.lastCheckDate = null;
        MainActivity.sessionTime = -1L;
        AdConfig.current = null;
        FeatureFlags.prompt = null;
        // The network counts as available unless a test switches it off.
        TestSupport.online(true);
    }

    /**
     * setup() runs create, start, post-create, resume and visible. Idling the main looper
     * afterwards runs whatever those steps posted, such as fragment work and follow-up dialogs,
     * before the caller asserts anything.
     */
    private static MainActivity start(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * A null intent gives a plain launcher start with no extras.
     */
    private static MainActivity start() {
        return start(null);
    }

    @Test
    public void launcherShowsHomeAndRunsTheTwoDayCheck() {
        MainActivity activity = start();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home_container);
        assertNotNull(home);
        assertTrue(home.isVisible());
        assertEquals(View.VISIBLE, home.requireView().findViewById(R.id.card_dash).getVisibility());
        // Play services are missing under Robolectric: the check still ran and stored today's date
        String today = activity.dateFormat.format(new java.util.Date());
        // The preference key is read through its resource id, and the empty default makes a
        // missing value fail the comparison. isOlderThan measures the age of a date in days: today
        // is not older than 2 days, while a date far in the past is.
        assertEquals(today, activity.preferences.getString(activity.getString(2131886216), ""));
        assertFalse(activity.isOlderThan(2, today));
        assertTrue(activity.isOlderThan(2, "01/01/2000"));
    }

    /**
     * When offline, the content stays hidden behind the placeholder. Tapping the continue card
     * swaps the two views, and the test checks both of them.
     */
    @Test
    public void offlineStartShowsThePlaceholderUntilContinue() {
        TestSupport.online(false);
        MainActivity activity = start();
        assertEquals(View.GONE, activity.contentView.getVisibility());
        activity.findViewById(R.id.continue_card).performClick();
        assertEquals(View.VISIBLE, activity.contentView.getVisibility());
        assertEquals(View.GONE, activity.placeholderView.getVisibility());
    }

    /**
     * The sheet is accepted through its button, which is looked up by raw id. The second start, in
     * the same test, must not create the sheet at all, so introDialog is null there rather than
     * merely hidden.
     */
    @Test
    public void introSheetShowsOnTheFirstStartOnly() {
        MainActivity first = start();
        Dialog intro = first.introDialog;
        assertNotNull(intro);
        assertTrue(intro.isShowing());
        intro.findViewById(2131230852).performClick();
        assertFalse(intro.isShowing());
        // accepted: the info prompt, and when it closes the theme chooser
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof PromptDialog);
        prompt.dismiss();
        // The theme chooser comes from the prompt's dismissal, so the looper must run that
        // follow-up before selectionDialog can be checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.selectionDialog.isShowing());

        MainActivity second = start();
        assertNull(second.introDialog);
    }

    /**
     * Entry 0 of theme_styles is the theme used before any choice, and entry 1 is the one picked
     * below. Tapping a row restarts MainActivity and finishes the current instance.
     */
    @Test
    public void chosenThemeHoldsAfterTheRestartAndANewStart() {
        MainActivity activity = start();
        TypedArray styles = activity.getResources().obtainTypedArray(R.array.theme_styles);
        int chosen = styles.getResourceId(1, 0);
        assertEquals(styles.getResourceId(0, 0), activity.getThemeResId());
        // A TypedArray is pooled by the framework, so it is recycled as soon as the two ids have
        // been read.
        styles.recycle();
        activity.showSelectionDialog(false);
        LinearLayout list = activity.selectionDialog.findViewById(R.id.theme_list);
        list.getChildAt(1).performClick();
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Starting the captured restart intent mirrors the system relaunch, and the intro must not
        // come back on it.
        MainActivity restarted = start(restart);
        assertEquals(chosen, restarted.getThemeResId());
        assertNull(restarted.introDialog);

        // Clearing only the session value makes the next start take its theme from what the choice
        // stored. AppState.selectedOption then holds the chosen index, 1.
        BaseAdActivity.sessionTheme = -1;
        MainActivity later = start();
        assertEquals(chosen, later.getThemeResId());
        assertEquals(1, AppState.selectedOption);
    }

    /**
     * Each call takes the next intent from the shadow's queue of started activities, so
     * consecutive calls check consecutive launches. The screen's simple name is the failure
     * message if nothing was started. Extras are compared only when a key is given and with
     * equals, so the types matter: the search rows expect the strings "0" and "1", while the live
     * pages expect the Integers 1 to 3.
     */
    private static void assertOpens(MainActivity activity, Class<?> screen, String key, Object value) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        if (key != null) {
            assertEquals(value, intent.getExtras().get(key));
        }
    }

    @Test
    public void eachMenuItemAndHomeCardOpensItsScreen() {
        MainActivity activity = start();
        String type = activity.getString(R.string.param_search_type);
        String live = activity.getString(2131886474);
        // Each row holds a menu item id, a home card id (0 when the screen has no card), the
        // expected screen, and the extra key and value it must carry.
        Object[][] screens = {
                {R.id.nav_dash, R.id.card_dash, DashActivity.class, null, null},
                {R.id.nav_old, R.id.card_old, OldActivity.class, null, null},
                {R.id.nav_bumper, R.id.card_bumper, BumperActivity.class, null, null},
                {R.id.nav_check, R.id.card_check, CheckActivity.class, null, null},
                {R.id.nav_search, R.id.card_search, DetailsActivity.class, type, "0"},
                {R.id.nav_search_weekly, R.id.card_search_weekly, DetailsActivity.class, type, "1"},
                {R.id.nav_live_1, 0, LiveActivity.class, live, 1},
                {R.id.nav_live_2, 0, LiveActivity.class, live, 2},
                {R.id.nav_live_3, 0, LiveActivity.class, live, 3},
                {R.id.nav_privacy, 0, PrivacyActivity.class, null, null},
                {R.id.nav_about, 0, AboutActivity.class, null, null}};
        Menu drawer = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        View home = activity.getSupportFragmentManager().findFragmentById(R.id.home_container).requireView();
        for (Object[] s : screens) {
            int item = (Integer) s[0];
            // Items missing from the drawer's menu are taken from the activity's sideMenu instead.
            Menu menu = drawer.findItem(item) != null ? drawer : activity.sideMenu.getMenu();
            activity.onNavigationItemSelected(menu.findItem(item));
            assertOpens(activity, (Class<?>) s[2], (String) s[3], s[4]);
            // A card must start the same screen with the same extra as its menu item.
            if ((Integer) s[1] != 0) {
                home.findViewById((Integer) s[1]).performClick();
                assertOpens(activity, (Class<?>) s[2], (String) s[3], s[4]);
            }
        }
        // the live card: the chooser's four choices are live pages 0..3
        home.findViewById(R.id.card_live).performClick();
        // option_2 is the third choice of the optionsDialog, which opens live page 2.
        activity.optionsDialog.findViewById(R.id.option_2).performClick();
        assertOpens(activity, LiveActivity.class, live, 2);

        // offline: the connection dialog, and "try again" with the network back opens the screen
        TestSupport.online(false);
        // Both taps are blocked while offline, so the queue of started activities stays empty.
        activity.onNavigationItemSelected(drawer.findItem(R.id.nav_old));
        home.findViewById(R.id.card_check).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        TestSupport.online(true);
        // The interstitial's connection listener is called directly as the "try again" path. After
        // idling, the next started screen must be CheckActivity, the screen whose card was tapped
        // last.
        activity.interstitial.listener.onConnected();
        shadowOf(Looper.getMainLooper()).idle();
        assertOpens(activity, CheckActivity.class, null, null);
    }

    @Test
    public void firstStartOnTheShippedDefaultsAsksForNoUpdate() {
        // With AdConfig.keys cleared, the start runs on the defaults, and no dialog shown during
        // it may be an UpdateDialog.
        AdConfig.keys = null;
        start();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof UpdateDialog);
        }
    }

    /**
     * The update check runs on resume, so pause().resume() replays it with whatever
     * AdConfig.current holds at that moment.
     */
    @Test
    public void remoteUpdateRequestStaysInForceOnTheHome() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        AdConfig.isFilled = true;
        AdConfig.current = new AdConfig();
        AdConfig.current.enabled = true;
        controller.pause().resume();
        Dialog optional = ShadowDialog.getLatestDialog();
        assertTrue(optional instanceof UpdateDialog && optional.isShowing());
        // The button looked up by raw id closes the optional dialog. The next resume must show no
        // new dialog, so the latest shown dialog stays the same object.
        optional.findViewById(2131231344).performClick();
        controller.pause().resume();
        assertSame(optional, ShadowDialog.getLatestDialog());

        // A new config without enabled set turns the request into a forced update. The dialog
        // cannot be cancelled, and its button finishes the activity.
        AdConfig.current = new AdConfig();
        controller.pause().resume();
        Dialog forced = ShadowDialog.getLatestDialog();
        assertTrue(forced instanceof UpdateDialog && forced != optional && forced.isShowing());
        assertFalse(shadowOf(forced).isCancelable());
        forced.findViewById(2131231344).performClick();
        assertTrue(controller.get().isFinishing());
    }

    /**
     * A new process (a sandbox of its own, for the statics of androidx.startup and the process lifecycle) with the
     * manifest's startup provider, as the host creates it: the process lifecycle starts with the home, and
     * App.onStart shows the app-open ad.
     */
    @Test
    @Config(instrumentedPackages = "androidx.startup")
    public void appOpenAdShowsWhenTheAppStarts() {
        // The provider runs the androidx.startup initializers, which bring up the process
        // lifecycle that App.onStart listens to.
        Robolectric.setupContentProvider(InitializationProvider.class);
        // Single-element arrays let the anonymous overrides below record what they receive.
        AppOpenAd[] shown = new AppOpenAd[1];
        FullScreenContentCallback[] callback = new FullScreenContentCallback[1];
        // Setting a load time of now together with an ad object gives AdManager a loaded ad that
        // needs no network. show and setFullScreenContentCallback only record their arguments.
        AdManager.appOpenLoadedTime = System.currentTimeMillis();
        AdManager.appOpenAd = new AppOpenAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback c) {
                callback[0] = c;
            }

            @Override
            public void show(Activity activity) {
                shown[0] = this;
            }
        };
        MainActivity activity = start();
        assertNotNull(shown[0]);
        // fullscreenShowing is raised while the ad is up. The recorded callback's dismissal must
        // clear it, and the home card must still open its screen afterwards.
        assertTrue(AdManager.fullscreenShowing);
        callback[0].onAdDismissedFullScreenContent();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdManager.fullscreenShowing);
        ((View) activity.getSupportFragmentManager().findFragmentById(R.id.home_container).requireView()
                .findViewById(R.id.card_dash)).performClick();
        assertOpens(activity, DashActivity.class, null, null);
    }

    @Test
    public void remotePromptShowsAfterTheIntroAndRunsItsAction() {
        MainActivity activity = start();
        activity.introDialog.findViewById(2131230852).performClick();
        // The prompt is configured after the intro has been accepted. Advancing the looper's clock
        // by 3 seconds lets the delayed prompt appear.
        FeatureFlags.enabled = true;
        FeatureFlags.prompt = "{\"message\":\"New draws\",\"button3\":\"Open\",\"action\":\"https://example.org/x\"}";
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof PromptDialog && prompt.isShowing());
        // The button looked up by raw id must start an activity whose data is the action URL.
        prompt.findViewById(2131230856).performClick();
        assertEquals(Uri.parse("https://example.org/x"), shadowOf(activity).getNextStartedActivity().getData());
        // once per visit
        activity.showPrompt();
        assertTrue(ShadowDialog.getLatestDialog() == prompt);
    }

    @Test
    public void remotePromptWithAPictureShowsThePicture() throws Exception {
        // The picture URL points at the shared local server's result for yesterday's kerala draw.
        // Because the image is fetched in the background, waitFor polls until ImagePopup reports
        // it is showing and its image view exists. The drawable must then be a decoded bitmap.
        int port = TestSupport.server().port();
        MainActivity activity = start();
        activity.introDialog.findViewById(2131230852).performClick();
        FeatureFlags.enabled = true;
        FeatureFlags.prompt = "{\"image\":\"http://127.0.0.1:" + port + "/result?date=" + ResultsTest.daysAgo(1)
                + "&id=kerala\",\"action\":\"https://example.org/x\"}";
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        ResultsTest.waitFor(() -> ImagePopup.showing && ShadowDialog.getLatestDialog().findViewById(R.id.popup_image) != null);
        ImageView image = ShadowDialog.getLatestDialog().findViewById(R.id.popup_image);
        assertTrue(image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap() != null);
    }
}
