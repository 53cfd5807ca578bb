package res;

import com.garvavio.flightui.R;

/** Strings of the 3D map. */
public final class Strings {
    public static final int esri_attribution = R.string.esri_attribution;
}
