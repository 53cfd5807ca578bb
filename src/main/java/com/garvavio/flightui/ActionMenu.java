/*
 * Builds a list dialog from the given items and runs the Runnable of the tapped item.
 */
package com.garvavio.flightui;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/** A list of labelled actions with icons, as the screens offer the mission kinds; a tap runs one. */
public final class ActionMenu {
    public static final class ActionMenuItem {
        public final String label;
        public final int icon;
        public final Runnable action;

        public ActionMenuItem(String label, int icon, Runnable action) {
            this.label = label;
            this.icon = icon;
            this.action = action;
        }
    }

    private ActionMenu() {}

    public static AlertDialog show(Activity activity, ActionMenuItem[] items) {
        // The item layout's root must be a TextView. The adapter fills it with the item's
        // toString, which is replaced here by the label, and the icon goes on the start edge with
        // the other compound drawables cleared.
        ArrayAdapter<ActionMenuItem> adapter = new ArrayAdapter<ActionMenuItem>(activity, R.layout.camera_list_item, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setText(items[position].label);
                row.setCompoundDrawablesRelativeWithIntrinsicBounds(items[position].icon, 0, 0, 0);
                return row;
            }
        };
        // The click listener's index matches the items array, so which selects the action
        // directly. The shown dialog is returned so that the caller can dismiss it.
        return new AlertDialog.Builder(activity, R.style.RockyDialog)
                .setAdapter(adapter, (dialog, which) -> items[which].action.run())
                .show();
    }
}
