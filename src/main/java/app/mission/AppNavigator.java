/*
 * Singleton that answers the account flow's questions by delegating to CaptureApplication: which
 * activity classes serve register, reset, login and home, the app name (taken from the display
 * version), the current user, and toasts.
 */
package app.mission;

import com.garvavio.rockyfly.CaptureActivity;
import com.garvavio.rockyfly.CaptureApplication;
import com.garvavio.rockyfly.MissionController;
import com.garvavio.rockyfly.UserLogin;
import com.garvavio.rockyfly.UserRegister;
import com.garvavio.rockyfly.UserReset;
import com.garvavio.rockygs.RockyFlyUser;

import account.AccountModel;

public final class AppNavigator implements AccountModel {
    public static final AppNavigator INSTANCE = new AppNavigator();

    @Override
    public Class<?> registerActivity() {
        return UserRegister.class;
    }

    @Override
    public Class<?> resetActivity() {
        return UserReset.class;
    }

    @Override
    public String appName() {
        return CaptureApplication.getInstance().getDisplayVersion();
    }

    @Override
    public Class<?> loginActivity() {
        return UserLogin.class;
    }

    @Override
    public Class<?> homeActivity() {
        return CaptureActivity.class;
    }

    /**
     * Login is required when no helper exists, or when no mission is running, no mission task is
     * running and the motors are off. With the motors on alone, this returns false.
     */
    @Override
    public boolean needsLogin() {
        MissionController helper = CaptureApplication.getDjiHelper();
        return helper == null
                || (!helper.missionRunning && !helper.isMissionTaskRunning() && !helper.motorOn);
    }

    @Override
    public RockyFlyUser user() {
        return CaptureApplication.getRockyFlyUser();
    }

    @Override
    public void showToast(String message) {
        CaptureApplication.getInstance().showToast(message);
    }
}
