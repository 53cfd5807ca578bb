package com.garvavio.flightui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.garvavio.rockygs.CameraModel;
import com.garvavio.rockygs.Marker3d;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.RockyWayPoint;

import com.github.mikephil.charting.charts.LineChart;

import flightdata.PreflightSettings;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The editors and confirmations the flight screens open through their FlightUiHost. */
@RunWith(RobolectricTestRunner.class)
public class EditorsTest {
    TestFlightHost.Screen screen;
    TestFlightHost host;

    @Before
    public void open() {
        screen = Robolectric.buildActivity(TestFlightHost.Screen.class).setup().get();
        host = screen.host;
        host.mission.reset(host.mapCenter, 0, 0, 120, 5, 0.8f, 0.7f, 45);
        host.mission.save(screen, "Field");
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    AlertDialog show(DialogFragment dialog) {
        dialog.show(screen.getSupportFragmentManager(), "dialog");
        idle();
        return (AlertDialog) dialog.getDialog();
    }

    void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    void key(int id) {
        host.keyboard.popup.getContentView().findViewById(id).performClick();
    }

    @Test
    public void waypointAltitudeTypedOnTheNumericKeyboardIsSaved() {
        List<RockyWayPoint> route = host.mission.getRoutine(1);
        WayPointEditor editor = new WayPointEditor(host, route.get(0));
        screen.setContentView(editor.rootView);
        editor.altitudeEdit.performClick();
        assertTrue(host.keyboard.isShowing());
        key(R.id.digit1Button);
        key(R.id.digit5Button);
        key(R.id.digit5Button);
        key(R.id.backspaceButton);
        key(R.id.digit0Button);
        key(R.id.confirmButton);
        assertFalse(host.keyboard.isShowing());
        assertEquals("150", editor.altitudeEdit.getText().toString());
        assertEquals(150, route.get(0).altitude, 1e-6);
        assertEquals(150, editor.altitudeSeekBar.getProgress());

        // out of range text is put back to the stored altitude
        editor.altitudeEdit.setText("999");
        assertEquals("150", editor.altitudeEdit.getText().toString());

        editor.rootView.findViewById(AppResources.Id.next_button).performClick();
        assertSame(route.get(1), editor.waypoint);
    }

    @Test
    public void theKeyboardRefusesTextThatIsNoNumber() {
        EditText field = new EditText(screen);
        screen.setContentView(field);
        field.setText("12");
        host.initKeyboard(field);
        key(R.id.signButton);
        EditText value = host.keyboard.popup.getContentView().findViewById(R.id.valueField);
        assertEquals("-", value.getText().toString());
        key(R.id.confirmButton);
        assertEquals(screen.getString(R.string.invalidNumber), value.getError().toString());
        assertEquals("12", field.getText().toString());
        assertTrue(host.keyboard.isShowing());

        key(R.id.digit7Button);
        key(R.id.decimalButton);
        key(R.id.decimalButton);
        key(R.id.digit5Button);
        key(R.id.confirmButton);
        assertEquals("-7.5", field.getText().toString());
        assertFalse(host.keyboard.isShowing());
    }

    @Test
    public void routeStartAndEndPercentStepAndAreSaved() {
        RoutinePercentWindow window = new RoutinePercentWindow(host, true);
        screen.setContentView(window.getView());
        double length = host.mission.getFlightLength(1);
        ((EditText) window.getView().findViewById(R.id.editText)).setText(String.valueOf(length / 4));
        window.increment();
        window.increment();
        assertEquals(0.5, host.mission.getStartPoint(1), 1e-9);
        assertEquals("50.00", ((TextView) window.getView().findViewById(R.id.textView3)).getText().toString());
        window.toggleMode();
        window.decrement();
        assertEquals(0.75, host.mission.getEndPoint(1), 1e-9);
        window.getView().findViewById(R.id.doneButton).performClick();
        assertTrue(host.calls.containsAll(List.of("drawStartEnd", "closePercent")));

        MissionPlan reread = new MissionPlan(host.mapCenter, 120, 5, 0.8f, 0.7f, 45);
        reread.read(screen, host.mission.getTableID());
        assertEquals(0.5, reread.getStartPoint(1), 1e-9);
        assertEquals(0.75, reread.getEndPoint(1), 1e-9);
    }

    @Test
    public void markerIsAddedAtTheMapCentreViewedAndDeleted() {
        AlertDialog add = show(new MarkerDialogFragment());
        Spinner source = add.findViewById(ResourceIds.Id.marker_source_spinner);
        source.setSelection(2);
        idle();
        assertEquals("30.500000000", ((EditText) add.findViewById(ResourceIds.Id.marker_latitude)).getText().toString());
        press(add, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, host.mission.getNumMarkers());
        Marker3d marker = host.mission.getMarker(0);
        assertEquals("Marker1", marker.name);
        assertEquals(114.3, marker.longitude, 1e-9);

        AlertDialog view = show(new MarkerDialogFragment(marker));
        assertEquals("Marker1", ((EditText) view.findViewById(ResourceIds.Id.marker_name)).getText().toString());
        assertFalse(view.findViewById(ResourceIds.Id.marker_source_spinner).isEnabled());
        press(view, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, host.mission.getNumMarkers());
        assertTrue(host.calls.contains("drawMarker"));
    }

    @Test
    public void aDefinedCameraIsSetOnTheMissionAndKept() {
        AlertDialog dialog = show(new CameraModelDialog());
        String[][] fields = {{"Survey cam", null}, {"6000", null}, {"4000", null}, {"24", null}, {"3.9", null}, {"2", null}};
        int[] ids = {R.id.camera_name, R.id.camera_width, R.id.camera_height, R.id.camera_focal, R.id.camera_pixel, R.id.camera_speed};
        for (int i = 0; i < ids.length; i++) ((EditText) dialog.findViewById(ids[i])).setText(fields[i][0]);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        CameraModel camera = host.mission.getCameraModel();
        assertEquals("Survey cam", camera.name);
        assertEquals(0xff, camera.id);
        assertEquals(6000, camera.width);
        boolean listed = false;
        for (CameraModel c : CameraModel.listCameras(screen)) listed |= c.name.equals("Survey cam");
        assertTrue(listed);

        // a zero width is refused
        dialog = show(new CameraModelDialog());
        assertEquals("Survey cam", ((EditText) dialog.findViewById(R.id.camera_name)).getText().toString());
        ((EditText) dialog.findViewById(R.id.camera_width)).setText("0");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of(screen.getString(R.string.camera_model_invalid)), host.toasts);
        assertEquals(6000, host.mission.getCameraModel().width);
    }

