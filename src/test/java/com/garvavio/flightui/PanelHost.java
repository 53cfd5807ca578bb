package com.garvavio.flightui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;

import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.RockyFlyUser;
import com.garvavio.rockygs.RockyLatLng;
import com.garvavio.rockygs.RockyWayPoint;

import org.robolectric.Robolectric;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The flight screen's side of the mission panels in the tests: a FlightUiHost answering the calls
 * the panels make (the plan, the licence stand-in's user, the camera list, the pitch convention,
 * a 500 m height limit) and counting the redraws and toasts, plus the user's gestures.
 */
final class PanelHost implements InvocationHandler {
    static final RockyLatLng CENTER = new RockyLatLng(22.55, 113.95);
    final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    final MissionPlan plan;
    final RockyFlyUser user = new RockyFlyUser(activity);
    final PitchPresentation pitch;
    final List<String> toasts = new ArrayList<>();
    int redraws;
    /** The waypoint the host was asked to show in its point editor. */
    RockyWayPoint shownPoint;
    final FlightUiHost host = (FlightUiHost) Proxy.newProxyInstance(
            FlightUiHost.class.getClassLoader(), new Class<?>[]{FlightUiHost.class}, this);

    /** A plan of the given type and mode, as the mission dialogs make it. */
    PanelHost(int type, int mode, PitchPresentation pitch) {
        // Spinners report a selection from their layout pass, after it is made, as on a device.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        this.pitch = pitch;
        plan = new MissionPlan(CENTER, 120f, 5f, 0.8f, 0.7f, 45f);
        plan.reset(CENTER, type, mode, 120f, 5f, 0.8f, 0.7f, 45f);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        switch (method.getName()) {
            case "activity": return activity;
            case "mission": return plan;
            case "user": return user;
            case "cameraModels": return MissionPlan.cameraModels;
            case "pitch": return pitch;
            case "maximumFlightHeight": return 500;
            case "currentTime": return new Date();
            case "showToast": toasts.add((String) args[0]); return null;
            case "drawRoutine": case "drawTextFlight": redraws++; return null;
            case "showPoint": shownPoint = (RockyWayPoint) args[0]; return null;
        }
        if (method.isDefault()) return InvocationHandler.invokeDefault(proxy, method, args);
        Class<?> type = method.getReturnType();
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        return type == double.class ? (Object) 0d : null;
    }

    /** Shows the panel's view as the flight screen's popup does, then runs its posted refresh. */
    void show(View contentView, Runnable refresh) {
        activity.setContentView(contentView);
        refresh.run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A drag of the bar by the user to the given progress, ending with the release. */
    static void drag(SeekBar bar, int progress) {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onProgressChanged(bar, progress, true);
        listener.onStopTrackingTouch(bar);
    }

    /** A value committed from the app's numeric keyboard. */
    static void type(EditText field, String text) {
        field.setText(text);
    }

    /** Opens the spinner's drop-down and picks the entry, as the user does. */
    static void pick(ReSpinner spinner, int position) {
        spinner.performClick();
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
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

    String lastToast() {
        return toasts.get(toasts.size() - 1);
    }

    /**
     * Flight height by the bar: the plan replans, redraws, saves and the box follows. Then a typed
     * height above the limit: refused with the limit message, the box put back.
     */
    void heightJob(SeekBar bar, EditText box, int limit) {
        double routes = routes();
        int redrawn = redraws;
        drag(bar, 80);
        assertEquals(80f, plan.getFlightHeight(), 0);
        assertEquals("80", box.getText().toString());
        assertNotEquals(routes, routes(), 0);
        assertTrue(redraws > redrawn);
        assertEquals(80f, saved().getFlightHeight(), 0);
        type(box, String.valueOf(limit + 50));
        assertEquals(80f, plan.getFlightHeight(), 0);
        assertEquals("80", box.getText().toString());
        assertEquals(activity.getString(R.string.height_limit_format, limit), lastToast());
    }

    /**
     * Flight speed typed with a decimal, below the plan's cap (photo spacing over the camera's
     * interval): the plan, the bar (tenths) and the saved plan take it.
     */
    void speedJob(EditText box, SeekBar bar) {
        int tenths = (int) (plan.getMaxFlightSpeed() * 5);
        type(box, String.format(java.util.Locale.ROOT, "%.1f", tenths / 10f));
        assertEquals(tenths / 10f, plan.getFlightSpeed(), 1e-6);
        assertEquals(tenths, bar.getProgress());
        assertEquals(tenths / 10f, saved().getFlightSpeed(), 1e-6);
    }

    /** A preset camera is taken by the plan; the custom entry is refused. */
    void cameraJob(ReSpinner spinner) {
        pick(spinner, 3);
        assertEquals(MissionPlan.cameraModels[3].id, plan.getCameraModel().id);
        assertEquals(MissionPlan.cameraModels[3].id, saved().getCameraModel().id);
        assertCustomCameraRefused(spinner);
    }

    /** The custom camera entry is refused by the licence stand-in: the spinner goes back to the plan's camera. */
    void assertCustomCameraRefused(ReSpinner spinner) {
        int camera = plan.getCameraModel().id;
        pick(spinner, MissionPlan.cameraModels.length);
        assertEquals(camera, plan.getCameraModel().id);
        assertEquals(host.cameraIndex(camera), spinner.getSelectedItemPosition());
        assertEquals(activity.getString(R.string.camera_customize_unavailable), lastToast());
    }
}
