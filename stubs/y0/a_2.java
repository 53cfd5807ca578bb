// Stand-in for filepicker's controller.DialogSelectionListener under the obfuscated name y0.a_2: a() receives
// the selected paths.
package y0;

import com.github.angads25.filepicker.controller.DialogSelectionListener;

public interface a_2 extends DialogSelectionListener {
    void a(String[] files);

    @Override
    default void onSelectedFilePaths(String[] files) {
        a(files);
    }
}
