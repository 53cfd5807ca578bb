/*
 * Keeps the state of one drone camera in LiveData and relays camera commands to the aircraft
 * through KeyManager. Every key, whether listened to, written or run as an action, is built from
 * the shared cameraIndex, so the target camera is whatever index is current when the call is made.
 * listenCameraParameters registers one listener per camera key, and each listener posts non-null
 * reports into its MutableLiveData for observers to read. Setters and actions only report success
 * or failure to a CompletionCallback, and displayed values change only through the listeners.
 * setCameraIndex and onCleared both cancel every listener held by this object, and setCameraIndex
 * starts a fresh set unless the index is UNKNOWN.
 */
package dji.sampleV5.aircraft.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.CameraAperture
import dji.sdk.keyvalue.value.camera.CameraExposureCompensation
import dji.sdk.keyvalue.value.camera.CameraExposureMode
import dji.sdk.keyvalue.value.camera.CameraFocusMode
import dji.sdk.keyvalue.value.camera.CameraISO
import dji.sdk.keyvalue.value.camera.CameraMode
import dji.sdk.keyvalue.value.camera.CameraPhotoQuality
import dji.sdk.keyvalue.value.camera.CameraShootPhotoMode
import dji.sdk.keyvalue.value.camera.CameraShutterSpeed
import dji.sdk.keyvalue.value.camera.CameraStorageLocation
import dji.sdk.keyvalue.value.camera.CameraWhiteBalanceInfo
import dji.sdk.keyvalue.value.camera.PhotoFileFormat
import dji.sdk.keyvalue.value.camera.PhotoIntervalShootSettings
import dji.sdk.keyvalue.value.camera.PhotoRatioAndSize
import dji.sdk.keyvalue.value.camera.VideoFileFormat
import dji.sdk.keyvalue.value.camera.VideoResolutionFrameRate
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.sdk.keyvalue.value.common.DoublePoint2D
import dji.sdk.keyvalue.value.common.EmptyMsg
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.DJICommonError
import dji.v5.common.error.IDJIError
import dji.v5.common.error.RxError
import dji.v5.common.utils.CallbackUtils
import dji.v5.common.utils.RxUtil
import dji.v5.et.create
import dji.v5.et.listen
import dji.v5.manager.KeyManager

/**
 * Each observable camera value is a private MutableLiveData paired with a public LiveData view, so
 * only this class can post values while observers can only read them.
 */
class DroneCameraVM : DJIViewModel() {
    /**
     * Camera that every key in this class targets; it starts as LEFT_OR_MAIN and changes only in
     * setCameraIndex. Keys are built on each call rather than cached, so a new index applies to
     * the next setter or action at once, while running listeners keep the index they were created
     * with until they are cancelled and recreated.
     */
    private var cameraIndex:ComponentIndexType = ComponentIndexType.LEFT_OR_MAIN

    /**
     * No initial value is set, so each LiveData stays empty until its listener's first non-null
     * report, and getValue() returns null until then.
     */
    private val _iso = MutableLiveData<CameraISO>()
    val iso: LiveData<CameraISO>
        get() = _iso

    private val _shutterSpeed = MutableLiveData<CameraShutterSpeed>()
    val shutterSpeed: LiveData<CameraShutterSpeed>
        get() = _shutterSpeed

    private val _aperture = MutableLiveData<CameraAperture>()
    val aperture: LiveData<CameraAperture>
        get() = _aperture

    private val _focusMode = MutableLiveData<CameraFocusMode>()
    val focusMode: LiveData<CameraFocusMode>
        get() = _focusMode

    private val _whiteBalance = MutableLiveData<CameraWhiteBalanceInfo>()
    val whiteBalance: LiveData<CameraWhiteBalanceInfo>
        get() = _whiteBalance

    private val _exposureCompensation = MutableLiveData<CameraExposureCompensation>()
    val exposureCompensation: LiveData<CameraExposureCompensation>
        get() = _exposureCompensation

    private val _cameraMode = MutableLiveData<CameraMode>()
    val cameraMode: LiveData<CameraMode>
        get() = _cameraMode

