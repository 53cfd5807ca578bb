// Stand-in for the DJI Mobile SDK v5 UserAccountManager: the DJI account sign-in. There is no DJI account
// service here: the stand-in stays signed out and every log-in fails; log-out succeeds.
package dji.v5.manager.account;

import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.DJICommonError;
import dji.v5.common.utils.CallbackUtils;

public class UserAccountManager {
    private static final UserAccountManager INSTANCE = new UserAccountManager();

    public static UserAccountManager getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return false;
    }

    public String getAccount() {
        return "";
    }

    public void logInDJIUserAccount(CommonCallbacks.CompletionCallback callback) {
        CallbackUtils.onFailure(callback, DJICommonError.FACTORY.build("ACCOUNT_SERVICE_UNAVAILABLE", "No DJI account service"));
    }

    public void logoutDJIUserAccount(CommonCallbacks.CompletionCallback callback) {
        CallbackUtils.onSuccess(callback);
    }
}
