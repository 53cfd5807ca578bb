package com.garvavio.flightui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.garvavio.rockygs.CameraModel;
import com.garvavio.rockygs.DEMTile;
import com.garvavio.rockygs.Marker3d;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.Point3D;
import com.garvavio.rockygs.RockyLatLng;
import com.garvavio.rockygs.RockyWayPoint;
import com.garvavio.rockypilot.CaptureActivity;
import com.garvavio.rockypilot.CaptureApplication;

import com.github.mikephil.charting.charts.LineChart;

import java.util.Arrays;
import java.util.List;

import mavsim.StandInVehicle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The editors and confirmations of the MAVLink screen, opened by its buttons or by the host calls its map makes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CaptureApplication.class)
public class EditorsTest {
    static final RockyLatLng CENTRE = new RockyLatLng(31.09828, 121.56310);
    PilotScreen screen;
    CaptureActivity activity;
    MissionPlan plan;

    @Before
    public void open() {
        // A new PilotScreen builds the capture activity that the test drives; close() shuts it
        // again.
        screen = new PilotScreen();
        activity = screen.activity;
        // The plan is the application's shared instance, so it is reset and saved here rather than
        // created anew for each test.
        plan = CaptureApplication.getMissionPlan();
        plan.reset(CENTRE, 0, 0, 120, 5, 0.8f, 0.7f, 45);
        plan.save(activity, "Field");
    }

    @After
    public void close() {
        screen.close();
    }

    /**
     * Works only while the keyboard popup is showing, since the key views are looked up in its
     * content view.
     */
    void key(int id) {
        activity.keyboard.popup.getContentView().findViewById(id).performClick();
    }

    /** Taps the keys: digits, '-' sign, '.' decimal point, '<' backspace, '=' confirm. */
    void type(String keys) {
        // Digit keys indexed by their value, so digits[c - '0'] maps '7' to digit7Button; a
        // character outside the listed ones gives an index out of range.
        int[] digits = {R.id.digit0Button, R.id.digit1Button, R.id.digit2Button, R.id.digit3Button, R.id.digit4Button,
                R.id.digit5Button, R.id.digit6Button, R.id.digit7Button, R.id.digit8Button, R.id.digit9Button};
        for (char c : keys.toCharArray()) {
            // For example, "155<0=" taps 1, 5, 5, backspace, 0 and confirm.
            key(c == '-' ? R.id.signButton : c == '.' ? R.id.decimalButton : c == '<' ? R.id.backspaceButton
                    : c == '=' ? R.id.confirmButton : digits[c - '0']);
        }
    }

    @Test
    public void waypointValuesTypedOnTheNumericKeyboardAreSavedAndTheWaypointDeleted() {
        plan.reset(CENTRE, 9, 1, 120, 5, 0.5f, 2f, 0); // a waypoint mission: the map opens its points' editor
        plan.insertTargetPoint(2, new Point3D(CENTRE.latitude + 0.001, CENTRE.longitude + 0.001, 0));
        plan.save(activity, "Points");
        // The route is read back after the save, so its points are the objects the editor will
        // change.
        List<RockyWayPoint> route = plan.getRoutine(screen.host.currentRoute());
        int points = route.size();
        RockyWayPoint first = route.get(0), second = route.get(1);
        screen.host.showPoint(first);
        WayPointEditor editor = activity.pointEditor;
        assertTrue(activity.pointPopup.isShowing());

        editor.altitudeEdit.performClick();
        assertTrue(activity.keyboard.isShowing());
        // Traced: 1, 5, 5 gives "155", backspace leaves "15", 0 makes "150", and '=' confirms,
        // which closes the keyboard and writes 150 into the waypoint and the slider.
        type("155<0=");
        assertFalse(activity.keyboard.isShowing());
        assertEquals("150", editor.altitudeEdit.getText().toString());
        assertEquals(150, first.altitude, 1e-6);
        assertEquals(150, editor.altitudeSeekBar.getProgress());
        // out of range text is put back to the stored altitude
        editor.altitudeEdit.setText("999");
        assertEquals("150", editor.altitudeEdit.getText().toString());

        // a heading west of north keeps its sign on the slider too
        editor.directionEdit.performClick();
        // The slider holds ten times the heading, so -90 degrees becomes progress -900.
        type("-90=");
        assertEquals(-90, first.direction, 1e-6);
        assertEquals(-900, editor.directionSeekBar.getProgress());

        // Next moves the editor to the second point, so the delete that follows removes that one,
        // leaves the first at index 0 and closes the point popup.
        editor.rootView.findViewById(AppResources.Id.next_button).performClick();
        assertSame(second, editor.waypoint);
        editor.rootView.findViewById(AppResources.Id.delete_button).performClick();
        List<RockyWayPoint> after = plan.getRoutine(screen.host.currentRoute());
        assertEquals(points - 1, after.size());
        assertFalse(after.contains(second));
        assertSame(first, after.get(0));
        assertNull(activity.pointPopup);
    }

