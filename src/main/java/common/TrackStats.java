package common;

import com.garvavio.rockygs.FlightRecorder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/** Summary of one recorded flight track: sample count, ground distance flown and duration. */
public final class TrackStats {
    public final int pointCount;
    /** Sum of the great-circle steps between samples; NaN for an empty track. */
    public final double distanceMeters;
    public final long durationMillis;

    public TrackStats(List<FlightRecorder.FlightStatus> track, double during) {
        pointCount = track.size();
        double distance = track.isEmpty() ? Double.NaN : 0;
        for (int i = 1; i < track.size(); i++) {
            FlightRecorder.FlightStatus a = track.get(i - 1), b = track.get(i);
            distance += haversine(a.latitude, a.longitude, b.latitude, b.longitude);
        }
        distanceMeters = distance;
        // The record's own duration when it has one, else the span of the sample times.
        long span = track.isEmpty() ? -1 : elapsedMillis(track.get(0).t, track.get(track.size() - 1).t);
        durationMillis = during > 0 ? (long) during : Math.max(0, span);
    }

    /** Milliseconds from {@code start} to {@code end} (both yyyy:MM:dd:HH:mm:ss); -1 when either is missing or unreadable. */
    public static long elapsedMillis(String start, String end) {
        if (start == null || end == null) return -1;
        SimpleDateFormat format = new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss", Locale.US);
        try {
            return format.parse(end).getTime() - format.parse(start).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    private static double haversine(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000.0 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
