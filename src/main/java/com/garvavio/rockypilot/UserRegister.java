package com.garvavio.rockypilot;

import app.account.AccountService;
import app.callback.LoginNavigator;

import com.garvavio.flightui.SharedUserRegister;

/**
 * Supplies the shared registration screen with LoginNavigator's account service.
 */
public class UserRegister extends SharedUserRegister {

    @Override
    public AccountService getAccountService() {
        return LoginNavigator.INSTANCE;
    }
}
