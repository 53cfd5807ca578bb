package com.garvavio.flightui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.location.Location;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.garvavio.rockygs.RockyFlyUser;
import com.garvavio.rockypilot.CaptureActivity;
import com.garvavio.rockypilot.CaptureApplication;

import com.github.angads25.filepicker.model.FileListItem;

import java.io.File;

import mavsim.StandInVehicle;

import resources.ResourceIds;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.callback.UpdateChecker;

/** The MAVLink capture screen as its own test opens it: a signed-up, logged-in user, the screen set up, the looper idle. */
final class PilotScreen implements AutoCloseable {
    static final double LAT = 31.0980, LON = 121.5630;
    final ActivityController<CaptureActivity> controller;
    final CaptureActivity activity;
    final FlightUiHost host;
    StandInVehicle vehicle;

    PilotScreen() {
        ShadowEnvironment.addExternalDir("sdcard");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the file chooser lists files only with storage access
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        RockyFlyUser user = CaptureApplication.getRockyFlyUser();
        user.initDevice();
        user.username = "surveyor";
        user.password = "secret";
        user.register("surveyor", "secret", "surveyor@example.org", "5550109", "Survey Co");
        assertTrue(user.login() > 0);
        UpdateChecker.updateUrl = "http://127.0.0.1:1/gs/gs_update.php"; // the screen checks for updates on loopback
        controller = Robolectric.buildActivity(CaptureActivity.class).setup();
        idle();
        activity = controller.get();
        host = activity.getHost();
    }

    @Override
    public void close() {
        // the next test's application attaches afresh (attachFromHost skips while an instance is set)
        CaptureApplication.instance = null;
        CaptureApplication.getUavManager().disconnect();
        if (vehicle != null) vehicle.close();
        controller.pause().stop().destroy();
    }

    /** Connects to a new stand-in vehicle at this place over TCP through the screen's connection dialog. */
    void connect(double latitude, double longitude) throws Exception {
        vehicle = new StandInVehicle(false, latitude, longitude, 0, 0);
        connect(vehicle);
    }

    /** A phone fix as the location service hands it to the screen. */
    void phoneAt(double latitude, double longitude) {
        Location location = new Location("network");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        activity.onLocationChanged(location);
        idle();
    }

    CaptureMapFragment map2d() {
        return activity.getCaptureMapFragment();
    }

    /** Connects to the stand-in vehicle over TCP through the screen's connection dialog. */
    void connect(StandInVehicle vehicle) throws InterruptedException {
        activity.connectionIcon.performClick();
        idle();
        AlertDialog dialog = activity.connectionDialog;
        ((Spinner) dialog.findViewById(ResourceIds.ViewId.l4)).setSelection(2);
        idle();
        ((EditText) dialog.findViewById(ResourceIds.ViewId.k3)).setText("127.0.0.1");
        ((EditText) dialog.findViewById(ResourceIds.ViewId.m3)).setText(Integer.toString(vehicle.tcpPort()));
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        await(() -> activity.flightManager.connected);
    }

    /** A finger's tap where the view is shown: whatever lies on top there takes it. */
    static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                    at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        }
        idle();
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

    /** The dialog of the fragment the screen showed under this tag, or null. */
    AlertDialog dialog(String tag) {
        idle();
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment == null ? null : (AlertDialog) fragment.getDialog();
    }

    static void press(Dialog dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        idle();
    }

    static void confirmLatest() {
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
    }

    /** A file in the folder the screen's file chooser opens at. */
    static File external(String name) {
        File folder = Environment.getExternalStorageDirectory();
        folder.mkdirs();
        return new File(folder, name);
    }

    /** Taps the named entry in the screen's open file chooser: a folder opens, a file is marked and selected. */
    static void choose(String name) {
        idle();
        Dialog chooser = ShadowDialog.getLatestDialog();
        ListView list = chooser.findViewById(com.github.angads25.filepicker.R.id.fileList);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            FileListItem item = (FileListItem) list.getAdapter().getItem(i);
            if (name.equals(item.getFilename())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                if (item.isDirectory()) return;
                break;
            }
        }
        chooser.findViewById(com.github.angads25.filepicker.R.id.select).performClick();
        idle();
    }

    /** Ticks the named folder in the screen's open folder chooser and selects it. */
    static void chooseFolder(String name) {
        idle();
        Dialog chooser = ShadowDialog.getLatestDialog();
        ListView list = chooser.findViewById(com.github.angads25.filepicker.R.id.fileList);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((FileListItem) list.getAdapter().getItem(i)).getFilename())) {
                list.getAdapter().getView(i, null, list).findViewById(com.github.angads25.filepicker.R.id.file_mark).performClick();
            }
        }
        chooser.findViewById(com.github.angads25.filepicker.R.id.select).performClick();
        idle();
    }

    /** The text of the last toast (the application's toast style: a view holding a TextView). */
    static String latestToast() {
        idle();
        if (ShadowToast.getLatestToast() == null) return null;
        View view = ShadowToast.getLatestToast().getView();
        if (view == null) return ShadowToast.getTextOfLatestToast();
        while (view instanceof ViewGroup) view = ((ViewGroup) view).getChildAt(0);
        return ((TextView) view).getText().toString();
    }
}
