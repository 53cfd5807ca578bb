package res;

import com.garvavio.flightui.R;

/** View ids of the 3D map. */
public final class Ids {
    public static final int map_container = R.id.map_container;
}
