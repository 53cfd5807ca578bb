/*
 * Re-exports the flightui module's marker drawable ids, so code refers to res.Drawables instead of
 * the library's R.
 */
package res;

import com.garvavio.flightui.R;

/** Drawables of the 3D map's markers. */
public final class Drawables {
    public static final int break_point = R.drawable.break_point;
    public static final int finder_marker = R.drawable.finder_marker;
    public static final int home_marker = R.drawable.home_marker;
    public static final int phone_marker = R.drawable.phone_marker;
    public static final int route_end = R.drawable.route_end;
    public static final int route_start = R.drawable.route_start;
}
