package com.garvavio.flightui;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/** A list of actions, each with a label and an icon; choosing one closes the menu and runs it. */
public final class ActionMenu {
    public static final class ActionMenuItem {
        public final String title;
        public final int icon;
        public final Runnable action;

        public ActionMenuItem(String title, int icon, Runnable action) {
            this.title = title;
            this.icon = icon;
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
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setCompoundDrawablesWithIntrinsicBounds(items[position].icon, 0, 0, 0);
                view.setCompoundDrawablePadding(16);
                return view;
            }
        };
        return new AlertDialog.Builder(activity)
                .setAdapter(adapter, (dialog, which) -> items[which].action.run())
                .show();
    }
}
