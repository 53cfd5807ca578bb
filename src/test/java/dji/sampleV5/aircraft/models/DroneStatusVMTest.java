/*
 * Robolectric test that writes aircraft values into the shared KeyManager and checks that the
 * app-wide status view model turns them into LiveData after startListen. The location is stored
 * before the view model starts listening, so it must be picked up as an existing value. Battery,
 * low-battery return info and a gimbal attitude arrive afterwards.
 */
package dji.sampleV5.aircraft.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import dji.sdk.keyvalue.key.BatteryKey;
import dji.sdk.keyvalue.key.FlightControllerKey;
import dji.sdk.keyvalue.key.GimbalKey;
import dji.sdk.keyvalue.key.KeyTools;
import dji.sdk.keyvalue.value.common.Attitude;
import dji.sdk.keyvalue.value.common.ComponentIndexType;
import dji.sdk.keyvalue.value.common.LocationCoordinate3D;
import dji.sdk.keyvalue.value.flightcontroller.LowBatteryRTHInfo;
import dji.v5.manager.KeyManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DroneStatusVMTest {
    private final KeyManager keys = KeyManager.getInstance();

    @After
    public void forgetAircraft() {
        // Releasing the keys after the test keeps its values from leaking into the next one.
        keys.release();
    }

    @Test
    public void startListenTurnsAircraftValuesIntoLiveData() {
        keys.put(KeyTools.createKey(FlightControllerKey.KeyAircraftLocation3D), new LocationCoordinate3D(31.1, 121.5, 40.0));
        DroneStatusVM vm = GlobalViewModelProvider.get(RuntimeEnvironment.getApplication(), DroneStatusVM.class);
        vm.startListen();

        keys.put(KeyTools.createKey(BatteryKey.KeyChargeRemainingInPercent), 76);
        // The 900 given to LowBatteryRTHInfo is expected back as the battery's remaining time.
        keys.put(KeyTools.createKey(FlightControllerKey.KeyLowBatteryRTHInfo), new LowBatteryRTHInfo(900));
        // only the main gimbal is followed
        keys.put(KeyTools.createKey(GimbalKey.KeyGimbalAttitude, ComponentIndexType.RIGHT), new Attitude(-30.0, 0.0, 0.0));
        // Idling the main looper delivers the changes to the LiveData before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(40.0, vm.getLocation().getValue().getAltitude(), 0.0);
        assertEquals(Integer.valueOf(76), vm.getBatteryPercentage().getValue());
        assertEquals(Integer.valueOf(900), vm.getBatteryRemainingTime().getValue());
        // the view model is shared by the whole app: another test may have left the main gimbal's attitude in it
        Attitude gimbal = vm.getGimbal().getValue();
        // The gimbal attitude above was written on the RIGHT index, so its pitch of −30 must not
        // show up. A null value or any other pitch passes.
        assertTrue(gimbal == null || gimbal.getPitch() != -30.0);
    }
}
