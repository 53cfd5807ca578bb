package res;

import com.garvavio.flightui.R;

/** Layouts of the 3D map. */
public final class Layouts {
    public static final int fragment_flight_map = R.layout.fragment_flight_map;
}
