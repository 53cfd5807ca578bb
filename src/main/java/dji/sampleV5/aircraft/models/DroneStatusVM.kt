/*
 * Mirrors live aircraft telemetry from the DJI key-value SDK into LiveData that UI code can
 * observe. startListen subscribes to flight controller, gimbal, battery, product and air link
 * keys, each registered with this view model as the listener holder. Every callback drops null
 * readings and forwards the value with postValue, so SDK callbacks may arrive on any thread while
 * observers receive them on the main thread. onCleared cancels every subscription tied to that
 * holder, so nothing is delivered after the view model is destroyed.
 */
package dji.sampleV5.aircraft.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import dji.sdk.keyvalue.key.AirLinkKey
import dji.sdk.keyvalue.key.BatteryKey
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.GimbalKey
import dji.sdk.keyvalue.key.ProductKey
import dji.sdk.keyvalue.value.airlink.AirLinkType
import dji.sdk.keyvalue.value.battery.BatteryOverviewValue
import dji.sdk.keyvalue.value.common.Attitude
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.sdk.keyvalue.value.common.LocationCoordinate2D
import dji.sdk.keyvalue.value.common.LocationCoordinate3D
import dji.sdk.keyvalue.value.common.Velocity3D
import dji.sdk.keyvalue.value.flightcontroller.CompassCalibrationState
import dji.sdk.keyvalue.value.flightcontroller.FlightMode
import dji.sdk.keyvalue.value.flightcontroller.GPSSignalLevel
import dji.sdk.keyvalue.value.flightcontroller.GoHomeState
import dji.sdk.keyvalue.value.flightcontroller.WindWarning
import dji.sdk.keyvalue.value.gimbal.GimbalMode
import dji.sdk.keyvalue.value.product.ProductType
import dji.v5.et.create
import dji.v5.et.listen
import dji.v5.manager.KeyManager

class DroneStatusVM : DJIViewModel() {
    /**
     * Each reading uses a private MutableLiveData that only this class writes to, exposed through
     * a read-only LiveData. Values start out unset, and because null readings are skipped, each
     * one keeps its last non-null value until a newer one arrives.
     */
    private val _motorOn = MutableLiveData<Boolean?>()
    val motorOn: LiveData<Boolean?> = _motorOn

    private val _location = MutableLiveData<LocationCoordinate3D?>()
    val location: LiveData<LocationCoordinate3D?> = _location

    private val _altitude = MutableLiveData<Double?>()
    val altitude: LiveData<Double?> = _altitude

    private val _attitude = MutableLiveData<Attitude?>()
    val attitude: LiveData<Attitude?> = _attitude

    private val _windWarning = MutableLiveData<WindWarning?>()
    val windWarning: LiveData<WindWarning?> = _windWarning

    private val _gimbal = MutableLiveData<Attitude?>()
    val gimbal: LiveData<Attitude?> = _gimbal

    private val _heading = MutableLiveData<Double?>()
    val heading: LiveData<Double?> = _heading

    private val _homeLocation = MutableLiveData<LocationCoordinate2D?>()
    val homeLocation: LiveData<LocationCoordinate2D?> = _homeLocation

    private val _goHomeHeight = MutableLiveData<Double?>()
    val goHomeHeight: LiveData<Double?> = _goHomeHeight

    private val _goHomeStatus = MutableLiveData<GoHomeState?>()
    val goHomeStatus: LiveData<GoHomeState?> = _goHomeStatus

    private val _isInLandingMode = MutableLiveData<Boolean?>()
    val isInLandingMode: LiveData<Boolean?> = _isInLandingMode

    private val _gpsSignal = MutableLiveData<GPSSignalLevel?>()
    val gpsSignal: LiveData<GPSSignalLevel?> = _gpsSignal

    private val _gpsNum = MutableLiveData<Int?>()
    val gpsNum: LiveData<Int?> = _gpsNum

    private val _flightMode = MutableLiveData<FlightMode?>()
    val flightMode: LiveData<FlightMode?> = _flightMode

    private val _velocity = MutableLiveData<Velocity3D?>()
    val velocity: LiveData<Velocity3D?> = _velocity

    private val _gimbalMode = MutableLiveData<GimbalMode?>()
    val gimbalMode: LiveData<GimbalMode?> = _gimbalMode

    private val _compassCalibrating = MutableLiveData<Boolean?>()
    val compassCalibrating: LiveData<Boolean?> = _compassCalibrating

    private val _compassError = MutableLiveData<Boolean?>()
    val compassError: LiveData<Boolean?> = _compassError

    private val _compassCalibrateStatus = MutableLiveData<CompassCalibrationState?>()
    val compassCalibrateStatus: LiveData<CompassCalibrationState?> = _compassCalibrateStatus

