package com.garvavio.flightui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.location.Location;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.garvavio.rockygs.RockyFlyUser;
import com.garvavio.rockypilot.CaptureActivity;
import com.garvavio.rockypilot.CaptureApplication;

import java.util.function.BooleanSupplier;

import mavsim.StandInVehicle;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import resources.ResourceIds;

/** The MAVLink capture screen, opened for a signed-in user, where the maps and the flight layout run. */
final class PilotScreen implements AutoCloseable {
    static final double LAT = 31.0980, LON = 121.5630;
    final ActivityController<CaptureActivity> controller;
    final CaptureActivity activity;
    StandInVehicle vehicle;

    PilotScreen() {
        ShadowEnvironment.addExternalDir("sdcard");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        RockyFlyUser user = CaptureApplication.getRockyFlyUser();
        user.initDevice();
        user.username = "pilot";
        user.password = "secret";
        user.signUp("pilot", "secret", "pilot@example.org", "", "", "device");
        assertTrue(user.logIn("pilot", "secret", "device", "1.0") > 0);
        controller = Robolectric.buildActivity(CaptureActivity.class).setup();
        idle();
        activity = controller.get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the screen's delayed refreshes (500 ms) run. */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
            Thread.sleep(20);
        }
    }

    /** A phone fix as the location service hands it to the screen. */
    void phoneAt(double latitude, double longitude) {
        Location location = new Location("network");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        activity.onLocationChanged(location);
        idle();
    }

    /** Connects to a stand-in vehicle over TCP through the screen's connection dialog. */
    void connect(double latitude, double longitude) throws Exception {
        vehicle = new StandInVehicle(false, latitude, longitude, 0, 0);
        activity.connectionIcon.performClick();
        idle();
        AlertDialog dialog = activity.connectionDialog;
        ((Spinner) dialog.findViewById(ResourceIds.ViewId.l4)).setSelection(2);
        idle();
        ((EditText) dialog.findViewById(ResourceIds.ViewId.k3)).setText("127.0.0.1");
        ((EditText) dialog.findViewById(ResourceIds.ViewId.m3)).setText(Integer.toString(vehicle.tcpPort()));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> activity.flightManager.connected);
    }

    CaptureMapFragment map2d() {
        return activity.getCaptureMapFragment();
    }

    @Override
    public void close() {
        // the next test's application attaches afresh
        CaptureApplication.instance = null;
        CaptureApplication.getUavManager().disconnect();
        if (vehicle != null) vehicle.close();
        controller.pause().stop().destroy();
    }
}
