package com.garvavio.rockypilot;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.garvavio.flightui.CaptureMapFragment;
import com.garvavio.flightui.FlightUiResources;
import com.garvavio.rockygs.RockyFlyUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import cloud.example.AccountServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = CaptureApplication.class)
public class CaptureActivityTest {
    @Before
    public void signIn() {
        ShadowEnvironment.addExternalDir("sdcard");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        RockyFlyUser user = CaptureApplication.getRockyFlyUser();
        user.initDevice();
        user.username = "pilot";
        user.password = "secret";
        user.signUp("pilot", "secret", "pilot@example.org", "", "", "device");
        assertTrue(user.logIn("pilot", "secret", "device", "1.0") > 0);
    }

    @Test
    public void theScreenOpensWithTheMap() {
        ActivityController<CaptureActivity> controller = Robolectric.buildActivity(CaptureActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        CaptureActivity activity = controller.get();

        assertFalse(activity.isFinishing());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(FlightUiResources.Id.T6) instanceof CaptureMapFragment);
        assertNotNull(activity.getHost());
        controller.pause().stop().destroy();
    }
}