    @Test
    public void elevationProfileChartsAltitudeAndTerrain() {
        AlertDialog dialog = show(new ElevationProfileDialog());
        LineChart chart = dialog.findViewById(res.Id.elevation_chart);
        assertEquals(2, chart.getData().getDataSets().size());
        assertEquals(host.mission.getCurrentMission(1).size(), ((com.github.mikephil.charting.data.LineDataSet) chart.getData().getDataSets().get(0)).entries.size());
        String summary = ((TextView) dialog.findViewById(res.Id.elevation_summary)).getText().toString();
        assertTrue(summary, summary.startsWith("Max altitude 120.0 m"));
        assertTrue(host.calls.contains("updateHomeAltitude"));
    }

    static final class Settings implements PreflightSettings {
        int unit; double primary = 30, secondary = 120;
        @Override public int[] getUnitLabelIds() { return new int[]{R.string.startPoint, R.string.endPoint}; }
        @Override public int getUnitIndex() { return unit; }
        @Override public void setUnitIndex(int index) { unit = index; }
        @Override public boolean hasModeOptions() { return false; }
        @Override public int getModeIndex() { return 0; }
        @Override public void setModeIndex(int index) { }
        @Override public double getPrimaryValue() { return primary; }
        @Override public void setPrimaryValue(double value) { primary = value; }
        @Override public boolean isSecondaryEnabled() { return true; }
        @Override public double getSecondaryValue() { return secondary; }
        @Override public void setSecondaryValue(double value) { secondary = value; }
        @Override public boolean needsConfirm() { return true; }
    }

