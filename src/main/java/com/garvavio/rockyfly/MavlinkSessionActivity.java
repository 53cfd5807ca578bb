/*
 * Shows a full-screen "opening" message, then checks the account session on a background thread.
 * The check copies credentials from this app's accountsession content provider into the rockypilot
 * user, logs in, and confirms the provider still returns the same credentials. The result goes
 * back to the UI thread, which opens the capture screen on success or the login screen with a
 * toast on failure.
 */
package com.garvavio.rockyfly;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.garvavio.flightui.WindowInsetHelper;
import com.garvavio.rockygs.RockyFlyUser;

public final class MavlinkSessionActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView status = new TextView(this);
        status.setText(StringRes.mavlink_session_opening);
        status.setTextColor(0xFFF1F5F9);
        status.setTextSize(18f);
        status.setGravity(android.view.Gravity.CENTER);
        status.setBackgroundColor(0xFF0C141D);
        setContentView(status);
        WindowInsetHelper.applyImmersive(this);
        // The provider calls and login run off the main thread; the thread name only labels it.
        new Thread(this::verifyAccountSession, "mavlink-account-init").start();
    }

    /**
     * ready stays false on any RuntimeException, a null provider result or a failed login. If the
     * check fails after a login attempt, the user is logged out again, and errors from that logout
     * are ignored.
     */
    public final void verifyAccountSession() {
        boolean ready = false;
        try {
            android.net.Uri uri = android.net.Uri.parse(
                    "content://" + getPackageName() + ".accountsession");
            android.os.Bundle credentials = getContentResolver().call(uri, "account", null, null);
            if (credentials != null) {
                RockyFlyUser user = com.garvavio.rockypilot.CaptureApplication.getRockyFlyUser();
                user.initDevice();
                String username = credentials.getString("username");
                String password = credentials.getString("password");
                // Logs out before writing the new credentials, and clears remember and autologin.
                user.logOut();
                user.username = username;
                user.password = password;
                user.remember = 0;
                user.autologin = 0;
                if (username != null && password != null) {
                    user.login();
                }
                ready = user.checked() && user.status() == 1;
                // Re-read the session and require it to still hold the same credentials
                android.os.Bundle verifiedSession =
                        getContentResolver().call(uri, "account", null, null);
                ready = ready && verifiedSession != null
                        && username.equals(verifiedSession.getString("username"))
                        && password.equals(verifiedSession.getString("password"));
                if (!ready) {
                    try {
                        user.logOut();
                    } catch (RuntimeException ignored) {
                    }
                }
            }
        } catch (RuntimeException ignored) {
        }
        boolean startMain = ready;
        runOnUiThread(() -> navigateAfterCheck(startMain));
    }

    public final void navigateAfterCheck(boolean ready) {
        // Skips navigation if the activity is already finishing or destroyed by the time the check
        // completes.
        if (isFinishing() || isDestroyed()) return;
        if (ready) {
            startActivity(new Intent(this, com.garvavio.rockypilot.CaptureActivity.class));
        } else {
            Toast.makeText(this, StringRes.account_session_failed, Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, UserLogin.class).addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
        // Finishing here removes this screen from the back stack on both paths.
        finish();
    }
}
