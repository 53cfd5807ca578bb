/*
 * Shows the preflight settings dialog. It reads a PreflightSettings object from the host and edits
 * that object in place. Spinner choices are written back the moment they are selected, while the
 * two numeric fields are written only when the positive button passes validation. Some rows stay
 * hidden unless their values call for them or the user taps an unlock target quickly enough times.
 * After a save, a TakeOffDialog may follow when the settings ask for confirmation.
 */
package com.garvavio.flightui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import flightdata.PreflightSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PreflightSettingsDialog extends FlightDialogFragment {

	/**
	 * Counts consecutive fast taps. It lasts for the fragment's lifetime and is shared by both
	 * unlock targets.
	 */
	public int tapCount;
	/**
	 * Time of the previous unlock tap in milliseconds, starting at 0.
	 */
	public long lastTapTime;

	@Override
	public boolean isCompactLayout() {
		return true;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Spinner changes reach this object immediately, so they persist even if the dialog is
		// then closed with the negative button.
		PreflightSettings settings = host.preflightSettings();
		View body = requireActivity().getLayoutInflater().inflate(AppResources.Layout.preflightSettingsDialog, null);
		PopupFormUtils.styleView(requireActivity(), body);

		Spinner unitSpinner = body.findViewById(AppResources.Id.unitSpinner);
		// The setter method reference acts as the SelectionListener and receives the chosen
		// position.
		setupSpinner(unitSpinner, settings.getUnitLabelIds(), settings.getUnitIndex(), settings::setUnitIndex);

		Spinner modeSpinner = body.findViewById(AppResources.Id.modeSpinner);
		// Four fixed labels are offered, so the mode index must be between 0 and 3. Without mode
		// options, the spinner's whole parent row is hidden instead.
		if (settings.hasModeOptions()) {
			setupSpinner(modeSpinner,
				new int[] {
					AppResources.ResourceIdsSetOne.modeOptionFirst,
					AppResources.ResourceIdsSetOne.modeOptionSecond,
					AppResources.ResourceIdsSetOne.modeOptionThird,
					AppResources.ResourceIdsSetOne.modeOptionFourth
				},
				settings.getModeIndex(),
				settings::setModeIndex);
		} else {
			((View) modeSpinner.getParent()).setVisibility(View.GONE);
		}

		View primaryRow = body.findViewById(AppResources.Id.primaryRow);
		View primaryHint = body.findViewById(AppResources.Id.primaryHint);
		View secondaryRow = body.findViewById(AppResources.Id.secondaryRow);
		// The secondary row starts visible only when the secondary value is enabled and differs
		// from 500.0. Otherwise it appears only through the unlock taps.
		secondaryRow.setVisibility(settings.isSecondaryEnabled() && settings.getSecondaryValue() != 500.0 ? View.VISIBLE : View.GONE);
		// A non-zero primary value shows its row and hint right away. Otherwise they keep their
		// layout visibility until unlocked.
		if (settings.getPrimaryValue() != 0) {
			primaryRow.setVisibility(View.VISIBLE);
			primaryHint.setVisibility(View.VISIBLE);
		}

		EditText primaryValue = body.findViewById(AppResources.Id.primaryValue);
		EditText secondaryValue = body.findViewById(AppResources.Id.secondaryValue);
		// "%.0f" with Locale.US gives a whole number using a dot and no grouping, so 12.6 shows as
		// "13". Saving without editing stores the rounded value.
		primaryValue.setText(String.format(Locale.US, "%.0f", settings.getPrimaryValue()));
		secondaryValue.setText(String.format(Locale.US, "%.0f", settings.getSecondaryValue()));

		// One listener serves both targets, so taps on either count toward the same run.
		View.OnClickListener tapUnlock = view -> onTapUnlock(primaryRow, primaryHint, settings, secondaryRow, view);
		body.findViewById(AppResources.Id.unlockTargetFirst).setOnClickListener(tapUnlock);
		body.findViewById(AppResources.Id.unlockTargetSecond).setOnClickListener(tapUnlock);

		AlertDialog dialog = new AlertDialog.Builder(requireActivity(), AppResources.ResourceIdsSetTwo.dialogTheme)
			.setView(body)
			.setTitle(AppResources.ResourceIdsSetOne.preflightSettingsTitle)
			.setPositiveButton(AppResources.ResourceIdsSetOne.preflightConfirmLabel, null)
			.setNegativeButton(android.R.string.no, (d, which) -> onNegativeClick(d, which))
			.create();
		// getButton only returns the button after the dialog is shown, which is why binding waits
		// for the show listener.
		dialog.setOnShowListener(dialogInterface -> bindPositiveButton(dialog, primaryValue, settings, secondaryValue, dialogInterface));
		return dialog;
	}

	public final void onTapUnlock(View primaryRow, View primaryHint, PreflightSettings settings, View secondaryRow, View tappedView) {
		// Eight quick taps in a row reveal the hidden rows.
		long now = System.currentTimeMillis();
		// A gap under 500 ms adds one, and any longer gap resets to 0. The first tap of a run
		// always lands on 0, so nine taps with each gap under 500 ms are needed to reach 8.
		tapCount = now - lastTapTime < 500 ? tapCount + 1 : 0;
		lastTapTime = now;
		if (tapCount < 8) {
			return;
		}
		// Resetting means another full run is needed to trigger the toast again.
		tapCount = 0;
		host.showToast(getString(AppResources.ResourceIdsSetOne.hiddenSettingsShown));
		primaryRow.setVisibility(View.VISIBLE);
		primaryHint.setVisibility(View.VISIBLE);
		// Unlocking shows the secondary row whenever it is enabled, ignoring the 500.0 check used
		// at creation.
		if (settings.isSecondaryEnabled()) {
			secondaryRow.setVisibility(View.VISIBLE);
		}
	}

	private void onNegativeClick(DialogInterface dialog, int which) {
		dismiss();
	}

	public final void bindPositiveButton(AlertDialog dialog, EditText primaryValue, PreflightSettings settings, EditText secondaryValue, android.content.DialogInterface dialogInterface) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(view -> saveSettings(primaryValue, settings, secondaryValue, view));
	}

	public final void saveSettings(EditText primaryValue, PreflightSettings settings, EditText secondaryValue, View button) {
		// The primary field is checked first, so only one error shows at a time. The secondary
		// field is validated only when it is enabled.
		if (!NumericKeyboard.isNumeric(primaryValue.getText().toString())) {
			primaryValue.setError(getString(AppResources.ResourceIdsSetOne.invalidNumber));
			return;
		}
		if (settings.isSecondaryEnabled() && !NumericKeyboard.isNumeric(secondaryValue.getText().toString())) {
			secondaryValue.setError(getString(AppResources.ResourceIdsSetOne.invalidNumber));
			return;
		}
		// Parsing runs only after both checks pass, so a rejected form leaves the settings
		// unchanged.
		settings.setPrimaryValue(Double.parseDouble(primaryValue.getText().toString()));
		if (settings.isSecondaryEnabled()) {
			settings.setSecondaryValue(Double.parseDouble(secondaryValue.getText().toString()));
		}
		// This dialog is dismissed first. The follow-up dialog is then added through the
		// activity's fragment manager, not through this fragment.
		dismiss();
		if (settings.needsConfirm()) {
			new TakeOffDialog().show(requireActivity().getSupportFragmentManager(), "Flight confirm");
		}
	}

	/**
	 * Labels are resolved in array order, so list positions match indexes into labelIds.
	 * selectedIndex must fall within that range.
	 */
	public final void setupSpinner(Spinner spinner, int[] labelIds, int selectedIndex, SelectionListener listener) {
		List<String> labels = new ArrayList<>();
		for (int labelId : labelIds) {
			labels.add(getString(labelId));
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), AppResources.Layout.spinnerItem, labels);
		adapter.setDropDownViewResource(AppResources.Layout.spinnerDropdownItem);
		spinner.setAdapter(adapter);
		spinner.setSelection(selectedIndex);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				listener.onSelected(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});
	}

	/**
	 * Receives the selected position. The settings setters fit it as method references.
	 */
	public interface SelectionListener {
		void onSelected(int position);
	}
}
