package com.garvavio.rockypilot;

import android.content.Intent;
import android.content.pm.ProviderInfo;

import account.AccountModel;
import app.callback.LoginNavigator;

import com.garvavio.flightui.SharedUserLogin;

public class UserLogin extends SharedUserLogin{

    @Override
    public AccountModel getAccountModel(){return LoginNavigator.INSTANCE;}

    @Override
    public boolean shouldSkipSetup()
    {
        // If this package exposes an ".accountsession" provider, setup is skipped. Instead, the
        // com.garvavio.rockyfly.UserLogin activity opens with CLEAR_TOP and this one finishes.
        ProviderInfo provider = getPackageManager().resolveContentProvider(getPackageName() + ".accountsession", 0);
        if (provider != null)
        {
            startActivity(new Intent().setClassName(getPackageName(), "com.garvavio.rockyfly.UserLogin").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
            return true;
        }
        return false;
    }
}
