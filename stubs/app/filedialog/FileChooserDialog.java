// Stand-in for filepicker's view.FilePickerDialog under the name app.filedialog.FileChooserDialog: the real
// dialog, built from a FileDialogConfig.
package app.filedialog;

import android.content.Context;

import com.github.angads25.filepicker.view.FilePickerDialog;

import app.fileconfig.FileDialogConfig;
import app.filelistener.FileSelectListener;

public class FileChooserDialog extends FilePickerDialog {
    public FileChooserDialog(Context context, FileDialogConfig config) {
        super(context, config.toProperties());
    }

    public void setFileSelectListener(FileSelectListener listener) {
        setDialogSelectionListener(listener);
    }
}
