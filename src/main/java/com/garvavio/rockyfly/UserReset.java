/*
 * Password reset screen that only supplies the shared navigator instance as its account model.
 */
package com.garvavio.rockyfly;

import account.AccountModel;
import app.mission.AppNavigator;

import com.garvavio.flightui.SharedUserReset;

/**
 * 密码重置页面
 */
public class UserReset extends SharedUserReset {

    @Override
    public AccountModel getAccountModel() {
        return AppNavigator.INSTANCE;
    }

}
