/*
 * Robolectric tests of ticket checking and number search against the local results server, driven
 * through the check and details screens' views. Helpers fill the check form with a date some days
 * back, the ticket draw type and a code, then click check. A poller drains the main looper until
 * the answer arrives. The tests cover winning and losing tickets, input refusals, scanning from a
 * system property, filtered number search with row navigation, the result picture, and a search
 * that follows an empty one.
 */
package com.priraren.dearlottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;


import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.priraren.dearlottery.ui.search.CheckActivity;
import com.priraren.dearlottery.ui.search.DetailsActivity;
import com.priraren.dearlottery.ui.view.ResultActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import app.ads2.BaseAdActivity;
import app.ads2.DrawDetails;
import app.ads2.PrizeItem;
import config.Endpoints;
import server.LocalResultsServer;

/** Ticket check, number search and scanning against the local results server. */
@RunWith(RobolectricTestRunner.class)
public class CheckTest {
    private static LocalResultsServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        // The scan property would carry over between tests in the same JVM, so it is cleared
        // before each one.
        System.clearProperty("dearlottery.scan");
        BaseAdActivity.sessionTheme = -1;
        TestSupport.online(true);
        // Applying the bundled defaults and activating them makes them the values Endpoints.load
        // reads.
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.setDefaultsAsync(R.xml.remote_config_defaults);
        config.activate();
        Endpoints.load(config);
    }

    /**
     * Checks the condition before each round, so an already-true condition returns at once.
     * Otherwise it drains the main looper and sleeps 10 ms, up to 400 times, which is about 4
     * seconds of wall time for background work. A condition that never held fails with "timed
     * out". The other test classes share this helper.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * daysAgo is a decimal string of days. For example, "70" gives now minus 70 × 86,400,000 ms,
     * formatted as dd/MM/yyyy in the US locale for the date field.
     */
    private static CheckActivity check(String daysAgo, String code) {
        CheckActivity a = Robolectric.buildActivity(CheckActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        a.dateView.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.US)
                .format(new Date(System.currentTimeMillis() - Long.parseLong(daysAgo) * 86400000L)));
        a.drawTypeView.setText(R.string.label_ticket);
        a.codeInput.setText(code);
        // The click starts the check; callers wait for the answer themselves.
        a.checkCard.performClick();
        return a;
    }

    /**
     * The check card is visible again once a check has finished, and that is what callers wait
     * for.
     */
    private static boolean answered(CheckActivity a) {
        return a.checkCard.getVisibility() == View.VISIBLE;
    }

    @Test
    public void winningTicketShowsItsPrizeAndAmount() throws Exception {
        // In the served data this code wins on today's draw: the won panel shows the title, the
        // amount and the code, and the status icon is hidden.
        CheckActivity a = check("0", "89E 97227");
        await(() -> answered(a));
        assertEquals(View.VISIBLE, a.infoLayout.getVisibility());
        assertEquals(a.getString(2131886083), a.titleView.getText().toString());
        assertEquals("Rs. 10000000", a.labelView.getText().toString());
        assertEquals("89E 97227", a.captionView.getText().toString());
        assertEquals(View.GONE, a.statusIcon.getVisibility());
        // the series list: the winning numbers of that day in the ticket's series
        assertTrue(a.resultsAdapter.items.size() > 0);
        // a winning number of the list searches the draws where it won
        a.resultsAdapter.listener.onSelected("7227");
        Intent search = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("0", search.getStringExtra(a.getString(R.string.param_search_type)));
        assertEquals("7227", search.getStringExtra(a.getString(R.string.param_number)));
    }

    @Test
    public void losingTicketShowsNoPrize() throws Exception {
        CheckActivity a = check("0", "10A01999");
        await(() -> answered(a));
        // no won panel: the no-prize icon, or the series panel when the series holds prizes
        assertEquals(View.GONE, a.infoLayout.getVisibility());
        // Exactly one of the no-prize icon and the series panel shows. Together the two assertions
        // require the icon to be visible exactly when the input panel is hidden.
        assertTrue(a.statusIcon.getVisibility() == View.VISIBLE || a.inputLayout.getVisibility() == View.VISIBLE);
        assertEquals(a.statusIcon.getVisibility() == View.VISIBLE, a.inputLayout.getVisibility() == View.GONE);
    }

    @Test
    public void oldDateAndEmptyCodeAreRefused() {
        // A date 70 days back is refused at once with the date message, and the check card stays
        // available; an empty code is refused the same way.
        CheckActivity a = check("70", "89E 97227");
        assertEquals(a.getString(R.string.prompt_date_too_far), a.statusView.getText().toString());
        assertEquals(View.VISIBLE, a.checkCard.getVisibility());

        a.dateView.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date()));
        a.codeInput.setText("");
        a.checkCard.performClick();
        assertEquals(a.getString(R.string.prompt_code_invalid), a.statusView.getText().toString());
        assertEquals(View.VISIBLE, a.checkCard.getVisibility());
    }

    @Test
    public void scannedTicketFillsTheFormAndChecks() throws Exception {
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
        // The scan text holds a draw name, today's date and the code, and the screen fills its
        // three fields from it.
        System.setProperty("dearlottery.scan", "DAILY TICKET " + today + " 89E 97227");
        CheckActivity a = Robolectric.buildActivity(CheckActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the scan button shows once the scanner module is available
        assertEquals(View.VISIBLE, a.submitCard.getVisibility());
        // first run: the hint points at it, once
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertTrue(a.resultHelper.isShowing());
        assertTrue(a.preferences.getBoolean(a.getString(R.string.key_shown_tutorial), false));
        // Here submitCard is the scan button: its click fills the form and runs the check.
        a.submitCard.performClick();
        await(() -> answered(a) && a.infoLayout.getVisibility() == View.VISIBLE);
        assertEquals(today, a.dateView.getText().toString());
        assertEquals(a.getString(R.string.label_ticket), a.drawTypeView.getText().toString());
        assertEquals("89E 97227", a.codeInput.getText().toString());
        assertEquals("Rs. 10000000", a.labelView.getText().toString());
    }

    @Test
    public void scannedTicketFillsTheNumberSearch() throws Exception {
        // The same kind of scan text in a type "0" search fills the input with the last four
        // digits: "89E 97227" gives 7227.
        System.setProperty("dearlottery.scan", "DAILY TICKET 01/12/2026 89E 97227");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra(RuntimeEnvironment.getApplication().getString(R.string.param_search_type), "0");
        DetailsActivity a = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        a.searchButton.performClick();
        await(() -> a.results.size() > 0 && a.loadingIndicator.getVisibility() == View.GONE);
        assertEquals("7227", a.numberInput.getText().toString());
        assertTrue(a.resultAdapter.items.size() >= 2);
    }

    @Test
    public void numberSearchListsTheDrawsWhereItWonAndTheFilterNarrowsIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra(RuntimeEnvironment.getApplication().getString(R.string.param_search_type), "0")
                .putExtra(RuntimeEnvironment.getApplication().getString(R.string.param_number), "7227");
        DetailsActivity a = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        await(() -> a.results.size() > 0 && a.loadingIndicator.getVisibility() == View.GONE);
        // Every listed draw's second prize ends with the searched number.
        int all = a.resultAdapter.items.size();
        assertTrue(all >= 2);
        for (Object o : a.resultAdapter.items) {
            assertTrue(((DrawDetails) o).secondPrize.endsWith("7227"));
        }
        // The total_4 filter must leave a non-empty, strictly smaller list in which every total is
        // "4".
        a.filterMenu.getMenu().performIdentifierAction(R.id.total_4, 0);
        assertTrue(a.resultAdapter.items.size() > 0 && a.resultAdapter.items.size() < all);
        for (Object o : a.resultAdapter.items) {
            assertEquals("4", ((DrawDetails) o).total);
        }

        // a row opens the result picture of its draw
        a.detailsList.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        a.detailsList.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder row = a.detailsList.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        row.itemView.findViewById(R.id.similar_card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(((DrawDetails) a.resultAdapter.items.get(0)).drawDate,
                opened.getStringExtra(a.getString(R.string.bundle_date)));

        // a 4-digit search refuses other lengths
        a.numberInput.setText("72");
        a.findViewById(R.id.buyContainer).performClick();
        assertEquals(a.getString(R.string.prompt_number_length), a.numberInput.getError().toString());
    }

    @Test
    public void aDailyTicketsViewResultShowsItsPicture() throws Exception {
        CheckActivity a = check("0", "89E 97227");
        await(() -> answered(a));
        // From a checked ticket, the view-result button starts the result screen with the intent
        // built by the check screen.
        a.findViewById(R.id.buyButton).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        ResultActivity r = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        // The share button appears once the picture has loaded; the text card stays hidden and the
        // image is a bitmap.
        await(() -> r.shareButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, r.resultCard.getVisibility());
        assertTrue(r.resultImage.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void aTappedSeriesEntryOpensASearchThatListsDraws() throws Exception {
        CheckActivity a = check("0", "89E 97227");
        await(() -> answered(a));
        // the entry as the list shows it: here the full ticket code
        String entry = ((PrizeItem) a.resultsAdapter.items.get(0)).numbers[0];
        assertTrue(entry.length() > 4);
        a.resultsAdapter.listener.onSelected(entry);
        Intent intent = shadowOf(a).getNextStartedActivity();
        DetailsActivity d = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        await(() -> d.results.size() > 0 && d.loadingIndicator.getVisibility() == View.GONE);
        assertTrue(d.resultAdapter.items.size() > 0);
    }

    @Test
    public void aSearchAfterAnEmptyOneShowsItsRows() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra(RuntimeEnvironment.getApplication().getString(R.string.param_search_type), "0")
                .putExtra(RuntimeEnvironment.getApplication().getString(R.string.param_number), "9999");
        DetailsActivity a = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        // The empty image shows for 9999; the next search must hide it and bind rows, proving the
        // empty state is reset.
        await(() -> a.emptyImage.getVisibility() == View.VISIBLE);

        a.numberInput.setText("7227");
        a.findViewById(R.id.buyContainer).performClick();
        await(() -> a.results.size() > 0 && a.loadingIndicator.getVisibility() == View.GONE);
        a.detailsList.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        a.detailsList.layout(0, 0, 1000, 2000);
        assertNotNull(a.detailsList.findViewHolderForAdapterPosition(0));
        assertEquals(View.GONE, a.emptyImage.getVisibility());
    }
}
