/*
 * Runs the flight screen's camera settings dialog under Robolectric against a StandInVehicle
 * reached through 127.0.0.1. Before each test the UavManager connects, and the test waits until
 * the controller's white balance, shutter, EV and ISO each appear in the camera's option lists;
 * afterwards the link and vehicle are closed. Each test signs a user in, opens the dialog from the
 * tools popup and checks how ISO values pass between dialog, controller and camera.
 */
package app.callback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.AbsSpinner;

import com.garvavio.mavcom.UavManager;
import com.garvavio.rockygs.RockyFlyUser;
import com.garvavio.rockypilot.CaptureActivity;
import com.garvavio.rockypilot.CaptureApplication;
import com.garvavio.rockypilot.FlightMissionController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAbsSpinner;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.function.BooleanSupplier;

import mavsim.StandInVehicle;

import resources.ResourceIds;

@RunWith(RobolectricTestRunner.class)
@Config(application = CaptureApplication.class, shadows = CameraSettingsDialogTest.DeviceSpinner.class)
public class CameraSettingsDialogTest {
    /**
     * The stand-in camera lists options for ISO, white balance, shutter and EV only, so the other
     * spinners are empty and the dialog selects -1 in them; a device spinner then reports nothing,
     * where Robolectric's shadow would call onItemSelected(-1).
     */
    @Implements(AbsSpinner.class)
    public static class DeviceSpinner extends ShadowAbsSpinner {
        @Implementation
        @Override
        protected void setSelection(int position) {
            if (position >= 0) {
                super.setSelection(position);
            }
        }
    }

    /**
     * Set in connect and closed in disconnect, so each test gets its own link and vehicle.
     */
    private UavManager uav;
    private StandInVehicle vehicle;

    @Before
    public void connect() throws Exception {
        FlightMissionController fmc = CaptureApplication.getDroneController();
        uav = CaptureApplication.getUavManager();
        vehicle = new StandInVehicle(false, 31.09828, 121.56310, 0, 0);
        uav.connect(4, "127.0.0.1:" + vehicle.tcpPort());
        // the camera's definition and its current settings have arrived
        await(() -> fmc.connected && has(uav.getWhiteBalanceOptions(), fmc.getWhiteBalance())
                && has(uav.getShutterSpeedOptions(), fmc.getShutterSpeed())
                && has(uav.getExposureCompensationOptions(), fmc.getExposureCompensation())
                && has(uav.getIsoOptions(), fmc.getIso()));
    }

    @After
    public void disconnect() {
        // the next test's application attaches afresh (attachFromHost skips while an instance is set)
        com.garvavio.rockypilot.CaptureApplication.instance = null;
        uav.disconnect();
        vehicle.close();
    }

    /**
     * Compares each option by exact float equality. An empty list gives false, so await keeps
     * polling until the options have arrived.
     */
    private static boolean has(java.util.List<com.garvavio.mavcom.CameraOption> options, float value) {
        for (com.garvavio.mavcom.CameraOption o : options) if (o.value == value) return true;
        return false;
    }

    /**
     * Checks the condition, then idles the main looper so posted callbacks run and sleeps 20 ms of
     * real time. It fails with an AssertionError after 20 seconds.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void signIn() {
        // Gives Robolectric an external storage directory before the user is set up.
        ShadowEnvironment.addExternalDir("sdcard");
        RockyFlyUser user = CaptureApplication.getRockyFlyUser();
        user.initDevice();
        user.signUp("pilot", "secret", "pilot@example.org", "", "", "device");
        user.logIn("pilot", "secret", "device", "1.0");
        UpdateChecker.updateUrl = "http://127.0.0.1:1/gs/gs_update.php"; // the screen checks for updates on loopback
    }

    /** Opens camera config from the screen's tools menu. */
    private static CameraSettingsDialog openCameraDialog() {
        // setup() drives the activity to resumed. Each click is followed by idle() so its posted
        // work runs before the next lookup.
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        activity.toolsFab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // X2 is pilot_camera_icon, searched for inside the popup's content view rather than the
        // activity.
        activity.toolsPopup.getContentView().findViewById(ResourceIds.ViewId.X2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // If no fragment carries this tag, null comes back and the test fails on its first use.
        return (CameraSettingsDialog) activity.getSupportFragmentManager().findFragmentByTag("Camera config");
    }

    @Test
    public void aChosenIsoReachesTheCameraAndTheDialogShowsIt() throws Exception {
        signIn();
        CameraSettingsDialog dialog = openCameraDialog();

        // Index 3 needs at least four ISO options; the other test shows StandInVehicle's camera
        // offers four, so this picks the last one.
        int chosen = 3;
        float iso = dialog.isoOptions.get(chosen).value;
        dialog.isoSpinner.setSelection(chosen);
        shadowOf(Looper.getMainLooper()).idle();

        // Both the vehicle's CAM_ISO and the controller must show the choice; the controller's
        // value is compared as an int.
        await(() -> vehicle.cameraParam("CAM_ISO") == iso
                && CaptureApplication.getDroneController().getIso() == (int) iso);
        // the delayed parameter request comes back as the broadcast that refills the spinners,
        // which sends the camera's own values back: the choice stays
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // idleFor only advances the main looper's clock, so the real sleep gives other threads
        // time before the check.
        Thread.sleep(500);
        assertEquals(iso, vehicle.cameraParam("CAM_ISO"), 0);
        assertEquals("0.0GB/0.0GB", dialog.storageText.getText().toString());
    }

    @Test
    public void anIsoMissingFromTheOptionsStaysOnTheCameraWhenTheDialogOpens() throws Exception {
        signIn();
        // the camera runs at ISO 1600, which its option list (100..800) does not hold
        uav.setISO(1600);
        // Waits until camera and controller both hold 1600 before the dialog exists.
        await(() -> vehicle.cameraParam("CAM_ISO") == 1600
                && CaptureApplication.getDroneController().getIso() == 1600);
        CameraSettingsDialog dialog = openCameraDialog();
        // Four options, none of them 1600.
        assertEquals(4, dialog.isoOptions.size());

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // After the refresh window, camera and controller still hold 1600, so opening the dialog
        // must not write one of its own options to the camera.
        assertEquals(1600, vehicle.cameraParam("CAM_ISO"), 0);
        assertEquals(1600, CaptureApplication.getDroneController().getIso());
    }
}
