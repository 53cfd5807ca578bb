package com.garvavio.rockyfly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.garvavio.flightui.AppResources;
import com.garvavio.flightui.CaptureMapFragment;

import dji.sdk.keyvalue.key.BatteryKey;
import dji.sdk.keyvalue.key.FlightControllerKey;
import dji.sdk.keyvalue.key.KeyTools;
import dji.sdk.keyvalue.key.ProductKey;
import dji.sdk.keyvalue.value.common.LocationCoordinate3D;
import dji.v5.manager.KeyManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {
    final KeyManager keys = KeyManager.getInstance();
    ActivityController<CaptureActivity> controller;

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    CaptureActivity open() {
        controller = Robolectric.buildActivity(CaptureActivity.class).setup();
        idle();
        return controller.get();
    }

    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
        keys.release();
    }

    @Test
    public void screenOpensWithMapAndPreviewAndShowsLiveValues() {
        CaptureActivity activity = open();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(AppResources.Id.overlayPanel) instanceof CaptureMapFragment);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(AppResources.Id.miniPanel) instanceof CameraPreviewFragment);
        assertTrue(activity.getHost() instanceof CaptureUiHost);

        keys.put(KeyTools.createKey(ProductKey.KeyConnection), true);
        keys.put(KeyTools.createKey(FlightControllerKey.KeyAircraftLocation3D), new LocationCoordinate3D(31.1, 121.5, 40.0));
        keys.put(KeyTools.createKey(BatteryKey.KeyChargeRemainingInPercent), 76);
        idle();
        assertEquals("H 40.0 m", ((TextView) activity.findViewById(AppResources.Id.valueText1)).getText().toString());
        assertEquals("76%", ((TextView) activity.findViewById(AppResources.Id.valueText4)).getText().toString());
    }
}
