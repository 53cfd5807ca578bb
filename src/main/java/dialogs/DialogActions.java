package dialogs;

import android.content.DialogInterface;

/** What a dialog's button does when pressed. */
public interface DialogActions {
    void onButton(DialogInterface dialog, int which);

    /** The settings dialogs apply each change at once, so their button only closes them. */
    final class Default {
        public static void handle(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
}
