/*
 * Drives the DJI capture activity under Robolectric through the tools menu and the drone settings
 * into the compass calibration dialog. It then checks the helper's compassCalibrating flag after
 * start, after stop, and after the dialog is dismissed while calibrating. Every click that posts
 * work to the main looper is followed by idle(), so fragments and the flag are read only after the
 * queued messages have run. close() tears down the activity, releases the key manager and clears
 * the global view model store, so no state carries into the next test.
 */
package com.garvavio.flightui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelStore;

import com.garvavio.rockyfly.AppResourceIds;
import com.garvavio.rockyfly.CaptureActivity;
import com.garvavio.rockyfly.CaptureApplication;

import dji.sampleV5.aircraft.models.GlobalViewModelProvider;
import dji.sdk.keyvalue.key.KeyTools;
import dji.sdk.keyvalue.key.ProductKey;
import dji.v5.manager.KeyManager;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Compass calibration on the DJI screen, where only the drone settings open it: start, stop, and stop on closing (the DJI dialogs test runs it to its end). */
@RunWith(RobolectricTestRunner.class)
public class CompassCalibrationTest {
    /**
     * The KeyManager singleton, shared across tests, which is why close() releases it.
     */
    final KeyManager keys = KeyManager.getInstance();
    ActivityController<CaptureActivity> controller;

    @After
    public void close() throws Exception {
        // controller is assigned only inside the test, so this teardown relies on the test having
        // reached its setup() call.
        controller.pause().stop().destroy();
        keys.release();
        // The provider keeps its ViewModelStore in a private static field; reflection clears it so
        // the next activity starts with fresh view models.
        Field store = GlobalViewModelProvider.class.getDeclaredField("store");
        store.setAccessible(true);
        ((ViewModelStore) store.get(null)).clear();
    }

    /**
     * Runs every message queued on Robolectric's paused main looper, so posted UI work finishes
     * before the next assertion.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so a dialog shown by the previous click has been committed before the lookup; it
     * returns null when no fragment has the tag, and the cast fails if that fragment is no
     * DialogFragment.
     */
    static DialogFragment fragment(CaptureActivity activity, String tag) {
        idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void calibrationStartsStopsAndStopsWhenClosed() {
        controller = Robolectric.buildActivity(CaptureActivity.class).setup();
        CaptureActivity activity = controller.get();
        // The connection value is put through the key manager before the menu is opened.
        keys.put(KeyTools.createKey(ProductKey.KeyConnection), true);
        idle();
        // tools menu, drone settings, then its compass button
        activity.findViewById(AppResources.Id.settingRowD).performClick();
        // Item 1 of the menu's latest alert dialog is the drone settings entry.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        fragment(activity, "Drone settings").getDialog()
                .findViewById(AppResourceIds.WidgetIds.button_compass_calibrate).performClick();
        AlertDialog dialog = (AlertDialog) fragment(activity, "Compass calibrate").getDialog();

        dialog.findViewById(AppResources.Id.calibrate_start_button).performClick();
        idle();
        assertTrue(CaptureApplication.getDjiHelper().compassCalibrating);
        dialog.findViewById(AppResources.Id.calibrate_stop_button).performClick();
        idle();
        assertFalse(CaptureApplication.getDjiHelper().compassCalibrating);

        // Starts a second time, so that closing the dialog, not the stop button, is what has to
        // clear the flag.
        dialog.findViewById(AppResources.Id.calibrate_start_button).performClick();
        idle();
        assertTrue(CaptureApplication.getDjiHelper().compassCalibrating);
        fragment(activity, "Compass calibrate").dismiss();
        idle();
        assertFalse(CaptureApplication.getDjiHelper().compassCalibrating);
    }
}
