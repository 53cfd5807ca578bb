/*
 * Builds one table of camera models when the class loads: ten built-in entries first, then legacy
 * entries copied by id from MissionPlan's camera list. The table is validated before it is
 * published. Because CAMERA_MODELS is built from a static initializer, it depends on
 * LEGACY_CAMERA_IDS and on MissionPlan already holding every listed legacy id. Accessors look
 * entries up by index or id and return new CameraModel instances built from the table entries
 * instead of the shared entries.
 */
package app.mission;

import com.garvavio.rockygs.CameraModel;
import com.garvavio.rockygs.MissionPlan;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CameraPresets {
    /**
     * Each constant equals the id given to the matching built-in entry in buildCameraModels.
     */
    public static final int MAVIC_3TA_ID = 43;
    public static final int MAVIC_3_ENTERPRISE_ID = 42;
    public static final int MATRICE_30_ID = 44;
    public static final int MATRICE_4D_ID = 47;
    public static final int MATRICE_4E_ID = 45;
    public static final int MATRICE_4TD_ID = 48;
    public static final int MATRICE_4T_ID = 46;
    public static final int MINI_3_ID = 40;
    public static final int MINI_3_PRO_ID = 41;
    public static final int MINI_4_PRO_ID = 39;
    // Must be initialized before CAMERA_MODELS, which reads it while being built
    public static final int[] LEGACY_CAMERA_IDS = {10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 36, 37, 38};
    /**
     * A validation or lookup failure throws IllegalStateException during static initialization,
     * which surfaces as ExceptionInInitializerError on first use of the class.
     */
    public static final CameraModel[] CAMERA_MODELS = buildCameraModels();

    public static CameraModel getDefaultCamera() {
        // Index 0 is the first built-in entry added, "DJI Mini 4 Pro - Wide".
        return getCameraCopy(0);
    }

    public static int getCameraCount() {
        return CAMERA_MODELS.length;
    }

    public static int indexOfCameraId(int cameraId) {
        // This is a linear scan, and the first match is the only match because validateCameras
        // rejects duplicate ids; an unknown id returns -1.
        for (int i = 0; i < CAMERA_MODELS.length; i++) {
            if (CAMERA_MODELS[i].id == cameraId) {
                return i;
            }
        }
        return -1;
    }

    public static CameraModel[] copyAllCameras() {
        CameraModel[] cameras = new CameraModel[CAMERA_MODELS.length];
        for (int i = 0; i < CAMERA_MODELS.length; i++) {
            cameras[i] = new CameraModel(CAMERA_MODELS[i]);
        }
        return cameras;
    }

    public static CameraModel getCameraCopy(int index) {
        // The index is not range-checked, so anything outside 0 to getCameraCount() - 1 throws
        // ArrayIndexOutOfBoundsException.
        return new CameraModel(CAMERA_MODELS[index]);
    }

    public static boolean hasCamera(int cameraId) {
        return indexOfCameraId(cameraId) >= 0;
    }

    public static CameraModel getLegacyCamera(int cameraId) {
        // A negative index from MissionPlan means the id is absent, and that aborts the whole
        // table build.
        int legacyIndex = MissionPlan.getCameraIndexById(cameraId);
        if (legacyIndex < 0) {
            throw new IllegalStateException("Missing legacy Zenmuse camera ID " + cameraId);
        }
        return new CameraModel(MissionPlan.cameraModels[legacyIndex]);
    }

    public static CameraModel[] buildCameraModels() {
        List<CameraModel> cameras = new ArrayList<>();

        cameras.add(new CameraModel("DJI Mini 4 Pro - Wide", 39, 4032, 3024, 6.72d, 0.0024d, 2.0d, 1, 0.0d));
        cameras.add(new CameraModel("DJI Mini 3 - Wide", 40, 4032, 3024, 6.72d, 0.0024d, 2.0d, 1, 0.0d));
        cameras.add(new CameraModel("DJI Mini 3 Pro - Wide", 41, 4032, 3024, 6.72d, 0.0024d, 2.0d, 1, 0.0d));
        cameras.add(new CameraModel("DJI Mavic 3 Enterprise - Wide", 42, 5280, 3956, 12.29d, 0.0033d, 0.7d, 1, 0.0d));
        cameras.add(new CameraModel("DJI Mavic 3TA - Wide", 43, 4000, 3000, 4.5d, 0.0016d, 2.0d, 1, 0.0d));
        cameras.add(new CameraModel("DJI Matrice 30/30T - Wide", 44, 4000, 3000, 4.5d, 0.0016d, 2.0d, 1, 0.0d));
        cameras.add(new CameraModel("DJI Matrice 4E - Wide", 45, 5280, 3956, 12.29d, 0.0033d, 0.5d, 1, 0.0d));
        cameras.add(new CameraModel("DJI Matrice 4T - Wide", 46, 8064, 6048, 6.72d, 0.0012d, 0.7d, 1, 0.0d));
        cameras.add(new CameraModel("DJI Matrice 4D - Wide", 47, 5280, 3956, 12.29d, 0.0033d, 0.5d, 1, 0.0d));
        cameras.add(new CameraModel("DJI Matrice 4TD - Wide", 48, 8064, 6048, 6.72d, 0.0012d, 0.7d, 1, 0.0d));


        // Insertion order fixes the indices: the built-ins take 0 to 9 and the 22 legacy ids take
        // 10 to 31, in the order listed.
        for (int legacyId : LEGACY_CAMERA_IDS) {
            cameras.add(getLegacyCamera(legacyId));
        }

        // Validation runs before the array is created, so CAMERA_MODELS never holds an entry that
        // fails these checks.
        validateCameras(cameras);
        return cameras.toArray(new CameraModel[0]);
    }

    public static void validateCameras(List<CameraModel> cameras) {
        Set<Integer> seenIds = new HashSet<>();
        for (CameraModel camera : cameras) {
            // Valid ids run from 1 to 254; for example, 0 and 255 are both rejected.
            if (camera.id <= 0 || camera.id >= 255) {
                throw new IllegalStateException("Invalid camera ID " + camera.id);
            }
            // Set.add returns false when the id was already seen, so the second camera with a
            // given id fails.
            if (!seenIds.add(Integer.valueOf(camera.id))) {
                throw new IllegalStateException("Duplicate camera ID " + camera.id);
            }
            if (camera.width <= 0 || camera.height <= 0 || camera.focal_length <= 0.0d || camera.pixel_size <= 0.0d || camera.camera_speed <= 0.0d) {
                throw new IllegalStateException("Invalid camera geometry for " + camera.name);
            }
        }
    }
}
