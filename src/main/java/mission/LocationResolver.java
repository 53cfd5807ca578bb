package mission;

import com.garvavio.rockygs.AMapUtil;
import com.garvavio.rockygs.RockyLatLng;

/** Where the simulator starts or stands: the aircraft's home while it runs, else the map's position. */
public final class LocationResolver {
    /** The first valid of the two in that order, or null when neither is a coordinate. */
    public static RockyLatLng resolve(boolean simulatorOn, RockyLatLng mapPosition, RockyLatLng aircraftHome) {
        RockyLatLng first = simulatorOn ? aircraftHome : mapPosition;
        RockyLatLng second = simulatorOn ? mapPosition : aircraftHome;
        if (valid(first)) return first;
        return valid(second) ? second : null;
    }

    private static boolean valid(RockyLatLng point) {
        return point != null && AMapUtil.checkGpsCoordinate(point.latitude, point.longitude);
    }
}
