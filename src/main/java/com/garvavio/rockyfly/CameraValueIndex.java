/*
 * Holds fixed lookup tables between DJI camera enum values and spinner positions. Each value array
 * has a label array of the same length and order, so spinner position i means value i. Every
 * setting's Index, At and List methods go through the shared helpers indexOf, at and labels.
 */
package com.garvavio.rockyfly;

import android.content.Context;

import dji.sdk.keyvalue.value.camera.CameraAperture;
import dji.sdk.keyvalue.value.camera.CameraExposureCompensation;
import dji.sdk.keyvalue.value.camera.CameraExposureMode;
import dji.sdk.keyvalue.value.camera.CameraFocusMode;
import dji.sdk.keyvalue.value.camera.CameraISO;
import dji.sdk.keyvalue.value.camera.CameraShutterSpeed;
import dji.sdk.keyvalue.value.camera.PhotoFileFormat;
import dji.sdk.keyvalue.value.camera.PhotoRatio;
import dji.sdk.keyvalue.value.camera.VideoFileFormat;
import dji.sdk.keyvalue.value.camera.VideoFrameRate;
import dji.sdk.keyvalue.value.camera.VideoResolution;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The camera values the settings screens offer, in spinner order. xIndex gives a value's position
 * (-1 when the table lacks it), xAt the value at a position (null outside the table), xList the
 * labels shown.
 */
public final class CameraValueIndex {
    /**
     * Static tables only; no instances.
     */
    private CameraValueIndex() {
    }