    private val _batteryOverview = MutableLiveData<MutableList<BatteryOverviewValue>?>()
    val batteryOverview: LiveData<MutableList<BatteryOverviewValue>?> = _batteryOverview

    private val _batteryPercentage = MutableLiveData<Int?>()
    val batteryPercentage: LiveData<Int?> = _batteryPercentage

    private val _batteryVoltage = MutableLiveData<Int?>()
    val batteryVoltage: LiveData<Int?> = _batteryVoltage

    private val _batteryTemperature = MutableLiveData<Double?>()
    val batteryTemperature: LiveData<Double?> = _batteryTemperature

    private val _batteryRemainingTime = MutableLiveData<Int?>()
    val batteryRemainingTime: LiveData<Int?> = _batteryRemainingTime

    private val _productType = MutableLiveData<ProductType?>()
    val productType: LiveData<ProductType?> = _productType

    private val _droneConnected = MutableLiveData<Boolean?>()
    val droneConnected: LiveData<Boolean?> = _droneConnected

    private val _firmwareVersion = MutableLiveData<String?>()
    val firmwareVersion: LiveData<String?> = _firmwareVersion

    private val _airLinkConnected = MutableLiveData<Boolean?>()
    val airLinkConnected: LiveData<Boolean?> = _airLinkConnected

    private val _airLinkType = MutableLiveData<AirLinkType?>()
    val airLinkType: LiveData<AirLinkType?> = _airLinkType

    private val _airLinkQuality = MutableLiveData<Int?>()
    val airLinkQuality: LiveData<Int?> = _airLinkQuality

    private val _upLinkQuality = MutableLiveData<Int?>()
    val upLinkQuality: LiveData<Int?> = _upLinkQuality

    private val _downLinkQuality = MutableLiveData<Int?>()
    val downLinkQuality: LiveData<Int?> = _downLinkQuality

    private val _maxFlightHeight = MutableLiveData<Int?>()
    val maxFlightHeight: LiveData<Int?> = _maxFlightHeight

    private val _maxFlightRadius = MutableLiveData<Double?>()
    val maxFlightRadius: LiveData<Double?> = _maxFlightRadius

    private fun listenAirLink() {
        // Air link connection state, link type and three quality figures (overall signal, uplink
        // and downlink), each forwarded unchanged to its own LiveData.
        AirLinkKey.KeyConnection.create().listen(this) {
            it?.let { _airLinkConnected.postValue(it) }
        }
        AirLinkKey.KeyAirLinkType.create().listen(this) {
            it?.let { _airLinkType.postValue(it) }
        }
        AirLinkKey.KeySignalQuality.create().listen(this) {
            it?.let { _airLinkQuality.postValue(it) }
        }
        AirLinkKey.KeyUpLinkQuality.create().listen(this) {
            it?.let { _upLinkQuality.postValue(it) }
        }
        AirLinkKey.KeyDownLinkQuality.create().listen(this) {
            it?.let { _downLinkQuality.postValue(it) }
        }
    }

    /**
     * Battery overview list plus single-value readings. batteryRemainingTime is the remaining
     * flight time in seconds, from the flight controller's low-battery RTH info.
     */
    private fun listenBattery() {
        // The overview list is posted as the same MutableList the SDK callback supplies. Observers
        // should treat it as read-only, because changing it would alter the value other observers
        // see.
        BatteryKey.KeyBatteryOverviews.create().listen(this) {
            it?.let { _batteryOverview.postValue(it) }
        }
        BatteryKey.KeyChargeRemainingInPercent.create().listen(this) {
            it?.let { _batteryPercentage.postValue(it) }
        }
        BatteryKey.KeyVoltage.create().listen(this) {
            it?.let { _batteryVoltage.postValue(it) }
        }
        BatteryKey.KeyBatteryTemperature.create().listen(this) {
            it?.let { _batteryTemperature.postValue(it) }
        }
        FlightControllerKey.KeyLowBatteryRTHInfo.create().listen(this) {
            // Safe calls run through both levels, so the post is skipped when the info object is
            // null or when its remainingFlightTime is null. In either case the previous remaining
            // time stays in place.
            it?.remainingFlightTime?.let { _batteryRemainingTime.postValue(it) }
        }
    }

    private fun listenDroneInfo() {
        // Product-level data: connection state, product type and firmware version string. Each is
        // forwarded only when non-null.
        ProductKey.KeyConnection.create().listen(this) {
            it?.let { _droneConnected.postValue(it) }
        }
        ProductKey.KeyProductType.create().listen(this) {
            it?.let { _productType.postValue(it) }
        }
        ProductKey.KeyFirmwareVersion.create().listen(this) {
            it?.let { _firmwareVersion.postValue(it) }
        }
    }

