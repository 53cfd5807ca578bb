/*
 * Base dialog fragment for the flight screens. On attach it takes a FlightUiHost from the owning
 * activity, and a boolean in the arguments switches every dialog between a mission-creation form
 * look and a normal look. In mission-creation mode, cancelling the dialog posts a request to the
 * host to start a new mission, but only if the activity is still usable. Subclasses choose their
 * normal styling by overriding the compact and wide layout hooks, and they can attach a checkbox
 * that gates a KML file input.
 */
package com.garvavio.flightui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import common.FlightUiOwner;

public abstract class FlightDialogFragment extends DialogFragment {

	public static final String MISSION_CREATION_KEY = "missionCreation";

	/**
	 * Stays null until onAttach runs, so subclasses must only use it after the fragment is
	 * attached.
	 */
	public FlightUiHost host;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Fails fast when attached to an activity that does not implement FlightUiOwner, rather
		// than failing later on a null host.
		if (!(context instanceof FlightUiOwner)) {
			throw new IllegalStateException("Flight dialog requires FlightUiOwner");
		}
		host = ((FlightUiOwner) context).getHost();
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		if (!isMissionCreation()) {
			return;
		}
		FragmentActivity activity = requireActivity();
		// Runs after the cancel is handled. The activity is captured now so the later call does
		// not depend on the fragment still being attached.
		activity.getWindow().getDecorView().post(() -> restartMissionIfAlive(activity));
	}

	@Override
	public void onStart() {
		// Dialogs opened during mission creation get their own buttons and form styling.
		if (isMissionCreation() && getDialog() instanceof AlertDialog) {
			AlertDialog dialog = (AlertDialog) getDialog();
			// Buttons must be set before super.onStart() shows the dialog. The negative button
			// cancels rather than dismisses so that onCancel runs and restarts mission creation.
			dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getText(AppResources.ResourceIdsSetOne.missionCreationNegativeLabel), (dialogInterface, which) -> cancelDialog(dialog, dialogInterface, which));
			dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getText(AppResources.ResourceIdsSetOne.missionCreationNeutralLabel), (android.content.DialogInterface.OnClickListener) null);
			// Styling and focus follow the show, because the dialog's views exist only after it is
			// shown.
			super.onStart();
			PopupFormUtils.styleFormDialog(requireActivity(), dialog);
			PopupFormUtils.focusForm(requireActivity(), dialog);
			return;
		}
		super.onStart();
		// Compact is checked first, so a subclass returning true from both hooks gets the compact
		// style.
		if (isCompactLayout()) {
			PopupFormUtils.styleAlertDialog(requireActivity(), getDialog(), false);
		} else if (isWideLayout()) {
			PopupFormUtils.applyFullscreenDialog(requireActivity(), getDialog());
		} else {
			PopupFormUtils.styleDialog(requireActivity(), getDialog());
		}
	}

	public boolean isCompactLayout() {
		return false;
	}

	public boolean isWideLayout() {
		return false;
	}

	/**
	 * In mission-creation mode the title goes into the form body instead of the dialog title bar.
	 */
	public final void setViewOrTitle(AlertDialog.Builder builder, View content, int titleResourceId) {
		if (isMissionCreation()) {
			builder.setView(PopupFormUtils.buildFormWithTitle(requireActivity(), content, titleResourceId));
		} else {
			builder.setView(content);
			builder.setTitle(titleResourceId);
		}
	}

	public final void markAsMissionCreation() {
		// Keeps any existing arguments and only adds the flag. Call this before the fragment's
		// state is saved, because setArguments rejects changes after that.
		Bundle args = getArguments();
		if (args == null) {
			args = new Bundle();
		}
		args.putBoolean(MISSION_CREATION_KEY, true);
		setArguments(args);
		setCancelable(true);
	}

	public final boolean isMissionCreation() {
		// Returns false when no arguments were ever set.
		return getArguments() != null && getArguments().getBoolean(MISSION_CREATION_KEY);
	}

	public final void bindKmlCheckBox(CheckBox checkBox, EditText input) {
		input.setTag("missionKmlFile");
		input.setHint(AppResources.ResourceIdsSetOne.kmlFileHint);
		input.setSingleLine(true);
		CompoundButton.OnCheckedChangeListener listener = (button, checked) -> onKmlCheckChanged(input, button, checked);
		checkBox.setOnCheckedChangeListener(listener);
		// Fires the listener once by hand so the input's enabled state matches the checkbox's
		// current state from the start.
		listener.onCheckedChanged(checkBox, checkBox.isChecked());
	}

	public final void onKmlCheckChanged(EditText input, CompoundButton button, boolean checked) {
		// A disabled checkbox keeps the input disabled even when it is checked.
		boolean enabled = button.isEnabled() && checked;
		input.setEnabled(enabled);
		PopupFormUtils.styleView(requireActivity(), input);
		if (enabled) {
			// Posted so the scroll request runs after the newly enabled input has been laid out.
			input.post(() -> ensureVisible(input));
		}
	}

	public static void ensureVisible(EditText input) {
		if (!input.isShown()) {
			return;
		}
		Rect area = new Rect();
		input.getDrawingRect(area);
		input.requestRectangleOnScreen(area);
	}

	public static void cancelDialog(AlertDialog dialog, android.content.DialogInterface dialogInterface, int which) {
		// Calls cancel instead of dismiss so that onCancel fires.
		dialog.cancel();
	}

	public final void restartMissionIfAlive(FragmentActivity activity) {
		// Gives up if the activity is closing or its fragment state is already saved, because the
		// host call could not safely change the UI then.
		if (activity.isFinishing() || activity.isDestroyed() || activity.getSupportFragmentManager().isStateSaved()) {
			return;
		}
		host.newMission();
	}
}
