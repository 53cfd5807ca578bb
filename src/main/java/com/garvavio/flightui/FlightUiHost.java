/*
 * Defines the contract a flight screen host fulfils so the flight UI can reach the activity,
 * recorder, account, mission, camera models and pitch convention, and can ask the host to draw,
 * replay, export, import, pick files and show messages. It joins the map host and replay host
 * contracts, so one host object serves map widgets, replay control and flight screens alike. Most
 * members are plain accessors or commands the host implements. The few defaults cover camera
 * lookup, extension matching and replay hooks that hosts may leave unchanged.
 */
package com.garvavio.flightui;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.garvavio.rockygs.CameraModel;
import com.garvavio.rockygs.FlightRecorder;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.RockyFlyUser;
import com.garvavio.rockygs.RockyLatLng;

import flightdata.PreflightSettings;
import flightdata.VendorAccount;

import java.util.Date;
import java.util.Locale;

public interface FlightUiHost extends MapUiHost, ReplayController.ReplayHost {
    /**
     * Single-method callback through which pickTrack and pickFile hand back the chosen path or
     * name.
     */
    interface StringCallback { void accept(String value); }
    @Override FragmentActivity activity(); boolean supportsDjiPayload(); boolean supportsMissionImport();
    Task uploadSession(); @Override FlightRecorder recorder(); CalibrationSession calibrationSession();
    VendorAccount vendorAccount(); RockyFlyUser user(); PreflightSettings preflightSettings(); MissionPlan mission();
    CameraModel[] cameraModels(); int currentRoute(); PitchPresentation pitch();
    // Returns models.length when no camera model has the given id.
    default int cameraIndex(int modelId) {
        CameraModel[] models = cameraModels();
        // Linear scan in array order, so the first model with a matching id wins; with ids {5, 7},
        // id 7 returns 1 and id 9 returns 2, the array length.
        for (int index = 0; index < models.length; index++) {
            if (models[index].id == modelId) return index;
        }
        return models.length;
    }
    double homeAltitude(); double homeAboveGround(); boolean replanIntervalMode(); int maximumFlightHeight(); Date currentTime(); RockyLatLng mapCenter();
    FlightSummary flightSummary();
    // An empty extension list accepts any non-null file name.
    default boolean hasAllowedExtension(String fileName, String[] extensions) {
        if (fileName == null) return false;
        for (String extension : extensions) {
            // Both sides are lower-cased with Locale.ROOT so the match does not shift with the
            // device language; "ROUTE.KML" matches ".kml".
            if (fileName.toLowerCase(Locale.ROOT).endsWith(extension.toLowerCase(Locale.ROOT))) return true;
        }
        // Reached only after no extension matched, so a non-empty list yields false here and only
        // an empty list yields true.
        return extensions.length == 0;
    }
    @Override void showToast(String s); void showAlert(String s); @Override void closePopup(); void drawMarker(); void drawStartEnd();
    /**
     * By default a replay refresh only redraws the text flight view; the other replay hooks
     * default to doing nothing.
     */
    @Override void drawFlightRecord(); @Override default void refreshReplay(){ drawTextFlight(); } void closePercent();
    void closeRecords(); void drawTextFlight();
    void drawDEM(); void drawRoutine(boolean redraw); void updateFinder(); void updateHomeAltitude(); void prepareOpenedProject();
    default void selectMarker(int i){} @Override default void enterReplay(){}
    void takeOff(); void selectRoute(int r); void logoutUser(); @Override default void leaveReplay(){} void showRecords();
    void newMission(); void exportProject(int id,String path,boolean overwrite); void exportTrack(int id,String path); void importMission(Runnable done);
    void buyFeature(int service); void editFinder(String field,String value); void editCamera(); void pickTrack(StringCallback callback); void pickFile(String[] extensions,String title,StringCallback callback);
    void initKeyboard(EditText editor);
}
