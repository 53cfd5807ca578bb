// Stand-in for the DJI Mobile SDK v5 FlightControllerKey: the flight controller keys the project uses; take-off, landing, go-home and compass calibration change the state they report.
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.common.Attitude;
import dji.sdk.keyvalue.value.common.EmptyMsg;
import dji.sdk.keyvalue.value.common.LocationCoordinate2D;
import dji.sdk.keyvalue.value.common.LocationCoordinate3D;
import dji.sdk.keyvalue.value.common.Velocity3D;
import dji.sdk.keyvalue.value.flightcontroller.CompassCalibrationState;
import dji.sdk.keyvalue.value.flightcontroller.FlightMode;
import dji.sdk.keyvalue.value.flightcontroller.GPSSignalLevel;
import dji.sdk.keyvalue.value.flightcontroller.GoHomeState;
import dji.sdk.keyvalue.value.flightcontroller.LowBatteryRTHInfo;
import dji.sdk.keyvalue.value.flightcontroller.WindWarning;

public class FlightControllerKey {
    public static final DJIKeyInfo<LocationCoordinate3D> KeyAircraftLocation3D = new DJIKeyInfo<>("FlightController", "AircraftLocation3D");
    public static final DJIKeyInfo<Double> KeyAltitude = new DJIKeyInfo<>("FlightController", "Altitude");
    public static final DJIKeyInfo<Attitude> KeyAircraftAttitude = new DJIKeyInfo<>("FlightController", "AircraftAttitude");
    public static final DJIKeyInfo<LocationCoordinate2D> KeyHomeLocation = new DJIKeyInfo<>("FlightController", "HomeLocation");
    public static final DJIKeyInfo<Integer> KeyGoHomeHeight = new DJIKeyInfo<>("FlightController", "GoHomeHeight");
    public static final DJIKeyInfo<GoHomeState> KeyGoHomeStatus = new DJIKeyInfo<>("FlightController", "GoHomeStatus");
    public static final DJIKeyInfo<Boolean> KeyAreMotorsOn = new DJIKeyInfo<>("FlightController", "AreMotorsOn");
    public static final DJIKeyInfo<Double> KeyCompassHeading = new DJIKeyInfo<>("FlightController", "CompassHeading");
    public static final DJIKeyInfo<GPSSignalLevel> KeyGPSSignalLevel = new DJIKeyInfo<>("FlightController", "GPSSignalLevel");
    public static final DJIKeyInfo<Integer> KeyGPSSatelliteCount = new DJIKeyInfo<>("FlightController", "GPSSatelliteCount");
    public static final DJIKeyInfo<FlightMode> KeyFlightMode = new DJIKeyInfo<>("FlightController", "FlightMode");
    public static final DJIKeyInfo<Boolean> KeyIsInLandingMode = new DJIKeyInfo<>("FlightController", "IsInLandingMode");
    public static final DJIKeyInfo<Boolean> KeyIsCompassCalibrating = new DJIKeyInfo<>("FlightController", "IsCompassCalibrating");
    public static final DJIKeyInfo<Boolean> KeyCompassHasError = new DJIKeyInfo<>("FlightController", "CompassHasError");
    public static final DJIKeyInfo<CompassCalibrationState> KeyCompassCalibrationStatus = new DJIKeyInfo<>("FlightController", "CompassCalibrationStatus");
    public static final DJIKeyInfo<Velocity3D> KeyAircraftVelocity = new DJIKeyInfo<>("FlightController", "AircraftVelocity");
    public static final DJIKeyInfo<Integer> KeyLimitMaxFlightHeightInMeter = new DJIKeyInfo<>("FlightController", "LimitMaxFlightHeightInMeter");
    public static final DJIKeyInfo<Double> KeyMaxRadiusCanFlyAndGoHome = new DJIKeyInfo<>("FlightController", "MaxRadiusCanFlyAndGoHome");
    public static final DJIKeyInfo<WindWarning> KeyWindWarning = new DJIKeyInfo<>("FlightController", "WindWarning");
    public static final DJIKeyInfo<Double> KeyAutoFlightSpeed = new DJIKeyInfo<>("FlightController", "AutoFlightSpeed");
    public static final DJIKeyInfo<Integer> KeyMGLowBatteryThresholdLevel1 = new DJIKeyInfo<>("FlightController", "MGLowBatteryThresholdLevel1");
    public static final DJIKeyInfo<Integer> KeyMGLowBatteryThresholdLevel2 = new DJIKeyInfo<>("FlightController", "MGLowBatteryThresholdLevel2");
    public static final DJIKeyInfo<Double> KeyGoHomeSpeed = new DJIKeyInfo<>("FlightController", "GoHomeSpeed");
    public static final DJIKeyInfo<Integer> KeyLowBatteryWarningThreshold = new DJIKeyInfo<>("FlightController", "LowBatteryWarningThreshold");
    public static final DJIKeyInfo<Boolean> KeyVisionAvoidEnable = new DJIKeyInfo<>("FlightController", "VisionAvoidEnable");
    public static final DJIKeyInfo<Boolean> KeyIsFlying = new DJIKeyInfo<>("FlightController", "IsFlying");
    public static final DJIKeyInfo<String> KeyMotorStartFailureError = new DJIKeyInfo<>("FlightController", "MotorStartFailureError");
    public static final DJIKeyInfo<LowBatteryRTHInfo> KeyLowBatteryRTHInfo = new DJIKeyInfo<>("FlightController", "LowBatteryRTHInfo");
    public static final DJIKeyInfo<LocationCoordinate2D> KeyHomeLocationUsingCurrentRemoteControllerLocation = new DJIKeyInfo<>("FlightController", "HomeLocationUsingCurrentRemoteControllerLocation");
    /**
     * Take-off here only writes motors on, flying and auto take-off mode into the store passed to
     * the action, all at once. In the DJI SDK the command goes to the aircraft, and these values
     * change only as the aircraft reports them.
     */
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyStartTakeoff =
            new DJIActionKeyInfo<>("FlightController", "StartTakeoff", new EmptyMsg(), (keys, index, p) -> {
                keys.put(KeyTools.createKey(KeyAreMotorsOn, index), true); keys.put(KeyTools.createKey(KeyIsFlying, index), true); keys.put(KeyTools.createKey(KeyFlightMode, index), FlightMode.AUTO_TAKE_OFF);
            });
    /**
     * With no effect given, stopping take-off changes no stored value here, so what StartTakeoff
     * wrote stays as it is.
     */
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyStopTakeoff =
            new DJIActionKeyInfo<>("FlightController", "StopTakeoff", new EmptyMsg(), null);
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyStartAutoLanding =
            new DJIActionKeyInfo<>("FlightController", "StartAutoLanding", new EmptyMsg(), (keys, index, p) -> {
                keys.put(KeyTools.createKey(KeyIsInLandingMode, index), true);
            });
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyStopAutoLanding =
            new DJIActionKeyInfo<>("FlightController", "StopAutoLanding", new EmptyMsg(), (keys, index, p) -> {
                keys.put(KeyTools.createKey(KeyIsInLandingMode, index), false);
            });
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyStartGoHome =
            new DJIActionKeyInfo<>("FlightController", "StartGoHome", new EmptyMsg(), (keys, index, p) -> {
                keys.put(KeyTools.createKey(KeyGoHomeStatus, index), GoHomeState.RETURNING_TO_HOME);
            });
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyStopGoHome =
            new DJIActionKeyInfo<>("FlightController", "StopGoHome", new EmptyMsg(), (keys, index, p) -> {
                keys.put(KeyTools.createKey(KeyGoHomeStatus, index), GoHomeState.IDLE);
            });
    /**
     * Calibration goes straight to the horizontal step here and stays there until stopped. None of
     * these actions sets a later state such as vertical or succeeded.
     */
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyStartCompassCalibration =
            new DJIActionKeyInfo<>("FlightController", "StartCompassCalibration", new EmptyMsg(), (keys, index, p) -> {
                keys.put(KeyTools.createKey(KeyIsCompassCalibrating, index), true); keys.put(KeyTools.createKey(KeyCompassCalibrationStatus, index), CompassCalibrationState.HORIZONTAL);
            });
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyStopCompassCalibration =
            new DJIActionKeyInfo<>("FlightController", "StopCompassCalibration", new EmptyMsg(), (keys, index, p) -> {
                keys.put(KeyTools.createKey(KeyIsCompassCalibrating, index), false); keys.put(KeyTools.createKey(KeyCompassCalibrationStatus, index), CompassCalibrationState.IDLE);
            });
    /**
     * Copies the stored aircraft latitude and longitude into the stored home location. With no
     * stored aircraft location, it changes nothing.
     */
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyHomeLocationUsingCurrentAircraftLocation =
            new DJIActionKeyInfo<>("FlightController", "HomeLocationUsingCurrentAircraftLocation", new EmptyMsg(), (keys, index, p) -> {
                LocationCoordinate3D here = keys.getValue(KeyTools.createKey(KeyAircraftLocation3D, index));
                if (here != null) keys.put(KeyTools.createKey(KeyHomeLocation, index), new LocationCoordinate2D(here.getLatitude(), here.getLongitude()));
            });
}