    /**
     * Focus ring limits and current position as reported by the camera; setFocusRing does not
     * check its argument against these limits.
     */
    private val _focusRingMax = MutableLiveData<Int>()
    val focusRingMax: LiveData<Int>
        get() = _focusRingMax

    private val _focusRingMin = MutableLiveData<Int>()
    val focusRingMin: LiveData<Int>
        get() = _focusRingMin

    private val _focusRingVal = MutableLiveData<Int>()
    val focusRingVal: LiveData<Int>
        get() = _focusRingVal

    /**
     * Assigned from the backing field instead of through a getter; both forms expose the same
     * MutableLiveData instance, so observers see the same updates as with the other properties.
     */
    private val _focusTarget = MutableLiveData<DoublePoint2D>()
    val focusTarget: LiveData<DoublePoint2D> = _focusTarget

    private val _shootPhotoMode = MutableLiveData<CameraShootPhotoMode>()
    val shootPhotoMode: LiveData<CameraShootPhotoMode>
        get() = _shootPhotoMode

    private val _aeLock = MutableLiveData<Boolean>()
    val aeLock: LiveData<Boolean>
        get() = _aeLock

    private val _photoFileFormat = MutableLiveData<PhotoFileFormat>()
    val photoFileFormat: LiveData<PhotoFileFormat>
        get() = _photoFileFormat

    private val _photoQuality = MutableLiveData<CameraPhotoQuality>()
    val photoQuality: LiveData<CameraPhotoQuality>
        get() = _photoQuality

    private val _photoRatioAndSize = MutableLiveData<PhotoRatioAndSize>()
    val photoRatioAndSize: LiveData<PhotoRatioAndSize>
        get() = _photoRatioAndSize

    private val _videoResolutionFrameRate = MutableLiveData<VideoResolutionFrameRate>()
    val videoResolutionFrameRate: LiveData<VideoResolutionFrameRate>
        get() = _videoResolutionFrameRate

    private val _videoCaptionEnabled = MutableLiveData<Boolean>()
    val videoCaptionEnabled: LiveData<Boolean>
        get() = _videoCaptionEnabled

    private val _videoFileFormat = MutableLiveData<VideoFileFormat>()
    val videoFileFormat: LiveData<VideoFileFormat>
        get() = _videoFileFormat

    private val _exposureMode = MutableLiveData<CameraExposureMode>()
    val exposureMode: LiveData<CameraExposureMode>
        get() = _exposureMode

    private val _dewarpingEnabled = MutableLiveData<Boolean>()
    val dewarpingEnabled: LiveData<Boolean>
        get() = _dewarpingEnabled

    private val _focalPointAdjustable = MutableLiveData<Boolean>()
    val focalPointAdjustable: LiveData<Boolean>
        get() =_focalPointAdjustable

    private val _storageLocation = MutableLiveData<CameraStorageLocation>()
    val storageLocation: LiveData<CameraStorageLocation>
        get() = _storageLocation

    /**
     * Capacity values for internal storage, SD card and internal SSD arrive as plain Int from
     * their keys, and nothing here converts or combines them.
     */
    private val _internalStorageTotal = MutableLiveData<Int>()
    val internalStorageTotal: LiveData<Int>
        get() = _internalStorageTotal

    private val _internalStorageRemain = MutableLiveData<Int>()
    val internalStorageRemain: LiveData<Int>
        get() = _internalStorageRemain

    private val _sdcardTotal = MutableLiveData<Int>()
    val sdcardTotal: LiveData<Int>
        get() = _sdcardTotal

    private val _sdcardRemain = MutableLiveData<Int>()
    val sdcardRemain: LiveData<Int>
        get() = _sdcardRemain

    private val _internalSSDTotal = MutableLiveData<Int>()
    val internalSSDTotal: LiveData<Int> = _internalSSDTotal

    private val _internalSSDRemain = MutableLiveData<Int>()
    val internalSSDRemain: LiveData<Int> = _internalSSDRemain

