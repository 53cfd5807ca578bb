// Stand-in for filepicker's model.DialogProperties under the name app.fileconfig.FileDialogConfig:
// extensions and the start directory (root) handed to the real FilePickerDialog.
package app.fileconfig;

import com.github.angads25.filepicker.model.DialogProperties;

import java.io.File;

public class FileDialogConfig {
    public String[] extensions;
    public File directory = new DialogProperties().root;

    public DialogProperties toProperties() {
        DialogProperties p = new DialogProperties();
        p.extensions = extensions;
        p.root = directory;
        return p;
    }
}