    /**
     * APERTURE_LABELS must keep this length and order, since label i names value i for apertureAt
     * and apertureIndex.
     */
    static final CameraAperture[] APERTURES = {CameraAperture.F1_6, CameraAperture.F2_8, CameraAperture.F4,
            CameraAperture.F5_6, CameraAperture.F8, CameraAperture.F11};
    static final String[] APERTURE_LABELS = {"F1.6", "F2.8", "F4", "F5.6", "F8", "F11"};
    static final CameraShutterSpeed[] SHUTTER_SPEEDS = {CameraShutterSpeed.SHUTTER_SPEED1_1000,
            CameraShutterSpeed.SHUTTER_SPEED1_500, CameraShutterSpeed.SHUTTER_SPEED1_200,
            CameraShutterSpeed.SHUTTER_SPEED1_100, CameraShutterSpeed.SHUTTER_SPEED1_50,
            CameraShutterSpeed.SHUTTER_SPEED1_25};
    static final String[] SHUTTER_SPEED_LABELS = {"1/1000", "1/500", "1/200", "1/100", "1/50", "1/25"};
    /**
     * Position 0 is automatic ISO, so ISO 100 sits at 1 and ISO 1600 at 5.
     */
    static final CameraISO[] ISOS = {CameraISO.ISO_AUTO, CameraISO.ISO_100, CameraISO.ISO_200, CameraISO.ISO_400,
            CameraISO.ISO_800, CameraISO.ISO_1600};
    static final String[] ISO_LABELS = {"Auto", "100", "200", "400", "800", "1600"};
    /**
     * Seven steps centred on 0 EV at position 3; for example -0.3 EV is position 2 and +1.0 EV is
     * 6.
     */
    static final CameraExposureCompensation[] EXPOSURE_COMPENSATIONS = {CameraExposureCompensation.NEG_1_0EV,
            CameraExposureCompensation.NEG_0_7EV, CameraExposureCompensation.NEG_0_3EV,
            CameraExposureCompensation.NEG_0EV, CameraExposureCompensation.POS_0_3EV,
            CameraExposureCompensation.POS_0_7EV, CameraExposureCompensation.POS_1_0EV};
    static final String[] EXPOSURE_COMPENSATION_LABELS = {"-1.0", "-0.7", "-0.3", "0", "+0.3", "+0.7", "+1.0"};
    static final CameraExposureMode[] EXPOSURE_MODES = {CameraExposureMode.PROGRAM,
            CameraExposureMode.SHUTTER_PRIORITY, CameraExposureMode.APERTURE_PRIORITY, CameraExposureMode.MANUAL};
    /**
     * Holds string resource ids rather than text; labels resolves them through a Context, so the
     * names follow the app's language.
     */
    static final int[] EXPOSURE_MODE_LABELS = {R.string.exposure_mode_program,
            R.string.exposure_mode_shutter_priority, R.string.exposure_mode_aperture_priority,
            R.string.exposure_mode_manual};
    /**
     * Manual focus comes first, so position 0 is MF and 2 is continuous AF.
     */
    static final CameraFocusMode[] FOCUS_MODES = {CameraFocusMode.MF, CameraFocusMode.AF, CameraFocusMode.AFC};
    static final int[] FOCUS_MODE_LABELS = {R.string.focus_mode_manual, R.string.focus_mode_auto,
            R.string.focus_mode_continuous};
    static final PhotoRatio[] PHOTO_RATIOS = {PhotoRatio.RATIO_4COLON3, PhotoRatio.RATIO_16COLON9,
            PhotoRatio.RATIO_3COLON2};
    static final String[] PHOTO_RATIO_LABELS = {"4:3", "16:9", "3:2"};
    static final PhotoFileFormat[] PHOTO_FILE_FORMATS = {PhotoFileFormat.JPEG, PhotoFileFormat.RAW,
            PhotoFileFormat.RAW_JPEG};
    static final String[] PHOTO_FILE_FORMAT_LABELS = {"JPEG", "RAW", "RAW+JPEG"};
    static final VideoResolution[] VIDEO_RESOLUTIONS = {VideoResolution.RESOLUTION_1920x1080,
            VideoResolution.RESOLUTION_3840x2160};
    static final String[] VIDEO_RESOLUTION_LABELS = {"1920x1080", "3840x2160"};
    static final VideoFrameRate[] VIDEO_FRAME_RATES = {VideoFrameRate.RATE_24FPS, VideoFrameRate.RATE_30FPS,
            VideoFrameRate.RATE_60FPS};
    static final String[] VIDEO_FRAME_RATE_LABELS = {"24fps", "30fps", "60fps"};
    static final VideoFileFormat[] VIDEO_FILE_FORMATS = {VideoFileFormat.MOV, VideoFileFormat.MP4};
    static final String[] VIDEO_FILE_FORMAT_LABELS = {"MOV", "MP4"};

    /**
     * Compares with equals across the whole table. A value the table lacks, or null, gives -1; for
     * example CameraISO.ISO_400 gives 3.
     */
    static int indexOf(Object[] table, Object value) {
        return Arrays.asList(table).indexOf(value);
    }

    /**
     * Checks the bounds on both sides instead of throwing: apertureAt(5) is F11, while
     * apertureAt(6) and apertureAt(-1) are null.
     */
    static <T> T at(T[] table, int index) {
        return index >= 0 && index < table.length ? table[index] : null;
    }

    /**
     * Builds a new list on each call, one getString per id in table order.
     */
    static List<String> labels(Context context, int[] ids) {
        List<String> list = new ArrayList<>();
        for (int id : ids) {
            list.add(context.getString(id));
        }
        return list;
    }

    /**
     * Every setting has the same trio of position from value, value from position, and labels.
     * Arrays.asList gives a fixed-size list backed by the label array, so adding or removing
     * entries throws.
     */
    public static int apertureIndex(CameraAperture v) { return indexOf(APERTURES, v); }
    public static CameraAperture apertureAt(int i) { return at(APERTURES, i); }
    public static List<String> apertureList() { return Arrays.asList(APERTURE_LABELS); }

    public static int shutterSpeedIndex(CameraShutterSpeed v) { return indexOf(SHUTTER_SPEEDS, v); }
    public static CameraShutterSpeed shutterSpeedAt(int i) { return at(SHUTTER_SPEEDS, i); }
    public static List<String> shutterSpeedList() { return Arrays.asList(SHUTTER_SPEED_LABELS); }