    private val _isShootingPhoto = MutableLiveData<Boolean>()
    /**
     * Kotlin gives a property whose name starts with "is" a JVM getter named isShootingPhoto();
     * the annotation names it getIsShootingPhoto instead, for Java callers and code that looks up
     * getters by the get prefix.
     */
    @get:JvmName("getIsShootingPhoto")
    val isShootingPhoto: LiveData<Boolean>
        get() = _isShootingPhoto

    private val _isRecording = MutableLiveData<Boolean>()
    /**
     * Same getter renaming as isShootingPhoto, giving getIsRecording on the JVM.
     */
    @get:JvmName("getIsRecording")
    val isRecording: LiveData<Boolean>
        get() = _isRecording

    /**
     * Formats the INTERNAL storage of the current camera by running the format-storage action with
     * that location as its argument. The EmptyMsg result carries nothing and is dropped; success
     * and failure go through CallbackUtils to the caller's callback, with the IDJIError passed on
     * unchanged.
     */
    fun formatMemory(callback:CommonCallbacks.CompletionCallback) {
        KeyManager.getInstance().performAction(
            KeyTools.createKey(CameraKey.KeyFormatStorage,cameraIndex),
            CameraStorageLocation.INTERNAL,
            object : CommonCallbacks.CompletionCallbackWithParam<EmptyMsg> {
                override fun onSuccess(result: EmptyMsg?) {
                    CallbackUtils.onSuccess(callback)
                }

                override fun onFailure(error: IDJIError) {
                    CallbackUtils.onFailure(callback, error)
                }
            })
    }

    /**
     * Same action as formatMemory, differing only in the INTERNAL_SSD location argument.
     */
    fun formatMemorySSD(callback:CommonCallbacks.CompletionCallback) {
        KeyManager.getInstance().performAction(
            KeyTools.createKey(CameraKey.KeyFormatStorage,cameraIndex),
            CameraStorageLocation.INTERNAL_SSD,
            object : CommonCallbacks.CompletionCallbackWithParam<EmptyMsg> {
                override fun onSuccess(result: EmptyMsg?) {
                    CallbackUtils.onSuccess(callback)
                }

                override fun onFailure(error: IDJIError) {
                    CallbackUtils.onFailure(callback, error)
                }
            })
    }

    /**
     * Same action again with SDCARD as the location; the three format methods share one key and
     * differ only in which storage they target.
     */
    fun formatSDCard(callback:CommonCallbacks.CompletionCallback) {
        KeyManager.getInstance().performAction(
            KeyTools.createKey(CameraKey.KeyFormatStorage,cameraIndex),
            CameraStorageLocation.SDCARD,
            object : CommonCallbacks.CompletionCallbackWithParam<EmptyMsg> {
                override fun onSuccess(result: EmptyMsg?) {
                    CallbackUtils.onSuccess(callback)
                }

                override fun onFailure(error: IDJIError) {
                    CallbackUtils.onFailure(callback, error)
                }
            })
    }

