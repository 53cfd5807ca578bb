/*
 * Runs the login screen. onCreate binds the form to the account model's shared user object.
 * checkPermissions then asks for runtime permissions and calls initFormState once none are
 * missing, either at once or from onRequestPermissionsResult. initFormState restores the remember
 * and auto-login choices and may start a login straight away. A login copies the form into the
 * user object, runs logOut and login on a named background thread, and passes the integer result
 * back to the UI thread. There, a positive checked result with status 1 opens the home screen, and
 * other codes become toasts.
 */
package com.garvavio.flightui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.garvavio.rockygs.RockyFlyUser;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;

/**
 * Abstract base for a concrete login screen; subclasses may override shouldSkipSetup to bypass the
 * whole setup and goToHome to change where a successful login leads.
 */
public abstract class SharedUserLogin extends AccountActivity implements View.OnClickListener {
    /**
     * Used both for the runtime permission request and for launching the all-files-access settings
     * page; onRequestPermissionsResult filters granted results on it.
     */
    public static final int PERMISSION_REQUEST_CODE = 0x5ba0;
    public EditText usernameInput;
    public EditText passwordInput;
    public Button loginButton;
    public Button registerButton;
    public CheckBox rememberCheckBox;
    public CheckBox autoLoginCheckBox;
    /**
     * Shared user object taken from the account model in onCreate; attemptLogin writes the
     * credentials and flags into it, and the login thread then reads it.
     */
    public RockyFlyUser flyUser;
    public TextView forgotPasswordView;
    /**
     * Permissions not yet granted; checkPermissions rebuilds this list and
     * onRequestPermissionsResult shrinks it, and the form is initialised only when it is empty.
     */
    public List<String> missingPermissions = new ArrayList<>();
    /**
     * Set the first time initFormState starts an auto-login, so a later call, for example after
     * another permission result, does not log in again.
     */
    public boolean autoLoginTriggered;
    /**
     * True from the moment attemptLogin starts a thread until onLoginComplete runs on the UI
     * thread; any login attempt in between returns at once.
     */
    public boolean loginInProgress;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 means
     * the first press always shows the hint.
     */
    public long lastBackPressTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When a subclass returns true, no views are bound and flyUser stays null, so none of the
        // form logic in this class can run.
        if (shouldSkipSetup()) {
            return;
        }
        AutoSize.autoConvertDensityOfGlobal(this);
        flyUser = getAccountModel().user();
        // A permissive policy for the UI thread, so StrictMode raises nothing for disk or network
        // work done on it from here on.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        setContentView(AppResources.Layout.activityLogin);
        // Views must be bound before checkPermissions, because it may reach initFormState, which
        // writes to the check boxes and fields.
        bindViews();
        checkPermissions();
    }

    @Override
    public void onResume() {
        super.onResume();
        AutoSizeConfig.getInstance().restart();
        AutoSize.autoConvertDensityOfGlobal(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Removes each granted permission from missingPermissions; denied ones stay, so a
            // single denial leaves the list non-empty.
            for (int i = grantResults.length - 1; i >= 0; i--) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    missingPermissions.remove(permissions[i]);
                }
            }
        }
        // This check runs for any request code: the form initialises only once every permission
        // collected by checkPermissions is granted, and otherwise a toast is shown and the form
        // stays uninitialised.
        if (missingPermissions.isEmpty()) {
            initFormState();
        } else {
            getAccountModel().showToast(getString(AppResources.Strings.userNotReady));
        }
    }

    public boolean shouldSkipSetup() {
        return false;
    }

    public final void bindViews() {
        usernameInput = (EditText) findViewById(AppResources.Id.loginUsername);
        passwordInput = (EditText) findViewById(AppResources.Id.loginPassword);
        loginButton = (Button) findViewById(AppResources.Id.loginSubmit);
        registerButton = (Button) findViewById(AppResources.Id.loginRegister);
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        rememberCheckBox = (CheckBox) findViewById(AppResources.Id.rememberCheck);
        autoLoginCheckBox = (CheckBox) findViewById(AppResources.Id.autoLoginCheck);
        forgotPasswordView = (TextView) findViewById(AppResources.Id.forgotPassword);
        TextView brandText = (TextView) findViewById(AppResources.Id.titleText);
        brandText.setText(getAccountModel().appName());
        // remember is stored as 1 or 0; with 1, the saved username and password are shown straight
        // away, before permissions are even checked.
        if (flyUser.remember == 1) {
            usernameInput.setText(flyUser.username);
            passwordInput.setText(flyUser.password);
        }
        usernameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // On losing focus, a trimmed username under 4 characters only shows a hint; for
                // example " abc " trims to length 3 and warns, but login itself rejects only an
                // empty value.
                if (!hasFocus && usernameInput.getText().toString().trim().length() < 4) {
                    getAccountModel().showToast(getString(AppResources.Strings.usernameTooShort));
                }
            }
        });
        passwordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus && passwordInput.getText().toString().trim().length() < 4) {
                    getAccountModel().showToast(getString(AppResources.Strings.passwordTooShort));
                }
            }
        });
        forgotPasswordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SharedUserLogin.this, getAccountModel().resetActivity());
                startActivity(intent);
            }
        });
    }

    /**
     * Checks only that the trimmed fields are non-empty, username first, and shows a toast for the
     * first empty one; a password made only of spaces counts as empty.
     */
    public final boolean validateInputs() {
        if (usernameInput.getText().toString().trim().equals("")) {
            getAccountModel().showToast(getString(AppResources.Strings.usernameEmpty));
            return false;
        }
        if (passwordInput.getText().toString().trim().equals("")) {
            getAccountModel().showToast(getString(AppResources.Strings.passwordEmpty));
            return false;
        }
        return true;
    }

    public final void attemptLogin() {
        // The in-progress flag stops a second thread from starting while one is running, for
        // example on a double tap or when a tap races the auto-login.
        if (loginInProgress || !validateInputs()) {
            return;
        }
        // The user object must report itself valid before any field is written to it.
        if (!flyUser.isValid()) {
            getAccountModel().showToast(getString(AppResources.Strings.userNotReady));
            return;
        }

        // Values are written into the shared user object on the UI thread before the thread
        // starts, so performLogin uses what the form held at tap time.
        flyUser.username = usernameInput.getText().toString().trim();
        flyUser.password = passwordInput.getText().toString().trim();
        flyUser.remember = rememberCheckBox.isChecked() ? 1 : 0;
        flyUser.autologin = autoLoginCheckBox.isChecked() ? 1 : 0;

        loginInProgress = true;
        // The buttons and the forgot-password link stay disabled until onLoginComplete enables
        // them again.
        loginButton.setEnabled(false);
        registerButton.setEnabled(false);
        forgotPasswordView.setEnabled(false);

        new Thread(() -> performLogin(), "account-login").start();
    }

    // Runs on the background login thread and reports the result on the UI thread.
    public final void performLogin() {
        // Starts at 0, so a RuntimeException from logOut or login is reported in the same way as a
        // failed request.
        int result = 0;
        try {
            // Ends any previous session before logging in again with the credentials set by
            // attemptLogin.
            flyUser.logOut();
            result = flyUser.login();
        } catch (RuntimeException ignored) {
        }
        // Copied into an effectively final local so the UI-thread lambda can capture it.
        int loginResult = result;
        runOnUiThread(() -> onLoginComplete(loginResult));
    }

    public final void onLoginComplete(int result) {
        // If the activity is closing, the result is dropped and the views are left untouched.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        loginInProgress = false;
        loginButton.setEnabled(true);
        registerButton.setEnabled(true);
        forgotPasswordView.setEnabled(true);
        handleLoginResult(result);
    }

    public final void handleLoginResult(int result) {
        // Success needs both a positive result and checked() on the user object; status 1 then
        // opens home, and any other status shows the inactive-account toast.
        if (result > 0 && flyUser.checked()) {
            if (flyUser.status() == 1) {
                goToHome();
            } else {
                getAccountModel().showToast(getString(AppResources.Strings.accountInactive));
            }
            return;
        }
        // 0, which also covers a caught exception, means the request failed, and -1, -2 and -3
        // each have their own message; any other value, such as 2 with checked() false, shows
        // nothing.
        if (result == 0) {
            getAccountModel().showToast(getString(AppResources.Strings.requestFailed));
        } else if (result == -1) {
            getAccountModel().showToast(getString(AppResources.Strings.loginResultNegativeOne));
        } else if (result == -2) {
            getAccountModel().showToast(getString(AppResources.Strings.loginResultNegativeTwo));
        } else if (result == -3) {
            getAccountModel().showToast(getString(AppResources.Strings.loginResultNegativeThree));
        }
    }

    /**
     * Finishing after starting home takes the login screen off the back stack, so pressing back
     * from home does not return here.
     */
    public void goToHome() {
        Intent intent = new Intent(this, getAccountModel().homeActivity());
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == AppResources.Id.loginSubmit) {
            // attemptLogin repeats these checks itself, which lets initFormState call it directly
            // for auto-login.
            if (validateInputs()) {
                if (flyUser.isValid()) {
                    attemptLogin();
                } else {
                    getAccountModel().showToast(getString(AppResources.Strings.userNotReady));
                }
            }
        } else if (view.getId() == AppResources.Id.loginRegister) {
            Intent intent = new Intent(this, getAccountModel().registerActivity());
            startActivity(intent);
        }
    }

    // A second back press within two seconds closes the screen.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: after a hint at 9000 ms, a press at 10000 ms is 1000 ms later and finishes;
            // a press at 12000 ms is 3000 ms later, so it shows the hint again and stores 12000.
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
     * Builds the list of permissions this screen wants for the running API level, then either
     * initialises the form at once or requests the missing ones, whose answer arrives in
     * onRequestPermissionsResult.
     */
    public final void checkPermissions() {
        List<String> permissions = new ArrayList<>();
        // Cleared first so that a repeated call does not keep old entries.
        missingPermissions.clear();
        permissions.add(Manifest.permission.VIBRATE);
        permissions.add(Manifest.permission.INTERNET);
        permissions.add(Manifest.permission.ACCESS_WIFI_STATE);
        permissions.add(Manifest.permission.WAKE_LOCK);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_NETWORK_STATE);
        permissions.add(Manifest.permission.CHANGE_WIFI_STATE);
        permissions.add(Manifest.permission.READ_PHONE_STATE);
        // API 31 and up use the separate BLUETOOTH_CONNECT and BLUETOOTH_SCAN runtime permissions;
        // older levels use the BLUETOOTH and BLUETOOTH_ADMIN pair.
        if (Build.VERSION.SDK_INT >= 31) {
            permissions.add(Manifest.permission.BLUETOOTH_CONNECT);
            permissions.add(Manifest.permission.BLUETOOTH_SCAN);
        } else {
            permissions.add(Manifest.permission.BLUETOOTH);
            permissions.add(Manifest.permission.BLUETOOTH_ADMIN);
        }
        if (Build.VERSION.SDK_INT >= 26) {
            permissions.add(Manifest.permission.READ_PHONE_NUMBERS);
        }
        // Below API 30, storage is covered by the read and write permissions; from API 30 on,
        // all-files access is checked separately below.
        if (Build.VERSION.SDK_INT < 30) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            // Without all-files access on API 30 and up, the system settings page for this package
            // is opened, and the runtime request below still goes ahead at the same time.
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, PERMISSION_REQUEST_CODE);
            }
        }
        for (String item : permissions) {
            if (ContextCompat.checkSelfPermission(this, item) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(item);
            }
        }
        if (missingPermissions.isEmpty()) {
            initFormState();
        } else {
            // Only the missing permissions are requested, under PERMISSION_REQUEST_CODE.
            String[] requestPermissions = missingPermissions.toArray(new String[missingPermissions.size()]);
            ActivityCompat.requestPermissions(this, requestPermissions, PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Runs once permissions are in place: it calls initDevice on the user object and sets the
     * check boxes from the stored 1 or 0 flags.
     */
    public final void initFormState() {
        flyUser.initDevice();
        rememberCheckBox.setChecked(flyUser.remember == 1);
        autoLoginCheckBox.setChecked(flyUser.autologin == 1);
        // Saved credentials fill the fields only if both are still empty, so text from the prefill
        // in bindViews or typed by the user is not overwritten.
        if (flyUser.remember == 1 && usernameInput.length() == 0 && passwordInput.length() == 0) {
            usernameInput.setText(flyUser.username);
            passwordInput.setText(flyUser.password);
        }
        // Auto-login fires at most once per activity instance, even if this method runs again.
        if (!autoLoginTriggered && flyUser.autologin == 1) {
            autoLoginTriggered = true;
            attemptLogin();
        }
    }
}