    /**
     * isoIndex(ISO_AUTO) is 0; any ISO outside the six entries gives -1, and isoAt gives null past
     * position 5.
     */
    public static int isoIndex(CameraISO v) { return indexOf(ISOS, v); }
    public static CameraISO isoAt(int i) { return at(ISOS, i); }
    public static List<String> isoList() { return Arrays.asList(ISO_LABELS); }

    public static int exposureCompensationIndex(CameraExposureCompensation v) { return indexOf(EXPOSURE_COMPENSATIONS, v); }
    public static CameraExposureCompensation exposureCompensationAt(int i) { return at(EXPOSURE_COMPENSATIONS, i); }
    public static List<String> exposureCompensationList() { return Arrays.asList(EXPOSURE_COMPENSATION_LABELS); }

    public static int exposureModeIndex(CameraExposureMode v) { return indexOf(EXPOSURE_MODES, v); }
    public static CameraExposureMode exposureModeAt(int i) { return at(EXPOSURE_MODES, i); }
    /**
     * Only the two resource-based tables need a Context; the others return their fixed labels.
     */
    public static List<String> exposureModeList(Context context) { return labels(context, EXPOSURE_MODE_LABELS); }

    public static int focusModeIndex(CameraFocusMode v) { return indexOf(FOCUS_MODES, v); }
    public static CameraFocusMode focusModeAt(int i) { return at(FOCUS_MODES, i); }
    public static List<String> focusModeList(Context context) { return labels(context, FOCUS_MODE_LABELS); }

    /**
     * Position 0 is 4:3, 1 is 16:9 and 2 is 3:2; any other ratio gives -1.
     */
    public static int photoRatioIndex(PhotoRatio v) { return indexOf(PHOTO_RATIOS, v); }
    public static PhotoRatio photoRatioAt(int i) { return at(PHOTO_RATIOS, i); }
    public static List<String> photoRatioList() { return Arrays.asList(PHOTO_RATIO_LABELS); }

    public static int photoFileFormatIndex(PhotoFileFormat v) { return indexOf(PHOTO_FILE_FORMATS, v); }
    public static PhotoFileFormat photoFileFormatAt(int i) { return at(PHOTO_FILE_FORMATS, i); }
    public static List<String> photoFileFormatList() { return Arrays.asList(PHOTO_FILE_FORMAT_LABELS); }

    /**
     * Only two resolutions: 0 is 1920x1080 and 1 is 3840x2160; any other resolution gives -1.
     */
    public static int videoResolutionIndex(VideoResolution v) { return indexOf(VIDEO_RESOLUTIONS, v); }
    public static VideoResolution videoResolutionAt(int i) { return at(VIDEO_RESOLUTIONS, i); }
    public static List<String> videoResolutionList() { return Arrays.asList(VIDEO_RESOLUTION_LABELS); }

    /**
     * videoFrameRateAt(2) is 60 fps, and position 3 gives null.
     */
    public static int videoFrameRateIndex(VideoFrameRate v) { return indexOf(VIDEO_FRAME_RATES, v); }
    public static VideoFrameRate videoFrameRateAt(int i) { return at(VIDEO_FRAME_RATES, i); }
    public static List<String> videoFrameRateList() { return Arrays.asList(VIDEO_FRAME_RATE_LABELS); }

    /**
     * Same pattern for the file format: MOV at 0 and MP4 at 1.
     */
    public static int videoFileFormatIndex(VideoFileFormat v) { return indexOf(VIDEO_FILE_FORMATS, v); }
    public static VideoFileFormat videoFileFormatAt(int i) { return at(VIDEO_FILE_FORMATS, i); }
    public static List<String> videoFileFormatList() { return Arrays.asList(VIDEO_FILE_FORMAT_LABELS); }
}