    /**
     * Registers one listener per camera key for the current cameraIndex. The method cancels
     * nothing itself; setCameraIndex calls it only after cancelListen(this), so each key then has
     * a single listener from this holder.
     */
    fun listenCameraParameters() {
        // Each listener is registered with this view model as holder, which is what
        // cancelListen(this) in onCleared and setCameraIndex removes in a single call.
        CameraKey.KeyISO.create(cameraIndex).listen(this) { iso->
            iso?.let {
                // postValue hands the value to the main thread, so listener callbacks may arrive
                // on any thread; a null report is skipped and the LiveData keeps its last value
                // instead of being cleared.
                _iso.postValue(it)
            }
        }
        CameraKey.KeyShutterSpeed.create(cameraIndex).listen(this) { speed->
            speed?.let {
                _shutterSpeed.postValue(it)
            }
        }
        CameraKey.KeyAperture.create(cameraIndex).listen(this) { aperture->
            aperture?.let {
                _aperture.postValue(it)
            }
        }
        CameraKey.KeyCameraFocusMode.create(cameraIndex).listen(this) { focusMode->
            focusMode?.let {
                _focusMode.postValue(it)
            }
        }
        CameraKey.KeyWhiteBalance.create(cameraIndex).listen(this) { wb->
            wb?.let {
                _whiteBalance.postValue(it)
            }
        }
        CameraKey.KeyExposureCompensation.create(cameraIndex).listen(this) { exposureCompensation->
            exposureCompensation?.let {
                _exposureCompensation.postValue(it)
            }
        }
        CameraKey.KeyCameraMode.create(cameraIndex).listen(this) { cameraMode->
            cameraMode?.let {
                _cameraMode.postValue(it)
            }
        }
        CameraKey.KeyCameraFocusRingMaxValue.create(cameraIndex).listen(this) { value->
            value?.let {
                _focusRingMax.postValue(it)
            }
        }
        CameraKey.KeyCameraFocusRingMinValue.create(cameraIndex).listen(this) { value->
            value?.let {
                _focusRingMin.postValue(it)
            }
        }
        CameraKey.KeyCameraFocusRingValue.create(cameraIndex).listen(this) { value->
            value?.let {
                _focusRingVal.postValue(it)
            }
        }
        CameraKey.KeyCameraFocusTarget.create(cameraIndex).listen(this) { value->
            value?.let {
                _focusTarget.postValue(it)
            }
        }
        // From here the same pattern uses the implicit it; it?.let still filters out null reports
        // before posting.
        CameraKey.KeyShootPhotoMode.create(cameraIndex).listen(this) {
            it?.let { _shootPhotoMode.postValue(it) }
        }
        CameraKey.KeyAELockEnabled.create(cameraIndex).listen(this) {
            it?.let { _aeLock.postValue(it) }
        }
        CameraKey.KeyPhotoFileFormat.create(cameraIndex).listen(this) {
            it?.let { _photoFileFormat.postValue(it) }
        }
        CameraKey.KeyPhotoQuality.create(cameraIndex).listen(this) {
            it?.let { _photoQuality.postValue(it) }
        }
        CameraKey.KeyPhotoRatioAndSize.create(cameraIndex).listen(this) {
            it?.let { _photoRatioAndSize.postValue(it) }
        }
        CameraKey.KeyVideoResolutionFrameRate.create(cameraIndex).listen(this) {
            it?.let { _videoResolutionFrameRate.postValue(it) }
        }
        CameraKey.KeyCameraVideoCaptionEnabled.create(cameraIndex).listen(this) {
            it?.let { _videoCaptionEnabled.postValue(it) }
        }
        CameraKey.KeyVideoFileFormat.create(cameraIndex).listen(this) {
            it?.let { _videoFileFormat.postValue(it) }
        }
        CameraKey.KeyExposureMode.create(cameraIndex).listen(this) {
            it?.let { _exposureMode.postValue(it) }
        }
        CameraKey.KeyDewarpingEnabled.create(cameraIndex).listen(this) {
            it?.let { _dewarpingEnabled.postValue(it) }
        }
        CameraKey.KeyCameraAdjustableFocalPointSupported.create(cameraIndex).listen(this) {
           it?.let { _focalPointAdjustable.postValue(it) }
        }
        // Storage location and the space keys below feed the storage LiveData; after a format
        // call, new space values appear only when these listeners report them.
        CameraKey.KeyCameraStorageLocation.create(cameraIndex).listen(this) {
           it?.let { _storageLocation.postValue(it) }
        }
        CameraKey.KeyInternalStorageTotalSpace.create(cameraIndex).listen(this) {
           it?.let { _internalStorageTotal.postValue(it) }
        }
        CameraKey.KeyInternalStorageRemainSpace.create(cameraIndex).listen(this) {
           it?.let { _internalStorageRemain.postValue(it) }
        }
        CameraKey.KeySDCardTotalSpace.create(cameraIndex).listen(this) {
           it?.let { _sdcardTotal.postValue(it) }
        }
        CameraKey.KeySDCardRemainSpace.create(cameraIndex).listen(this) {
           it?.let { _sdcardRemain.postValue(it)}
        }
        CameraKey.KeyInternalSSDTotalSpace.create(cameraIndex).listen(this) {
           it?.let { _internalSSDTotal.postValue(it)}
        }
        CameraKey.KeyInternalSSDRemainSpace.create(cameraIndex).listen(this) {
           it?.let { _internalSSDRemain.postValue(it) }
        }
        // Nothing in this class writes these two flags except their listeners, so after
        // startShootPhoto or startRecord succeeds, isShootingPhoto and isRecording change only
        // once these keys report.
        CameraKey.KeyIsShootingPhoto.create(cameraIndex).listen(this) {
           it?.let { _isShootingPhoto.postValue(it) }
        }
        CameraKey.KeyIsRecording.create(cameraIndex).listen(this) {
           it?.let { _isRecording.postValue(it) }
        }
    }

