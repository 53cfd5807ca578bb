// Stand-in for the DJI Mobile SDK v5 CameraKey: the camera keys the project uses; recording start/stop sets KeyIsRecording and a format frees the storage.
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.camera.CameraAperture;
import dji.sdk.keyvalue.value.camera.CameraExposureCompensation;
import dji.sdk.keyvalue.value.camera.CameraExposureMode;
import dji.sdk.keyvalue.value.camera.CameraFocusMode;
import dji.sdk.keyvalue.value.camera.CameraISO;
import dji.sdk.keyvalue.value.camera.CameraMode;
import dji.sdk.keyvalue.value.camera.CameraPhotoQuality;
import dji.sdk.keyvalue.value.camera.CameraShootPhotoMode;
import dji.sdk.keyvalue.value.camera.CameraShutterSpeed;
import dji.sdk.keyvalue.value.camera.CameraStorageLocation;
import dji.sdk.keyvalue.value.camera.CameraType;
import dji.sdk.keyvalue.value.camera.CameraWhiteBalanceInfo;
import dji.sdk.keyvalue.value.camera.PhotoFileFormat;
import dji.sdk.keyvalue.value.camera.PhotoIntervalShootSettings;
import dji.sdk.keyvalue.value.camera.PhotoRatioAndSize;
import dji.sdk.keyvalue.value.camera.VideoFileFormat;
import dji.sdk.keyvalue.value.camera.VideoResolutionFrameRate;
import dji.sdk.keyvalue.value.common.DoublePoint2D;
import dji.sdk.keyvalue.value.common.EmptyMsg;

