/*
 * Passes sign-in queries and actions straight to the SDK's UserAccountManager singleton and keeps
 * no state of its own. Login and logout report only through the given callback, which may be null.
 */
package dji.sampleV5.aircraft.models

import dji.v5.common.callback.CommonCallbacks
import dji.v5.manager.account.UserAccountManager

/** The DJI account the SDK is signed in with. */
class LoginVM : DJIViewModel() {
    fun isLoggedIn(): Boolean = UserAccountManager.getInstance().isLoggedIn

    fun getAccount(): String = UserAccountManager.getInstance().account

    fun loginAccount(callback: CommonCallbacks.CompletionCallback?) =
        UserAccountManager.getInstance().logInDJIUserAccount(callback)

    fun logoutAccount(callback: CommonCallbacks.CompletionCallback?) =
        UserAccountManager.getInstance().logoutDJIUserAccount(callback)
}
