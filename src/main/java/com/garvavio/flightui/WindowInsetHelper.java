/*
 * Puts an activity into sticky immersive full-screen and pads its content around display cutouts
 * and rounded screen corners. applyImmersive sets the window flags, then installs an insets
 * listener on the parent of the root view. onApplyInsets pads that parent by the cutout safe
 * insets and passes any extra rounded-corner margin to FlightScreen.applyPanelInsets. cornerInset
 * turns a corner radius into the horizontal margin needed to clear the curve.
 */
package com.garvavio.flightui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.RoundedCorner;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;


/** Applies immersive full-screen window settings and display-cutout insets. */
public final class WindowInsetHelper {
    /** Applies immersive full-screen configuration to one activity window. */
    public static void applyImmersive(final Activity activity) {
        // The cutout mode exists only on API 28 and later. The modified attributes must be set
        // back on the window for the change to apply.
        if (Build.VERSION.SDK_INT >= 28) {
            final WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
            WindowCompatHelper.Api28.setLayoutInDisplayCutoutMode(layoutParams, 1);
            activity.getWindow().setAttributes(layoutParams);
        }

        activity.getWindow().getDecorView().setSystemUiVisibility(
                android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
                        | android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        final View root = activity.findViewById(R.id.x5);
        // Without the root view, only the window flags are applied and no insets listener is
        // installed.
        if (root == null)
            return;

        // Padding is cleared on the root because the insets listener pads its parent instead.
        root.setPadding(0, 0, 0, 0);
        final View content = (View) root.getParent();
        content.setBackgroundColor(Color.BLACK);
        content.setOnApplyWindowInsetsListener(
                (v, insets) -> onApplyInsets(activity, v, insets));
        // Asks for an insets pass now, so padding is applied without waiting for the next layout
        // change.
        content.requestApplyInsets();
    }

    private static WindowInsets onApplyInsets(
            Activity activity,
            View v,
            WindowInsets insets) {
        int safeLeft = 0;
        int safeRight = 0;
        if (Build.VERSION.SDK_INT >= 28) {
            final DisplayCutout cutout = insets.getDisplayCutout();
            if (cutout != null) {
                safeLeft = cutout.getSafeInsetLeft();
                safeRight = cutout.getSafeInsetRight();
            }
        }

        // The visible margin starts at the cutout safe inset and can only grow from the corner
        // checks.
        int visibleLeft = safeLeft;
        int visibleRight = safeRight;
        if (Build.VERSION.SDK_INT >= 31) {
            // The depth is 12 dp in pixels, for example 36 px at density 3.
            final int defaultVisibleInset = Math.round(12f * activity.getResources().getDisplayMetrics().density);
            // Left corners first, then right corners.
            final int[] cornerList = {
                    RoundedCorner.POSITION_TOP_LEFT,
                    RoundedCorner.POSITION_BOTTOM_LEFT,
                    RoundedCorner.POSITION_TOP_RIGHT,
                    RoundedCorner.POSITION_BOTTOM_RIGHT
            };
            for (int index = 0; index < cornerList.length; index++) {
                final RoundedCorner corner = insets.getRoundedCorner(cornerList[index]);
                if (corner == null)
                    continue;
                final int rounding = cornerInset(corner.getRadius(), defaultVisibleInset);
                // Indices 0 and 1 in cornerList are the left corners, and each side keeps the
                // larger of its two corner margins.
                if (index < 2) {
                    visibleLeft = Math.max(visibleLeft, rounding);
                } else {
                    visibleRight = Math.max(visibleRight, rounding);
                }
            }
        }

        // The view itself is padded only by the cutout. Panels get just the extra corner margin
        // beyond it. For example, safeLeft 80 with visibleLeft 100 gives a panel inset of 20, and
        // any cutout larger than the corner margin gives 0.
        v.setPadding(safeLeft, 0, safeRight, 0);
        FlightScreen.applyPanelInsets(
                activity,
                Math.max(0, visibleLeft - safeLeft),
                Math.max(0, visibleRight - safeRight));

        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }

    private static int cornerInset(int radius, int defaultVisibleInset) {
        if (radius <= 0)
            return 0;
        final int visible = Math.min(radius, Math.max(0, defaultVisibleInset));
        // This is the horizontal gap between the screen edge and the corner arc at a depth of
        // visible pixels from the top or bottom edge: r minus sqrt(2rv minus v squared). With r =
        // 48 and v = 36, that is 48 minus sqrt(2160), about 1.52, rounded up to 2.
        return (int) Math.ceil(radius - Math.sqrt(2d * radius * visible - (double) visible * visible));
    }
}
