package account;

import com.garvavio.rockygs.RockyFlyUser;

/**
 * What the account screens (flightui.AccountActivity and its SharedUser* screens) ask of the app
 * hosting them: the user, the app's title, toasts and the screens to go to. AppNavigator answers for
 * the DJI app, LoginNavigator for the MAVLink one.
 */
public interface AccountModel {
    RockyFlyUser user();

    String appName();

    void showToast(String message);

    Class<?> loginActivity();

    Class<?> registerActivity();

    Class<?> resetActivity();

    /** The screen a successful login opens. */
    Class<?> homeActivity();

    /** False while a flight is under way, so that the login screen does not interrupt it. */
    boolean needsLogin();
}
