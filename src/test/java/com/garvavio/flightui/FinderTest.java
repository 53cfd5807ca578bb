package com.garvavio.flightui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import app.cloudlink.CloudClient;

import cloud.example.FinderServer;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The finder dialog against the loopback finder service: query the last fix, save and stop, edit the password. */
@RunWith(RobolectricTestRunner.class)
public class FinderTest {
    FinderServer server;
    TestFlightHost.Screen screen;
    TestFlightHost host;

    @Before
    public void open() throws Exception {
        server = new FinderServer();
        server.addFinder("86001", "pw1");
        server.report("86001", "2026-12-16 01:00:00", 30.5, 114.3, 55.5, 1);
        CloudClient.serverHost = server.host();
        CloudClient.serverPort = server.port();
        CloudClient.serverUrl = server.url();
        screen = Robolectric.buildActivity(TestFlightHost.Screen.class).setup().get();
        host = screen.host;
    }

    @After
    public void close() {
        host.finder.stop();
        server.close();
        CloudClient.serverHost = "cloud.example";
        CloudClient.serverPort = 2347;
        CloudClient.serverUrl = "http://cloud.example";
    }

    FinderDialog showFinder() {
        FinderDialog dialog = new FinderDialog();
        dialog.show(screen.getSupportFragmentManager(), "finder");
        shadowOf(Looper.getMainLooper()).idle();
        dialog.refreshFields();
        return dialog;
    }

    static String text(FinderDialog dialog, int id) {
        return ((TextView) dialog.getDialog().findViewById(id)).getText().toString();
    }

    static void type(android.app.Dialog dialog, int id, String value) {
        ((EditText) dialog.findViewById(id)).setText(value);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) Thread.sleep(50);
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void queriesTheLastFixWithLatitudeAndLongitudeInTheirPlaces() {
        FinderDialog dialog = showFinder();
        assertEquals("N/A", text(dialog, R.id.y9));
        type(dialog.getDialog(), R.id.r9, "86001");
        type(dialog.getDialog(), R.id.Q9, "wrong");
        dialog.getDialog().findViewById(R.id.J4).performClick();
        assertEquals("N/A", text(dialog, R.id.A9));

        type(dialog.getDialog(), R.id.Q9, "pw1");
        dialog.getDialog().findViewById(R.id.J4).performClick();
        assertEquals("2026-12-16 01:00:00", text(dialog, R.id.x9));
        assertEquals("114.300000", text(dialog, R.id.y9)); // longitude
        assertEquals("30.500000", text(dialog, R.id.A9)); // latitude
        assertEquals("55.50", text(dialog, R.id.E8));
        assertTrue(host.calls.contains("updateFinder"));
    }

    @Test
    public void savedCredentialsConnectAndReceiveFixesUntilStopped() throws Exception {
        FinderDialog dialog = showFinder();
        type(dialog.getDialog(), R.id.r9, "86001");
        type(dialog.getDialog(), R.id.Q9, "pw1");
        dialog.getDialog().findViewById(R.id.P4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("86001", screen.getSharedPreferences(CloudClient.PREFS_FILE, 0).getString(CloudClient.KEY_IMEI, null));

        waitFor(() -> host.calls.contains("finderUpdate"));
        assertTrue(host.finder.isConnected());
        server.report("86001", "2026-12-16 01:05:00", 30.6, 114.4, 60, 1);
        waitFor(() -> host.finder.getLatest().latitude == 30.6);

        dialog = showFinder();
        assertEquals("OK", text(dialog, R.id.ba));
        assertEquals(screen.getString(R.string.r8), ((TextView) dialog.getDialog().findViewById(R.id.P4)).getText().toString());
        dialog.getDialog().findViewById(R.id.P4).performClick();
        waitFor(() -> !host.finder.isConnected());
    }

    @Test
    public void aWrongPasswordIsRefusedByTheService() throws Exception {
        host.finder.saveCredentials("86001", "nope");
        waitFor(() -> host.calls.contains("finderError"));
        assertFalse(host.finder.isConnected());
    }

    @Test
    public void editingTheFinderChangesItsPassword() {
        FinderDialog finder = showFinder();
        type(finder.getDialog(), R.id.r9, "86001");
        type(finder.getDialog(), R.id.Q9, "pw1");
        finder.getDialog().findViewById(R.id.L4).performClick();
        assertTrue(host.calls.contains("editFinder 86001 pw1"));

        // the screen opens its finder editor with the two values
        AccountRegisterDialog editor = new AccountRegisterDialog();
        editor.show(screen.getSupportFragmentManager(), "Edit finder");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.fillFields("86001", "pw1"));
        AlertDialog d = (AlertDialog) editor.getDialog();
        type(d, R.id.register_password, "pw2");
        type(d, R.id.register_confirm, "pw3");
        d.findViewById(R.id.register_ok).performClick();
        assertEquals(List.of(screen.getString(R.string.password_mismatch)), host.toasts);

        type(d, R.id.register_confirm, "pw2");
        d.findViewById(R.id.register_ok).performClick();
        assertEquals(screen.getString(R.string.register_success), host.toasts.get(1));
        assertEquals("pw2", server.password("86001"));
    }
}
