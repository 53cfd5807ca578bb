/*
 * Offers a single-choice list of two map sources and applies the chosen one to a
 * CaptureMapInterface when the user confirms. The list preselects the map's current source, the
 * list listener only records the tapped index in a one-element array, and the OK button reads that
 * index, applies the matching source and clears the trail; cancel changes nothing.
 */
package com.garvavio.flightui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import res.ResourceIdsSetOne;
import res.ResourceIdsSetTwo;

public final class MapSourceDialog {

    public static void applySelectedSource(
            CaptureMapInterface captureMap,
            CaptureMapInterface.MapSource[] options,
            int[] selectedIndex,
            DialogInterface dialogInterface,
            int which) {
        // Uses the last recorded index, so confirming without tapping applies the preselected
        // source.
        captureMap.applyMapSource(options[selectedIndex[0]], false, "");
        captureMap.clearTrail();
    }

    public static void setSelectedIndex(int[] selectedIndex, DialogInterface dialogInterface, int which) {
        selectedIndex[0] = which;
    }

    public static AlertDialog createMapSourceDialog(Context context, CaptureMapInterface captureMap) {
        final CaptureMapInterface.MapSource[] options = new CaptureMapInterface.MapSource[]{
                CaptureMapInterface.MapSource.MAP_TIANDITU,
                CaptureMapInterface.MapSource.MAP_ESRI,
        };
        // Labels are kept in the same order as options, because one index selects from both.
        final String[] labels = new String[]{
                context.getString(ResourceIdsSetOne.map_source_tianditu),
                context.getString(ResourceIdsSetOne.map_source_esri),
        };
        // Held in an array so the list listener can update the selection
        final int[] selectedIndex = new int[]{
                captureMap.getMapSource() == options[1] ? 1 : 0,
        };

        // show() displays the dialog and also returns it to the caller.
        return new AlertDialog.Builder(context, ResourceIdsSetTwo.dialog_theme)
                .setTitle(ResourceIdsSetOne.map_source_title)
                .setSingleChoiceItems(labels, selectedIndex[0], (dialogInterface, which) -> setSelectedIndex(selectedIndex, dialogInterface, which))
                .setPositiveButton(android.R.string.ok,
                        (dialogInterface, which) -> applySelectedSource(captureMap, options, selectedIndex, dialogInterface, which))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
