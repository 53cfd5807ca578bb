/*
 * Robolectric tests that drive the camera and aircraft-control view models through the shared
 * KeyManager. Each completion callback's result is collected in a list as "ok" or as the error
 * code. The ISO test sets a value and idles the main looper before checking it in the key store
 * and the view model. The take-off test checks the cached motor and flight flags right after the
 * call.
 */
package dji.sampleV5.aircraft.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import dji.sdk.keyvalue.key.CameraKey;
import dji.sdk.keyvalue.key.KeyTools;
import dji.sdk.keyvalue.value.camera.CameraISO;
import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.IDJIError;
import dji.v5.manager.KeyManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DroneCameraVMTest {
    private final List<String> results = new ArrayList<>();
    private final CommonCallbacks.CompletionCallback callback = new CommonCallbacks.CompletionCallback() {
        @Override public void onSuccess() { results.add("ok"); }

        @Override public void onFailure(IDJIError error) { results.add(error.errorCode()); }
    };

    @After
    public void forgetAircraft() {
        // Releasing the key manager after each test stops values written by one test from being
        // read by the next.
        KeyManager.getInstance().release();
    }

    @Test
    public void setIsoReachesTheCameraAndComesBackThroughItsListener() {
        DroneCameraVM vm = GlobalViewModelProvider.get(RuntimeEnvironment.getApplication(), DroneCameraVM.class);
        // Listening starts before the set, so the ISO change can come back through the listener
        // into getIso.
        vm.listenCameraParameters();

        vm.setISO(CameraISO.ISO_100, callback);
        // Idling the main looper runs the posted callbacks, so the result list and the live data
        // are filled before they are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("ok"), results);
        assertEquals(CameraISO.ISO_100, KeyManager.getInstance().getValue(KeyTools.createKey(CameraKey.KeyISO)));
        assertEquals(CameraISO.ISO_100, vm.getIso().getValue());
    }

    @Test
    public void takeOffStartsTheMotorsAndFlies() {
        BasicAircraftControlVM vm = GlobalViewModelProvider.get(RuntimeEnvironment.getApplication(), BasicAircraftControlVM.class);

        // The main looper is not idled here: the callback result and the cached flags must already
        // be set when startTakeOff returns.
        vm.startTakeOff(callback);

        assertEquals(List.of("ok"), results);
        assertTrue(vm.areMotorsOnCached());
        assertTrue(vm.isFlyingCached());
    }
}
