/*
 * Presents a dialog that shows the host's cloud finder client: its stored IMEI and password, its
 * connection state and its latest reading, with buttons to connect or disconnect, query, edit or
 * close. onCreateDialog inflates the layout, keeps its views in fields and wires the buttons.
 * refreshFields then reads the client from the host and writes into those same views, so it can
 * only run after onCreateDialog has set them. The query button fetches on a background thread and
 * returns to the UI thread to refresh the fields and notify the host.
 */
package com.garvavio.flightui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.cloudlink.CloudClient;

/** Shows finder credentials, connection status and the latest reported position. */
public class FinderDialog extends FlightDialogFragment {
    private FragmentActivity activity;
    private EditText nameField;
    private EditText codeField;
    private TextView dateView;
    private TextView longitudeView;
    private TextView latitudeView;
    private TextView altitudeView;
    private TextView statusView;
    private Button confirmButton;

    /**
     * Copies the finder client's state into the views: credentials into the edit fields, the
     * reading time, a green OK or red N/A status and the coordinates. Call it on the UI thread and
     * only after onCreateDialog, because every view field is null before then.
     */
    public void refreshFields() {
        final CloudClient client = host.finder();
        nameField.setText(client.getImei());
        codeField.setText(client.getPassword());
        final CloudClient.CloudReading reading = client.getLatest();
        dateView.setText(reading.time);

        // The confirm button label follows the connection state because its click handler does the
        // opposite action: it stops a connected client and saves credentials for one that is not
        // connected.
        if (client.isConnected()) {
            statusView.setTextColor(Color.GREEN);
            statusView.setText("OK");
            confirmButton.setText(R.string.r8);
        } else {
            statusView.setTextColor(Color.RED);
            statusView.setText("N/A");
            confirmButton.setText(R.string.b8);
        }

        // The string comparison is lexicographic, so zero-padded year-month-day times order
        // chronologically. A time at or before the fixed cutoff string counts as no real fix, and
        // the coordinates show N/A. Otherwise %.6f turns a longitude of 12.3456789 into 12.345679
        // and %.2f turns an altitude of 100.456 into 100.46, using the default locale's decimal
        // separator.
        if (reading.time.compareTo("1980-01-01") > 0) {
            longitudeView.setText(String.format("%.6f", reading.longitude));
            latitudeView.setText(String.format("%.6f", reading.latitude));
            altitudeView.setText(String.format("%.2f", reading.altitude));
        } else {
            longitudeView.setText("N/A");
            latitudeView.setText("N/A");
            altitudeView.setText("N/A");
        }
    }

    @Override
    /** Builds the dialog that starts or stops live finder tracking. */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Kept in a field so the query thread can post its result back through runOnUiThread.
        activity = requireActivity();
        View iLayout = LayoutInflater.from(activity).inflate(R.layout.Z0, null);

        nameField = (EditText)iLayout.findViewById(R.id.r9);
        codeField = (EditText)iLayout.findViewById(R.id.Q9);
        dateView = (TextView)iLayout.findViewById(R.id.x9);
        longitudeView = (TextView)iLayout.findViewById(R.id.y9);
        latitudeView = (TextView)iLayout.findViewById(R.id.A9);
        altitudeView = (TextView)iLayout.findViewById(R.id.E8);
        statusView = (TextView)iLayout.findViewById(R.id.ba);

        confirmButton = (Button)iLayout.findViewById(R.id.P4);
        confirmButton.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                final CloudClient client = host.finder();
                // Either branch is followed by dismiss, so the dialog closes whether the client
                // was stopped or new credentials were saved.
                if (client.isConnected()) {
                    client.stop();
                } else {
                    client.saveCredentials(
                            nameField.getText().toString(),
                            codeField.getText().toString());
                }
                dismiss();
            }
        });
        iLayout.findViewById(R.id.J4).setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                // The query runs on its own thread. Fields and host refresh on the UI thread, only
                // when it succeeds.
                final String imei = nameField.getText().toString();
                final String password = codeField.getText().toString();
                new Thread(() -> {
                    // When queryLatest returns false, nothing is refreshed and no message is
                    // shown.
                    if (host.finder().queryLatest(imei, password)) {
                        activity.runOnUiThread(() -> {
                            refreshFields();
                            host.updateFinder();
                        });
                    }
                }, "finder-query").start();
            }
        });
        iLayout.findViewById(R.id.M4).setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                // This button has no action.
            }
        });
        iLayout.findViewById(R.id.L4).setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                // The typed values are captured before dismiss, and host.editFinder receives them
                // after the dialog has closed.
                String newImei = nameField.getText().toString();
                String newPassword = codeField.getText().toString();
                dismiss();
                host.editFinder(newImei, newPassword);
            }
        });
        iLayout.findViewById(R.id.h4).setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.RockyDialog);
        builder.setView(iLayout);
        builder.setTitle(getString(R.string.s3));

        return builder.create();
    }
}