    @Test
    public void theKeyboardRefusesTextThatIsNoNumber() {
        screen.host.showPoint(plan.getRoutine(1).get(0));
        EditText field = activity.pointEditor.altitudeEdit;
        String before = field.getText().toString();
        field.performClick();
        // A sign with no digits is no number: confirming shows the invalid number error, keeps the
        // keyboard open and leaves the field's text as it was.
        type("-=");
        EditText value = activity.keyboard.popup.getContentView().findViewById(R.id.valueField);
        assertEquals(activity.getString(R.string.invalidNumber), value.getError().toString());
        assertEquals(before, field.getText().toString());
        assertTrue(activity.keyboard.isShowing());
    }

    /**
     * Sends a real down event, then waits 300 ms of wall time so that only the first repeat tick
     * is due, idles the looper to run it, then lifts; one press therefore moves the value by
     * exactly one step.
     */
    void press(View button) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Thread.sleep(300); // the first repeat tick comes 10 ms after the press, the next a second later
        PilotScreen.idle();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 1, 1, 0));
        PilotScreen.idle();
    }

    @Test
    public void routeStartAndEndPercentStepAndAreSaved() throws Exception {
        int route = screen.host.currentRoute();
        activity.routinePercentIcon.performClick();
        View window = activity.percentWindow.getView();
        window.findViewById(R.id.editText).performClick();
        type("100="); // the step, in metres along the route
        // The 100 m step as a fraction of the route length; on a 1000 m route it is 0.1, and
        // textView3 shows "10.00".
        double step = 100 / plan.getFlightLength(route);
        press(window.findViewById(R.id.plusButton));
        assertEquals(step, plan.getStartPoint(route), 1e-9);
        assertEquals(String.format("%.2f", step * 100), ((TextView) window.findViewById(R.id.textView3)).getText().toString());
        // The switch moves editing to the end point, which minus then lowers from 1 by one step.
        window.findViewById(R.id.switchButton).performClick();
        press(window.findViewById(R.id.minusButton));
        assertEquals(1 - step, plan.getEndPoint(route), 1e-9);
        window.findViewById(R.id.doneButton).performClick();
        assertNull(activity.percentPopup);

        // A separate MissionPlan read from the saved table shows that the values were written to
        // storage and not only held in memory.
        MissionPlan reread = new MissionPlan(CENTRE, 120, 5, 0.8f, 0.7f, 45);
        reread.read(activity, plan.getTableID());
        assertEquals(step, reread.getStartPoint(route), 1e-9);
        assertEquals(1 - step, reread.getEndPoint(route), 1e-9);
    }

    @Test
    public void markerIsAddedAtTheMapCentreViewedAndDeleted() {
        activity.markerIcon.performClick();
        AlertDialog add = screen.dialog("AddMarker");
        ((Spinner) add.findViewById(ResourceIds.Id.marker_source_spinner)).setSelection(2);
        PilotScreen.idle();
        RockyLatLng centre = screen.host.mapCenter();
        // The latitude field is formatted with nine decimals.
        assertEquals(String.format("%.9f", centre.latitude),
                ((EditText) add.findViewById(ResourceIds.Id.marker_latitude)).getText().toString());
        PilotScreen.press(add, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, plan.getNumMarkers());
        Marker3d marker = plan.getMarker(0);
        assertEquals("Marker1", marker.name);
        assertEquals(centre.longitude, marker.longitude, 1e-9);

        // Opened on an existing marker, the dialog shows its name and disables the source spinner;
        // the positive button here deletes the marker, taking the count back to 0.
        screen.host.showMarker(marker);
        AlertDialog view = screen.dialog("Marker");
        assertEquals("Marker1", ((EditText) view.findViewById(ResourceIds.Id.marker_name)).getText().toString());
        assertFalse(view.findViewById(ResourceIds.Id.marker_source_spinner).isEnabled());
        PilotScreen.press(view, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, plan.getNumMarkers());
    }

    @Test
    public void aManualMarkerWithEmptyFieldsAddsNothing() {
        activity.markerIcon.performClick();
        AlertDialog add = screen.dialog("AddMarker");
        ((Spinner) add.findViewById(ResourceIds.Id.marker_source_spinner)).setSelection(3);
        PilotScreen.idle();
        ((EditText) add.findViewById(ResourceIds.Id.marker_latitude)).setText("");
        PilotScreen.press(add, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, plan.getNumMarkers());
    }

    @Test
    public void aDefinedCameraIsSetOnTheMissionAndKept() {
        screen.host.editCamera();
        AlertDialog dialog = screen.dialog("Custom camera");
        // Values in the same order as ids: name, width, height, focal length, pixel size and
        // speed.
        String[] values = {"Survey cam", "6000", "4000", "24", "3.9", "2"};
        int[] ids = {R.id.camera_name, R.id.camera_width, R.id.camera_height, R.id.camera_focal, R.id.camera_pixel, R.id.camera_speed};
        for (int i = 0; i < ids.length; i++) ((EditText) dialog.findViewById(ids[i])).setText(values[i]);
        PilotScreen.press(dialog, DialogInterface.BUTTON_POSITIVE);
        CameraModel camera = plan.getCameraModel();
        assertEquals("Survey cam", camera.name);
        // The defined camera is stored on the mission with id 0xff.
        assertEquals(0xff, camera.id);
        assertEquals(6000, camera.width);
        // listCameras also returns it, so the camera is kept beyond this mission.
        assertTrue(Arrays.stream(CameraModel.listCameras(activity).toArray(new CameraModel[0])).anyMatch(c -> c.name.equals("Survey cam")));

        // a zero width is refused
        screen.host.editCamera();
        dialog = screen.dialog("Custom camera");
        // The dialog reopens filled with the saved camera.
        assertEquals("Survey cam", ((EditText) dialog.findViewById(R.id.camera_name)).getText().toString());
        ((EditText) dialog.findViewById(R.id.camera_width)).setText("0");
        PilotScreen.press(dialog, DialogInterface.BUTTON_POSITIVE);
        // The refusal shows a toast and leaves the saved width at 6000.
        assertEquals(activity.getString(R.string.camera_model_invalid), PilotScreen.latestToast());
        assertEquals(6000, plan.getCameraModel().width);
    }

    @Test
    public void elevationProfileChartsAltitudeAndTerrainOnceADemIsLoaded() {
        activity.heightStatIcon.performClick();
        // With no DEM loaded the icon opens no HeightStat dialog.
        assertNull(screen.dialog("HeightStat"));
        // the terrain a DEM import brings: a flat 40 m grid round the area
        DEMTile dem = plan.getDemTile();
        dem.x0 = CENTRE.longitude - 0.05;
        dem.y0 = CENTRE.latitude + 0.05;
        dem.deltaX = 0.001;
        dem.deltaY = -0.001;
        // With 0.001 degree cells, 100 columns and rows span 0.1 degrees, so x0 and y0 set 0.05
        // west and north put CENTRE in the middle; the negative deltaY makes rows step south.
        dem.nx = dem.ny = 100;
        dem.data = new float[100 * 100];
        Arrays.fill(dem.data, 40);

        activity.heightStatIcon.performClick();
        AlertDialog dialog = screen.dialog("HeightStat");
        LineChart chart = dialog.findViewById(res.Id.elevation_chart);
        // Two data sets are charted; the second, at index 1, is the terrain, read here as the flat
        // 40 m.
        assertEquals(2, chart.getData().getDataSets().size());
        assertEquals(40, chart.getData().getDataSets().get(1).getEntryForIndex(0).getY(), 1e-3);
        String summary = ((TextView) dialog.findViewById(res.Id.elevation_summary)).getText().toString();
        // The summary is passed as the assertion message so a failure shows its text.
        assertTrue(summary, summary.startsWith("Max altitude"));
    }

    @Test
    public void preflightSettingsThenTakeOffConfirmUploadTheMissionAndCancelStopsIt() throws Exception {
        try (StandInVehicle vehicle = new StandInVehicle(false, CENTRE.latitude, CENTRE.longitude, 0, 0)) {
            screen.connect(vehicle);
            plan.reset(new RockyLatLng(CENTRE.latitude + 0.001, CENTRE.longitude), 0, 0, 40, 10, 0.8f, 0.7f, 0);
            plan.planRoutine();
            // Waits for the flight manager's latitude to fall below 181, which any valid latitude
            // does.
            PilotScreen.await(() -> activity.flightManager.latitude < 181);

            // the tools menu's take-off stops at the licence; behind it the screen opens the preflight settings
            new PreflightSettingsDialog().show(activity.getSupportFragmentManager(), "Takeoff");
            AlertDialog settings = screen.dialog("Takeoff");
            ((EditText) settings.findViewById(AppResources.Id.primaryValue)).setText("abc");
            settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(settings.isShowing());
            ((EditText) settings.findViewById(AppResources.Id.primaryValue)).setText("12");
            PilotScreen.press(settings, DialogInterface.BUTTON_POSITIVE);
            // The accepted 12 becomes the flight manager's altitude offset.
            assertEquals(12, activity.flightManager.getAltitudeOffsetValue(), 1e-6);

            // Accepting the preflight settings leads on to the flight confirmation.
            PilotScreen.press(screen.dialog("Flight confirm"), DialogInterface.BUTTON_POSITIVE);
            // Waits until the upload dialog exists and its cancel control is enabled; by then
            // progress reads 100 and the vehicle holds the mission.
            PilotScreen.await(() -> screen.dialog("Mission upload") != null
                    && screen.dialog("Mission upload").findViewById(ResourceIds.Id.cancel_progress_bar).isEnabled());
            AlertDialog upload = screen.dialog("Mission upload");
            assertEquals(100, ((CircularProgressView) upload.findViewById(ResourceIds.Id.upload_progress_view)).getProgress());
            assertFalse(vehicle.mission().isEmpty());

            // The negative button cancels: the dialog closes, no mission stays active and the
            // vehicle is not armed.
            PilotScreen.press(upload, DialogInterface.BUTTON_NEGATIVE);
            assertNull(screen.dialog("Mission upload"));
            assertFalse(activity.flightManager.isMissionActive());
            assertFalse(vehicle.isArmed());
        }
    }

    @Test
    public void userAccountShowsInfoRefusesPrivilegesAndLeavesPurchasesUnpaid() throws Exception {
        activity.userAccountIcon.performClick();
        AlertDialog dialog = screen.dialog("UserCenter");
        assertEquals("surveyor", ((TextView) dialog.findViewById(R.id.summary_username)).getText().toString());
        dialog.findViewById(R.id.tab_user).performClick();
        // The company field is filled some time after the tab is shown, so the test waits for it
        // before reading the other fields.
        PilotScreen.await(() -> ((EditText) dialog.findViewById(R.id.edit_company)).getText().length() > 0);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.section_user_info).getVisibility());
        assertEquals("surveyor@example.org", ((EditText) dialog.findViewById(R.id.edit_email)).getText().toString());
        assertEquals("Survey Co", ((EditText) dialog.findViewById(R.id.edit_company)).getText().toString());

        dialog.findViewById(R.id.tab_account).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.section_vendor_account).getVisibility());
        assertEquals(activity.getString(R.string.vendor_account_unavailable),
                ((TextView) dialog.findViewById(R.id.text_account)).getText().toString());

        dialog.findViewById(R.id.tab_privileges).performClick();
        String terrain = ((EditText) dialog.findViewById(R.id.edit_priv_terrain)).getText().toString();
        // The terrain privilege is checked to be anything other than permanent before buying is
        // tried.
        assertFalse(terrain.equals(activity.getString(R.string.permanent)));
        dialog.findViewById(R.id.button_buy_terrain).performClick();
        PilotScreen.idle();
        // the licence service names no price, so the screen offers no payment and nothing is paid
        assertFalse(CaptureApplication.getRockyFlyUser().createTerrainMission(false));
    }
}
