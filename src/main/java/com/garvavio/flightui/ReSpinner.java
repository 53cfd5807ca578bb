/*
 * A spinner that also tells its listener when the already-selected item is chosen again, by
 * calling onItemSelected itself after such a selection. A click sets a flag marking that the
 * drop-down was opened; only the setter clears it.
 */
package com.garvavio.flightui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class ReSpinner extends AppCompatSpinner {
    // 自定义判断依据，记录、监听下拉菜单的打开动作
    public boolean dropDownMenuShown = false;

    /*
     * 几个必要的构造方法
     */
    public ReSpinner(Context context) {
        super(context);
    }

    public ReSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReSpinner(Context context, int mode) {
        super(context, mode);
    }

    public boolean isDropDownMenuShown() {
        return dropDownMenuShown;
    }

    public void setDropDownMenuShown(boolean dropDownMenuShown) {
        this.dropDownMenuShown = dropDownMenuShown;
    }

    @Override
    public boolean performClick() {
        // 下拉菜单显示时标志位设为 true
        dropDownMenuShown = true;
        // The flag is cleared only through setDropDownMenuShown, so the owner must reset it once
        // it has handled the opened menu.
        return super.performClick();
    }

    /*
     * 这里监听 setSelection 的调用，这样，如果单击了上次选中的项，仍能够得到提醒
     */
    @Override
    public void setSelection(int position, boolean animate) {
        // Compared before the super call, because afterwards the selected position already equals
        // the new one and every call would look like a reselection.
        boolean isSameSelected = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        // Only a reselection is reported here; a changed position is left to the spinner's normal
        // selection notice, so the listener gets no duplicate call.
        if (isSameSelected && getOnItemSelectedListener() != null) {
            // 手动触发选中回调
            getOnItemSelectedListener().onItemSelected(this,
                    getSelectedView(), position, getSelectedItemId());
        }
    }

    @Override
    public void setSelection(int position) {
        // Same reselection check as the two-argument form, for callers that select without
        // animation.
        boolean isSameSelected = position == getSelectedItemPosition();
        super.setSelection(position);
        if (isSameSelected && getOnItemSelectedListener() != null) {
            // 手动触发选中回调
            getOnItemSelectedListener().onItemSelected(this,
                    getSelectedView(), position, getSelectedItemId());
        }
    }
}
