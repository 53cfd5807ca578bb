/*
 * Registration screen that supplies the shared LoginNavigator instance as its account model.
 */
package com.garvavio.rockypilot;

import account.AccountModel;
import app.callback.LoginNavigator;

import com.garvavio.flightui.SharedUserRegister;

public class UserRegister extends SharedUserRegister {

    @Override
    public AccountModel getAccountModel() {
        return LoginNavigator.INSTANCE;
    }
}
