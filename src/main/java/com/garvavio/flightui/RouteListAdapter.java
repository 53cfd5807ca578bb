/*
 * Lists the routes of the host's mission plan. Each row shows a number, a title chosen from the
 * mission type and camera direction, and a checkbox for that route's reverse flag. List positions
 * are 0-based while routes in the plan and host are 1-based, so every plan or host call uses
 * position + 1. Tapping a row or its title selects that route in the host, redraws it and
 * highlights the row. Toggling the checkbox saves the plan immediately and redraws only when that
 * route is the current one.
 */
package com.garvavio.flightui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.garvavio.rockygs.MissionPlan;

/** Provides route rows with reverse-direction checkboxes and selection handling. */
public class RouteListAdapter extends BaseAdapter {
    private Context context;
    private final FlightUiHost host;
    private final MissionPlan plan;
    /**
     * The row count is fixed at construction and is not re-read from the plan.
     */
    private int selectionCount = 0;
    private int selectedIndex = -1;

    /** Binds route rows to the mission plan and shared UI state. */
    public RouteListAdapter(FlightUiHost host, int selectionCount) {
        this.host = host;
        context = host.activity();
        plan = host.mission();
        this.selectionCount = selectionCount;
    }

    /** Returns the currently selected route. */
    public int getSelected() {
        return selectedIndex;
    }

    /** Highlights the given route row and refreshes the adapter. */
    public void setSelected(int position) {
        selectedIndex = position;
        notifyDataSetChanged();
    }

    /** Returns the number of routes available for selection. */
    public int getCount() {
        return selectionCount;
    }

    /** Returns the route index at the requested list position. */
    public Object getItem(int position) {
        return position;
    }

    /** Returns the stable route-list item identifier for a position. */
    public long getItemId(int position) {
        return position;
    }

    /** Creates a row for the route at the given position. */
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v;
        // A new row is inflated on every call and convertView is ignored. The selected row uses
        // its own layout, so the highlight comes from the layout choice.
        if (position == selectedIndex) {
            v = LayoutInflater.from(context).inflate(R.layout.K1, null);
        } else {
            v = LayoutInflater.from(context).inflate(R.layout.J1, null);
        }

        TextView title = v.findViewById(R.id.item_label);
        TextView num = v.findViewById(R.id.t9);
        CheckBox way = v.findViewById(R.id.w5);

        num.setText(String.format("%d", position + 1));

        int missionType = plan.getMissionType();
        int flightDir = plan.getCameraDirection();
        // Mission type 0 with camera direction 0 or 1 indexes five fixed titles, and direction 2
        // indexes two. selectionCount must not exceed 5 or 2 in those cases, or str[position]
        // throws.
        if (missionType == 0) {
            if (flightDir == 0 || flightDir == 1) {
                String[] str = {
                        context.getString(R.string.z1),
                        context.getString(R.string.u1),
                        context.getString(R.string.t1),
                        context.getString(R.string.w1),
                        context.getString(R.string.y1)
                };
                title.setText(str[position]);
            } else if (flightDir == 2) {
                String[] str = {
                        context.getString(R.string.x1),
                        context.getString(R.string.v1)
                };
                title.setText(str[position]);
            } else {
                // Other cases format a numbered title, so position 0 gets the number 1.
                title.setText(String.format(context.getResources().getString(R.string.i4), position + 1));
            }
        } else if (missionType == 5 || missionType == 6) {
            title.setText(String.format(context.getResources().getString(R.string.E7), position + 1));
        } else {
            title.setText(String.format(context.getResources().getString(R.string.i4), position + 1));
        }

        // setChecked runs before the listener is attached, so binding a row does not write back to
        // the plan or save it.
        way.setChecked(plan.getFlightReverse(position + 1));
        way.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                plan.setFlightReverse(position + 1, isChecked);
                // Every toggle saves the whole plan through the application context.
                plan.save(context.getApplicationContext());

                if (position + 1 == host.currentRoute())
                    host.drawRoutine(false);
            }
        });

        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the route that is already current does nothing, which avoids a redundant
                // redraw.
                if (host.currentRoute() != position + 1) {
                    host.selectRoute(position + 1);
                    host.drawRoutine(false);
                    setSelected(position);
                }
            }
        });

        // The same action is bound to the whole row, so taps outside the title select the route
        // too.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (host.currentRoute() != position + 1) {
                    host.selectRoute(position + 1);
                    host.drawRoutine(false);
                    setSelected(position);
                }
            }
        });

        return v;
    }

}
