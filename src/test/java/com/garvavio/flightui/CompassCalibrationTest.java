package com.garvavio.flightui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelStore;

import com.garvavio.rockyfly.CaptureActivity;
import com.garvavio.rockyfly.CaptureApplication;

import dji.sampleV5.aircraft.models.GlobalViewModelProvider;
import dji.sdk.keyvalue.key.FlightControllerKey;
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

/** Compass calibration on the DJI screen, where only the drone settings open it. */
@RunWith(RobolectricTestRunner.class)
public class CompassCalibrationTest {
    final KeyManager keys = KeyManager.getInstance();
    ActivityController<CaptureActivity> controller;

    @After
    public void close() throws Exception {
        controller.pause().stop().destroy();
        keys.release();
        Field store = GlobalViewModelProvider.class.getDeclaredField("store");
        store.setAccessible(true);
        ((ViewModelStore) store.get(null)).clear();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void calibrationStartsAndStopsAndClosesWhenTheLastStageIsDone() {
        controller = Robolectric.buildActivity(CaptureActivity.class).setup();
        CaptureActivity activity = controller.get();
        keys.put(KeyTools.createKey(ProductKey.KeyConnection), true);
        idle();
        // as the drone settings' compass button opens it once the aircraft is ready
        new CompassCalibrateDialog().show(activity.getSupportFragmentManager(), "Compass calibrate");
        idle();
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Compass calibrate");
        AlertDialog dialog = (AlertDialog) fragment.getDialog();

        dialog.findViewById(AppResources.Id.calibrate_start_button).performClick();
        idle();
        assertTrue(CaptureApplication.getDjiHelper().compassCalibrating);
        dialog.findViewById(AppResources.Id.calibrate_stop_button).performClick();
        idle();
        assertFalse(CaptureApplication.getDjiHelper().compassCalibrating);

        // the aircraft reports the stages; the last one after a turn closes the dialog
        dialog.findViewById(AppResources.Id.calibrate_start_button).performClick();
        for (int stage : new int[]{1, 3}) {
            CaptureApplication.getInstance().updateCompassCalibrateStatus(stage, 0f);
            idle();
        }
        assertFalse(dialog.isShowing());
        // closing stops the calibration still running
        assertFalse(CaptureApplication.getDjiHelper().compassCalibrating);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("Compass calibrate"));
    }
}
