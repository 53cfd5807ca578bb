// Stand-in for filepicker's controller.DialogSelectionListener under the name
// app.filelistener.FileSelectListener.
package app.filelistener;

import com.github.angads25.filepicker.controller.DialogSelectionListener;

public interface FileSelectListener extends DialogSelectionListener {
    void onFileSelected(String[] files);

    @Override
    default void onSelectedFilePaths(String[] files) {
        onFileSelected(files);
    }
}
