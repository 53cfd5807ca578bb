/*
 * Exposes the aircraft's flight controller and main gimbal settings and commands as one view-model
 * call each, using DJI key-value keys. Setters create a key and write a value to it. Commands
 * invoke the key's action instead. In both cases the SDK's success or error lambda is forwarded to
 * the caller's CompletionCallback, so results arrive asynchronously. The Cached getters read a key
 * synchronously with a fallback value, and the class keeps no state between calls.
 */
package dji.sampleV5.aircraft.models

import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.GimbalKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.sdk.keyvalue.value.common.LocationCoordinate2D
import dji.sdk.keyvalue.value.flightcontroller.FlightMode
import dji.sdk.keyvalue.value.gimbal.GimbalAngleRotation
import dji.sdk.keyvalue.value.gimbal.GimbalAngleRotationMode
import dji.v5.common.callback.CommonCallbacks
import dji.v5.et.action
import dji.v5.et.create
import dji.v5.et.get
import dji.v5.et.set
import dji.v5.manager.KeyManager

/**
 * Has no fields; every method creates its key anew on each call, so calls do not depend on one
 * another.
 */
class BasicAircraftControlVM : DJIViewModel() {



    /**
     * The value is only known to be applied once onSuccess fires, not when this method returns;
     * every setter below behaves the same way.
     */
    fun setFlightSpeed(flightSpeed:Double, callback: CommonCallbacks.CompletionCallback){
        FlightControllerKey.KeyAutoFlightSpeed.create().set(flightSpeed,{
            callback?.onSuccess()
        },{
            callback?.onFailure(it)
        })
    }

    /**
     * Level 1 and level 2 use separate keys, and nothing here checks their ranges or how they
     * relate to each other; both values are passed through unchanged.
     */
    fun setLowBatteryThreshold1(lowThreshold1:Int, callback: CommonCallbacks.CompletionCallback){
        FlightControllerKey.KeyMGLowBatteryThresholdLevel1.create().set(lowThreshold1,{
            callback?.onSuccess()
        },{
            callback?.onFailure(it)
        })
    }

    fun setLowBatteryThreshold2(lowThreshold2:Int, callback: CommonCallbacks.CompletionCallback){
        FlightControllerKey.KeyMGLowBatteryThresholdLevel2.create().set(lowThreshold2,{
            callback?.onSuccess()
        },{
            callback?.onFailure(it)
        })
    }

    fun setGoHomeHeight(goHomeHeight:Int, callback: CommonCallbacks.CompletionCallback){
        FlightControllerKey.KeyGoHomeHeight.create().set(goHomeHeight,{
            callback?.onSuccess()
        },{
            callback?.onFailure(it)
        })
    }

    fun setMaxFlightHeight(maxFlightHeight:Int, callback: CommonCallbacks.CompletionCallback){
        FlightControllerKey.KeyLimitMaxFlightHeightInMeter.create().set(maxFlightHeight,{
            callback?.onSuccess()
        },{
            callback?.onFailure(it)
        })
    }

    /**
     * Takes a Double, while the height setters take Int; the value is forwarded as is.
     */
    fun setMaxFlightRaiuds(maxFlightRadius: Double, callback: CommonCallbacks.CompletionCallback){
        FlightControllerKey.KeyMaxRadiusCanFlyAndGoHome.create().set(maxFlightRadius,{
            callback?.onSuccess()
        },{
            callback?.onFailure(it)
        })
    }

    fun setGoHomeSpeed(goHomeSpeed:Double, callback: CommonCallbacks.CompletionCallback){
        FlightControllerKey.KeyGoHomeSpeed.create().set(goHomeSpeed,{
            callback?.onSuccess()
        },{
            callback?.onFailure(it)
        })
    }

    fun setLowBatteryWarningThreshold(threshold:Int, callback: CommonCallbacks.CompletionCallback){
        FlightControllerKey.KeyLowBatteryWarningThreshold.create().set(threshold,{
            callback?.onSuccess()
        },{
            callback?.onFailure(it)
        })
    }

    /**
     * Writes the Boolean straight to KeyVisionAvoidEnable.
     */
    fun setCollisionAvoid(enable: Boolean, callback: CommonCallbacks.CompletionCallback){
        FlightControllerKey.KeyVisionAvoidEnable.create().set(enable,{
            callback?.onSuccess()
        },{
            callback?.onFailure(it)
        })
    }

    /**
     * Passes 0.0 as the fallback, so a result of 0.0 can mean either ground level or no value
     * available.
     */
    fun altitudeCached(): Double = FlightControllerKey.KeyAltitude.create().get(0.0)

    fun setGibalExtensionEnabled(enabled:Boolean, callback: CommonCallbacks.CompletionCallback){
        // Targets only the LEFT_OR_MAIN gimbal; any other gimbal index is untouched.
        GimbalKey.KeyPitchRangeExtensionEnabled.create(ComponentIndexType.LEFT_OR_MAIN).set(enabled,{
            callback?.onSuccess()
        },{
            callback?.onFailure(it)
        })
    }

    /**
     * Passes a null callback, so both outcomes are dropped by the safe calls in the overload
     * below.
     */
    fun rotateGimbalPitch(pitch : Double){
        rotateGimbalPitch(pitch,null)

    }