    private fun listenFlightController() {
        // Flight controller readings go one key to one LiveData, with no unit conversion or
        // smoothing. With postValue, if several updates for a key arrive before the main thread
        // runs, observers see only the last one. For example, three location callbacks in quick
        // succession produce a single location update with the third value.
        FlightControllerKey.KeyAircraftLocation3D.create().listen(this) {
            it?.let { _location.postValue(it) }
        }
        FlightControllerKey.KeyAltitude.create().listen(this) {
            it?.let { _altitude.postValue(it) }
        }
        FlightControllerKey.KeyAircraftAttitude.create().listen(this) {
            it?.let { _attitude.postValue(it) }
        }
        FlightControllerKey.KeyHomeLocation.create().listen(this) {
            it?.let { _homeLocation.postValue(it) }
        }
        FlightControllerKey.KeyGoHomeHeight.create().listen(this) {
            it?.let { _goHomeHeight.postValue(it.toDouble()) }
        }
        FlightControllerKey.KeyGoHomeStatus.create().listen(this) {
            it?.let { _goHomeStatus.postValue(it) }
        }
        FlightControllerKey.KeyAreMotorsOn.create().listen(this) {
            it?.let { _motorOn.postValue(it) }
        }

        FlightControllerKey.KeyCompassHeading.create().listen(this) {
            it?.let { _heading.postValue(it) }
        }

        FlightControllerKey.KeyGPSSignalLevel.create().listen(this) {
            it?.let { _gpsSignal.postValue(it) }
        }
        FlightControllerKey.KeyGPSSatelliteCount.create().listen(this) {
            // Satellite count is kept apart from the signal level above. Observers that want both
            // must watch gpsNum and gpsSignal together.
            it?.let { _gpsNum.postValue(it) }
        }
        FlightControllerKey.KeyFlightMode.create().listen(this) {
            it?.let { _flightMode.postValue(it) }
        }
        FlightControllerKey.KeyIsInLandingMode.create().listen(this) {
            it?.let { _isInLandingMode.postValue(it) }
        }
        FlightControllerKey.KeyIsCompassCalibrating.create().listen(this) {
            // Compass state arrives through three independent keys: calibrating flag, error flag
            // and calibration state. They are not combined, so at a given moment the three
            // LiveData values may reflect callbacks that arrived at different times.
            it?.let { _compassCalibrating.postValue(it) }
        }
        FlightControllerKey.KeyCompassHasError.create().listen(this) {
            it?.let { _compassError.postValue(it) }
        }
        FlightControllerKey.KeyCompassCalibrationStatus.create().listen(this) {
            it?.let { _compassCalibrateStatus.postValue(it) }
        }

        FlightControllerKey.KeyAircraftVelocity.create().listen(this) {
            it?.let { _velocity.postValue(it) }
        }

        FlightControllerKey.KeyLimitMaxFlightHeightInMeter.create().listen(this) {
            // Both flight limits are read-only here. This class only observes the keys and never
            // sets them.
            it?.let { _maxFlightHeight.postValue(it) }
        }
        FlightControllerKey.KeyMaxRadiusCanFlyAndGoHome.create().listen(this) {
            it?.let { _maxFlightRadius.postValue(it) }
        }

        FlightControllerKey.KeyWindWarning.create().listen(this) {
            it?.let { _windWarning.postValue(it) }
        }
    }

    private fun listenGimbal() {
        // Both gimbal keys are created with ComponentIndexType.LEFT_OR_MAIN. Only that gimbal's
        // attitude and mode are tracked, and readings from other gimbal positions never reach
        // these LiveData.
        GimbalKey.KeyGimbalAttitude.create(ComponentIndexType.LEFT_OR_MAIN).listen(this) {
            it?.let { _gimbal.postValue(it) }
        }
        GimbalKey.KeyGimbalMode.create(ComponentIndexType.LEFT_OR_MAIN).listen(this) {
            it?.let { _gimbalMode.postValue(it) }
        }
    }

    /**
     * Runs once when the owning scope drops this view model.
     */
    override fun onCleared() {
        super.onCleared()
        // Removes every listener registered with this instance as the holder, which is each
        // listen(this) made by the private listen methods. Without this, SDK callbacks would keep
        // posting into a dead view model and keep it reachable.
        KeyManager.getInstance().cancelListen(this)
    }

    /**
     * Listeners are only registered here, and never in the constructor, so observers receive
     * nothing until this is called. The group order has no effect on results, because each key
     * writes only to its own LiveData.
     */
    fun startListen() {
        listenFlightController()
        listenGimbal()
        listenBattery()
        listenDroneInfo()
        listenAirLink()
    }
}
