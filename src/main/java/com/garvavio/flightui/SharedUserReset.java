/*
 * Runs the password-reset form. onCreate binds username, new password, confirmation and email
 * inputs, attaches focus-loss hints, and wires the submit and back-to-login buttons. The hints
 * only warn, while checkFormValid stops a submit at the first failing rule. A valid submit reads
 * the trimmed values on the UI thread and passes them to reset on the user object held in flyUser.
 * It then turns the integer result into a toast on the UI thread.
 */
package com.garvavio.flightui;

import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garvavio.rockygs.RockyFlyUser;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;

/**
 * Password reset screen. Submission calls reset() on its own thread and returns to the login
 * screen on success.
 */
public abstract class SharedUserReset extends AccountActivity {
    public EditText usernameInput;
    public EditText passwordInput;
    public EditText confirmPasswordInput;
    public EditText emailInput;
    public Button resetButton;
    public Button loginLinkButton;
    /**
     * Taken from the account model when the activity object is constructed, before onCreate runs,
     * and reused by every submit.
     */
    public RockyFlyUser flyUser = getAccountModel().user();
    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 means
     * the first press always shows the hint.
     */
    public long lastBackPressTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AutoSize.autoConvertDensityOfGlobal(this);
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        setContentView(AppResources.Layout.activityReset);
        usernameInput = (EditText) findViewById(AppResources.Id.resetUsername);
        passwordInput = (EditText) findViewById(AppResources.Id.resetPassword);
        confirmPasswordInput = (EditText) findViewById(AppResources.Id.resetConfirmPassword);
        emailInput = (EditText) findViewById(AppResources.Id.resetEmail);
        resetButton = (Button) findViewById(AppResources.Id.resetSubmit);
        loginLinkButton = (Button) findViewById(AppResources.Id.resetBackToLogin);
        TextView brandText = (TextView) findViewById(AppResources.Id.titleText);
        brandText.setText(getAccountModel().appName());

        usernameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Warns below 4 trimmed characters; for example " ab " trims to length 2.
                // Submission rejects only an empty username.
                if (!hasFocus && usernameInput.getText().toString().trim().length() < 4) {
                    getAccountModel().showToast(getString(AppResources.Strings.usernameTooShort));
                }
            }
        });
        passwordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Warns below 6 trimmed characters, although submission rejects only an empty
                // password.
                if (!hasFocus && passwordInput.getText().toString().trim().length() < 6) {
                    getAccountModel().showToast(getString(AppResources.Strings.passwordTooShort));
                }
            }
        });
        confirmPasswordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Compares trimmed values, so leading or trailing spaces on either field do not
                // count as a mismatch.
                if (!hasFocus && !confirmPasswordInput.getText().toString().trim().equals(passwordInput.getText().toString().trim())) {
                    getAccountModel().showToast(getString(AppResources.Strings.passwordMismatch));
                }
            }
        });
        emailInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Only looks for an '@' anywhere in the text: "x@" passes, while "x.y" warns.
                if (!hasFocus && emailInput.getText().toString().trim().indexOf("@") < 0) {
                    getAccountModel().showToast(getString(AppResources.Strings.emailInvalid));
                }
            }
        });

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops at the first failing rule, which has already shown its own toast.
                if (!checkFormValid()) {
                    return;
                }

                // The user object must report itself valid before a request is sent.
                if (!flyUser.isValid()) {
                    getAccountModel().showToast(getString(AppResources.Strings.userNotReady));
                    return;
                }

                // The request runs on its own thread, and the button stays disabled until its
                // answer is shown on the UI thread.
                resetButton.setEnabled(false);
                // Values are read into final locals on the UI thread, so the background thread
                // never touches the views.
                final String username = usernameInput.getText().toString().trim();
                final String password = passwordInput.getText().toString().trim();
                final String email = emailInput.getText().toString().trim();
                new Thread(() -> {
                    // reset returns an integer code: 1 means success, 0 a failed request and -1
                    // has its own message, while any other value falls to the generic reset-failed
                    // toast.
                    int result = flyUser.reset(username, password, email);
                    runOnUiThread(() -> {
                        resetButton.setEnabled(true);
                        if (result == 1) {
                            getAccountModel().showToast(getString(AppResources.Strings.resetSuccess));
                            Intent intent = new Intent(SharedUserReset.this, getAccountModel().loginActivity());
                            // CLEAR_TOP brings back a login activity already in this task by
                            // clearing the screens above it, and finish removes this form as well.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        } else if (result == 0) {
                            getAccountModel().showToast(getString(AppResources.Strings.requestFailed));
                        } else if (result == -1) {
                            getAccountModel().showToast(getString(AppResources.Strings.resetResultNegativeOne));
                        } else {
                            getAccountModel().showToast(getString(AppResources.Strings.resetFailed));
                        }
                    });
                }, "account-reset").start();
            }
        });

        loginLinkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same navigation as a successful reset, without sending a request.
                Intent intent = new Intent(SharedUserReset.this, getAccountModel().loginActivity());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Back is consumed here: after a hint at 5000 ms, a press at 6500 ms is 1500 ms later and
     * finishes, while one at 7500 ms is 2500 ms later and shows the hint again. Other keys go to
     * the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                getAccountModel().showToast(getString(AppResources.Strings.pressBackAgainToExit));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Rules run in order (username, password, match, email), and only the first failure shows its
     * toast; there are no length minimums, so a 1-character password passes.
     */
    private boolean checkFormValid() {
        if (usernameInput.getText().toString().trim().equals("")) {
            getAccountModel().showToast(getString(AppResources.Strings.usernameEmpty));
            return false;
        }
        if (passwordInput.getText().toString().trim().equals("")) {
            getAccountModel().showToast(getString(AppResources.Strings.passwordEmpty));
            return false;
        }
        if (!confirmPasswordInput.getText().toString().trim().equals(passwordInput.getText().toString().trim())) {
            getAccountModel().showToast(getString(AppResources.Strings.passwordMismatch));
            return false;
        }
        if (emailInput.getText().toString().trim().indexOf("@") < 0) {
            getAccountModel().showToast(getString(AppResources.Strings.emailInvalid));
            return false;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        AutoSizeConfig.getInstance().restart();
        AutoSize.autoConvertDensityOfGlobal(this);
    }
}
