/*
 * Prepares an activity for edge-to-edge drawing: it shows the app version, lets content extend
 * behind the system bars, and pads the root view by the display cutout, using the keyboard height
 * at the bottom when that is larger. The footer is hidden while the keyboard is up.
 */
package com.garvavio.flightui;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsHelper {

    public static void setupEdgeToEdge(Activity activity, View root) {
        showAppVersion(activity, root);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Once the decor stops fitting system windows, the inset listener supplies the padding;
        // requestApplyInsets triggers its first run.
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(root, (view, insets) -> applyWindowInsets(root, view, insets));
        ViewCompat.requestApplyInsets(root);
    }

    public static void showAppVersion(Activity activity, View root) {
        TextView versionView = root.findViewById(R.id.versionText);
        if (versionView == null) {
            return;
        }
        try {
            String versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            // A null version name leaves the label empty; missing package info hides it.
            versionView.setText(versionName == null ? "" : "v" + versionName);
        } catch (PackageManager.NameNotFoundException ex) {
            versionView.setVisibility(View.GONE);
        }
    }

    private static WindowInsetsCompat applyWindowInsets(View root, View view, WindowInsetsCompat insets) {
        Insets cutoutInsets = insets.getInsets(WindowInsetsCompat.Type.displayCutout());
        Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
        view.setPadding(cutoutInsets.left, cutoutInsets.top, cutoutInsets.right,
                Math.max(cutoutInsets.bottom, imeInsets.bottom));
        View footerView = root.findViewById(R.id.footerView);
        if (footerView != null) {
            footerView.setVisibility(imeInsets.bottom > 0 ? View.GONE : View.VISIBLE);
        }
        // The insets are returned unconsumed so child views can still read them.
        return insets;
    }
}
