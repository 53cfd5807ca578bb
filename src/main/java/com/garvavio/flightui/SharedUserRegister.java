/*
 * Runs the sign-up form. onCreate binds six inputs, attaches focus-loss hints, wires the submit
 * and back-to-login buttons, and prefills the phone number when both phone permissions are
 * granted. The focus hints only warn, while checkFormValid blocks submission and shows a toast for
 * the first rule that fails. A valid submit passes the trimmed values to register on the account
 * model's user object and maps the integer it returns to a toast.
 */
package com.garvavio.flightui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;

/**
 * Registration screen. Submission calls register() on its own thread and returns to the login
 * screen on success.
 */
public abstract class SharedUserRegister extends AccountActivity {
    public EditText usernameInput;
    public EditText passwordInput;
    public EditText confirmPasswordInput;
    /**
     * Its trimmed text is passed to register as the company argument.
     */
    public EditText nameInput;
    public EditText emailInput;
    public EditText phoneInput;
    public Button registerButton;
    public Button loginLinkButton;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 means
     * the first press always shows the hint.
     */
    public long lastBackPressTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AutoSize.autoConvertDensityOfGlobal(this);
        // Lifting the thread policy keeps StrictMode from stopping disk or network calls made on
        // the UI thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        setContentView(AppResources.Layout.activityRegister);
        // Every lookup below must come after setContentView, since findViewById searches the
        // layout set there.
        usernameInput = (EditText) findViewById(AppResources.Id.registerUsername);
        passwordInput = (EditText) findViewById(AppResources.Id.registerPassword);
        confirmPasswordInput = (EditText) findViewById(AppResources.Id.registerConfirmPassword);
        nameInput = (EditText) findViewById(AppResources.Id.registerName);
        emailInput = (EditText) findViewById(AppResources.Id.registerEmail);
        phoneInput = (EditText) findViewById(AppResources.Id.registerPhone);
        registerButton = (Button) findViewById(AppResources.Id.registerSubmit);
        loginLinkButton = (Button) findViewById(AppResources.Id.registerBackToLogin);
        TextView brandText = (TextView) findViewById(AppResources.Id.titleText);
        brandText.setText(getAccountModel().appName());

        usernameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Counts bytes, not characters, of the trimmed text in the platform default
                // charset, which is UTF-8 on Android: "abc" is 3 bytes and warns, while two CJK
                // characters are 6 bytes and pass.
                if (!hasFocus && usernameInput.getText().toString().trim().getBytes().length < 4) {
                    getAccountModel().showToast(getString(AppResources.Strings.usernameTooShort));
                }
            }
        });
        passwordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The hint threshold here is 6 characters, while submission rejects only an empty
                // password.
                if (!hasFocus && passwordInput.getText().toString().trim().length() < 6) {
                    getAccountModel().showToast(getString(AppResources.Strings.passwordTooShort));
                }
            }
        });
        confirmPasswordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Compares the trimmed confirmation with the trimmed password, so leading or
                // trailing spaces on either side do not cause a mismatch.
                if (!hasFocus && !confirmPasswordInput.getText().toString().trim().equals(passwordInput.getText().toString().trim())) {
                    getAccountModel().showToast(getString(AppResources.Strings.passwordMismatch));
                }
            }
        });
        emailInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Only looks for an '@' anywhere in the text: "a@" passes, while "ab.c" warns.
                if (!hasFocus && emailInput.getText().toString().trim().indexOf("@") < 0) {
                    getAccountModel().showToast(getString(AppResources.Strings.emailInvalid));
                }
            }
        });
        phoneInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Uses the same isPhoneValid rule as submission, so any non-empty number avoids
                // the hint.
                if (!hasFocus && !isPhoneValid(phoneInput.getText().toString().trim())) {
                    getAccountModel().showToast(getString(AppResources.Strings.phoneInvalid));
                }
            }
        });

        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops at the first failing rule, which has already shown its own toast.
                if (!checkFormValid()) {
                    return;
                }

                // The account model's user object must report itself valid before a request is
                // sent.
                if (!getAccountModel().user().isValid()) {
                    getAccountModel().showToast(getString(AppResources.Strings.userNotReady));
                    return;
                }

                // The request runs on its own thread, and the button stays disabled until its
                // answer is shown on the UI thread.
                registerButton.setEnabled(false);
                // Values are read into final locals on the UI thread, so the background thread
                // never touches the views.
                final String username = usernameInput.getText().toString().trim();
                final String password = passwordInput.getText().toString().trim();
                final String email = emailInput.getText().toString().trim();
                final String phone = phoneInput.getText().toString().trim();
                final String company = nameInput.getText().toString().trim();
                new Thread(() -> {
                    // 1 means success, 0 a failed request, and -1 and -2 have their own messages;
                    // any other value only re-enables the button.
                    int result = getAccountModel().user().register(username, password, email, phone, company);
                    runOnUiThread(() -> {
                        registerButton.setEnabled(true);
                        if (result == 1) {
                            getAccountModel().showToast(getString(AppResources.Strings.registerSuccess));
                            Intent intent = new Intent(SharedUserRegister.this, getAccountModel().loginActivity());
                            // CLEAR_TOP brings back a login activity already in this task by
                            // clearing the screens above it, and finish removes this form as well.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        } else if (result == 0) {
                            getAccountModel().showToast(getString(AppResources.Strings.requestFailed));
                        } else if (result == -1) {
                            getAccountModel().showToast(getString(AppResources.Strings.registerResultNegativeOne));
                        } else if (result == -2) {
                            getAccountModel().showToast(getString(AppResources.Strings.registerResultNegativeTwo));
                        }
                    });
                }, "account-register").start();
            }
        });

        loginLinkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same navigation as a successful registration, without sending a request.
                Intent intent = new Intent(SharedUserRegister.this, getAccountModel().loginActivity());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        // Prefill the phone field with the device's own number when allowed.
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Both READ_PHONE_STATE and READ_PHONE_NUMBERS must be granted before the device number is
        // read; otherwise the phone field is left as it is.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_NUMBERS) == PackageManager.PERMISSION_GRANTED) {
            phoneInput.setText(telephonyManager.getLine1Number());
        }
    }

    /**
     * Back is consumed here: a first press, or one more than 2000 ms after the last hint, shows
     * the hint and records the time, while a quicker press finishes the screen; for example,
     * presses at 5000 ms and 6500 ms close it. Other keys go to the superclass.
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
     * Rules run in order (username, password, match, phone, email), and only the first failure
     * shows its toast; unlike the focus hints there are no length minimums, so a 1-character
     * password passes.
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
        if (!passwordInput.getText().toString().trim().equals(confirmPasswordInput.getText().toString().trim())) {
            getAccountModel().showToast(getString(AppResources.Strings.passwordMismatch));
            return false;
        }
        if (!isPhoneValid(phoneInput.getText().toString().trim())) {
            getAccountModel().showToast(getString(AppResources.Strings.phoneInvalid));
            return false;
        }
        if (emailInput.getText().toString().trim().indexOf("@") < 0) {
            getAccountModel().showToast(getString(AppResources.Strings.emailInvalid));
            return false;
        }

        return true;
    }

    /**
     * Accepts any non-empty string, so "x" passes; callers trim the text first.
     */
    public final boolean isPhoneValid(String phone) {
        return !phone.isEmpty();
    }

    @Override
    public void onResume() {
        super.onResume();
        AutoSizeConfig.getInstance().restart();
        AutoSize.autoConvertDensityOfGlobal(this);
    }
}
