package app.mission;

import com.garvavio.flightui.PitchPresentation;

/**
 * The DJI gimbal pitch as the DJI panels show it: the plan keeps the camera pitch 90 degrees up
 * from the gimbal's (0 looks straight down), the panels and waypoints use the gimbal's -90..30.
 * The rules are PitchPresentation.DJI's.
 */
public final class AngleUtils {
    private static final PitchPresentation DJI = PitchPresentation.DJI;

    /** Plan camera pitch to the gimbal pitch a waypoint carries. */
    public static float toPitch(float cameraPitch) { return DJI.subtractDjiOffset(cameraPitch); }

    public static float fromPitch(float gimbalPitch) { return DJI.addDjiOffset(gimbalPitch); }

    public static boolean isValidPitch(float gimbalPitch) { return DJI.isInRange(gimbalPitch, 0f); }

    public static float toDisplayPitch(float cameraPitch) { return toPitch(cameraPitch); }

    public static float fromDisplayPitch(float displayPitch) { return fromPitch(displayPitch); }

    public static boolean isValidDisplayPitch(float displayPitch) { return isValidPitch(displayPitch); }

    public static float toDisplayAngle(float cameraPitch) { return toPitch(cameraPitch); }

    public static float fromDisplayAngle(float displayAngle) { return fromPitch(displayAngle); }
}
