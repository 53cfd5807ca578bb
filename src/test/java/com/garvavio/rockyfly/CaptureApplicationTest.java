package com.garvavio.rockyfly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import dji.sampleV5.aircraft.models.GlobalViewModelProvider;
import dji.sampleV5.aircraft.models.MSDKManagerVM;
import dji.sdk.keyvalue.key.BatteryKey;
import dji.sdk.keyvalue.key.FlightControllerKey;
import dji.sdk.keyvalue.key.KeyTools;
import dji.sdk.keyvalue.key.ProductKey;
import dji.sdk.keyvalue.value.common.LocationCoordinate3D;
import dji.sdk.keyvalue.value.product.ProductType;
import dji.v5.manager.KeyManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CaptureApplicationTest {
    private final KeyManager keys = KeyManager.getInstance();

    @After
    public void forgetAircraft() {
        keys.release();
    }

    static Intent lastBroadcast(CaptureApplication app, String action) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (action.equals(sent.get(i).getAction())) return sent.get(i);
        }
        return null;
    }

    /** The text of the last toast (the app's toast style shows it in a TextView). */
    static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : String.valueOf(((TextView) t.getView()).getText());
    }

    @Test
    public void startUpBuildsTheHubAndTelemetryBecomesBroadcasts() {
        CaptureApplication app = (CaptureApplication) RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CombinedApplication);
        assertSame(app, CaptureApplication.getInstance());
        assertNotNull(CaptureApplication.getMissionPlan());
        assertNotNull(CaptureApplication.getFlightRecorder());
        MissionController mc = CaptureApplication.getDjiHelper();
        shadowOf(Looper.getMainLooper()).idle();
        // the SDK starts, and its registration is refused like a licence
        assertFalse(GlobalViewModelProvider.get(app, MSDKManagerVM.class).getRegisterState().getValue().getFirst());

        mc.registerObservers();
        keys.put(KeyTools.createKey(ProductKey.KeyConnection), true);
        keys.put(KeyTools.createKey(ProductKey.KeyProductType), ProductType.M350_RTK);
        keys.put(KeyTools.createKey(FlightControllerKey.KeyAircraftLocation3D), new LocationCoordinate3D(31.1, 121.5, 40.0));
        keys.put(KeyTools.createKey(BatteryKey.KeyChargeRemainingInPercent), 76);
        shadowOf(Looper.getMainLooper()).idle();
        mc.unregisterObservers();

        assertTrue(mc.isConnected());
        assertEquals(ProductType.M350_RTK, mc.productType);
        assertEquals(31.1, mc.getFlightStatus().latitude, 0.0);
        assertEquals(40.0, mc.getFlightStatus().altitude, 0.0);
        assertNotNull(lastBroadcast(app, CaptureApplication.CONNECTION_CHANGE_ACTION));
        assertNotNull(lastBroadcast(app, CaptureApplication.DRONE_LOCATION_UPDATE_ACTION));
        assertEquals(76, lastBroadcast(app, CaptureApplication.BATTERY_UPDATE_ACTION)
                .getIntExtra(CaptureApplication.BATTERY_PERCENTAGE_KEY, -1));
        assertEquals("com.garvavio.rockyfly", lastBroadcast(app, CaptureApplication.BATTERY_UPDATE_ACTION).getPackage());
    }
}
