/*
 * Drives the account screens end to end under Robolectric: sign-up, login with wrong and right
 * passwords, remembered auto-login, password reset, the session provider's uid check and logout,
 * and the aircraft selection screen opening either the DJI capture screen or, through a simulated
 * second process, the MAVLink one. Screens are chained by reading the intents the application
 * started and building the named activity from them, and background requests are awaited by
 * polling while idling the main looper. Setup grants permissions and points the update check at
 * loopback port 1; teardown idles the looper, releases shared managers and view models and, when a
 * MAVLink process was started, restores its process name, application instance and
 * uncaught-exception handler.
 */
package com.garvavio.rockyfly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.garvavio.flightui.AppResources;
import com.garvavio.rockygs.RockyFlyUser;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.callback.UpdateChecker;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private Application app;

    @Before
    public void grantPermissions() {
        UpdateChecker.updateUrl = "http://127.0.0.1:1/gs/gs_update.php"; // the screen checks for updates on loopback
        app = RuntimeEnvironment.getApplication();
        // Granted on the application's shadow so permission checks made by the screens succeed.
        shadowOf(app).grantPermissions(Manifest.permission.VIBRATE, Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.WAKE_LOCK,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.READ_PHONE_NUMBERS);
        // Environment.isExternalStorageManager reads the first external volume
        ShadowEnvironment.addExternalDir("sdcard");
    }

    @After
    public void leaveTheScreens() throws Exception {
        // Idling first lets queued main-thread tasks run while the key manager and view models
        // still exist.
        shadowOf(Looper.getMainLooper()).idle();
        dji.v5.manager.KeyManager.getInstance().release();
        CaptureApplicationTest.clearViewModels();
        // mavlinkProcess is set only by startMavlinkProcess, so these restore steps run only for
        // tests that changed the process.
        if (mavlinkProcess != null) {
            com.garvavio.rockypilot.CaptureApplication.getUavManager().disconnect();
            // Puts back the saved process name so later tests run as the main process again.
            ReflectionHelpers.setField(boundApplication(), "processName", mainProcess);
            com.garvavio.rockypilot.CaptureApplication.instance = null;
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        }
    }

    /**
     * Saved by startMavlinkProcess and read back in the teardown.
     */
    private String mainProcess;
    private CombinedApplication mavlinkProcess;
    private Thread.UncaughtExceptionHandler defaultHandler;

    private static Object boundApplication() {
        // Reaches the framework's current activity thread by reflection and returns its
        // bound-application record, which holds the process name.
        return ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(
                ActivityThread.class, "currentActivityThread"), "mBoundApplication");
    }

    /** The MAVLink screens run in the ":mavlink" process, where CombinedApplication attaches the MAVLink application. */
    private void startMavlinkProcess() {
        // Order matters: the name and handler are saved first, the MAVLink application instance is
        // cleared so a new one is created, and the name gains the ":mavlink" suffix before attach
        // and onCreate run.
        mainProcess = ReflectionHelpers.getField(boundApplication(), "processName");
        // Saved because the teardown puts it back after the MAVLink application has run.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        com.garvavio.rockypilot.CaptureApplication.instance = null;
        ReflectionHelpers.setField(boundApplication(), "processName", mainProcess + ":mavlink");
        mavlinkProcess = new CombinedApplication();
        shadowOf(mavlinkProcess).callAttach(app.getBaseContext());
        mavlinkProcess.onCreate();
    }

    /** Starts the activity that the last started intent of this class names, skipping any other. */
    private <T extends Activity> T follow(Class<T> screen) {
        // Drains the queue of started intents in order and takes the first one naming the screen;
        // skipped intents are consumed, and an intent without a component never matches.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (screen.getName().equals(intent.getComponent() == null ? null : intent.getComponent().getClassName())) {
                // Building from the intent passes its extras to the new screen.
                return Robolectric.buildActivity(screen, intent).setup().get();
            }
        }
        // Nothing queued named the screen, so the expected navigation did not happen.
        throw new AssertionError("not started: " + screen.getSimpleName());
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds 10 ms apart, about five seconds plus idling; each round idles the main
        // looper so results posted back from worker threads get delivered.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked again after the loop so a timeout fails the test.
        assertTrue(done.getAsBoolean());
    }

    private UserLogin logIn(String name, String password, boolean remember, boolean auto) throws InterruptedException {
        // A fresh login screen each call; callers check whether it finished, which is how a
        // successful login shows.
        UserLogin login = Robolectric.buildActivity(UserLogin.class).setup().get();
        type(login, AppResources.Id.loginUsername, name);
        type(login, AppResources.Id.loginPassword, password);
        ((CheckBox) login.findViewById(AppResources.Id.rememberCheck)).setChecked(remember);
        ((CheckBox) login.findViewById(AppResources.Id.autoLoginCheck)).setChecked(auto);
        login.findViewById(AppResources.Id.loginSubmit).performClick();
        // Waits for the request flag rather than for finishing, so refused logins return too.
        await(() -> !login.loginInProgress);
        return login;
    }

    private void signUp(String name, String password, String email) throws InterruptedException {
        UserLogin login = Robolectric.buildActivity(UserLogin.class).setup().get();
        // Registration is reached from the login screen's button, so the started intent must name
        // UserRegister.
        login.findViewById(AppResources.Id.loginRegister).performClick();
        UserRegister register = follow(UserRegister.class);
        type(register, AppResources.Id.registerUsername, name);
        type(register, AppResources.Id.registerPassword, password);
        type(register, AppResources.Id.registerConfirmPassword, password);
        type(register, AppResources.Id.registerName, "Survey Co");
        type(register, AppResources.Id.registerEmail, email);
        type(register, AppResources.Id.registerPhone, "5550100");
        register.findViewById(AppResources.Id.registerSubmit).performClick();
        // the request runs off the UI thread: the click returns at once, the button off until the answer
        assertFalse(register.findViewById(AppResources.Id.registerSubmit).isEnabled());
        // Finishing marks a completed registration, after which the success toast is checked.
        await(register::isFinishing);
        assertEquals(app.getString(R.string.account_register_success), CaptureApplicationTest.toast());
        // Takes the intent back to login off the queue, so the next follow does not pick it up.
        follow(UserLogin.class);
    }

    @Test
    public void signUpKeepsTheAccountWithItsDetails() throws Exception {
        signUp("alice", "secret1", "alice@example.org");
        logIn("alice", "secret1", false, false);
        follow(AircraftSelectionActivity.class);
        RockyFlyUser user = CaptureApplication.getRockyFlyUser();
        // get_user_info returns 1 here, and the user then holds the details typed at sign-up.
        assertEquals(1, user.get_user_info());
        assertEquals("alice@example.org", user.email);
        assertEquals("5550100", user.mobile);
        assertEquals("Survey Co", user.company);
    }

    @Test
    public void logInRefusesAWrongPasswordThenRemembersAndLogsInByItself() throws Exception {
        signUp("bob", "secret1", "bob@example.org");
        UserLogin refused = logIn("bob", "wrong", false, false);
        assertEquals(app.getString(R.string.account_login_wrong_password), CaptureApplicationTest.toast());
        // A refused login leaves the screen open.
        assertFalse(refused.isFinishing());

        // Remember and auto-login are both on, so the next login screen restores the saved
        // credentials.
        UserLogin login = logIn("bob", "secret1", true, true);
        assertTrue(login.isFinishing());
        follow(AircraftSelectionActivity.class);
        assertTrue(AccountSessionProvider.isSessionValid());

        // next start: the saved name and password are filled in and the login runs by itself
        UserLogin again = Robolectric.buildActivity(UserLogin.class).setup().get();
        // The new screen shows the remembered name and, with auto-login on, finishes without a
        // click.
        assertEquals("bob", ((EditText) again.findViewById(AppResources.Id.loginUsername)).getText().toString());
        await(again::isFinishing);
        follow(AircraftSelectionActivity.class);
        assertTrue(AccountSessionProvider.isSessionValid());
    }

    @Test
    public void resetChangesThePassword() throws Exception {
        signUp("carol", "secret1", "carol@example.org");
        UserLogin login = Robolectric.buildActivity(UserLogin.class).setup().get();
        login.findViewById(AppResources.Id.forgotPassword).performClick();
        UserReset reset = follow(UserReset.class);
        type(reset, AppResources.Id.resetUsername, "carol");
        type(reset, AppResources.Id.resetPassword, "newpass");
        type(reset, AppResources.Id.resetConfirmPassword, "newpass");
        type(reset, AppResources.Id.resetEmail, "carol@example.org");
        reset.findViewById(AppResources.Id.resetSubmit).performClick();
        // The submit button stays disabled while the reset request runs off the UI thread.
        assertFalse(reset.findViewById(AppResources.Id.resetSubmit).isEnabled());
        await(reset::isFinishing);
        assertEquals(app.getString(R.string.account_reset_success), CaptureApplicationTest.toast());
        follow(UserLogin.class);

        // After the reset the old password no longer finishes the login screen and the new one
        // does.
        assertFalse(logIn("carol", "secret1", false, false).isFinishing());
        assertTrue(logIn("carol", "newpass", false, false).isFinishing());
    }

    @Test
    public void sessionBridgeAnswersOnlyThisAppsUid() throws Exception {
        // Registers the provider under the authority the calls below use, so the content resolver
        // reaches it.
        Robolectric.setupContentProvider(AccountSessionProvider.class, "com.garvavio.rockyfly.accountsession");
        Uri uri = Uri.parse("content://com.garvavio.rockyfly.accountsession");
        signUp("dave", "secret1", "dave@example.org");
        logIn("dave", "secret1", false, false);

        Bundle account = app.getContentResolver().call(uri, "account", null, null);
        assertEquals("dave", account.getString("username"));
        // account returns the stored password, while status gives only the user name.
        assertEquals("secret1", account.getString("password"));
        Bundle status = app.getContentResolver().call(uri, "status", null, null);
        assertEquals("dave", status.getString("username"));
        assertNull(status.getString("password"));

        // Posing as another uid makes the provider throw SecurityException; the reset in finally
        // keeps the fake caller from leaking into other tests.
        ShadowBinder.setCallingUid(android.os.Process.myUid() + 1);
        try {
            app.getContentResolver().call(uri, "account", null, null);
            fail("another uid was answered");
        } catch (SecurityException expected) {
        } finally {
            ShadowBinder.reset();
        }

        // logout returns null; afterwards account returns null too and the user is no longer
        // checked.
        assertNull(app.getContentResolver().call(uri, "logout", null, null));
        assertNull(app.getContentResolver().call(uri, "account", null, null));
        assertFalse(CaptureApplication.getRockyFlyUser().checked());
    }

    /**
     * Registers and logs in a user, then opens the aircraft selection screen that the login
     * starts.
     */
    private AircraftSelectionActivity chooseAfterLogin(String name) throws Exception {
        signUp(name, "secret1", name + "@example.org");
        logIn(name, "secret1", false, false);
        return follow(AircraftSelectionActivity.class);
    }

    @Test
    public void choosingDjiAndStartOpensTheDjiScreen() throws Exception {
        AircraftSelectionActivity selection = chooseAfterLogin("frank");
        selection.mavlinkOption.performClick();
        // MAVLink is clicked first and DJI second, and start then opens the DJI screen, so the
        // later choice wins.
        selection.djiOption.performClick();
        selection.startButton.performClick();
        assertTrue(selection.isFinishing());

        CaptureActivity screen = follow(CaptureActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        // After the looper idles, the screen is still running and has a host.
        assertTrue(screen.getHost() != null);
    }

    @Test
    public void choosingMavlinkAndStartOpensTheMavlinkScreenAndLogoutReturnsToLogin() throws Exception {
        Robolectric.setupContentProvider(AccountSessionProvider.class, "com.garvavio.rockyfly.accountsession");
        AircraftSelectionActivity selection = chooseAfterLogin("erin");
        selection.mavlinkOption.performClick();
        // The start button's text names the chosen backend.
        assertEquals(app.getString(StringRes.startWithBackend, AircraftBackend.MAVLINK.title),
                selection.startButton.getText().toString());
        selection.startButton.performClick();
        assertTrue(selection.isFinishing());

        // The simulated process must be up before following the MAVLink session screen, since that
        // screen runs there.
        startMavlinkProcess();
        MavlinkSessionActivity session = follow(MavlinkSessionActivity.class);
        // The session screen finishes after taking over the launcher's account, then opens the
        // MAVLink capture screen.
        await(session::isFinishing);
        com.garvavio.rockypilot.CaptureActivity screen = follow(com.garvavio.rockypilot.CaptureActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        // the bridge logged the MAVLink process's own user in with the launcher's account
        assertEquals("erin", com.garvavio.rockypilot.CaptureApplication.getRockyFlyUser().username);

        // The account icon opens the dialog tagged UserCenter; its logout ends the screen and the
        // shared session.
        screen.userAccountIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.garvavio.flightui.UserAccountDialog account = (com.garvavio.flightui.UserAccountDialog)
                screen.getSupportFragmentManager().findFragmentByTag("UserCenter");
        account.buttonLogout.performClick();
        assertTrue(screen.isFinishing());
        assertFalse(AccountSessionProvider.isSessionValid());
        // the MAVLink login screen hands over to the launcher's login screen
        com.garvavio.rockypilot.UserLogin mavlinkLogin = follow(com.garvavio.rockypilot.UserLogin.class);
        assertTrue(mavlinkLogin.isFinishing());
        follow(UserLogin.class);
    }

    @Test
    public void withoutASessionTheMavlinkStartGoesBackToLogin() throws Exception {
        Robolectric.setupContentProvider(AccountSessionProvider.class, "com.garvavio.rockyfly.accountsession");
        // No one is logged in here, so the session screen gets no account from the bridge: it
        // finishes, shows the failure toast and opens the launcher's login.
        startMavlinkProcess();
        MavlinkSessionActivity session = Robolectric.buildActivity(MavlinkSessionActivity.class).setup().get();
        await(session::isFinishing);
        assertEquals(app.getString(StringRes.account_session_failed), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        follow(UserLogin.class);
    }
}