public class CameraKey {
    public static final DJIKeyInfo<CameraType> KeyCameraType = new DJIKeyInfo<>("Camera", "CameraType");
    public static final DJIKeyInfo<CameraISO> KeyISO = new DJIKeyInfo<>("Camera", "ISO");
    public static final DJIKeyInfo<CameraShutterSpeed> KeyShutterSpeed = new DJIKeyInfo<>("Camera", "ShutterSpeed");
    public static final DJIKeyInfo<CameraAperture> KeyAperture = new DJIKeyInfo<>("Camera", "Aperture");
    public static final DJIKeyInfo<CameraFocusMode> KeyCameraFocusMode = new DJIKeyInfo<>("Camera", "CameraFocusMode");
    public static final DJIKeyInfo<CameraWhiteBalanceInfo> KeyWhiteBalance = new DJIKeyInfo<>("Camera", "WhiteBalance");
    public static final DJIKeyInfo<CameraExposureCompensation> KeyExposureCompensation = new DJIKeyInfo<>("Camera", "ExposureCompensation");
    public static final DJIKeyInfo<CameraMode> KeyCameraMode = new DJIKeyInfo<>("Camera", "CameraMode");
    public static final DJIKeyInfo<Integer> KeyCameraFocusRingMaxValue = new DJIKeyInfo<>("Camera", "CameraFocusRingMaxValue");
    public static final DJIKeyInfo<Integer> KeyCameraFocusRingMinValue = new DJIKeyInfo<>("Camera", "CameraFocusRingMinValue");
    public static final DJIKeyInfo<Integer> KeyCameraFocusRingValue = new DJIKeyInfo<>("Camera", "CameraFocusRingValue");
    public static final DJIKeyInfo<DoublePoint2D> KeyCameraFocusTarget = new DJIKeyInfo<>("Camera", "CameraFocusTarget");
    public static final DJIKeyInfo<CameraShootPhotoMode> KeyShootPhotoMode = new DJIKeyInfo<>("Camera", "ShootPhotoMode");
    public static final DJIKeyInfo<Boolean> KeyAELockEnabled = new DJIKeyInfo<>("Camera", "AELockEnabled");
    public static final DJIKeyInfo<PhotoFileFormat> KeyPhotoFileFormat = new DJIKeyInfo<>("Camera", "PhotoFileFormat");
    public static final DJIKeyInfo<CameraPhotoQuality> KeyPhotoQuality = new DJIKeyInfo<>("Camera", "PhotoQuality");
    public static final DJIKeyInfo<PhotoRatioAndSize> KeyPhotoRatioAndSize = new DJIKeyInfo<>("Camera", "PhotoRatioAndSize");
    public static final DJIKeyInfo<VideoResolutionFrameRate> KeyVideoResolutionFrameRate = new DJIKeyInfo<>("Camera", "VideoResolutionFrameRate");
    public static final DJIKeyInfo<Boolean> KeyCameraVideoCaptionEnabled = new DJIKeyInfo<>("Camera", "CameraVideoCaptionEnabled");
    public static final DJIKeyInfo<VideoFileFormat> KeyVideoFileFormat = new DJIKeyInfo<>("Camera", "VideoFileFormat");
    public static final DJIKeyInfo<CameraExposureMode> KeyExposureMode = new DJIKeyInfo<>("Camera", "ExposureMode");
    public static final DJIKeyInfo<Boolean> KeyDewarpingEnabled = new DJIKeyInfo<>("Camera", "DewarpingEnabled");
    public static final DJIKeyInfo<Boolean> KeyCameraAdjustableFocalPointSupported = new DJIKeyInfo<>("Camera", "CameraAdjustableFocalPointSupported");
    public static final DJIKeyInfo<CameraStorageLocation> KeyCameraStorageLocation = new DJIKeyInfo<>("Camera", "CameraStorageLocation");
    public static final DJIKeyInfo<Integer> KeyInternalStorageTotalSpace = new DJIKeyInfo<>("Camera", "InternalStorageTotalSpace");
    public static final DJIKeyInfo<Integer> KeyInternalStorageRemainSpace = new DJIKeyInfo<>("Camera", "InternalStorageRemainSpace");
    public static final DJIKeyInfo<Integer> KeySDCardTotalSpace = new DJIKeyInfo<>("Camera", "SDCardTotalSpace");
    public static final DJIKeyInfo<Integer> KeySDCardRemainSpace = new DJIKeyInfo<>("Camera", "SDCardRemainSpace");
    public static final DJIKeyInfo<Integer> KeyInternalSSDTotalSpace = new DJIKeyInfo<>("Camera", "InternalSSDTotalSpace");
    public static final DJIKeyInfo<Integer> KeyInternalSSDRemainSpace = new DJIKeyInfo<>("Camera", "InternalSSDRemainSpace");
    public static final DJIKeyInfo<Boolean> KeyIsShootingPhoto = new DJIKeyInfo<>("Camera", "IsShootingPhoto");
    public static final DJIKeyInfo<Boolean> KeyIsRecording = new DJIKeyInfo<>("Camera", "IsRecording");
    public static final DJIKeyInfo<PhotoIntervalShootSettings> KeyChangeToIntervalShootModeWithSettings = new DJIKeyInfo<>("Camera", "ChangeToIntervalShootModeWithSettings");
    /**
     * Formatting here only copies the location's total-space value into its remaining-space value
     * in the key store, unlike the SDK action, which formats the camera's storage; a location
     * other than SDCARD or INTERNAL uses the SSD keys.
     */
    public static final DJIActionKeyInfo<CameraStorageLocation, EmptyMsg> KeyFormatStorage =
            new DJIActionKeyInfo<>("Camera", "FormatStorage", new EmptyMsg(), (keys, index, location) -> {
                DJIKeyInfo<Integer> total = location == CameraStorageLocation.SDCARD ? KeySDCardTotalSpace
                        : location == CameraStorageLocation.INTERNAL ? KeyInternalStorageTotalSpace : KeyInternalSSDTotalSpace;
                DJIKeyInfo<Integer> remain = location == CameraStorageLocation.SDCARD ? KeySDCardRemainSpace
                        : location == CameraStorageLocation.INTERNAL ? KeyInternalStorageRemainSpace : KeyInternalSSDRemainSpace;
                Integer size = keys.getValue(KeyTools.createKey(total, index));
                // Remaining space is left unchanged when no total was stored for that location and
                // index.
                if (size != null) keys.put(KeyTools.createKey(remain, index), size);
            });
    /**
     * No effect is attached here, whereas the SDK action resets the camera's settings on the
     * device.
     */
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyResetCameraSetting =
            new DJIActionKeyInfo<>("Camera", "ResetCameraSetting", new EmptyMsg(), null);
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyStartRecord =
            new DJIActionKeyInfo<>("Camera", "StartRecord", new EmptyMsg(), (keys, index, p) -> {
                // Only sets KeyIsRecording to true for this camera index in the key store, while
                // the SDK action starts recording on the camera itself.
                keys.put(KeyTools.createKey(KeyIsRecording, index), true);
            });
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyStopRecord =
            new DJIActionKeyInfo<>("Camera", "StopRecord", new EmptyMsg(), (keys, index, p) -> {
                keys.put(KeyTools.createKey(KeyIsRecording, index), false);
            });
    /**
     * No effect is attached here, while the SDK action makes the camera take a photo.
     */
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyStartShootPhoto =
            new DJIActionKeyInfo<>("Camera", "StartShootPhoto", new EmptyMsg(), null);
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyStopShootPhoto =
            new DJIActionKeyInfo<>("Camera", "StopShootPhoto", new EmptyMsg(), null);
}
