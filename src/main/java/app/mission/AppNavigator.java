package app.mission;

import com.garvavio.rockyfly.CaptureActivity;
import com.garvavio.rockyfly.CaptureApplication;
import com.garvavio.rockyfly.DjiHelper;
import com.garvavio.rockyfly.UserLogin;
import com.garvavio.rockyfly.UserRegister;
import com.garvavio.rockyfly.UserReset;
import com.garvavio.rockygs.RockyFlyUser;

import account.DroneController;

/**
 * Singleton that supplies the account module with this app's activities, user, version and toasts.
 */
public final class AppNavigator implements DroneController {
    public static final AppNavigator INSTANCE = new AppNavigator();

    @Override
    public Class<?> getRegisterActivity() {
        return UserRegister.class;
    }

    @Override
    public Class<?> getResetActivity() {
        return UserReset.class;
    }

    @Override
    public String getAppVersion() {
        return CaptureApplication.getInstance().getDisplayVersion();
    }

    @Override
    public Class<?> getLoginActivity() {
        return UserLogin.class;
    }

    @Override
    public Class<?> getCaptureActivity() {
        return CaptureActivity.class;
    }

    @Override
    public boolean isAircraftIdle() {
        DjiHelper helper = CaptureApplication.getDjiHelper();
        // With no helper the aircraft counts as idle; otherwise no mission may be running, no
        // mission task active and no motor on.
        return helper == null
                || (!helper.missionRunning && !helper.isMissionTaskRunning() && !helper.motorOn);
    }

    @Override
    public RockyFlyUser user() {
        return CaptureApplication.getUser();
    }

    @Override
    public void showToast(String message) {
        CaptureApplication.getInstance().showToast(message);
    }
}
