// Stand-in for filepicker's model.DialogProperties under the obfuscated name a1.b_2: a selection_mode,
// b selection_type, c root, d error_dir, e offset, f extensions; c1.a_2 hands them to the real FilePickerDialog.
package a1;

import com.github.angads25.filepicker.model.DialogProperties;

import java.io.File;

public class b_2 {
    public int a, b;
    public File c, d, e;
    public String[] f;

    public b_2() {
        DialogProperties defaults = new DialogProperties();
        a = defaults.selection_mode;
        b = defaults.selection_type;
        c = defaults.root;
        d = defaults.error_dir;
        e = defaults.offset;
        f = defaults.extensions;
    }

    public DialogProperties toProperties() {
        DialogProperties p = new DialogProperties();
        p.selection_mode = a;
        p.selection_type = b;
        p.root = c;
        p.error_dir = d;
        p.offset = e;
        p.extensions = f;
        return p;
    }
}
