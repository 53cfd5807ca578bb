/*
 * Shows a form of name, email, password and confirmation fields whose own OK and Cancel views
 * drive the dialog. OK checks that the two password entries match. It then sends the name, email
 * and password texts, in that order, to the host's finder changePassword call on a worker thread.
 * The outcome is reported by toast back on the UI thread. The fields are created in
 * onCreateDialog, so fillFields can only fill them once that has run.
 */
package com.garvavio.flightui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

 public class AccountRegisterDialog extends FlightDialogFragment {
     public EditText nameField;
     public EditText emailField;
     public EditText passwordField;
     public EditText confirmField;

     /**
      * Prefills name and email; returns false, changing nothing, when called before onCreateDialog
      * has looked up the fields.
      */
     public boolean fillFields(final String target, final String email) {
         if (emailField == null || nameField == null) return false;

         emailField.setText(email);
         nameField.setText(target);
         return true;
     }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        LayoutInflater factory = LayoutInflater.from(context);
        final View textEntryView = factory.inflate(R.layout.register_dialog, null);

         nameField = (EditText) textEntryView.findViewById(R.id.register_name);
         emailField = (EditText) textEntryView.findViewById(R.id.register_email);
         passwordField = (EditText) textEntryView.findViewById(R.id.register_password);
         confirmField = (EditText) textEntryView.findViewById(R.id.register_confirm);

        // OK and Cancel are views inside the inflated layout, not builder buttons, so a click does
        // not close the dialog by itself; each path decides for itself whether to dismiss.
        textEntryView.findViewById(R.id.register_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // On a mismatch the dialog stays open with OK still enabled, so the user can
                // correct the entries and try again.
                if (!(passwordField.getText().toString().equals(confirmField.getText().toString()))) {
                    host.showToast(context.getString(R.string.password_mismatch));
                    return;
                }

                // The request runs on its own thread, with OK off until its answer is shown on
                // the UI thread.
                v.setEnabled(false);
                final String imei = nameField.getText().toString();
                final String oldPassword = emailField.getText().toString();
                final String newPassword = passwordField.getText().toString();
                new Thread(() -> {
                    // Blocking call made off the UI thread; its boolean result only selects which
                    // toast is shown.
                    boolean changed = host.finder().changePassword(imei, oldPassword, newPassword);
                    ((Activity) context).runOnUiThread(() -> {
                        if (changed) {
                           host.showToast(context.getString(R.string.register_success));
                        } else {
                            host.showToast(context.getString(R.string.register_failed));
                        }

                        // Closes after either outcome, so a failed registration needs the dialog to be
                        // opened again. The answer may come after the screen saved its state.
                        dismissAllowingStateLoss();
                    });
                }, "finder-password").start();
            }
        });

        textEntryView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dismiss();
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog_theme);
        builder.setView(textEntryView);
        builder.setTitle(getString(R.string.register_title));

        return builder.create();
    }
}
