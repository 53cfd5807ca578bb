/*
 * Number picker that restyles its child views. Each addView overload funnels into the
 * three-argument version, which passes the new child to setNumberPicker. That method sets text
 * colour and size on EditText children and leaves other views as they are.
 * setNumberPickerDividerColor separately swaps the picker's private selection divider for a solid
 * colour drawable through reflection.
 */
package com.garvavio.flightui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.lang.reflect.Field;

public class CustomNumberPicker extends NumberPicker {
    public void addView(View view) {
        // An index of -1 appends the child at the end, as ViewGroup does for these overloads.
        addView(view, -1);
    }

    public void addView(View view, ViewGroup.LayoutParams layoutParams) {
        addView(view, -1, layoutParams);
    }

    public void addView(View view, int i, ViewGroup.LayoutParams layoutParams) {
        // The child is added before it is restyled, so every path into the view hierarchy passes
        // through setNumberPicker.
        super.addView(view, i, layoutParams);
        setNumberPicker(view);
    }

    public CustomNumberPicker(Context context) {
        super(context);
    }

    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNumberPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs,defStyle);
    }

    public void setNumberPicker(View view) {
        if (view instanceof EditText) {
            TextView textView = (TextView) view;
            // Colour -1 is opaque white, and TextView.setTextSize(float) reads the value as scaled
            // pixels.
            textView.setTextColor(-1);
            textView.setTextSize(12.0f);
        }
    }

    // Replaces NumberPicker's private divider drawable via reflection
    public void setNumberPickerDividerColor(NumberPicker numberPicker) {
        // Works on any NumberPicker passed in, not only this one. If no field has that name, the
        // loop ends and nothing changes.
        for (Field field : NumberPicker.class.getDeclaredFields()) {
            if (field.getName().equals("mSelectionDivider")) {
                field.setAccessible(true);
                try {
                    // A new ColorDrawable is created per call and replaces the divider on the
                    // given picker only.
                    field.set(numberPicker, new ColorDrawable(-16711936));
                    // Returns after the first matching field, whether the assignment worked or
                    // threw, and a failure is only logged.
                    return;
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    return;
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                    return;
                } catch (IllegalAccessException e) {
                    e.printStackTrace();

                    return;
                }
            }
        }
    }
}
