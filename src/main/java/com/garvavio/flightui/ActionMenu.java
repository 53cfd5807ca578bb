package com.garvavio.flightui;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/** A list of labelled, iconed actions; choosing one closes the list and runs its action. */
public final class ActionMenu {
    private ActionMenu() {}

    public static final class ActionMenuItem {
        public final String title;
        public final int iconRes;
        public final Runnable action;

        public ActionMenuItem(String title, int iconRes, Runnable action) {
            this.title = title;
            this.iconRes = iconRes;
            this.action = action;
        }

        @Override
        public String toString() {
            return title;
        }
    }

    public static AlertDialog show(Activity activity, ActionMenuItem[] items) {
        ArrayAdapter<ActionMenuItem> adapter = new ArrayAdapter<ActionMenuItem>(activity,
                android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setCompoundDrawablesRelativeWithIntrinsicBounds(items[position].iconRes, 0, 0, 0);
                row.setCompoundDrawablePadding(16);
                return row;
            }
        };
        return new AlertDialog.Builder(activity)
                .setAdapter(adapter, (dialog, which) -> items[which].action.run())
                .show();
    }
}
