/*
 * Offers a drone type selector activity from this app's own package, either as a dialog neutral
 * button or as a view with id drone_type. Each entry point first resolves the selector, and when
 * it is absent the button is not added or is hidden. A click asks the flightAllowed provider,
 * showing a long toast when it refuses, and otherwise opens a confirmation dialog. Confirming asks
 * the provider and resolves the intent again, then starts the selector and finishes the current
 * activity.
 */
package com.garvavio.flightui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.Toast;

import res.ResourceIdsSetOne;
import res.ResourceIdsSetTwo;

public final class DroneTypeLauncher {
    public interface BooleanProvider {
        boolean getAsBoolean();
    }

    public static final String ACTION_SELECT_DRONE_TYPE =
            "com.garvavio.action.SELECT_DRONE_TYPE";

    /**
     * Adds the neutral button only when the selector resolves; otherwise the builder is left
     * unchanged.
     */
    public static void addDroneTypeButton(
            final Activity activity,
            final AlertDialog.Builder builder,
            final BooleanProvider flightAllowed) {
        if (!hasDroneTypeApp(activity)) return;
        builder.setNeutralButton(ResourceIdsSetOne.select_drone_type, (dialog, which) -> launchDroneTypeSelector(activity, flightAllowed, dialog, which));
    }

    public static boolean hasDroneTypeApp(final Activity activity) {
        return buildDroneTypeIntent(activity) != null;
    }

    public static void bindDroneTypeButton(final Activity activity, final BooleanProvider flightAllowed) {
        final View button = activity.findViewById(R.id.drone_type);
        // Returns quietly when the current layout has no such view.
        if (button == null) return;
        button.setVisibility(hasDroneTypeApp(activity) ? View.VISIBLE : View.GONE);
        button.setOnClickListener(v -> onDroneTypeClicked(activity, flightAllowed, v));
    }

    public static void showUnsupportedToast(final Activity activity) {
        Toast.makeText(activity, ResourceIdsSetOne.drone_type_unavailable, Toast.LENGTH_LONG).show();
    }

    /**
     * Adapts the dialog click signature; dialog and which are ignored.
     */
    public static void launchDroneTypeSelector(final Activity activity,
                                                final BooleanProvider flightAllowed,
                                                final DialogInterface dialog,
                                                final int which) {
        requestDroneTypeSelection(activity, flightAllowed);
    }

    /**
     * Adapts the view click signature; the clicked view is ignored.
     */
    public static void onDroneTypeClicked(final Activity activity,
                                           final BooleanProvider flightAllowed,
                                           final View view) {
        requestDroneTypeSelection(activity, flightAllowed);
    }

    public static void confirmAndLaunch(final BooleanProvider flightAllowed,
                                         final Activity activity,
                                         final DialogInterface dialog,
                                         final int which) {
        // The provider is asked again here because its answer may have changed while the
        // confirmation dialog was open.
        if (!flightAllowed.getAsBoolean()) {
            showUnsupportedToast(activity);
            return;
        }
        final Intent intent = buildDroneTypeIntent(activity);
        if (intent == null) return;
        activity.startActivity(intent);
        // Finishing the current activity after the start leaves the selector in its place.
        activity.finish();
    }

    /**
     * Returns false only when no selector resolves; true means the request was handled, either by
     * the toast or by the confirmation dialog.
     */
    public static boolean requestDroneTypeSelection(final Activity activity,
                                                     final BooleanProvider flightAllowed) {
        if (!hasDroneTypeApp(activity)) return false;
        if (!flightAllowed.getAsBoolean()) {
            showUnsupportedToast(activity);
            return true;
        }
        new AlertDialog.Builder(activity, ResourceIdsSetTwo.dialog_theme)
                .setTitle(ResourceIdsSetOne.select_drone_type)
                .setMessage(ResourceIdsSetOne.select_drone_type_message)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(ResourceIdsSetOne.select_drone_type,
                        (d, which) -> confirmAndLaunch(flightAllowed, activity, d, which))
                .show();
        return true;
    }

    // Resolves the drone type selector inside this app's own package, or null when absent.
    public static Intent buildDroneTypeIntent(final Activity activity) {
        // Limiting the intent to this package keeps resolveActivity from matching other apps that
        // handle the action.
        final Intent candidate = new Intent(ACTION_SELECT_DRONE_TYPE)
                .setPackage(activity.getPackageName());
        final ResolveInfo resolved = activity.getPackageManager().resolveActivity(candidate, 0);
        if (resolved == null || resolved.activityInfo == null) {
            return null;
        }
        // Naming the resolved class makes the intent explicit; CLEAR_TOP with SINGLE_TOP reuses a
        // selector instance already in the task rather than stacking a new one.
        return candidate
                .setClassName(resolved.activityInfo.packageName, resolved.activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }
}
