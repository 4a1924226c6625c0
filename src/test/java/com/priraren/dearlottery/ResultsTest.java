/*
 * Robolectric tests of the result screens, which load draw pictures from the shared local server
 * and keep them in the cache directory. setUp points the configuration at that server before each
 * test, and tearDown resets Glide so no loaded image carries over. A picture is stored under
 * results/ with the date's slashes removed plus the lottery id, and the share button hands that
 * file out through the file provider. Other tests cover the error card and its retry, reading from
 * the cache without any request, the three-result and seven-day screens, and the 180-day list of
 * older dates. HomeTest also uses the waitFor and daysAgo helpers.
 */
package com.priraren.dearlottery;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.priraren.dearlottery.ui.OldActivity;
import com.priraren.dearlottery.ui.OldListActivity;
import com.priraren.dearlottery.ui.view.Result3Activity;
import com.priraren.dearlottery.ui.view.Result7Activity;
import com.priraren.dearlottery.ui.view.ResultActivity;

import config.Endpoints;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LocalResultsServer;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest {
    /**
     * Static, so that port() and the shared helpers work on the server that TestSupport returns.
     */
    static LocalResultsServer server;
    final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The server comes from TestSupport, and its port is written into the property that the
        // configuration reads.
        server = TestSupport.server();
        port(server.port());
    }

    @After
    public void tearDown() {
        // Glide keeps its engine and caches in statics, so they must be reset between tests.
        Glide.tearDown();
    }

    /** The app loads its configuration again, with the server on this port. */
    static void port(int port) {
        // Clearing baseUrl makes the next request load the configuration again, which then reads
        // this port.
        System.setProperty("dearlottery.port", String.valueOf(port));
        Endpoints.baseUrl = null;
    }

    /**
     * Each of up to 500 rounds moves the looper's clock 20 ms and sleeps 10 ms. This lets both
     * delayed main-thread tasks and background loading make progress. The final assertion fails if
     * the condition never turned true.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Calendar.add rolls over months and years, so 1 gives yesterday even on the first day of a
     * month.
     */
    static String daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -days);
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(c.getTime());
    }

    Intent intent(Class<?> screen, String date, String id) {
        return new Intent(ctx, screen).putExtra(ctx.getString(R.string.bundle_date), date)
                .putExtra(ctx.getString(R.string.bundle_id), id);
    }

    ResultActivity open(String date, String id) {
        return Robolectric.buildActivity(ResultActivity.class, intent(ResultActivity.class, date, id)).setup().get();
    }

    /**
     * Slashes are stripped from the date, so dd/MM/yyyy with id kerala becomes
     * results/ddMMyyyy-kerala.avif.
     */
    File stored(String date, String id) {
        return new File(ctx.getCacheDir(), "results/" + date.replace("/", "") + "-" + id + ".avif");
    }

    /**
     * A picture counts as shown when its card (the error/loading card) is hidden and the image
     * view holds a decoded bitmap.
     */
    boolean shown(View card, View image) {
        return card.getVisibility() == View.GONE && ((android.widget.ImageView) image).getDrawable() instanceof BitmapDrawable;
    }

    @Test
    public void pictureOfADrawShowsAndTheShareButtonSharesIt() throws Exception {
        String date = daysAgo(1);
        ResultActivity a = open(date, "kerala");
        waitFor(() -> a.shareButton.getVisibility() == View.VISIBLE);
        assertTrue(shown(a.resultCard, a.resultImage));
        File file = stored(date, "kerala");
        // Bytes 1 to 3 of the stored file read "PNG", so the file holds the server's PNG bytes
        // even though its name ends in .avif.
        assertArrayEquals("PNG".getBytes(), java.util.Arrays.copyOfRange(Files.readAllBytes(file.toPath()), 1, 4));

        a.shareButton.performClick();
        // The started activity is a chooser, and the SEND intent sits inside it as EXTRA_INTENT.
        // The stream URI must map to the cached file under the provider's results path.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.priraren.dearlottery.fileprovider/results/" + file.getName(), uri.toString());
    }

    @Test
    public void noDrawShowsTheErrorCardAndATapRetries() throws Exception {
        // The server has no monthly draw for this date, so the error card shows the doneIcon. No
        // share button appears and nothing is written to the cache.
        String date = daysAgo(2);
        ResultActivity a = open(date, "monthly");
        waitFor(() -> a.resultCard.getVisibility() == View.VISIBLE);
        assertSame(a.doneIcon, a.resultImage.getDrawable());
        assertEquals(View.GONE, a.shareButton.getVisibility());
        assertFalse(stored(date, "monthly").exists());

        // A tap hides the card while the request runs again, and then the same error state
        // returns.
        a.resultCard.performClick();
        assertEquals(View.GONE, a.resultCard.getVisibility());
        waitFor(() -> a.resultCard.getVisibility() == View.VISIBLE);
        assertSame(a.doneIcon, a.resultImage.getDrawable());
    }

    @Test
    public void aStoredPictureShowsWithoutARequest() throws Exception {
        String date = daysAgo(3);
        File file = stored(date, "dear");
        file.getParentFile().mkdirs();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 40×30 PNG is written under the expected cache name before the screen opens.
        ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        Files.write(file.toPath(), png.toByteArray());
        port(1); // nothing listens there: a request could only fail

        ResultActivity a = open(date, "dear");
        waitFor(() -> a.shareButton.getVisibility() == View.VISIBLE);
        assertTrue(shown(a.resultCard, a.resultImage));
    }

    @Test
    public void threeResultsOfOneDayShow() throws Exception {
        // The id is left empty because this screen shows three lotteries of one day. The
        // west_bengal picture must also end up in the cache.
        Result3Activity a = Robolectric.buildActivity(Result3Activity.class, intent(Result3Activity.class, daysAgo(1), "")).setup().get();
        waitFor(() -> shown(a.firstCard, a.firstImage) && shown(a.secondCard, a.secondImage) && shown(a.thirdCard, a.thirdImage));
        assertTrue(stored(daysAgo(1), "west_bengal").exists());
    }

    @Test
    public void sevenDaysOfOneLotteryShowAndADayWithoutDrawShowsItsErrorCard() throws Exception {
        // Day 1 through day 6 must show pictures, and the seventh card, for seven days ago, must
        // show the error with that date.
        Result7Activity a = Robolectric.buildActivity(Result7Activity.class, intent(Result7Activity.class, daysAgo(1), "kerala")).setup().get();
        // the server holds kerala draws from today back to six days ago
        waitFor(() -> shown(a.sixthCard, a.sixthImage) && a.seventhCard.getVisibility() == View.VISIBLE);
        assertTrue(shown(a.firstCard, a.firstImage));
        assertEquals(daysAgo(7), a.seventhDateText.getText().toString());
    }

    @Test
    public void oldListHas180DatesFromYesterdayAndATapOpensThatDate() throws Exception {
        Intent i = new Intent(ctx, OldListActivity.class).putExtra(ctx.getString(R.string.extra_type), "dear");
        OldListActivity a = Robolectric.buildActivity(OldListActivity.class, i).setup().get();
        // The list starts at yesterday, index 0, and ends 180 days back, at index 179.
        assertEquals(180, a.adapter.items.size());
        assertEquals(daysAgo(1), a.adapter.items.get(0));
        assertEquals(daysAgo(180), a.adapter.items.get(179));

        RecyclerView list = a.findViewById(R.id.results_list);
        // A RecyclerView binds no view holders until it has been measured and laid out. Without
        // this, findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Position 1 is two days ago, so the started ResultActivity must carry that date and the
        // type dear.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.chip_inner).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(daysAgo(2), next.getStringExtra(ctx.getString(R.string.bundle_date)));
        assertEquals("dear", next.getStringExtra(ctx.getString(R.string.bundle_id)));
    }

    @Test
    public void oldButtonsOpenAListAndTheResultScreensOfYesterday() throws Exception {
        OldActivity a = Robolectric.buildActivity(OldActivity.class).setup().get();
        // Each case gives a button's id name, the simple name of the screen it must open, and the
        // expected type extra. The list screen gets no date, while the others get yesterday's.
        String[][] cases = {{"btn_kerala", "OldListActivity", "kerala"}, {"btn_results", "Result3Activity", ""},
                {"btn_kerala_latest", "Result7Activity", "kerala"}, {"btn_kerala_weekly", "ResultActivity", "weekly"}};
        for (String[] c : cases) {
            // getIdentifier resolves the button id from its name at run time.
            a.findViewById(a.getResources().getIdentifier(c[0], "id", a.getPackageName())).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertTrue(next.getComponent().getClassName().endsWith("." + c[1]));
            assertEquals(c[2], next.getStringExtra(ctx.getString(R.string.extra_type)));
            if (!c[1].startsWith("Old")) {
                assertEquals(daysAgo(1), next.getStringExtra(ctx.getString(R.string.extra_date)));
            }
        }
    }
}
