/*
 * Registration screen whose only change is handing the shared navigator instance to its base class
 * as the account model.
 */
package com.garvavio.rockyfly;

import account.AccountModel;
import app.mission.AppNavigator;

import com.garvavio.flightui.SharedUserRegister;

/**
 * 账号注册页面
 */
public class UserRegister extends SharedUserRegister {

    @Override
    public AccountModel getAccountModel() {
        return AppNavigator.INSTANCE;
    }
}
