/*
 * Exercises WebClient against a LocalResultsServer that is started once for the class and stopped
 * after it, and checks how configuration loading goes through SetupActivity. The helper get turns
 * WebClient's callbacks into a return value: it polls the main looper until the listener has
 * stored either a result or a RequestError. The tests expect error code 2 when nothing listens, 3
 * for an HTTP error and 4 for a body that is not JSON. The last test loads the configuration,
 * which must point at the local server, then asks the check endpoint about a winning ticket and a
 * losing one.
 */
package com.priraren.dearlottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.ads2.AdConfig;
import app.ads2.DrawDetails;
import app.ads2.SetupActivity;
import app.ui.MultiCallback;

import config.Endpoints;

import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.RequestError;
import net.ResponseListener;
import net.WebClient;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import parsing.ResponseParser;
import server.LocalResultsServer;

/** The HTTP client against the local results server, and loading the configuration. */
@RunWith(RobolectricTestRunner.class)
public class NetTest {
    /**
     * Shared by every test in the class, and alive only between startServer and stopServer.
     */
    private static LocalResultsServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port. The real port is published in the
        // dearlottery.port property, which the configuration loading in the last test relies on to
        // produce a base URL pointing at this server.
        server = LocalResultsServer.start(0);
        System.setProperty("dearlottery.port", String.valueOf(server.port()));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A screen that only loads the configuration. */
    public static class ProbeActivity extends SetupActivity {
        /**
         * Set by the SetupActivity callbacks. The setup test idles the looper until one of them
         * turns true.
         */
        boolean ready, failed;

        @Override
        public void onReady() {
            ready = true;
        }

        @Override
        public void onError() {
            failed = true;
        }
    }

    /**
     * Returns whatever reached the listener: the parsed result on success, or the RequestError on
     * failure. A null parser uses the plain fetch overload, and the picture tests pass a
     * MultiCallback instead.
     */
    private static Object get(String url, ResponseParser parser) throws InterruptedException {
        final Object[] answer = new Object[1];
        ResponseListener listener = new ResponseListener() {
            @Override
            public void onSuccess(Object result) {
                answer[0] = result;
            }

            @Override
            public void onError(RequestError error) {
                answer[0] = error;
            }
        };
        WebClient client = new WebClient(RuntimeEnvironment.getApplication());
        if (parser == null) {
            client.fetch(url, listener);
        } else {
            client.fetch(url, parser, listener);
        }
        // Up to 500 rounds of a 10 ms sleep give the request about 5 seconds. Idling in each round
        // delivers callbacks posted to the main thread. A success whose result is null would also
        // run until the limit and then fail the assertNotNull.
        for (int i = 0; i < 500 && answer[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no answer from " + url, answer[0]);
        return answer[0];
    }

    private static String base() {
        return "http://127.0.0.1:" + server.port() + "/";
    }

    /**
     * Uses the same day/month/year pattern as the dates the server is queried with.
     */
    private static String today() {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
    }

    @Test
    public void unreachableServerIsCode2() throws Exception {
        // Binding port 0 and closing the socket right away leaves a port on which nothing listens,
        // so the connection is refused.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        Object answer = get("http://127.0.0.1:" + closedPort + "/numbers?type=0", null);
        assertEquals(2, ((RequestError) answer).code);
    }

    @Test
    public void httpErrorIsCode3() throws Exception {
        // The server holds no draw for such an old date, and the resulting HTTP error status must
        // arrive as code 3.
        Object answer = get(base() + "result?date=01/01/2001&id=kerala", new MultiCallback(28));
        assertEquals(3, ((RequestError) answer).code);
    }

    @Test
    public void bodyWithoutJsonIsCode4() throws Exception {
        // The privacy page's body is not JSON, so a fetch without a parser must fail with code 4.
        Object answer = get(base() + "privacy", null);
        assertEquals(4, ((RequestError) answer).code);
    }

    @Test
    public void resultPictureArrivesAsPngBytes() throws Exception {
        byte[] png = (byte[]) get(base() + "result?date=" + today() + "&id=kerala", new MultiCallback(28));
        // A PNG file always begins with the byte 0x89 followed by "PNG", so the first two bytes
        // identify the picture.
        assertEquals((byte) 0x89, png[0]);
        assertEquals('P', png[1]);
    }

    @Test
    public void checkSetupLoadsConfigurationThenReachesOnReady() throws Exception {
        // Clearing baseUrl forces checkSetup to load the configuration again instead of reusing a
        // loaded one.
        Endpoints.baseUrl = null;
        // Only get() is called, without setup, so no lifecycle method runs and checkSetup is the
        // only thing that starts work. The loop gives up after 200 idles.
        ProbeActivity probe = Robolectric.buildActivity(ProbeActivity.class).get();
        probe.checkSetup();
        for (int i = 0; i < 200 && !probe.ready && !probe.failed; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(probe.ready);
        assertEquals(base(), Endpoints.baseUrl);
        assertEquals(7, DrawDetails.jsonKeys.length);
        // The configured code pattern must match this ticket code, with its fourth group capturing
        // "23".
        Matcher code = Pattern.compile(Endpoints.CODE_PATTERN).matcher("79A12345");
        assertTrue(code.find());
        assertEquals("23", code.group(4));
        // The shipped configuration asks for no update.
        assertNotNull(AdConfig.current);
        assertFalse(AdConfig.isFilled);

        // A first prize ticket of today's draw wins; a ticket nowhere near it does not.
        Context app = RuntimeEnvironment.getApplication();
        // checkPath is a format string that takes a date, a search kind and a ticket number, in
        // that order.
        String url = Endpoints.baseUrl + Endpoints.checkPath;
        // The winning ticket must come back with the won status and a result of "1|10000000". The
        // losing one must get the plain status instead.
        JSONObject won = (JSONObject) get(String.format(url, today(), "ticket", "89E97227"), null);
        assertEquals(app.getString(R.string.prompt_won), won.getString(app.getString(R.string.param_status)));
        assertEquals("1|10000000", won.getString(app.getString(R.string.search_result_key)));
        JSONObject lost = (JSONObject) get(String.format(url, today(), "ticket", "11A19999"), null);
        assertEquals(app.getString(R.string.draw_status_ok), lost.getString(app.getString(R.string.param_status)));
    }
}
