/*
 * Robolectric tests against a local results server. A bumper row opens the PDF screen, which
 * downloads and caches its file. The live page is chosen by type or replaced by a channel variant.
 * The privacy page loads, shows its dialog when offline and recovers. Each About button sends its
 * own intent. setUp obtains the server, resets the session theme, clears the base URL and goes
 * online.
 */
package com.priraren.dearlottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;


import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.priraren.dearlottery.ui.AboutActivity;
import com.priraren.dearlottery.ui.BumperActivity;
import com.priraren.dearlottery.ui.PrivacyActivity;
import com.priraren.dearlottery.ui.view.LiveActivity;
import com.priraren.dearlottery.ui.view.PdfActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import app.ads.AdManager;
import app.ads2.BaseAdActivity;
import config.Endpoints;
import server.LocalResultsServer;

/** Bumper draws and their PDF, the live pages, the privacy page and the About buttons. */
@RunWith(RobolectricTestRunner.class)
public class BumperTest {
    /**
     * Static, so every test reads the port of the server assigned in setUp.
     */
    private static LocalResultsServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        BaseAdActivity.sessionTheme = -1;
        Endpoints.baseUrl = null;
        TestSupport.online(true);
    }

    @Test
    public void bumperDrawOpensThePdfScreenWhichShowsItsDocument() throws Exception {
        BumperActivity bumper = Robolectric.buildActivity(BumperActivity.class).setup().get();
        // The list's adapter is set only after the asynchronous fetch, so the test polls for it.
        CheckTest.await(() -> bumper.recyclerView.getAdapter() != null);
        RecyclerView list = bumper.recyclerView;
        // A RecyclerView binds no rows until it is measured and laid out; a fixed 1000x2000 area
        // makes row 0 exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        row.itemView.findViewById(R.id.similar_card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(bumper).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), intent.getComponent().getClassName());
        String url = intent.getStringExtra(bumper.getString(R.string.param_pdf_url));
        // The PDF URL travels under a string-resource key and must end with the served file's
        // path.
        assertTrue(url, url.endsWith("/pdf/bumper_summer.pdf"));
        assertNotNull(intent.getStringExtra(bumper.getString(R.string.pdf_title)));

        PdfActivity pdf = Robolectric.buildActivity(PdfActivity.class, intent).setup().get();
        // The PDF view becomes visible only once the file is ready; its text is expected to be the
        // file name.
        CheckTest.await(() -> pdf.pdfView.getVisibility() == View.VISIBLE);
        assertEquals("bumper_summer.pdf", pdf.pdfView.getText().toString());
        // The download is cached in the activity's cache directory under the URL's file name.
        File cached = new File(pdf.getCacheDir(), "bumper_summer.pdf");
        assertTrue(cached.length() > 0);
        assertEquals(View.GONE, pdf.loadingLayout.getVisibility());
    }

    @Test
    public void liveLoadsThePageOfEachType() {
        // Types 0 to 3 map in order to the default URL and the three numbered live URLs, all on
        // the local server.
        for (int type = 0; type <= 3; type++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class)
                    .putExtra(RuntimeEnvironment.getApplication().getString(2131886474), type);
            LiveActivity live = Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            String expected = new String[] {Endpoints.liveUrlDefault, Endpoints.liveUrl1, Endpoints.liveUrl2,
                    Endpoints.liveUrl3}[type];
            assertEquals(expected, shadowOf(live.webView).getLastLoadedUrl());
            assertTrue(expected.startsWith("http://127.0.0.1:" + server.port() + "/live?page="));
        }
        // a channel day: the page embeds the type's channel instead
        AdManager.liveDrawDefault = true;
        AdManager.channelSikkim = "sikkim-channel";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class)
                .putExtra(RuntimeEnvironment.getApplication().getString(2131886474), 1);
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
        AdManager.liveDrawDefault = false;
        assertTrue(shadowOf(live.webView).getLastLoadDataWithBaseURL().data.contains("sikkim-channel"));
    }

    @Test
    public void privacyLoadsItsPageAndOfflineShowsTheDialog() {
        // The privacy URL is the base URL with "privacy" appended.
        Endpoints.baseUrl = "http://127.0.0.1:" + server.port() + "/";
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        assertEquals(Endpoints.baseUrl + "privacy", shadowOf(privacy.webView).getLastLoadedUrl());

        // Offline, no URL is loaded and the dialog fragment is added once the looper runs.
        TestSupport.online(false);
        PrivacyActivity offline = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(offline.interstitial.isAdded());
        assertEquals(null, shadowOf(offline.webView).getLastLoadedUrl());
        TestSupport.online(true);
        // Calling the dialog's listener directly stands in for the recovery path; onConnected must
        // then load the page.
        offline.interstitial.listener.onConnected();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Endpoints.baseUrl + "privacy", shadowOf(offline.webView).getLastLoadedUrl());
    }

    @Test
    public void eachAboutButtonSendsItsIntent() {
        // Buttons, actions and data are parallel arrays matched by index; a null data entry skips
        // the URI check.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        int[] buttons = {R.id.about_btn_about, R.id.about_btn_feedback, R.id.about_btn_share,
                R.id.about_btn_contact, R.id.about_btn_rate};
        String[] actions = {Intent.ACTION_VIEW, Intent.ACTION_SENDTO, Intent.ACTION_SEND, Intent.ACTION_SENDTO,
                Intent.ACTION_VIEW};
        String[] data = {about.getString(R.string.url_website), null, null, null, about.getString(R.string.review_url)};
        for (int i = 0; i < buttons.length; i++) {
            about.findViewById(buttons[i]).performClick();
            Intent sent = shadowOf(about).getNextStartedActivity();
            assertNotNull(sent);
            // A button may wrap its intent in a chooser, so the inner intent is unwrapped before
            // comparing.
            if (Intent.ACTION_CHOOSER.equals(sent.getAction())) {
                sent = sent.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            assertEquals(actions[i], sent.getAction());
            if (data[i] != null) {
                assertEquals(data[i], sent.getDataString());
            }
        }
    }
}
