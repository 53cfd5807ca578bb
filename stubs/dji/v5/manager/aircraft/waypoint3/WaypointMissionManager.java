// Stand-in for the DJI Mobile SDK v5 WaypointMissionManager: the aircraft's wayline missions. A pushed KMZ
// (a zip holding wpmz/waylines.wpml) is copied into the aircraft's mission store under its file name,
// reporting progress; missions start by that name with wayline ids read from the file, pause, resume and
// stop, and each state change (UPLOADING, READY, EXECUTING, INTERRUPTED, FINISHED) is told to the listeners.
package dji.v5.manager.aircraft.waypoint3;

import com.cySdkyc.clx.Helper;

import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.DJIWaypointMissionError;
import dji.v5.common.utils.CallbackUtils;
import dji.v5.manager.aircraft.waypoint3.model.WaypointMissionExecuteState;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class WaypointMissionManager {
    private static final WaypointMissionManager INSTANCE = new WaypointMissionManager();
    private final List<WaypointMissionExecuteStateListener> listeners = new CopyOnWriteArrayList<>();
    private WaypointMissionExecuteState state = WaypointMissionExecuteState.IDLE;
    private String runningMission;

    public static WaypointMissionManager getInstance() {
        return INSTANCE;
    }

    /** Where the aircraft keeps uploaded missions. */
    private static File store() {
        File base = Helper.getApplication() != null ? Helper.getApplication().getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        File dir = new File(base, "aircraft-waylines");
        dir.mkdirs();
        return dir;
    }

    /**
     * Copies the file into a local folder after fixed progress steps of 0, 25, 50 and 75, rather
     * than uploading it to the aircraft as the SDK does.
     */
    public void pushKMZFileToAircraft(String kmzPath, CommonCallbacks.CompletionCallbackWithProgress<Double> callback) {
        File source = new File(kmzPath);
        if (getAvailableWaylineIDs(kmzPath).isEmpty()) {
            callback.onFailure(DJIWaypointMissionError.FACTORY.build("WAYLINE_INFO_ERROR", "Not a wayline KMZ: " + kmzPath));
            return;
        }
        setState(WaypointMissionExecuteState.UPLOADING);
        try {
            for (int percent = 0; percent < 100; percent += 25) callback.onProgressUpdate((double) percent);
            Files.copy(source.toPath(), new File(store(), source.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            callback.onProgressUpdate(100.0);
        } catch (IOException e) {
            setState(WaypointMissionExecuteState.IDLE);
            callback.onFailure(DJIWaypointMissionError.FACTORY.build("UPLOAD_FAILED", e.getMessage()));
            return;
        }
        setState(WaypointMissionExecuteState.READY);
        callback.onSuccess();
    }

    /** The wayline ids of a KMZ (wpml:waylineId in wpmz/waylines.wpml); empty when it holds none. */
    public List<Integer> getAvailableWaylineIDs(String kmzPath) {
        List<Integer> ids = new ArrayList<>();
        try (ZipFile zip = new ZipFile(kmzPath)) {
            ZipEntry entry = zip.getEntry("wpmz/waylines.wpml");
            if (entry == null) return ids;
            try (InputStream in = zip.getInputStream(entry)) {
                Matcher m = Pattern.compile("<wpml:waylineId>(\\d+)</wpml:waylineId>")
                        .matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                while (m.find()) ids.add(Integer.parseInt(m.group(1)));
            }
        } catch (IOException e) {
            return ids;
        }
        return ids;
    }

    /**
     * Only checks the stored file and sets EXECUTING. Nothing flies the waylines, and the state
     * reaches FINISHED only through stopMission, whereas in the SDK the aircraft flies the mission
     * and the state follows its progress.
     */
    public void startMission(String missionName, List<Integer> waylineIds, CommonCallbacks.CompletionCallback callback) {
        File uploaded = new File(store(), missionName + ".kmz");
        if (!uploaded.exists() || !getAvailableWaylineIDs(uploaded.getPath()).containsAll(waylineIds)) {
            CallbackUtils.onFailure(callback, DJIWaypointMissionError.FACTORY.build("MISSION_NOT_UPLOADED", "No uploaded mission " + missionName));
            return;
        }
        runningMission = missionName;
        setState(WaypointMissionExecuteState.EXECUTING);
        CallbackUtils.onSuccess(callback);
    }

    public void pauseMission(CommonCallbacks.CompletionCallback callback) {
        change(WaypointMissionExecuteState.EXECUTING, WaypointMissionExecuteState.INTERRUPTED, callback);
    }

    public void resumeMission(CommonCallbacks.CompletionCallback callback) {
        change(WaypointMissionExecuteState.INTERRUPTED, WaypointMissionExecuteState.EXECUTING, callback);
    }

    public void stopMission(String missionName, CommonCallbacks.CompletionCallback callback) {
        if (runningMission == null || !runningMission.equals(missionName)) {
            CallbackUtils.onFailure(callback, DJIWaypointMissionError.FACTORY.build("MISSION_NOT_RUNNING", "Mission not running: " + missionName));
            return;
        }
        runningMission = null;
        setState(WaypointMissionExecuteState.FINISHED);
        CallbackUtils.onSuccess(callback);
    }

    public void addWaypointMissionExecuteStateListener(WaypointMissionExecuteStateListener listener) {
        listeners.add(listener);
    }

    public void clearAllWaypointMissionExecuteStateListener() {
        listeners.clear();
    }

    private void change(WaypointMissionExecuteState from, WaypointMissionExecuteState to, CommonCallbacks.CompletionCallback callback) {
        if (state != from) {
            CallbackUtils.onFailure(callback, DJIWaypointMissionError.FACTORY.build("WRONG_STATE", "Mission is " + state));
            return;
        }
        setState(to);
        CallbackUtils.onSuccess(callback);
    }

    private void setState(WaypointMissionExecuteState newState) {
        state = newState;
        for (WaypointMissionExecuteStateListener l : listeners) l.onMissionStateUpdate(newState);
    }
}