    /**
     * Runs when the owning ViewModelStore clears this view model; removing the listeners here
     * stops key callbacks from posting into LiveData that no one will observe again.
     */
    override fun onCleared() {
        super.onCleared()
        KeyManager.getInstance().cancelListen(this)
    }

    /**
     * Runs the reset-settings action on the current camera with no argument; as with the format
     * methods, the empty result is dropped and errors reach the callback unchanged. Any values the
     * reset changes reach the LiveData only through the listeners.
     */
    fun resetSettings(callback:CommonCallbacks.CompletionCallback) {
        KeyManager.getInstance().performAction(
            KeyTools.createKey(CameraKey.KeyResetCameraSetting,cameraIndex),
            object : CommonCallbacks.CompletionCallbackWithParam<EmptyMsg> {
                override fun onSuccess(result: EmptyMsg?) {
                    CallbackUtils.onSuccess(callback)
                }

                override fun onFailure(error: IDJIError) {
                    CallbackUtils.onFailure(callback, error)
                }
            })
    }

    /**
     * The setters share one shape. RxUtil.setValue writes the key for the current cameraIndex, and
     * success is forwarded to the callback. On failure, an RxError is unwrapped to its djiError
     * before being passed on; any other error is passed on as a common error. No setter writes
     * the LiveData; each value changes only when that key's listener reports it.
     */
    private fun djiError(error: Throwable): IDJIError =
        if (error is RxError) error.djiError else DJICommonError.FACTORY.build("UNKNOWN", error.toString())

    /**
     * Writes the AE lock flag for the current camera; aeLock reflects the new state only after the
     * key's listener reports it.
     */
    fun setAELock(lock:Boolean,callback:CommonCallbacks.CompletionCallback) {
        RxUtil.setValue(KeyTools.createKey(CameraKey.KeyAELockEnabled,cameraIndex),lock)
            .subscribe({
                CallbackUtils.onSuccess(callback)
            },{
                CallbackUtils.onFailure(callback, djiError(it))
            })
    }

    /**
     * The aperture is sent as given; a value the camera rejects shows up only as a failure in the
     * callback, since nothing here checks it first.
     */
    fun setAperture(aperture: CameraAperture,callback:CommonCallbacks.CompletionCallback) {
        RxUtil.setValue(KeyTools.createKey(CameraKey.KeyAperture,cameraIndex),aperture)
            .subscribe({
                CallbackUtils.onSuccess(callback)
            },{
                CallbackUtils.onFailure(callback, djiError(it))
            })
    }

    // Restarts all key listeners for the newly selected camera.
    fun setCameraIndex(index:ComponentIndexType) {
        // Cancelling before changing cameraIndex removes the listeners bound to the old camera's
        // keys; without it, reports from the old camera would keep posting into the same LiveData
        // alongside those of the new one.
        KeyManager.getInstance().cancelListen(this)
        // Stored before listening, because listenCameraParameters reads cameraIndex to build every
        // key.
        cameraIndex = index
        // With UNKNOWN no listeners start, so the LiveData keep the last values posted for the
        // previous camera, and later calls such as setISO build their keys with UNKNOWN as the
        // index.
        if (index != ComponentIndexType.UNKNOWN){
            listenCameraParameters()
        }
    }

