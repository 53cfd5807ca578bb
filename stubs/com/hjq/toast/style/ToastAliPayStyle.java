// Stand-in for hjq Toast's style.ToastAliPayStyle: a dark rounded box with light text, centred on screen;
// makes the view ToastUtils shows.
package com.hjq.toast.style;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class ToastAliPayStyle {
    public int gravity = Gravity.CENTER, yOffset = 0;
    public int backgroundColor = 0xEA000000, textColor = 0xFFFFFFFF;
    public float textSizeSp = 15, cornerRadiusDp = 10;
    public int paddingHorizontalDp = 25, paddingVerticalDp = 15;
    public final Context context;

    public ToastAliPayStyle(Context context) {
        this.context = context;
    }

    public View createView(CharSequence text) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(textColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        view.setGravity(Gravity.CENTER);
        view.setPadding(Math.round(paddingHorizontalDp * density), Math.round(paddingVerticalDp * density),
                Math.round(paddingHorizontalDp * density), Math.round(paddingVerticalDp * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(cornerRadiusDp * density);
        view.setBackground(background);
        return view;
    }
}
