/*
 * Points CloudClient's static host, port and URL at a loopback FinderServer seeded with one finder
 * and one fix, then opens the capture screen and drives its finder dialog. The tests cover
 * querying the last fix, saving credentials and connecting, a password the service refuses, and
 * changing the password. The dialog's queries run on their own threads, so each test joins them or
 * polls before reading the results. close() stops the client, closes the screen and server, and
 * puts the static endpoints back, so later tests do not reach the loopback server.
 */
package com.garvavio.flightui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;


import app.cloudlink.CloudClient;

import cloud.example.FinderServer;

import com.garvavio.rockypilot.CaptureApplication;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The MAVLink screen's finder dialog against the loopback finder service: query the last fix, save and stop, edit the password. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CaptureApplication.class)
public class FinderTest {
    FinderServer server;
    PilotScreen screen;
    CloudClient finder;

    @Before
    public void open() throws Exception {
        // The server is seeded with the finder and its fix before the client settings are changed.
        server = new FinderServer();
        server.addFinder("86001", "pw1");
        server.report("86001", "2026-12-16 01:00:00", 30.5, 114.3, 55.5, 1);
        // The statics are set before the screen is built, so the client it creates connects to the
        // loopback server.
        CloudClient.serverHost = server.host();
        CloudClient.serverPort = server.port();
        CloudClient.serverUrl = server.url();
        screen = new PilotScreen();
        // The screen's own client, kept so close() can stop it and tests can poll its state.
        finder = screen.host.finder();
    }

    @After
    public void close() {
        finder.stop();
        screen.close();
        server.close();
        // Restores the default endpoint values, since these statics outlive the test.
        CloudClient.serverHost = "cloud.example";
        CloudClient.serverPort = 2347;
        CloudClient.serverUrl = "https://cloud.example";
    }

    /**
     * Taps the track action button and returns the dialog tagged "finder", or null when none is
     * showing.
     */
    Dialog showFinders() {
        PilotScreen.tap(screen.activity.findViewById(AppResources.Id.trackActionButton));
        return screen.dialog("finder");
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static void type(Dialog dialog, int id, String value) {
        ((EditText) dialog.findViewById(id)).setText(value);
    }

    /** Waits for the dialog's queries, which run on threads of their own, and lets their answers show. */
    static void awaitQueries() throws InterruptedException {
        // Joins each live thread named "finder-query", then idles so the UI updates those threads
        // posted are shown.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("finder-query")) thread.join();
        }
        PilotScreen.idle();
    }

    @Test
    public void queriesTheLastFixWithLatitudeAndLongitudeInTheirPlaces() throws Exception {
        Dialog dialog = showFinders();
        // Before any query the fields read "N/A".
        assertEquals("N/A", text(dialog, R.id.y9));
        type(dialog, R.id.r9, "86001");
        type(dialog, R.id.Q9, "wrong");
        dialog.findViewById(R.id.J4).performClick();
        awaitQueries();
        // With the wrong password the query shows no fix.
        assertEquals("N/A", text(dialog, R.id.A9));

        type(dialog, R.id.Q9, "pw1");
        dialog.findViewById(R.id.J4).performClick();
        // the query runs off the UI thread: the click returns before the answer shows
        assertEquals("N/A", text(dialog, R.id.y9));
        awaitQueries();
        assertEquals("2026-12-16 01:00:00", text(dialog, R.id.x9));
        assertEquals("114.300000", text(dialog, R.id.y9)); // longitude
        assertEquals("30.500000", text(dialog, R.id.A9)); // latitude
        assertEquals("55.50", text(dialog, R.id.E8));
    }

    @Test
    public void savedCredentialsConnectAndReceiveFixesUntilStopped() throws Exception {
        Dialog dialog = showFinders();
        type(dialog, R.id.r9, "86001");
        type(dialog, R.id.Q9, "pw1");
        dialog.findViewById(R.id.P4).performClick();
        PilotScreen.idle();
        // Saving through P4 writes the IMEI into the client's preferences.
        assertEquals("86001", screen.activity.getSharedPreferences(CloudClient.PREFS_FILE, 0).getString(CloudClient.KEY_IMEI, null));

        PilotScreen.await(finder::isConnected);
        // A new fix reported after connecting reaches the client, and its 30.6 latitude becomes
        // the latest fix.
        server.report("86001", "2026-12-16 01:05:00", 30.6, 114.4, 60, 1);
        PilotScreen.await(() -> finder.getLatest().latitude == 30.6);

        // Reopened while connected, the dialog shows "OK" and labels P4 with R.string.r8; clicking
        // it again disconnects.
        dialog = showFinders();
        assertEquals("OK", text(dialog, R.id.ba));
        assertEquals(screen.activity.getString(R.string.r8), text(dialog, R.id.P4));
        dialog.findViewById(R.id.P4).performClick();
        PilotScreen.await(() -> !finder.isConnected());
    }

    @Test
    public void aWrongPasswordIsRefusedByTheService() throws Exception {
        Dialog dialog = showFinders();
        type(dialog, R.id.r9, "86001");
        type(dialog, R.id.Q9, "nope");
        dialog.findViewById(R.id.P4).performClick();
        // The refusal arrives asynchronously, so the test polls until the "Connect failed." toast
        // appears.
        PilotScreen.await(() -> "Connect failed.".equals(PilotScreen.latestToast()));
        assertFalse(finder.isConnected());
    }

    @Test
    public void editingTheFinderChangesItsPassword() throws Exception {
        Dialog dialog = showFinders();
        type(dialog, R.id.r9, "86001");
        type(dialog, R.id.Q9, "pw1");
        dialog.findViewById(R.id.L4).performClick();
        // the screen opens its finder editor and fills it half a second later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AlertDialog editor = screen.dialog("Edit finder");
        assertEquals("86001", text(editor, R.id.register_name));
        type(editor, R.id.register_password, "pw2");
        type(editor, R.id.register_confirm, "pw3");
        editor.findViewById(R.id.register_ok).performClick();
        // Mismatched confirmation shows a toast and sends nothing.
        assertEquals(screen.activity.getString(R.string.password_mismatch), PilotScreen.latestToast());

        type(editor, R.id.register_confirm, "pw2");
        editor.findViewById(R.id.register_ok).performClick();
        // the request runs off the UI thread, OK off until the answer shows
        assertFalse(editor.findViewById(R.id.register_ok).isEnabled());
        String changed = screen.activity.getString(R.string.register_success);
        PilotScreen.await(() -> changed.equals(PilotScreen.latestToast()));
        // The server now holds the new password.
        assertEquals("pw2", server.password("86001"));
    }
}