    @Test
    public void preflightSettingsAreSavedThenTakeOffIsConfirmed() {
        Settings settings = new Settings();
        host.preflightSettings = settings;
        host.summary.flightCount = 2;
        host.summary.averageSpeed = 125;
        AlertDialog dialog = show(new PreflightSettingsDialog());
        ((EditText) dialog.findViewById(AppResources.Id.secondaryValue)).setText("abc");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(AppResources.Id.primaryValue)).setText("45");
        ((EditText) dialog.findViewById(AppResources.Id.secondaryValue)).setText("150");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(45, settings.primary, 0);
        assertEquals(150, settings.secondary, 0);

        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.E3, 0, 2, 5, 0),
                ((TextView) confirm.findViewById(R.id.g9)).getText().toString());
        press(confirm, DialogInterface.BUTTON_POSITIVE);
        assertTrue(host.calls.contains("takeOff"));
    }

    static final class Calibration implements CalibrationSession {
        boolean running;
        CalibrationListener listener;
        @Override public boolean isReady() { return true; }
        @Override public boolean isRunning() { return running; }
        @Override public Task.JobHandle subscribe(CalibrationListener l) { listener = l; return () -> listener = null; }
        @Override public boolean start() { running = true; return true; }
        @Override public void stop() { running = false; }
    }

    @Test
    public void compassCalibrationStartsAndStops() {
        Calibration session = new Calibration();
        host.calibrationSession = session;
        AlertDialog dialog = show(new CompassCalibrateDialog());
        dialog.findViewById(AppResources.Id.calibrate_start_button).performClick();
        assertTrue(session.running);
        session.listener.onCalibrationUpdate(1, 0.9f);
        dialog.findViewById(AppResources.Id.calibrate_stop_button).performClick();
        assertFalse(session.running);
        dialog.findViewById(AppResources.Id.calibrate_start_button).performClick();
        session.listener.onCalibrationUpdate(3, 0.9f);
        idle();
        assertFalse(dialog.isShowing());
        // closing the dialog stops a running calibration and drops the subscription
        assertFalse(session.running);
        assertNull(session.listener);
    }

    static final class Upload implements Task {
        final List<JobListener> listeners = new ArrayList<>();
        final List<String> calls = new ArrayList<>();
        @Override public JobHandle subscribe(JobListener l) { listeners.add(l); return () -> listeners.remove(l); }
        @Override public void start() { calls.add("start"); }
        @Override public void cancel() { calls.add("cancel"); }
    }

    @Test
    public void uploadProgressShowsAndCancels() {
        Upload upload = new Upload();
        host.uploadSession = upload;
        UploadProgressDialogFragment fragment = new UploadProgressDialogFragment();
        AlertDialog dialog = show(fragment);
        upload.listeners.get(0).onProgress(3, 4);
        assertEquals(75, ((CircularProgressView) dialog.findViewById(ResourceIds.Id.upload_progress_view)).getProgress());
        assertEquals("3/4", ((TextView) dialog.findViewById(ResourceIds.Id.upload_status)).getText().toString());
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(List.of("cancel"), upload.calls);
        assertTrue(upload.listeners.isEmpty());
    }

    @Test
    public void uploadStartsOnlyWhenTheSliderReachesTheEndAfterPreparation() {
        Upload upload = new Upload();
        host.uploadSession = upload;
        AlertDialog dialog = show(new UploadProgressDialogFragment());
        SeekBar slider = dialog.findViewById(ResourceIds.Id.cancel_progress_bar);
        assertFalse(slider.isEnabled());
        upload.listeners.get(0).onFinish();
        shadowOf(slider).getOnSeekBarChangeListener().onProgressChanged(slider, 100, true);
        idle();
        assertEquals(List.of("start"), upload.calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void userAccountShowsInfoRefusesPrivilegesAndLeavesPurchasesUnpaid() throws Exception {
        host.user.initDevice();
        assertEquals(1, host.user.register("pilot9", "secret1", "pilot9@example.org", "5550109", "Survey Co"));
        host.user.username = "pilot9";
        host.user.password = "secret1";
        assertTrue(host.user.login() > 0);

        UserAccountDialog fragment = new UserAccountDialog();
        AlertDialog dialog = show(fragment);
        assertEquals("pilot9", ((TextView) dialog.findViewById(R.id.summary_username)).getText().toString());
        dialog.findViewById(R.id.tab_user).performClick();
        for (int i = 0; i < 100 && ((EditText) dialog.findViewById(R.id.edit_email)).getText().length() == 0; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.section_user_info).getVisibility());
        assertEquals("pilot9@example.org", ((EditText) dialog.findViewById(R.id.edit_email)).getText().toString());
        assertEquals("Survey Co", ((EditText) dialog.findViewById(R.id.edit_company)).getText().toString());

        dialog.findViewById(R.id.tab_account).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.section_vendor_account).getVisibility());
        assertEquals(screen.getString(R.string.vendor_account_unavailable),
                ((TextView) dialog.findViewById(R.id.text_account)).getText().toString());

        dialog.findViewById(R.id.tab_privileges).performClick();
        String terrain = ((EditText) dialog.findViewById(R.id.edit_priv_terrain)).getText().toString();
        assertFalse(terrain.equals(screen.getString(R.string.permanent)));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.button_buy_terrain).getVisibility());
        dialog.findViewById(R.id.button_buy_terrain).performClick();
        assertTrue(host.calls.contains("buyFeature 27"));
        // nothing was paid: the terrain mission stays refused
        assertFalse(host.user.createTerrainMission(false));
    }
}
