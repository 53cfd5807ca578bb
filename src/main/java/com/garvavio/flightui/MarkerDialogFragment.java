/*
 * Builds a dialog that either adds a new 3D marker to the host's mission plan or shows an existing
 * marker so it can be deleted. Which mode you get depends on whether a marker was passed to the
 * constructor. In add mode, a source spinner fills the coordinate fields from the aircraft's
 * flight status, the phone location or the map center, and its last entry unlocks the fields for
 * typing. The positive button adds or removes the marker, saves the markers through the activity
 * and asks the host to redraw. All fields are set in onCreateDialog before any button listener
 * reads them.
 */
package com.garvavio.flightui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.garvavio.rockygs.FlightRecorder;
import com.garvavio.rockygs.Marker3d;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.RockyLatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MarkerDialogFragment extends FlightDialogFragment {

    private MissionPlan missionPlan;
    private EditText nameEdit;
    private EditText latitudeEdit;
    private EditText longitudeEdit;
    private EditText altitudeEdit;
    /**
     * Null selects add mode. A non-null value selects view-and-delete mode. The add button also
     * stores the marker it creates here.
     */
    private Marker3d marker = null;
    private EditText pitchEdit;
    private EditText yawEdit;
    private FragmentActivity activity;
    private Spinner sourceSpinner;

    public MarkerDialogFragment() { }

    /**
     * Passing a marker opens the dialog in view mode, where that same object is later handed to
     * removeMarker.
     */
    public MarkerDialogFragment(@NonNull Marker3d m) {
        marker = m;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Kept so the button listeners, which run after this method returns, can pass the activity
        // to saveMarkers.
        activity = this.requireActivity();

        missionPlan = this.host.mission();
        AlertDialog.Builder b = new AlertDialog.Builder(this.activity, ResourceIds.ResourceTypeIds.dialog_theme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View v = inflater.inflate(ResourceIds.String.dialog_marker, null);
        b.setView(v);
        sourceSpinner = (Spinner) v.findViewById(ResourceIds.Id.marker_source_spinner);
        nameEdit = (EditText) v.findViewById(ResourceIds.Id.marker_name);
        latitudeEdit = (EditText) v.findViewById(ResourceIds.Id.marker_latitude);
        longitudeEdit = (EditText) v.findViewById(ResourceIds.Id.marker_longitude);
        altitudeEdit = (EditText) v.findViewById(ResourceIds.Id.marker_altitude);
        pitchEdit = (EditText) v.findViewById(ResourceIds.Id.marker_pitch);
        yawEdit = (EditText) v.findViewById(ResourceIds.Id.marker_yaw);
        // Fields start locked, and only the manual source makes them editable. In add mode the
        // coordinates therefore come from a source unless the user picks manual.
        latitudeEdit.setFocusable(false);
        longitudeEdit.setFocusable(false);
        altitudeEdit.setFocusable(false);
        pitchEdit.setFocusable(false);
        yawEdit.setFocusable(false);
        // Entry order must match the positions tested in the listener: 0 aircraft, 1 phone, 2 map
        // center, 3 manual.
        List<String> spinnerArray = new ArrayList();
        spinnerArray.add(this.activity.getString(ResourceIds.StringIds.source_aircraft));
        spinnerArray.add(this.activity.getString(ResourceIds.StringIds.source_phone));
        spinnerArray.add(this.activity.getString(ResourceIds.StringIds.source_map_center));
        spinnerArray.add(this.activity.getString(ResourceIds.StringIds.source_manual));
        ArrayAdapter<String> adapter = new ArrayAdapter(this.activity, ResourceIds.String.spinner_item, spinnerArray);
        adapter.setDropDownViewResource(ResourceIds.String.spinner_dropdown_item);
        sourceSpinner.setAdapter(adapter);
        if (marker == null) {
            // 新建航点
            sourceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Pitch and yaw are zeroed first, so the phone and map-center sources end with
                    // 0 for both, while the aircraft source overwrites them with gimbal pitch and
                    // yaw.
                    MarkerDialogFragment.this.pitchEdit.setText("0");
                    MarkerDialogFragment.this.yawEdit.setText("0");
                    if (position == 0) {
                        FlightRecorder.FlightStatus fs = host.flightStatus();
                        // Locale.US keeps a dot as the decimal separator, so parseOrNaN can read
                        // the text back with Double.parseDouble.
                        latitudeEdit.setText(String.format(Locale.US, "%.9f", new Object[]{fs.latitude}));
                        longitudeEdit.setText(String.format(Locale.US, "%.9f", new Object[]{fs.longitude}));
                        // Stored altitude is the flight altitude plus the home altitude. For
                        // example, 50 m above a home at 120 m gives "170.00".
                        altitudeEdit.setText(String.format(Locale.US, "%.2f", new Object[]{fs.altitude + fs.homeAltitude}));
                        pitchEdit.setText(String.format(Locale.US, "%.2f", new Object[]{fs.gimbalPitch}));
                        yawEdit.setText(String.format(Locale.US, "%.2f", new Object[]{fs.yaw}));
                    } else if (position == 1) {
                        Location phoneLocation = host.phoneLocation();
                        // With no phone location, latitude, longitude and altitude keep whatever
                        // text they already held, and only pitch and yaw are reset.
                        if (phoneLocation != null) {
                            latitudeEdit.setText(String.format(Locale.US, "%.9f", new Object[]{phoneLocation.getLatitude()}));
                            longitudeEdit.setText(String.format(Locale.US, "%.9f", new Object[]{phoneLocation.getLongitude()}));
                            altitudeEdit.setText(String.format(Locale.US, "%.2f", new Object[]{0.0d}));
                        }
                    } else if (position == 2) {
                        RockyLatLng c = host.mapCenter();
                        latitudeEdit.setText(String.format(Locale.US, "%.9f", new Object[]{c.latitude}));
                        longitudeEdit.setText(String.format(Locale.US, "%.9f", new Object[]{c.longitude}));
                        altitudeEdit.setText(String.format(Locale.US, "%.2f", new Object[]{0.0d}));
                    }
                    // Manual entry needs both focusable flags so the fields can take focus by
                    // touch. The return skips the relocking below.
                    if (position == 3) {
                        MarkerDialogFragment.this.latitudeEdit.setFocusable(true);
                        MarkerDialogFragment.this.latitudeEdit.setFocusableInTouchMode(true);
                        MarkerDialogFragment.this.longitudeEdit.setFocusable(true);
                        MarkerDialogFragment.this.longitudeEdit.setFocusableInTouchMode(true);
                        MarkerDialogFragment.this.altitudeEdit.setFocusable(true);
                        MarkerDialogFragment.this.altitudeEdit.setFocusableInTouchMode(true);
                        MarkerDialogFragment.this.pitchEdit.setFocusable(true);
                        MarkerDialogFragment.this.pitchEdit.setFocusableInTouchMode(true);
                        MarkerDialogFragment.this.yawEdit.setFocusable(true);
                        MarkerDialogFragment.this.yawEdit.setFocusableInTouchMode(true);
                        return;
                    }
                    // Any automatic source locks the fields again; setFocusable(false) also clears
                    // focusability in touch mode.
                    MarkerDialogFragment.this.latitudeEdit.setFocusable(false);
                    MarkerDialogFragment.this.longitudeEdit.setFocusable(false);
                    MarkerDialogFragment.this.altitudeEdit.setFocusable(false);
                    MarkerDialogFragment.this.pitchEdit.setFocusable(false);
                    MarkerDialogFragment.this.yawEdit.setFocusable(false);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
            // The default name counts existing markers plus one, so with 3 markers the field reads
            // "Marker4".
            nameEdit.setText(String.format("Marker%d", new Object[]{missionPlan.getNumMarkers() + 1}));
            b.setPositiveButton(ResourceIds.StringIds.add, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String name = MarkerDialogFragment.this.nameEdit.getText().toString();
                    double latitude = parseOrNaN(MarkerDialogFragment.this.latitudeEdit);
                    double longitude = parseOrNaN(MarkerDialogFragment.this.longitudeEdit);
                    double altitude = parseOrNaN(MarkerDialogFragment.this.altitudeEdit);
                    double pitch = parseOrNaN(MarkerDialogFragment.this.pitchEdit);
                    double yaw = parseOrNaN(MarkerDialogFragment.this.yawEdit);
                    // Only latitude, longitude and altitude must parse; a NaN pitch or yaw still
                    // goes into the marker. If the check fails, the dialog still closes and
                    // nothing is added.
                    if (!(Double.isNaN(latitude) || Double.isNaN(longitude) || Double.isNaN(altitude))) {
                        MarkerDialogFragment.this.marker = new Marker3d(name, latitude, longitude, altitude, pitch, yaw);
                        // Add, then save, then redraw, so the saved file and the map both include
                        // the new marker.
                        MarkerDialogFragment.this.missionPlan.addMarker(MarkerDialogFragment.this.marker);
                        MarkerDialogFragment.this.missionPlan.saveMarkers(MarkerDialogFragment.this.activity);
                        MarkerDialogFragment.this.host.drawMarker();
                    }
                }
            });
            b.setTitle(ResourceIds.StringIds.add_marker);
        } else {
            // 查看航点
            sourceSpinner.setSelection(3);
            sourceSpinner.setEnabled(false);
            nameEdit.setText(marker.name);
            nameEdit.setFocusable(false);
            // Formatted in the default locale because these values are only displayed and never
            // parsed back in view mode.
            latitudeEdit.setText(String.format("%.9f", new Object[]{Double.valueOf(marker.latitude)}));
            longitudeEdit.setText(String.format("%.9f", new Object[]{Double.valueOf(marker.longitude)}));
            altitudeEdit.setText(String.format("%.2f", new Object[]{Double.valueOf(marker.altitude)}));
            pitchEdit.setText(String.format("%.2f", new Object[]{Double.valueOf(marker.pitch)}));
            yawEdit.setText(String.format("%.2f", new Object[]{Double.valueOf(marker.yaw)}));
            latitudeEdit.setFocusable(false);
            longitudeEdit.setFocusable(false);
            altitudeEdit.setFocusable(false);
            pitchEdit.setFocusable(false);
            yawEdit.setFocusable(false);
            b.setPositiveButton(ResourceIds.StringIds.delete, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Removes the marker given to the constructor, then saves and redraws, so it
                    // disappears from both storage and map.
                    MarkerDialogFragment.this.missionPlan.removeMarker(marker);
                    MarkerDialogFragment.this.missionPlan.saveMarkers(MarkerDialogFragment.this.activity);
                    MarkerDialogFragment.this.host.drawMarker();
                }
            });
            b.setTitle(ResourceIds.StringIds.marker_details);
        }
        return b.create();
    }

    /** An empty or half-typed field reads as NaN, which the add check refuses. */
    static double parseOrNaN(EditText field) {
        try {
            return Double.parseDouble(field.getText().toString());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }
}
