/*
 * Feeds flight records to the shared list adapter with the flight_record_item layout, labelling
 * each row with its title and duration.
 */
package com.garvavio.flightui;

import android.content.Context;

import com.garvavio.rockygs.FlightRecorder;

import java.util.List;
import java.util.Locale;

public final class FlightRecordAdapter extends ItemListAdapter<FlightRecorder.FlightRecord> {

    public FlightRecordAdapter(Context context, List<FlightRecorder.FlightRecord> records) {
        super(context, records);
    }

    @Override
    public int getLayoutId() { return R.layout.flight_record_item; }

    @Override
    public String getLabel(FlightRecorder.FlightRecord record) {
        // The duration is in milliseconds and is floored to whole seconds, so 3725400 becomes 3725
        // s and prints as 1h02m05s.
        long seconds = (long) Math.floor(record.during / 1000.0);
        return String.format(Locale.getDefault(),
                "%s | %dh%02dm%02ds",
                record.t,
                seconds / 3600,
                (seconds / 60) % 60,
                seconds % 60);
    }
}
