package com.priraren.dearlottery;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.io.IOException;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import server.LocalResultsServer;

/** Shared by the tests: the local results server and the device's network state. */
final class TestSupport {
    private static LocalResultsServer server;

    private TestSupport() {
    }

    /** The local results server on a free port (started once), with the app's port setting pointed at it. */
    static LocalResultsServer server() throws IOException {
        if (server == null) {
            server = LocalResultsServer.start(0);
        }
        System.setProperty("dearlottery.port", "" + server.port());
        return server;
    }

    static void online(boolean on) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (on) {
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }
}