    fun rotateGimbalPitch(pitch : Double, callback: CommonCallbacks.CompletionCallback?) {
        val rotation = GimbalAngleRotation()
            .apply {
                // ABSOLUTE_ANGLE makes pitch a target rather than an offset, so calling with -30.0
                // twice leaves the gimbal at -30, not -60.
                mode = GimbalAngleRotationMode.ABSOLUTE_ANGLE
                this.pitch = pitch
                // Roll and yaw are marked ignored and pitch is not, so only pitch moves.
                rollIgnored = true
                yawIgnored = true
                pitchIgnored = false
                // Duration and timeout are fixed here for every call; callers cannot change them.
                duration = 0.5
                timeout = 2
            }
        // The rotation is sent as an action rather than a set, because it is a one-off command and
        // not a stored setting.
        GimbalKey.KeyRotateByAngle.create(ComponentIndexType.LEFT_OR_MAIN)
            .action(rotation, {
                callback?.onSuccess()
            }, {
                callback?.onFailure(it)
            })

    }





    /**
     * The caller supplies the coordinates; they are wrapped in a LocationCoordinate2D and written
     * to the key as is.
     */
    fun setHomeLocationController(latitude:Double, longitude:Double, callback: CommonCallbacks.CompletionCallback){
        var latLong = LocationCoordinate2D(latitude,longitude)
        FlightControllerKey.KeyHomeLocationUsingCurrentRemoteControllerLocation.create().set(latLong, {
            callback?.onSuccess()
        }, {
            callback?.onFailure(it)
        })

    }

    /**
     * Takes no coordinates; the key's action is invoked with no value at all.
     */
    fun setHomeLocationAircraft(callback: CommonCallbacks.CompletionCallback){
        FlightControllerKey.KeyHomeLocationUsingCurrentAircraftLocation.create().action({
            callback?.onSuccess()
        }, {
            callback?.onFailure(it)
        })

    }



    /**
     * The class does not track whether a take-off or landing is under way, so each stop method
     * sends its command whenever it is called.
     */
    fun startTakeOff(callback: CommonCallbacks.CompletionCallback){
        FlightControllerKey.KeyStartTakeoff.create().action({
            callback?.onSuccess()
        },{
            callback?.onFailure(it)
        })
    }

    fun startLanding(callback: CommonCallbacks.CompletionCallback){
        FlightControllerKey.KeyStartAutoLanding.create().action({
            callback?.onSuccess()
        },{
            callback?.onFailure(it)
        })
    }

    fun stopTakeOff(callback: CommonCallbacks.CompletionCallback){
        FlightControllerKey.KeyStopTakeoff.create().action({
            callback?.onSuccess()
        },{
            callback?.onFailure(it)
        })
    }

    fun stopLanding(callback: CommonCallbacks.CompletionCallback){
        FlightControllerKey.KeyStopAutoLanding.create().action({
            callback?.onSuccess()
        },{
            callback?.onFailure(it)
        })
    }


    fun startGoHome(callback: CommonCallbacks.CompletionCallback){
        FlightControllerKey.KeyStartGoHome.create().action({
            callback?.onSuccess()
        },{
            callback?.onFailure(it)
        })
    }

    fun stopGoHome(callback: CommonCallbacks.CompletionCallback){
        FlightControllerKey.KeyStopGoHome.create().action({
            callback?.onSuccess()
        },{
            callback?.onFailure(it)
        })
    }

    /**
     * Start and stop calibration are separate keys; nothing here pairs or orders them.
     */
    fun startCompassCalibration(callback: CommonCallbacks.CompletionCallback){
        FlightControllerKey.KeyStartCompassCalibration.create().action({
            callback?.onSuccess()
        },{
            callback?.onFailure(it)
        })
    }

    fun stopCompassCalibration(callback: CommonCallbacks.CompletionCallback){
        FlightControllerKey.KeyStopCompassCalibration.create().action({
            callback?.onSuccess()
        },{
            callback?.onFailure(it)
        })
    }

    /**
     * The == true comparison reduces the result to a plain Boolean, so a null reads as false.
     */
    fun areMotorsOnCached() = FlightControllerKey.KeyAreMotorsOn.create().get(false) == true

    fun isFlyingCached() = FlightControllerKey.KeyIsFlying.create().get(false) == true

    /**
     * Falls back to FlightMode.UNKNOWN when no mode value is available.
     */
    fun flightModeCached(): FlightMode = FlightControllerKey.KeyFlightMode.create().get(FlightMode.UNKNOWN)

    /**
     * Reads motor start failure detail if SDK provides it; otherwise returns an empty string.
     */
    fun motorStartFailureReason(): String {
        // runCatching turns any exception thrown by KeyManager into an empty string, so callers
        // never see a throw from this method.
        return runCatching {
            val value = KeyManager.getInstance().getValue(KeyTools.createKey(FlightControllerKey.KeyMotorStartFailureError))
            // Blank values and UNKNOWN in any letter case both become "". For example, "unknown"
            // yields "", while a value whose toString is "NONE" is returned as "NONE".
            value?.takeIf { it.toString().isNotBlank() && !it.toString().equals("UNKNOWN", ignoreCase = true) }?.toString() ?: ""
        }.getOrDefault("")
    }




}
