package com.garvavio.rockyfly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityThread;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import dji.sdk.keyvalue.key.BatteryKey;
import dji.sdk.keyvalue.key.FlightControllerKey;
import dji.sdk.keyvalue.key.KeyTools;
import dji.sdk.keyvalue.key.ProductKey;
import dji.sdk.keyvalue.value.common.LocationCoordinate3D;
import dji.sdk.keyvalue.value.common.Velocity3D;
import dji.sdk.keyvalue.value.product.ProductType;
import dji.v5.manager.KeyManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import com.garvavio.rockygs.RockyFlyUser;
import com.sun.net.httpserver.HttpServer;

import androidx.lifecycle.ViewModelStore;

import dji.sampleV5.aircraft.models.GlobalViewModelProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CaptureApplicationTest {
    private final KeyManager keys = KeyManager.getInstance();

    @After
    public void forgetAircraft() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        keys.release();
        clearViewModels();
    }

    /** The view models live as long as the process; later tests start from fresh ones. */
    static void clearViewModels() throws Exception {
        Field store = GlobalViewModelProvider.class.getDeclaredField("store");
        store.setAccessible(true);
        ((ViewModelStore) store.get(null)).clear();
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
        mc.registerObservers();
        keys.put(KeyTools.createKey(ProductKey.KeyConnection), true);
        keys.put(KeyTools.createKey(ProductKey.KeyProductType), ProductType.M350_RTK);
        keys.put(KeyTools.createKey(FlightControllerKey.KeyAircraftLocation3D), new LocationCoordinate3D(31.1, 121.5, 40.0));
        keys.put(KeyTools.createKey(BatteryKey.KeyChargeRemainingInPercent), 76);
        keys.put(KeyTools.createKey(FlightControllerKey.KeyLimitMaxFlightHeightInMeter), 400);
        // climbing at 2 m/s: the aircraft reports north-east-down
        keys.put(KeyTools.createKey(FlightControllerKey.KeyAircraftVelocity), new Velocity3D(3.0, 4.0, -2.0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2.0, mc.getFlightStatus().speedV, 0.0);
        assertEquals(5.0, mc.getFlightStatus().speedH, 0.0);
        assertEquals(400, mc.maxHeightLimit);
        mc.unregisterObservers();
        // once unregistered the controller hears nothing more
        keys.put(KeyTools.createKey(BatteryKey.KeyChargeRemainingInPercent), 50);
        keys.put(KeyTools.createKey(FlightControllerKey.KeyLimitMaxFlightHeightInMeter), 300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(76, mc.batteryPercent);
        assertEquals(400, mc.maxHeightLimit);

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

    @Test
    public void aCrashIsWrittenUploadedAndPassedOn() throws Exception {
        CaptureApplication app = (CaptureApplication) RuntimeEnvironment.getApplication();
        List<String> uploads = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/flight/log_error.php", exchange -> {
            uploads.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        server.start();
        Throwable[] passedOn = new Throwable[1];
        try {
            RockyFlyUser.errorUploadUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/flight/log_error.php";
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            // the platform's handler, which the app's handler must keep and call
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn[0] = e);
            CrashHandler.instance = null;
            CrashHandler.getInstance().init(app);

            IllegalStateException crash = new IllegalStateException("boom");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

            assertSame(crash, passedOn[0]);
            File[] reports = new File(CrashHandler.crashDir).listFiles((d, name) -> name.contains("-crash-"));
            assertEquals(1, reports.length);
            assertTrue(new String(Files.readAllBytes(reports[0].toPath()), StandardCharsets.UTF_8).contains("boom"));
            assertEquals(1, uploads.size());
            assertTrue(uploads.get(0).contains(reports[0].getName()) && uploads.get(0).contains("IllegalStateException: boom"));
        } finally {
            server.stop(0);
            RockyFlyUser.errorUploadUrl = "http://cloud.example/flight/log_error.php";
            Thread.setDefaultUncaughtExceptionHandler(null);
            CrashHandler.instance = null;
        }
    }

    @Test
    public void inTheMavlinkProcessTheMavlinkApplicationIsAttachedInstead() {
        CaptureApplication app = (CaptureApplication) RuntimeEnvironment.getApplication();
        Object bound = ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(
                ActivityThread.class, "currentActivityThread"), "mBoundApplication");
        String mainProcess = ReflectionHelpers.getField(bound, "processName");
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        try {
            ReflectionHelpers.setField(bound, "processName", mainProcess + ":mavlink");
            CombinedApplication mavlinkProcess = new CombinedApplication();
            shadowOf(mavlinkProcess).callAttach(app.getBaseContext());
            mavlinkProcess.onCreate();
            // the DJI hub is left alone; the MAVLink one runs on this application
            assertSame(app, CaptureApplication.getInstance());
            assertSame(mavlinkProcess, com.garvavio.rockypilot.CaptureApplication.instance.baseApplication);
            assertNotNull(com.garvavio.rockypilot.CaptureApplication.getDroneController());
        } finally {
            ReflectionHelpers.setField(bound, "processName", mainProcess);
            com.garvavio.rockypilot.CaptureApplication.instance = null;
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }
}
