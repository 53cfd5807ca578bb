/*
 * Edits the camera model used by the current mission plan and saves it. onCreateDialog loads the
 * stored cameras and picks the starting model: the mission's own camera when its id marks it
 * user-defined, otherwise the one kept in a preferences file. updateFields then copies that model
 * into the fields. A tap on the name field's end icon opens a popup of stored cameras, and
 * choosing one replaces the working camera and refills the fields. Save parses and checks the
 * fields, writes the new camera to the mission, replans and saves it, updates the preferences and
 * the camera list, redraws and notifies the optional listener.
 */
package com.garvavio.flightui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.garvavio.rockygs.CameraModel;
import com.garvavio.rockygs.MissionPlan;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CameraModelDialog extends FlightDialogFragment {

    /**
     * Keys within CAMERA_PREFS_FILE; loadCameraPreferences and writeCameraPreferences must use the
     * same set for the saved camera to round-trip.
     */
    public static final String ID_KEY = "camera_id";
    public static final String NAME_KEY = "camera_name";
    public static final String WIDTH_KEY = "camera_width";
    public static final String HEIGHT_KEY = "camera_height";
    public static final String FOCAL_KEY = "camera_focal";
    public static final String PIXEL_KEY = "camera_pixel";
    public static final String PAYLOAD_KEY = "camera_payload";
    public static final String SPEED_KEY = "camera_speed";
    public static final String EXTENT_KEY = "camera_extent";
    public static final String CAMERA_PREFS_FILE = "camera_model.xml";

    public interface CameraSavedListener {
        void onCameraSaved();
    }

    public EditText nameField;
    public EditText widthField;
    public EditText heightField;
    public EditText focalField;
    public EditText pixelField;
    public CheckBox payloadCheckBox;
    public EditText speedField;
    public EditText extentField;

    public FragmentActivity activity;
    /**
     * Working model shown in the fields; replaced by a popup choice and by a valid save.
     */
    public CameraModel camera;
    public MissionPlan mission;
    public List<CameraModel> cameras;

    /**
     * Non-null only while the camera list is showing; the touch handler uses this to choose
     * between opening and closing it.
     */
    public ListPopupWindow popup = null;
    public CameraModelDialog.CameraSavedListener listener;

    /**
     * Leaves listener null, so a dialog built this way saves without notifying anyone.
     */
    public CameraModelDialog() {
        activity = null;
        listener = null;
    }

    public CameraModelDialog(CameraModelDialog.CameraSavedListener l) {
        this.listener = l;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = requireActivity();
        mission = host.mission();
        cameras = CameraModel.listCameras(activity.getApplicationContext());

        for (int k = 0; k < cameras.size(); k ++) {
            CameraModel c = cameras.get(k);

            Log.d("FlightCapture", String.format("%s", c.name));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialog_theme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        final View view = inflater.inflate(R.layout.camera_model_dialog, null);
        builder.setView(view);
        builder.setTitle(R.string.camera_model_title);

        nameField = (EditText) view.findViewById(R.id.camera_name);
        widthField = (EditText) view.findViewById(R.id.camera_width);
        heightField = (EditText) view.findViewById(R.id.camera_height);
        focalField = (EditText) view.findViewById(R.id.camera_focal);
        pixelField = (EditText) view.findViewById(R.id.camera_pixel);
        speedField = (EditText) view.findViewById(R.id.camera_speed);
        payloadCheckBox = (CheckBox) view.findViewById(R.id.camera_payload);
        extentField = (EditText) view.findViewById(R.id.camera_extent);

        // Without payload support the payload checkbox, the extent field and their labels are
        // hidden, and the save handler then skips reading both.
        if (!host.supportsDjiPayload()) {
            payloadCheckBox.setVisibility(View.GONE);
            extentField.setVisibility(View.GONE);
            view.findViewById(R.id.camera_payload_label).setVisibility(View.GONE);
            view.findViewById(R.id.camera_extent_label).setVisibility(View.GONE);
        }

        // A tap on the trailing drawable of the name field toggles the list of known cameras.
        nameField.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // getCompoundDrawables()[2] is the right-hand drawable, so the name field must
                    // have one set. A tap counts only at or right of the field width minus that
                    // drawable's width. With a 400 px field and a 48 px icon, x from 352 on
                    // toggles the list and the event is consumed. Other taps return false, so
                    // normal text editing proceeds.
                    if (event.getX() >= (nameField.getWidth() - nameField.getCompoundDrawables()[2].getBounds().width())) {

                        {
                            if (popup == null)
                                showCameraPopup();
                            else
                                dismissPopup();
                        }

                        return true;
                    }
                }
                return false;
            }
        });

        // Ids of 255 and above mark a user-defined camera stored with the mission.
        if (mission.getCameraModel().id >= 0xff) {
            this.camera = new CameraModel(mission.getCameraModel());
        }
        else {
            loadCameraPreferences();
        }

        // Runs after the camera is chosen above, since it reads every field value from
        // this.camera.
        updateFields();

        // As a builder button, this closes the dialog after the handler returns, including on the
        // invalid-input paths, which only show a toast and save nothing.
        builder.setPositiveButton(R.string.camera_model_save, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String name = nameField.getText().toString();
                try {
                    // Empty or non-numeric text makes valueOf throw NumberFormatException, which
                    // is caught below and gives the same invalid-input toast.
                    int width = Integer.valueOf(widthField.getText().toString());
                    int height = Integer.valueOf(heightField.getText().toString());
                    double focal_length = Float.valueOf(focalField.getText().toString()).floatValue();
                    double pixel_size = Float.valueOf(pixelField.getText().toString()).floatValue();
                    // Yields 0 only when payload is supported and the box is unchecked; without
                    // payload support it is always 1.
                    int payload = host.supportsDjiPayload() && !payloadCheckBox.isChecked() ? 0 : 1;
                    double camera_speed = Float.valueOf(speedField.getText().toString()).floatValue();
                    double extent = host.supportsDjiPayload() ? Float.valueOf(extentField.getText().toString()).floatValue() : 0.0;

                    // Rejects an empty name, a zero width or height, and a pixel size or speed
                    // below 1e-6, which includes zero and negative values.
                    if (name.isEmpty() || width == 0 || height == 0 || pixel_size < 1.0E-6 || camera_speed < 1.0E-6) {
                        host.showToast(activity.getString(R.string.camera_model_invalid));
                        return;
                    }

                    // Id 0xff puts the saved camera in the user-defined range checked when the
                    // dialog next opens, so it is then taken from the mission.
                    camera = new CameraModel(name, 0xff, width, height, focal_length, pixel_size, camera_speed, payload, extent);
                } catch (NumberFormatException ex) {
                    host.showToast(activity.getString(R.string.camera_model_invalid));
                    return;
                }

                // The mission gets the camera first so that planRoutine works from it before the
                // mission is saved; the preferences and the stored camera list follow, then the
                // redraw and the listener.
                mission.setCameraModel(camera);
                mission.planRoutine();
                mission.save(activity.getApplicationContext());
                writeCameraPreferences();

                CameraModel.saveCamera(activity.getApplicationContext(), camera);

                host.drawRoutine(true);
                if (listener != null) listener.onCameraSaved();
            }
        });

        return builder.create();
    }

    /**
     * Fills a fresh camera from the preferences file, each key falling back to its default when
     * absent, so a first run yields id 255 and a 6000 by 4000 frame.
     */
    public final void loadCameraPreferences() {
        camera = new CameraModel();
        SharedPreferences prefs = activity.getSharedPreferences(CAMERA_PREFS_FILE, Context.MODE_PRIVATE);
        camera.id = prefs.getInt(ID_KEY, 255);
        camera.name = prefs.getString(NAME_KEY, "camera1");
        camera.width = prefs.getInt(WIDTH_KEY, 6000);
        camera.height = prefs.getInt(HEIGHT_KEY, 4000);
        camera.focal_length = prefs.getFloat(FOCAL_KEY, 20.0f);
        camera.pixel_size = prefs.getFloat(PIXEL_KEY, 0.00394f);
        camera.payload = prefs.getInt(PAYLOAD_KEY, 0);
        camera.camera_speed = prefs.getFloat(SPEED_KEY, 1.0f);
        camera.extent = prefs.getFloat(EXTENT_KEY, 0.0f);
    }

    /**
     * Double fields are narrowed to float because these preferences hold floats; commit writes
     * synchronously before the save handler continues.
     */
    public final void writeCameraPreferences() {
        SharedPreferences prefs = activity.getSharedPreferences(CAMERA_PREFS_FILE, Context.MODE_PRIVATE);
        prefs.edit()
            .putInt(ID_KEY, camera.id)
            .putString(NAME_KEY, camera.name)
            .putInt(WIDTH_KEY, camera.width)
            .putInt(HEIGHT_KEY, camera.height)
            .putFloat(FOCAL_KEY, (float) camera.focal_length)
            .putFloat(PIXEL_KEY, (float) camera.pixel_size)
            .putInt(PAYLOAD_KEY, camera.payload)
            .putFloat(SPEED_KEY, (float) camera.camera_speed)
            .putFloat(EXTENT_KEY, (float) camera.extent)
            .commit();
    }

    /**
     * With no stored cameras nothing is shown and popup stays null, so the next tap tries again.
     */
    public final void showCameraPopup() {
        if (cameras.size() > 0) {
            List<String> names = new ArrayList<>();
            for (int k = 0; k < cameras.size(); k ++) {
                names.add(cameras.get(k).name);
            }

            popup = new ListPopupWindow(activity);
            popup.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.popup_background));

            ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.camera_list_item, names);

            popup.setAdapter(adapter);
            popup.setAnchorView(nameField);
            popup.setModal(true);
            popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Takes the list's own object as the working camera.
                    camera = cameras.get(position);
                    updateFields();
                    popup.dismiss();
                }
            });

            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Clearing popup on any dismissal, including a tap outside the modal list,
                    // keeps the toggle in the touch handler in step; the icon flips back to the
                    // down arrow.
                    popup = null;
                    nameField.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.arrow_down), null);
                }
            });

            popup.show();
            nameField.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.arrow_up), null);
        }
    }

    /**
     * Only called while popup is non-null; the dismiss listener then clears it.
     */
    public final void dismissPopup() {
        popup.dismiss();
    }

    public void updateFields() {
        nameField.setText(camera.name);
        widthField.setText(String.format("%d", camera.width));
        heightField.setText(String.format("%d", camera.height));
        // Locale.US keeps a dot decimal separator so Float.valueOf can parse the text back on
        // save; focal 20 shows as 20.00 and pixel size 0.00394 as 0.003940.
        focalField.setText(String.format(Locale.US, "%.2f", camera.focal_length));
        pixelField.setText(String.format(Locale.US, "%.6f", camera.pixel_size));
        payloadCheckBox.setChecked(camera.payload == 1);
        speedField.setText(String.format(Locale.US, "%.3f", camera.camera_speed));
        extentField.setText(String.format(Locale.US, "%.3f", camera.extent));
    }
}
