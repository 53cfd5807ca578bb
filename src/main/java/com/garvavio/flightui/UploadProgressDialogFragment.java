/*
 * Shows progress for the host's upload session and lets the user start the upload by sliding a bar
 * to its end once the session reports it has finished. A listener subscribed in onCreateDialog
 * updates a circular progress view and a completed/total text, enables the slider on finish, and
 * dismisses the dialog when the job begins. That subscription is closed in onDestroyView. The
 * cancel button cancels the session, and its enabled state is recomputed in onStart and on finish.
 */
package com.garvavio.flightui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class UploadProgressDialogFragment extends FlightDialogFragment {
    private CircularProgressView progressView;
    private SeekBar progressSeekBar;
    private TextView statusText;
    /**
     * Taken from the host when the dialog is built; the slider, the cancel button and its enabled
     * state all act on it.
     */
    private Task uploadSession;
    /**
     * Closed in onDestroyView so later callbacks stop touching views that belong to a destroyed
     * layout.
     */
    private Task.JobHandle uploadHandle;
    @Override
    public boolean isCompactLayout() {
        return true;
    }

    @Override
    public @NonNull Dialog onCreateDialog(Bundle state) {
        View view = LayoutInflater.from(requireContext()).inflate(ResourceIds.String.dialog_upload_progress, null);
        progressView = view.findViewById(ResourceIds.Id.upload_progress_view);
        statusText = view.findViewById(ResourceIds.Id.upload_status);
        progressSeekBar = view.findViewById(ResourceIds.Id.cancel_progress_bar);
        progressView.setProgress(0);
        // Stays disabled until onFinish, so dragging earlier cannot start the upload.
        progressSeekBar.setEnabled(false);
        uploadSession = host.uploadSession();
        progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Sliding all the way to the end starts the upload
                if (fromUser && progressSeekBar.isEnabled() && progress == 100) {
                    // Starts the session and closes the dialog. onBegin may also try to dismiss,
                    // but its isAdded check skips that once the dialog is gone.
                    uploadSession.start();
                    dismiss();
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        uploadHandle = uploadSession.subscribe(new Task.JobListener() {
            @Override
            public void onBegin() {
                // The isAdded check skips dismissal once the fragment is detached. The state-loss
                // variant allows dismissal even after the activity has saved its state.
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }
            }

            @Override
            public void onProgress(int completed, int total) {
                // Values are clamped before use. Completed 7 of 20 gives 35. Completed 25 of 20 is
                // capped at 20 and gives 100. A total of 0 or less shows 0 and avoids division by
                // zero. The long product avoids int overflow for large counts.
                int safeTotal = Math.max(0, total);
                int safeCompleted = Math.max(0, Math.min(completed, safeTotal));
                progressView.setProgress(safeTotal > 0
                        ? (int) (((long) safeCompleted * 100L) / safeTotal)
                        : 0);
                statusText.setText(safeCompleted + "/" + safeTotal);
            }

            @Override
            public void onFinish() {
                statusText.setText(ResourceIds.StringIds.upload_ready);
                // Enabling the slider also makes updateCancelButton enable the cancel button.
                progressSeekBar.setEnabled(true);
                updateCancelButton();
            }
        });

        return new AlertDialog.Builder(requireContext(), ResourceIds.ResourceTypeIds.dialog_theme)
                .setView(view)
                .setTitle(ResourceIds.StringIds.upload_title)
                .setCancelable(false)
                .setNegativeButton(android.R.string.cancel, this::onCancelClicked)
                .create();
    }

    @Override
    public void onDestroyView() {
        if (uploadHandle != null) {
            uploadHandle.close();
            uploadHandle = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog buttons exist by onStart, so the cancel button's initial state is set here
        // rather than in onCreateDialog.
        updateCancelButton();
    }

    private void onCancelClicked(DialogInterface dialog, int which) {
        uploadSession.cancel();
        dismiss();
    }

    private void updateCancelButton() {
        Dialog dialog = getDialog();
        if (!(dialog instanceof AlertDialog)) {
            return;
        }
        View cancelButton = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE);
        // getButton can return null when the dialog has no button for that slot, so the state
        // change is skipped then.
        if (cancelButton != null) {
            cancelButton.setEnabled(uploadSession.canStart() || progressSeekBar.isEnabled());
        }
    }
}
