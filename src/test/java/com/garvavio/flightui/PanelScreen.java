package com.garvavio.flightui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.RockyFlyUser;
import com.garvavio.rockygs.RockyLatLng;
import com.garvavio.rockygs.RockyWayPoint;
import com.garvavio.rockypilot.CaptureActivity;
import com.garvavio.rockypilot.CaptureApplication;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import app.callback.UpdateChecker;

/**
 * The MAVLink flight screen (rockypilot.CaptureActivity) with a signed-in user, opening its mission
 * panel with the mission button for the plan's type and mode, and the user's gestures on the panel.
 */
final class PanelScreen {
    static final RockyLatLng CENTER = new RockyLatLng(22.55, 113.95);
    final ActivityController<CaptureActivity> controller;
    final CaptureActivity activity;
    final MissionPlan plan;

    PanelScreen() {
        // Spinners report a selection from their layout pass, after it is made, as on a device.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        ShadowEnvironment.addExternalDir("sdcard");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        RockyFlyUser user = CaptureApplication.getRockyFlyUser();
        user.initDevice();
        user.signUp("pilot", "secret", "pilot@example.org", "", "", "device");
        assertTrue(user.logIn("pilot", "secret", "device", "1.0") > 0);
        UpdateChecker.updateUrl = "http://127.0.0.1:1/gs/gs_update.php"; // the screen checks for updates on loopback
        controller = Robolectric.buildActivity(CaptureActivity.class).setup();
        idle();
        activity = controller.get();
        plan = activity.missionPlan;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Makes the plan of that type and mode (closing an open panel) and opens its panel with the mission button. */
    void open(int type, int mode) {
        if (activity.missionPanelPopup != null) activity.missionFab.performClick();
        idle();
        plan.reset(CENTER, type, mode, 120f, 5f, 0.8f, 0.7f, 45f);
        plan.planRoutine();
        activity.missionFab.performClick();
        idle();
        assertTrue(activity.missionPanelPopup.isShowing());
    }

    /** A view of the open panel. */
    <T extends View> T view(int id) {
        return activity.missionPanelPopup.getContentView().findViewById(id);
    }

    /** A drag of the bar by the user to the given progress, ending with the release. */
    void drag(int bar, int progress) {
        SeekBar seekBar = view(bar);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(seekBar);
        seekBar.setProgress(progress);
        listener.onProgressChanged(seekBar, progress, true);
        listener.onStopTrackingTouch(seekBar);
        idle();
    }

    /** A tap on the box opens the screen's numeric keyboard; the value is keyed in and confirmed. */
    void type(int box, String value) {
        view(box).performClick();
        idle();
        View keys = activity.keyboard.popup.getContentView();
        keys.findViewById(R.id.clearButton).performClick();
        for (char c : value.toCharArray()) {
            int key = c == '.' ? R.id.decimalButton : c == '-' ? R.id.signButton
                    : new int[]{R.id.digit0Button, R.id.digit1Button, R.id.digit2Button, R.id.digit3Button,
                    R.id.digit4Button, R.id.digit5Button, R.id.digit6Button, R.id.digit7Button,
                    R.id.digit8Button, R.id.digit9Button}[c - '0'];
            keys.findViewById(key).performClick();
        }
        keys.findViewById(R.id.confirmButton).performClick();
        idle();
    }

    String text(int box) {
        return ((TextView) view(box)).getText().toString();
    }

    int progress(int bar) {
        return ((SeekBar) view(bar)).getProgress();
    }

    /** Opens the spinner's drop-down and picks the entry, as the user does. */
    void pick(int spinner, int position) {
        ReSpinner s = view(spinner);
        s.performClick();
        s.setSelection(position);
        idle();
    }

    /** The plan as saved: read back from mission.db into a fresh plan. */
    MissionPlan saved() {
        MissionPlan copy = new MissionPlan(CENTER, 100f, 5f, 0.8f, 0.7f, 45f);
        copy.read(activity, plan.getTableID());
        return copy;
    }

    /** Sum of every planned waypoint's position and altitude: changes when the routes are replanned. */
    double routes() {
        double sum = 0;
        for (int r = 1; r <= plan.getNumberRoutine(); r++)
            for (RockyWayPoint w : plan.getRoutine(r)) sum += w.latitude + w.longitude + w.altitude;
        return sum;
    }

    /** The screen's mission summary line. */
    String summary() {
        return activity.missionInfoText.getText().toString();
    }

    /** The text of the last toast (the application's toast style: a view holding a TextView). */
    static String toast() {
        View view = ShadowToast.getLatestToast().getView();
        while (view instanceof ViewGroup) view = ((ViewGroup) view).getChildAt(0);
        return ((TextView) view).getText().toString();
    }

    /**
     * Flight height by the bar: the plan replans and saves, the box and the screen's summary follow.
     * Then a typed height above the limit: refused with the limit message, the box put back.
     */
    void heightJob(int bar, int box, int limit) {
        double routes = routes();
        drag(bar, 80);
        assertEquals(80f, plan.getFlightHeight(), 0);
        assertEquals("80", text(box));
        assertNotEquals(routes, routes(), 0);
        assertTrue(summary(), summary().contains("height 80 m"));
        assertEquals(80f, saved().getFlightHeight(), 0);
        type(box, String.valueOf(limit + 50));
        assertEquals(80f, plan.getFlightHeight(), 0);
        assertEquals("80", text(box));
        assertEquals(activity.getString(R.string.height_limit_format, limit), toast());
    }

    /**
     * Flight speed typed with a decimal, below the plan's cap (photo spacing over the camera's
     * interval): the plan, the bar (tenths) and the saved plan take it.
     */
    void speedJob(int box, int bar) {
        int tenths = (int) (plan.getMaxFlightSpeed() * 5);
        type(box, String.format(Locale.ROOT, "%.1f", tenths / 10f));
        assertEquals(tenths / 10f, plan.getFlightSpeed(), 1e-6);
        assertEquals(tenths, progress(bar));
        assertEquals(tenths / 10f, saved().getFlightSpeed(), 1e-6);
    }

    /**
     * A preset camera is taken by the plan; the custom entry is refused by the licence stand-in:
     * the spinner goes back to the plan's camera, with the message.
     */
    void cameraJob(int spinner) {
        pick(spinner, 3);
        assertEquals(MissionPlan.cameraModels[3].id, plan.getCameraModel().id);
        assertEquals(MissionPlan.cameraModels[3].id, saved().getCameraModel().id);
        pick(spinner, MissionPlan.cameraModels.length);
        assertEquals(MissionPlan.cameraModels[3].id, plan.getCameraModel().id);
        assertEquals(3, ((ReSpinner) view(spinner)).getSelectedItemPosition());
        assertEquals(activity.getString(R.string.camera_customize_unavailable), toast());
    }

    void close() {
        // the next test's application attaches afresh (attachFromHost skips while an instance is set)
        CaptureApplication.instance = null;
        CaptureApplication.getUavManager().disconnect();
        controller.pause().stop().destroy();
    }
}
