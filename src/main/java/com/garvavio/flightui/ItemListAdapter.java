package com.garvavio.flightui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/** Reusable selectable row adapter for panel lists. */
public abstract class ItemListAdapter<T> extends BaseAdapter {
    private final Context context;
    /**
     * The list is held by reference. Changes to it need notifyDataSetChanged to show.
     */
    private final List<T> items;
    /**
     * A value of -1 means no row is highlighted.
     */
    private int selectedIndex = -1;

    /** Creates an adapter over one snapshot of panel list items. */
    public ItemListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    /** Returns the number of panel rows. */
    public int getCount() {
        return items.size();
    }

    @Override
    /** Returns the panel item represented at one row. */
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    /** Uses row positions as stable panel item IDs. */
    public long getItemId(int position) {
        // IDs are positions, so they change if items are inserted or reordered.
        return position;
    }

    /** Highlights one row in the panel list. */
    public void setSelected(int position) {
        selectedIndex = position;
        notifyDataSetChanged();
    }

    @Override
    /** Inflates and binds the reusable panel row controls. */
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled. Activation, icon, colour and text are all set on every bind so no
        // state leaks from a previous row.
        final View view = convertView == null ? LayoutInflater.from(context)
                .inflate(getLayoutId(), parent, false) : convertView;
        final boolean selected = position == selectedIndex;
        view.setActivated(selected);
        final ImageView icon = view.findViewById(R.id.Y5);
        final TextView title = view.findViewById(R.id.item_label);
        final TextView index = view.findViewById(R.id.t9);
        icon.setImageResource(
                selected ? R.drawable.d_ic_done_24px : R.drawable.d_ic_check_circle_24px);

        // Unselected rows use opaque white.
        final int labelColor = selected ? context.getResources().getColor(R.color.textUpperQ2) : 0xFFFFFFFF;

        title.setTextColor(labelColor);
        index.setTextColor(labelColor);
        title.setText(getLabel(getItem(position)));
        index.setText(String.valueOf(position + 1));
        return view;
    }

    /** Returns the row layout, allowing adapters to add row-specific controls. */
    public int getLayoutId() {
        return R.layout.G1;
    }

    /** Supplies the visible label for one panel item. */
    public abstract String getLabel(T item);
}
