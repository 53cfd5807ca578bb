/*
 * Login screen that gives the shared navigator instance to its base class as the account model,
 * calls clearSession before setup, and on reaching home calls saveSession and opens aircraft
 * selection.
 */
package com.garvavio.rockyfly;

import android.content.Intent;

import account.AccountModel;
import app.mission.AppNavigator;

import com.garvavio.flightui.SharedUserLogin;

public class UserLogin extends SharedUserLogin {

    @Override
    public AccountModel getAccountModel() {
        return AppNavigator.INSTANCE;
    }

    /**
     * Always returns false, so setup is never skipped.
     */
    @Override
    public boolean shouldSkipSetup() {
        // 清除登录状态
        AccountSessionProvider.clearSession();
        return false;
    }

    @Override
    public void goToHome() {
        // 保存登录状态
        AccountSessionProvider.saveSession();
        Intent home = new Intent(this, AircraftSelectionActivity.class);
        startActivity(home);
        finish();
    }
}
