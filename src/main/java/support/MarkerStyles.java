/*
 * Shared drawing constants for both maps: colours as ARGB ints and widths as pixel values, read
 * wherever a shape is styled.
 */
package support;

/** Colours (ARGB) and line widths (px) of the shapes both maps draw. */
public final class MarkerStyles {
    private MarkerStyles() {
    }

    public static final int areaStrokeColor = 0xFF1E88E5;
    /**
     * areaFillColor and demFillColor keep their stroke's RGB and lower only the alpha byte (0x33
     * and 0x26 instead of 0xFF). So a change of hue means editing both constants.
     */
    public static final int areaFillColor = 0x331E88E5;
    /**
     * Widths are plain pixel values; nothing here scales them by screen density.
     */
    public static final float areaStrokeWidth = 3f;
    public static final int footprintFillColor = 0x40FFEB3B;
    public static final int demStrokeColor = 0xFF8D6E63;
    public static final int demFillColor = 0x268D6E63;
    public static final float demStrokeWidth = 2f;
    public static final int kmlLineColor = 0xFFE040FB;
    public static final float kmlLineWidth = 3f;
    public static final int missionLineColor = 0xFF43A047;
    public static final int missionPathColor = 0xFFFF9800;
    public static final float missionPathWidth = 5f;
    public static final int routineColor = 0xFFFFFF00;
    public static final float routineWidth = 4f;
    public static final int trackColor = 0xFFE53935;
    public static final float trackWidth = 4f;
    public static final float lineWidth = 3f;
    public static final int buildingFillColor = 0x5590A4AE;
    public static final int buildingStrokeColor = 0xFF455A64;
    public static final float buildingStrokeWidth = 2f;
    /** Marker opacity, 0..1. */
    public static final float markerAlpha = 0.8f;
}
