package com.garvavio.rockypilot;

import app.account.AccountService;
import app.callback.LoginNavigator;

import com.garvavio.flightui.SharedUserReset;

/**
 * Supplies the shared reset screen with LoginNavigator's account service.
 */
public class UserReset extends SharedUserReset {
    @Override
    public AccountService getAccountService() {
        return LoginNavigator.INSTANCE;
    }
}