    /**
     * Sets photo or video mode on the current camera; cameraMode updates through its listener once
     * the camera reports the change.
     */
    fun setCameraMode(mode: CameraMode,callback:CommonCallbacks.CompletionCallback) {
        // Unlike the other setters, the callback goes straight to KeyManager.setValue, so errors
        // reach the caller as KeyManager reports them, without the djiError translation.
        KeyManager.getInstance().setValue(
            KeyTools.createKey(CameraKey.KeyCameraMode,cameraIndex),
            mode,callback)
    }

    /**
     * Writes the dewarping flag; dewarpingEnabled changes only when the key's listener reports the
     * new state.
     */
    fun setDewarpingEnabled(enabled:Boolean,callback:CommonCallbacks.CompletionCallback) {
        RxUtil.setValue(KeyTools.createKey(CameraKey.KeyDewarpingEnabled,cameraIndex),enabled)
            .subscribe({
                CallbackUtils.onSuccess(callback)
            },{
                CallbackUtils.onFailure(callback, djiError(it))
            })
    }

    /**
     * Sends the exposure compensation value unchanged; exposureCompensation updates through its
     * listener, not from this call.
     */
    fun setExposureCompensation(
        comp:CameraExposureCompensation,callback:CommonCallbacks.CompletionCallback) {
        RxUtil.setValue(KeyTools.createKey(CameraKey.KeyExposureCompensation,cameraIndex),comp)
            .subscribe({
                CallbackUtils.onSuccess(callback)
            },{
                CallbackUtils.onFailure(callback, djiError(it))
            })
    }

    /**
     * Sets the exposure mode as a separate write from ISO, shutter speed, aperture and
     * compensation; nothing here orders or combines those writes.
     */
    fun setExposureMode(mode: CameraExposureMode,callback:CommonCallbacks.CompletionCallback) {
        RxUtil.setValue(KeyTools.createKey(CameraKey.KeyExposureMode,cameraIndex),mode)
            .subscribe({
                CallbackUtils.onSuccess(callback)
            },{
                CallbackUtils.onFailure(callback, djiError(it))
            })
    }

    /**
     * Writes the focus mode; focusMode, focusRingVal and focusTarget are fed only by their own
     * listeners.
     */
    fun setFocusMode(mode: CameraFocusMode,callback: CommonCallbacks.CompletionCallback) {
        RxUtil.setValue(KeyTools.createKey(CameraKey.KeyCameraFocusMode,cameraIndex),mode)
            .subscribe({
                CallbackUtils.onSuccess(callback)
            },{
                CallbackUtils.onFailure(callback, djiError(it))
            })
    }

    /**
     * Writes the focus ring position as a raw Int with no clamping to the focusRingMin and
     * focusRingMax values.
     */
    fun setFocusRing(value:Int,callback:CommonCallbacks.CompletionCallback) {
        RxUtil.setValue(KeyTools.createKey(CameraKey.KeyCameraFocusRingValue,cameraIndex),value)
            .subscribe({
                CallbackUtils.onSuccess(callback)
            },{
                CallbackUtils.onFailure(callback, djiError(it))
            })
    }

    /**
     * The target point is written unchanged; focusTarget then shows whatever point the camera
     * reports back.
     */
    fun setFocusTarget(value:DoublePoint2D,callback:CommonCallbacks.CompletionCallback) {
        RxUtil.setValue(KeyTools.createKey(CameraKey.KeyCameraFocusTarget,cameraIndex),value)
            .subscribe({
                CallbackUtils.onSuccess(callback)
            },{
                CallbackUtils.onFailure(callback, djiError(it))
            })
    }

    /**
     * Writes the ISO value as given; iso follows through its listener.
     */
    fun setISO(iso: CameraISO,callback: CommonCallbacks.CompletionCallback) {
        RxUtil.setValue(KeyTools.createKey(CameraKey.KeyISO,cameraIndex),iso)
            .subscribe({
                CallbackUtils.onSuccess(callback)
            },{
                CallbackUtils.onFailure(callback, djiError(it))
            })
    }

