/*
 * Lists capture projects in project_list_item rows, labelled by name with the title as an optional
 * subtitle.
 */
package com.garvavio.flightui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvavio.rockygs.CaptureProject;

import java.util.List;

public final class ProjectListAdapter extends ItemListAdapter<CaptureProject> {
    public ProjectListAdapter(final Context context, final List<CaptureProject> items) {
        super(context, items);
    }

    @Override
    public int getLayoutId() {
        return R.layout.project_list_item;
    }

    @Override
    public String getLabel(final CaptureProject item) {
        return item.name;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // Relies on the base adapter's row containing the project_subtitle view.
        final View view = super.getView(position, convertView, parent);
        final TextView airport = view.findViewById(R.id.project_subtitle);
        final String title = getItem(position).title;
        airport.setText(title);
        // A null or empty title hides the subtitle and is left out of the content description;
        // name Field A with title North reads "Field A, North".
        airport.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        view.setContentDescription(getItem(position).name + ((title == null || title.isEmpty() ? "" : ", " + title)));
        return view;
    }
}
