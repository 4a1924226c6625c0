/*
 * Robolectric tests of the dashboard and the screens it opens, each fed by the local results
 * server. served() fetches the server's raw answers so they can be compared with what the screens
 * show. setUp loads endpoints from the bundled remote-config defaults and turns banner ads off.
 * The tests cover flags that hide dashboard cards, the type extra each card passes, number lists
 * reused the same day, report error and retry, analysis and target lists, and the offline dialog
 * with recovery on four screens.
 */
package com.priraren.dearlottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;


import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ads2.NumberEntry;
import app.ads2.ReportRow;
import app.ads2.BaseAdActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.priraren.dearlottery.ui.search.NumberActivity;
import com.priraren.dearlottery.ui.search.ReportActivity;
import com.priraren.dearlottery.ui.view.AnalysisActivity;
import com.priraren.dearlottery.ui.view.DashActivity;
import com.priraren.dearlottery.ui.view.TargetActivity;

import config.Endpoints;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import server.LocalResultsServer;

/** The dashboard and its screens: Number lists, Report, Analysis and Target numbers. */
@RunWith(RobolectricTestRunner.class)
public class DashTest {
    private static LocalResultsServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        BaseAdActivity.sessionTheme = -1;
        TestSupport.online(true);
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.setDefaultsAsync(R.xml.remote_config_defaults);
        config.activate();
        Endpoints.load(config);
        AdManager.showBannerAds = false; // the shipped configuration names no banner unit
    }

    /** The server's own answer to a path. */
    private static JSONObject served(String path) throws Exception {
        // The \A delimiter makes next() return the whole response as one token; an empty body
        // would throw NoSuchElementException.
        try (InputStream in = new URL("http://127.0.0.1:" + server.port() + "/" + path).openStream()) {
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    private static String key(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Every screen reads its type from the same string-resource key, so open attaches the type as
     * a string extra.
     */
    private static <T extends Activity> T open(Class<T> cls, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra(key(2131886474), type);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Measuring and laying out at 1000x2000 makes the RecyclerView bind its first rows. A position
     * that did not fit has no holder, and reading itemView from it then throws a
     * NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Clicks a card, runs posted work and returns the next started intent, or null if nothing
     * started.
     */
    private static Intent started(Activity from, int cardId) {
        from.findViewById(cardId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void dashShowsTargetAndAnalysisCardsOnlyWhenTheirFlagsAreOn() {
        // Each flag state is checked on a newly built dashboard.
        AdManager.showTargetNumber = false;
        AdManager.showAnalysis = false;
        DashActivity off = Robolectric.buildActivity(DashActivity.class).setup().get();
        assertEquals(View.GONE, off.findViewById(2131230888).getVisibility());
        assertEquals(View.GONE, off.findViewById(2131230809).getVisibility());

        AdManager.showTargetNumber = true;
        AdManager.showAnalysis = true;
        DashActivity dash = Robolectric.buildActivity(DashActivity.class).setup().get();
        assertEquals(View.VISIBLE, dash.findViewById(2131230888).getVisibility());
        assertEquals(View.VISIBLE, dash.findViewById(2131230809).getVisibility());
        assertEquals(TargetActivity.class.getName(), started(dash, 2131230888).getComponent().getClassName());
        // The analysis card passes "hot", the report card "1" and another card "0" as the type
        // extra.
        Intent analysis = started(dash, 2131231461);
        assertEquals(AnalysisActivity.class.getName(), analysis.getComponent().getClassName());
        assertEquals("hot", analysis.getStringExtra(key(2131886474)));
        Intent report = started(dash, 2131230877);
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("1", report.getStringExtra(key(2131886474)));
        assertEquals("0", started(dash, 2131230855).getStringExtra(key(2131886474)));
    }

    @Test
    public void numberListsShowTheServersAnswerAndReuseItThatDay() throws Exception {
        NumberActivity first = open(NumberActivity.class, "1");
        CheckTest.await(() -> first.primaryList.getAdapter() != null);
        // The frequent-numbers field is a ';'-separated list of label:value pairs. For example,
        // "12:5;34:3" gives two rows, the first with label 12 and value 5. The first pair must
        // match the first row, and the pair count must match the row count.
        JSONObject answer = served(Endpoints.numberPath);
        String[] frequent = answer.getString(key(R.string.key_numbers_frequent)).split(";");
        NumberEntry top = (NumberEntry) first.primaryNumbers.get(0);
        assertEquals(frequent[0], top.label + ":" + top.value);
        assertEquals(frequent.length, first.primaryList.getAdapter().getItemCount());
        assertTrue(first.secondaryList.getAdapter().getItemCount() > 0);

        // A tap on a row lets that list fill the screen; Back brings the other one back.
        row(first.primaryList, 0).performClick();
        assertEquals(View.GONE, first.secondaryCard.getVisibility());
        first.onBackPressed();
        assertEquals(View.VISIBLE, first.secondaryCard.getVisibility());
        assertTrue(!first.isFinishing());

        // Same day: shown again from the "disc" preferences, without asking the (now wrong) path.
        Endpoints.numberPath = "nothing";
        NumberActivity again = open(NumberActivity.class, "1");
        assertEquals(frequent.length, again.primaryList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, again.emptyLayout.getVisibility());
    }

    @Test
    public void reportShowsRowsAndAfterAnHttpErrorRetryLoadsAgain() throws Exception {
        String path = Endpoints.reportPath;
        // A path the server does not serve gives an HTTP error, which is shown as the error_061
        // message in the content layout.
        Endpoints.reportPath = "nothing?type=";
        ReportActivity report = open(ReportActivity.class, "0");
        CheckTest.await(() -> report.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(report.getString(R.string.error_061), report.messageText.getText().toString());

        Endpoints.reportPath = path;
        // After the real path is restored, the retry view loads again. The row count must equal
        // the size of the served map, and the first row's values joined with ';' must equal its
        // served string.
        report.findViewById(2131230882).performClick();
        CheckTest.await(() -> report.emptyLayout.getVisibility() == View.VISIBLE);
        JSONObject rows = served(path + "0").getJSONObject(key(R.string.key_draw_result));
        ReportRow first = (ReportRow) report.reportAdapter.items.get(0);
        assertEquals(rows.length(), report.reportAdapter.getItemCount());
        assertEquals(rows.getString(first.key), String.join(";", first.values));
        assertEquals(View.GONE, report.contentLayout.getVisibility());
        // A summary with an empty last value, or fewer than five, leaves those headers empty.
        ReportActivity.fillSummary(report, "Dear|Kerala|");
        assertEquals("Kerala", report.summaryText2.getText().toString());
        assertEquals("", report.summaryText3.getText().toString());
        assertEquals("", report.summaryText5.getText().toString());
    }

    /**
     * Copies the JSON array under a string-resource key into a list for equality with an adapter's
     * items; a missing key throws JSONException.
     */
    private static ArrayList<String> list(JSONObject answer, int keyId) throws Exception {
        JSONArray array = answer.getJSONArray(key(keyId));
        ArrayList<String> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            items.add(array.getString(i));
        }
        return items;
    }

    @Test
    public void analysisAndTargetShowWhatTheServerComputed() throws Exception {
        AnalysisActivity analysis = open(AnalysisActivity.class, key(2131886404));
        CheckTest.await(() -> !analysis.bonusAdapter.items.isEmpty());
        // The screen's lists are compared with the server's answer for the "cold" analysis path.
        JSONObject answer = served(Endpoints.analysisPath + "cold");
        assertEquals(list(answer, R.string.key_analysis_numbers), analysis.numberAdapter.items);
        assertEquals(list(answer, R.string.key_analysis_bonus), analysis.bonusAdapter.items);
        assertEquals(View.VISIBLE, analysis.contentScroll.getVisibility());

        // Target is built with no type extra and must show three of the served lists exactly.
        TargetActivity target = Robolectric.buildActivity(TargetActivity.class).setup().get();
        CheckTest.await(() -> !target.adapterFour.items.isEmpty());
        answer = served(Endpoints.targetPath);
        assertEquals(list(answer, R.string.key_target_1), target.adapterOne.items);
        assertEquals(list(answer, R.string.key_target_3), target.adapterThree.items);
        assertEquals(list(answer, R.string.key_target_4), target.adapterFour.items);
    }

    @Test
    public void offlineScreensShowTheConnectionDialogAndTryAgainLoads() throws Exception {
        // All four screens are built while offline, so each adds its connection dialog once the
        // looper runs.
        TestSupport.online(false);
        NumberActivity number = open(NumberActivity.class, "0");
        TargetActivity target = Robolectric.buildActivity(TargetActivity.class).setup().get();
        AnalysisActivity analysis = open(AnalysisActivity.class, key(2131886490));
        ReportActivity report = open(ReportActivity.class, "1");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(number.interstitial.isAdded());
        assertTrue(target.interstitial.isAdded());
        assertTrue(analysis.interstitial.isAdded());
        assertTrue(report.interstitial.isAdded());
        TestSupport.online(true);
        // With the network back, onConnected is called directly on each dialog's listener; the
        // single await then requires that all four screens have loaded.
        number.interstitial.listener.onConnected();
        target.interstitial.listener.onConnected();
        analysis.interstitial.listener.onConnected();
        report.interstitial.listener.onConnected();
        CheckTest.await(() -> number.primaryNumbers != null && !target.adapterOne.items.isEmpty() && !analysis.numberAdapter.items.isEmpty()
                && report.reportAdapter != null);
    }
}