    /**
     * count and interval default to null, so a caller can pass only the callback by name, as in
     * setIntervalSettings(callback = cb), and both fields reach PhotoIntervalShootSettings as
     * null; with count = 5 and interval = 2.0 those values go in instead. Because callback follows
     * the defaulted parameters, a positional call must supply all three.
     */
    fun setIntervalSettings(
        count:Int? = null, interval:Double? = null,
        callback: CommonCallbacks.CompletionCallback) {
        // The settings object is built straight from the arguments; nothing here fills in values
        // or checks ranges.
        val settings = PhotoIntervalShootSettings(count,interval)
        // The key is written through setValue with the settings object as its value rather than
        // run as an action.
        RxUtil.setValue(
            KeyTools.createKey(CameraKey.KeyChangeToIntervalShootModeWithSettings,cameraIndex),
            settings)
            .subscribe({
                CallbackUtils.onSuccess(callback)
            },{
                CallbackUtils.onFailure(callback, djiError(it))
            })
    }

    /**
     * Writes the photo file format; photoFileFormat reflects it only after the listener reports.
     */
    fun setPhotoFileFormat(format:PhotoFileFormat,callback:CommonCallbacks.CompletionCallback) {
        RxUtil.setValue(KeyTools.createKey(CameraKey.KeyPhotoFileFormat,cameraIndex),format)
            .subscribe({
                CallbackUtils.onSuccess(callback)
            },{
                CallbackUtils.onFailure(callback, djiError(it))
            })
    }

    /**
     * Writes the shoot photo mode; shootPhotoMode changes only through its listener.
     */
    fun setPhotoMode(photoMode: CameraShootPhotoMode, callback: CommonCallbacks.CompletionCallback) {
        RxUtil.setValue(KeyTools.createKey(CameraKey.KeyShootPhotoMode,cameraIndex),photoMode)
            .subscribe({
                CallbackUtils.onSuccess(callback)
            },{
                CallbackUtils.onFailure(callback, djiError(it))
            })
    }

    /**
     * Writes the photo quality value as given.
     */
    fun setPhotoQuality(quality: CameraPhotoQuality, callback: CommonCallbacks.CompletionCallback) {
        RxUtil.setValue(KeyTools.createKey(CameraKey.KeyPhotoQuality,cameraIndex),quality)
            .subscribe({
                CallbackUtils.onSuccess(callback)
            },{
                CallbackUtils.onFailure(callback, djiError(it))
            })
    }

    /**
     * Writes the photo ratio and size as one value; photoRatioAndSize follows through its
     * listener.
     */
    fun setPhotoRatioAndSize(ratioAndSize: PhotoRatioAndSize, callback: CommonCallbacks.CompletionCallback) {
        RxUtil.setValue(KeyTools.createKey(CameraKey.KeyPhotoRatioAndSize,cameraIndex),ratioAndSize)
            .subscribe({
                CallbackUtils.onSuccess(callback)
            },{
                CallbackUtils.onFailure(callback, djiError(it))
            })
    }

    /**
     * Writes the shutter speed as given; shutterSpeed follows through its listener.
     */
    fun setShutterSpeed(speed: CameraShutterSpeed, callback: CommonCallbacks.CompletionCallback) {
        RxUtil.setValue(KeyTools.createKey(CameraKey.KeyShutterSpeed,cameraIndex),speed)
            .subscribe({
                CallbackUtils.onSuccess(callback)
            },{
                CallbackUtils.onFailure(callback, djiError(it))
            })
    }

    /**
     * Selects where captures are stored; the format methods pass their own location and do not
     * read this setting.
     */
    fun setStorageLocation(
        location: CameraStorageLocation,callback: CommonCallbacks.CompletionCallback) {
        RxUtil.setValue(KeyTools.createKey(CameraKey.KeyCameraStorageLocation,cameraIndex),location)
            .subscribe({
                CallbackUtils.onSuccess(callback)
            },{
                CallbackUtils.onFailure(callback, djiError(it))
            })
    }

