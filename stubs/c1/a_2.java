// Stand-in for filepicker's view.FilePickerDialog under the obfuscated name c1.a_2: the real dialog, built from
// a1.b_2; m() is setDialogSelectionListener.
package c1;

import android.content.Context;

import com.github.angads25.filepicker.view.FilePickerDialog;

import a1.b_2;

public class a_2 extends FilePickerDialog {
    public a_2(Context context, b_2 properties) {
        super(context, properties.toProperties());
    }

    public void m(y0.a_2 listener) {
        setDialogSelectionListener(listener);
    }
}
