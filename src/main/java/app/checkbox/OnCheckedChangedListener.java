/*
 * Callback that receives a MaterialCheckbox and its new checked state.
 */
package app.checkbox;

import com.github.angads25.filepicker.widget.MaterialCheckbox;

public interface OnCheckedChangedListener {
    void onCheckedChanged(MaterialCheckbox materialCheckbox, boolean isChecked);
}