    /**
     * Writes the video caption flag; videoCaptionEnabled changes only through its listener.
     */
    fun setVideoCaptionEnabled(
        enabled: Boolean,callback: CommonCallbacks.CompletionCallback) {
        RxUtil.setValue(
            KeyTools.createKey(CameraKey.KeyCameraVideoCaptionEnabled,cameraIndex),enabled)
            .subscribe({
                CallbackUtils.onSuccess(callback)
            },{
                CallbackUtils.onFailure(callback, djiError(it))
            })
    }

    /**
     * Writes the video file format as given.
     */
    fun setVideoFileFormat(format: VideoFileFormat,callback: CommonCallbacks.CompletionCallback) {
        RxUtil.setValue(KeyTools.createKey(CameraKey.KeyVideoFileFormat,cameraIndex),format)
            .subscribe({
                CallbackUtils.onSuccess(callback)
            },{
                CallbackUtils.onFailure(callback, djiError(it))
            })
    }

    /**
     * Resolution and frame rate travel together in one value, so both change in a single write.
     */
    fun setVideoResolutionFrameRate(
        resolutionFrameRate: VideoResolutionFrameRate,
        callback: CommonCallbacks.CompletionCallback) {
            RxUtil.setValue(
                KeyTools.createKey(CameraKey.KeyVideoResolutionFrameRate,cameraIndex),resolutionFrameRate)
                .subscribe({
                    CallbackUtils.onSuccess(callback)
                },{
                    CallbackUtils.onFailure(callback, djiError(it))
                })
    }

    /**
     * Writes the whole white balance info object in one write.
     */
    fun setWhiteBalance(wb:CameraWhiteBalanceInfo,callback:CommonCallbacks.CompletionCallback) {
        RxUtil.setValue(KeyTools.createKey(CameraKey.KeyWhiteBalance,cameraIndex),wb)
            .subscribe({
                CallbackUtils.onSuccess(callback)
            },{
                CallbackUtils.onFailure(callback, djiError(it))
            })
    }

    /**
     * Runs the start-record action, which takes no argument and whose result is not used; the
     * callback only says whether the action completed or failed.
     */
    fun startRecord(callback: CommonCallbacks.CompletionCallback) {
        RxUtil.performActionWithOutResult(KeyTools.createKey(CameraKey.KeyStartRecord,cameraIndex))
            .subscribe({
                CallbackUtils.onSuccess(callback)
            },{
                CallbackUtils.onFailure(callback, djiError(it))
            })
    }

    /**
     * Starts photo capture with the same action pattern as startRecord, without a result value.
     */
    fun startShootPhoto(callback: CommonCallbacks.CompletionCallback) {
        RxUtil.performActionWithOutResult(KeyTools.createKey(CameraKey.KeyStartShootPhoto,cameraIndex))
            .subscribe({
                CallbackUtils.onSuccess(callback)
            },{
                CallbackUtils.onFailure(callback, djiError(it))
            })
    }

    /**
     * Stop counterpart of startRecord; it checks no local state such as isRecording before sending
     * the action.
     */
    fun stopRecord(callback: CommonCallbacks.CompletionCallback) {
        RxUtil.performActionWithOutResult(KeyTools.createKey(CameraKey.KeyStopRecord,cameraIndex))
            .subscribe({
                CallbackUtils.onSuccess(callback)
            },{
                CallbackUtils.onFailure(callback, djiError(it))
            })
    }

    /**
     * Stop counterpart of startShootPhoto; like the other actions it sends without first checking
     * isShootingPhoto.
     */
    fun stopShootPhoto(callback: CommonCallbacks.CompletionCallback) {
        RxUtil.performActionWithOutResult(KeyTools.createKey(CameraKey.KeyStopShootPhoto,cameraIndex))
            .subscribe({
                CallbackUtils.onSuccess(callback)
            },{
                CallbackUtils.onFailure(callback, djiError(it))
            })
    }
}
