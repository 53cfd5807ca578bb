package com.garvavio.flightui;

import android.location.Location;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.cloudlink.CloudClient;

import com.garvavio.rockygs.CameraModel;
import com.garvavio.rockygs.FlightRecorder;
import com.garvavio.rockygs.Marker3d;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.RockyFlyUser;
import com.garvavio.rockygs.RockyLatLng;
import com.garvavio.rockygs.RockyWayPoint;

import common.FlightUiOwner;
import flightdata.PreflightSettings;
import flightdata.VendorAccount;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A small FlightUiHost for the tests until a backend screen is in the build: it keeps the real
 * mission, recorder, user and finder client and writes down what the dialogs ask of it.
 */
public class TestFlightHost implements FlightUiHost {
    /** The owning screen, as CaptureActivity is for the real hosts. */
    public static class Screen extends FragmentActivity implements FlightUiOwner {
        public TestFlightHost host;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.Theme_RockyFly_Capture);
            super.onCreate(savedInstanceState);
            host = new TestFlightHost(this);
        }

        @Override
        public FlightUiHost getHost() {
            return host;
        }
    }

    public final FragmentActivity activity;
    public final MissionPlan mission = new MissionPlan(new RockyLatLng(30.5, 114.3), 120, 5, 0.8f, 0.7f, 45);
    public final FlightRecorder recorder = new FlightRecorder();
    public final RockyFlyUser user;
    public final CloudClient finder;
    public final List<String> calls = new ArrayList<>();
    public final List<String> toasts = new ArrayList<>();
    public RockyLatLng mapCenter = new RockyLatLng(30.5, 114.3);
    /** What pickFile and pickTrack hand back; null when the picker is abandoned. */
    public String pickedFile;
    public Task uploadSession;
    public CalibrationSession calibrationSession;
    public VendorAccount vendorAccount;
    public PreflightSettings preflightSettings;
    public FlightRecorder.FlightStatus flightStatus = new FlightRecorder.FlightStatus();
    public final FlightSummary summary = new FlightSummary();
    public NumericKeyboard keyboard;

    public TestFlightHost(FragmentActivity activity) {
        this.activity = activity;
        user = new RockyFlyUser(activity);
        finder = new CloudClient(activity, new CloudClient.CloudListener() {
            @Override public void onUpdate() { calls.add("finderUpdate"); }
            @Override public void onError(String msg) { calls.add("finderError"); }
        });
    }

    @Override public FragmentActivity activity() { return activity; }
    @Override public boolean supportsDjiPayload() { return false; }
    @Override public boolean supportsMissionImport() { return true; }
    @Override public Task uploadSession() { return uploadSession; }
    @Override public FlightRecorder recorder() { return recorder; }
    @Override public CalibrationSession calibrationSession() { return calibrationSession; }
    @Override public VendorAccount vendorAccount() { return vendorAccount; }
    @Override public RockyFlyUser user() { return user; }
    @Override public PreflightSettings preflightSettings() { return preflightSettings; }
    @Override public MissionPlan mission() { return mission; }
    @Override public CameraModel[] cameraModels() { return MissionPlan.cameraModels; }
    @Override public int currentRoute() { return 1; }
    @Override public PitchPresentation pitch() { return null; }
    @Override public double homeAltitude() { return 20; }
    @Override public double homeAboveGround() { return 0; }
    @Override public boolean replanIntervalMode() { return false; }
    @Override public int maximumFlightHeight() { return 500; }
    @Override public Date currentTime() { return new Date(); }
    @Override public RockyLatLng mapCenter() { return mapCenter; }
    @Override public FlightSummary flightSummary() { return summary; }
    @Override public void showToast(String s) { toasts.add(s); }
    @Override public void showAlert(String s) { toasts.add(s); }
    @Override public void closePopup() { calls.add("closePopup"); }
    @Override public void drawMarker() { calls.add("drawMarker"); }
    @Override public void drawStartEnd() { calls.add("drawStartEnd"); }
    @Override public void drawFlightRecord() { calls.add("drawFlightRecord"); }
    @Override public void closePercent() { calls.add("closePercent"); }
    @Override public void closeRecords() { calls.add("closeRecords"); }
    @Override public void drawTextFlight() { calls.add("drawTextFlight"); }
    @Override public void drawDEM() { calls.add("drawDEM"); }
    @Override public void drawRoutine(boolean redraw) { calls.add("drawRoutine"); }
    @Override public void updateFinder() { calls.add("updateFinder"); }
    @Override public void updateHomeAltitude() { calls.add("updateHomeAltitude"); }
    @Override public void prepareOpenedProject() { calls.add("prepareOpenedProject"); }
    @Override public void takeOff() { calls.add("takeOff"); }
    @Override public void selectRoute(int r) { calls.add("selectRoute " + r); }
    @Override public void logoutUser() { calls.add("logoutUser"); }
    @Override public void showRecords() { calls.add("showRecords"); }
    @Override public void newMission() { calls.add("newMission"); }
    @Override public void exportProject(int id, String path, boolean overwrite) { calls.add("exportProject " + id + " " + path); }
    @Override public void exportTrack(int id, String path) { calls.add("exportTrack " + id + " " + path); }
    @Override public void importMission(Runnable done) { calls.add("importMission"); }
    @Override public void buyFeature(int service) { calls.add("buyFeature " + service); }
    @Override public void editFinder(String field, String value) { calls.add("editFinder " + field + " " + value); }
    @Override public void editCamera() { calls.add("editCamera"); }
    @Override public void pickTrack(StringCallback callback) { callback.accept(pickedFile); }
    @Override public void pickFile(String[] extensions, String title, StringCallback callback) { callback.accept(pickedFile); }
    /** Opens the numeric keyboard beside the field, as the screens do. */
    @Override public void initKeyboard(EditText editor) {
        if (keyboard == null) keyboard = new NumericKeyboard(activity);
        keyboard.showAt(editor, activity.getWindow().getDecorView(), 0);
    }
    @Override public FlightRecorder.FlightStatus flightStatus() { return flightStatus; }
    @Override public List<RockyWayPoint> currentWaypoints() { return mission.getRoutine(1); }
    @Override public int workingMode() { return 0; }
    @Override public boolean executing() { return false; }
    @Override public Location phoneLocation() { return null; }
    @Override public CloudClient finder() { return finder; }
    @Override public void showMarker(Marker3d marker) { calls.add("showMarker"); }
    @Override public void showPoint(RockyWayPoint point) { calls.add("showPoint"); }
    @Override public void closeTips() { }
    @Override public void showTips(int message) { }
    @Override public void showAltitudeTips(int message) { }
    @Override public void updateWaypointConfig() { calls.add("updateWaypointConfig"); }
    @Override public void showPercent(boolean replay) { calls.add("showPercent " + replay); }
}
