/*
 * Gives a settings dialog builder one OK button whose clicks go to the actions' onButton; the
 * context argument is unused.
 */
package com.garvavio.flightui;

import android.app.AlertDialog;
import android.content.Context;

import dialogs.DialogActions;

/** The closing button of a settings dialog. */
public final class DialogButtons {
    private DialogButtons() {
    }

    public static void setupButtons(Context context, AlertDialog.Builder builder, DialogActions actions) {
        // The method reference passes each click's dialog and button index on to onButton.
        builder.setPositiveButton(android.R.string.ok, actions::onButton);
    }
}
