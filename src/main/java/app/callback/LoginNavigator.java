/*
 * Connects the account module's AccountModel to this app: it names the login, register, reset and
 * home activities and forwards the app name, toasts and the current user to CaptureApplication,
 * and is used through the single INSTANCE.
 */
package app.callback;

import account.AccountModel;

import com.garvavio.rockygs.RockyFlyUser;
import com.garvavio.rockypilot.CaptureActivity;
import com.garvavio.rockypilot.CaptureApplication;
import com.garvavio.rockypilot.FlightMissionController;
import com.garvavio.rockypilot.UserLogin;
import com.garvavio.rockypilot.UserRegister;
import com.garvavio.rockypilot.UserReset;

/**
 * Implementation of AccountModel that supplies this app's activities and services.
 */
public final class LoginNavigator implements AccountModel {

    public static final LoginNavigator INSTANCE = new LoginNavigator();

    /**
     * Login is required when no controller exists, or when there is no active mission and the
     * drone is neither armed nor flying; if any of these is true, it returns false.
     */
    @Override public boolean needsLogin() {
        FlightMissionController c = CaptureApplication.getDroneController();
        return c == null ||
                (!c.isMissionActive() && !c.armed && !c.flying);
    }

    @Override public Class<?> loginActivity()    { return UserLogin.class; }
    @Override public Class<?> registerActivity() { return UserRegister.class; }
    @Override public Class<?> resetActivity()    { return UserReset.class; }
    @Override public Class<?> homeActivity()     { return CaptureActivity.class; }

    @Override public String appName()                { return CaptureApplication.getInstance().getAppTitle(); }
    @Override public void showToast(String msg)      { CaptureApplication.getInstance().showToast(msg); }
    @Override public RockyFlyUser user()             { return CaptureApplication.getRockyFlyUser(); }
}
