/*
 * Abstract base activity for account screens. Subclasses supply an AccountModel, and the base
 * applies window-inset and immersive setup at creation, whenever the content view changes, and
 * whenever focus returns.
 */
package com.garvavio.flightui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import account.AccountModel;

public abstract class AccountActivity extends Activity {

    public abstract AccountModel getAccountModel();

    public void onContentChanged() {
        super.onContentChanged();
        // Layouts without an account_root view make findViewById return null, so they skip the
        // edge-to-edge setup.
        View rootView = findViewById(R.id.account_root);
        if (rootView != null) {
            WindowInsetsHelper.setupEdgeToEdge(this, rootView);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowInsetHelper.applyImmersive(this);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The immersive call is repeated only when focus is gained, never on focus loss.
        if (hasFocus) {
            WindowInsetHelper.applyImmersive(this);
        }
    }
}
