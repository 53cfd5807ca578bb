package common;

import android.content.Context;

import com.garvavio.rockygs.RockyFlyUser;

/** The flight screen's last check of a signed-in user: a registered device and a user name. */
public final class UserValidator {
    private UserValidator() {}

    public static boolean validate(Context context, RockyFlyUser user) {
        return user != null && user.isValid() && user.username != null && !user.username.isEmpty();
    }
}
