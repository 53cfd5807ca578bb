/*
 * Shows a wide dialog that asks for a mission name and one of three pattern radio buttons, then
 * rebuilds the host's mission plan around the current map centre and saves it under that name.
 * onCreateDialog fetches the activity and the host's MissionPlan before it inflates the layout, so
 * the OK handler works on the plan held in the missionPlan field. An empty name only shows a toast
 * and leaves the plan untouched.
 */
package com.garvavio.flightui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;

import com.garvavio.rockygs.AMapUtil;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.RockyLatLng;

public class GridMissionDialog extends FlightDialogFragment {
    /**
     * Set in onCreateDialog and null before then, so the button handlers depend on the dialog
     * having been created.
     */
    public FragmentActivity activity = null;

    public MissionPlan missionPlan;

    public EditText nameInput;
    public RadioButton zigzagRadio;
    public RadioButton crossRadio;
    public RadioButton spiralRadio;

    @Override
    public boolean isWideLayout() {
        return true;
    }

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)  {
        activity = requireActivity();
        missionPlan = host.mission();

		AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppDialogTheme);  // create instance of builder
		LayoutInflater inflater = LayoutInflater.from(activity);
		View view = inflater.inflate(R.layout.dialog_grid_mission, null);

		setViewOrTitle(builder, view, R.string.new_grid_mission);

        nameInput = view.findViewById(R.id.mission_name);
        zigzagRadio = view.findViewById(R.id.radio_zigzag);
        crossRadio = view.findViewById(R.id.radio_cross);
        spiralRadio = view.findViewById(R.id.radio_spiral);

        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            	dismiss();
			}
        });

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                String missionName = nameInput.getText().toString();
                boolean z = zigzagRadio.isChecked();
                boolean c = crossRadio.isChecked();
                boolean s = spiralRadio.isChecked();
                // Pattern code passed to reset. It starts at 0 for zigzag or for no choice, and a
                // checked spiral overrides cross because its test runs last; with only cross
                // checked, missionType becomes 1.
                int missionType = 0;
                if (c)
                    missionType = 1;
                if (s)
                    missionType = 2;


                if (!missionName.isEmpty()) {
                    RockyLatLng mapCenter = host.mapCenter();
                    // The plan is reset only when the centre passes checkGpsCoordinate. Each
                    // pattern passes its code as the third argument, and the zigzag and cross
                    // calls differ only in their last argument (45 versus 0).
                    if (AMapUtil.checkGpsCoordinate(mapCenter.latitude,mapCenter.longitude)){
                        if (missionType==0){
                            missionPlan.reset(mapCenter, 0,  0,  120.0f , 5.0f, 0.8f, 0.7f, 45);
                        }
                        else if (missionType==1){
                            missionPlan.reset(mapCenter, 0,  1,  120.0f , 5.0f, 0.8f, 0.7f, 0);
                        }
                        else if (missionType==2){
                            missionPlan.reset(mapCenter, 0,  2,  120.0f , 5.0f, 0.0f, 0f, 0);
                        }
                    }

                    host.selectRoute(1);
                    host.drawRoutine(true);           //将刑加的航迹显示在地图上
                    host.drawDEM();

                    // Saved after the redraw calls, using the application context and the typed
                    // name.
                    missionPlan.save(activity.getApplicationContext(), missionName);
                }
                else {
                    host.showToast(activity.getString(R.string.mission_name_empty));
                }
            }
        });
        return builder.create();
    }
}
