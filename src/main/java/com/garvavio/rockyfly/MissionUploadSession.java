/*
 * Turns the application's upload state into task callbacks. subscribe registers a receiver for
 * three upload actions and reports the current state at once; each later broadcast makes the
 * receiver re-read the state and report it again. reportProgress treats 101 as finished, -1 as not
 * yet begun, and any other value as a percentage of 100. start and cancel do nothing unless the
 * state is 101.
 */
package com.garvavio.rockyfly;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.garvavio.flightui.Task;

/** Converts mission upload broadcasts into flight-ui task progress. */
public class MissionUploadSession implements Task {
    public final CaptureUiHost host;
    public final CaptureApplication app;

    public MissionUploadSession(CaptureUiHost host) {
        this.host = host;
        this.app = CaptureApplication.getInstance();
    }

    public static CaptureApplication appOf(MissionUploadSession session) {
        return session.app;
    }

    public static void reportProgressStatic(MissionUploadSession session, JobListener listener,
            int state, boolean beginUpload) {
        session.reportProgress(listener, state, beginUpload);
    }

    @Override
    public boolean canStart() {
        return false;
    }

    @Override
    public JobHandle subscribe(JobListener listener) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.garvavio.rockyfly.dji.capture_update_mission_upload");
        intentFilter.addAction("com.garvavio.rockyfly.dji.capture_hide_mission_upload");
        intentFilter.addAction("com.garvavio.rockyfly.dji.capture_finish_mission_upload");

        BroadcastReceiver receiver = new UploadStatusReceiver(this, listener);
        ContextCompat.registerReceiver(CaptureUiHost.activityOf(host), receiver, intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED);
        // This first report passes beginUpload false, so a state of -1 at subscribe time produces
        // no callback; only a later broadcast can trigger onBegin.
        reportProgress(listener, app.getUploadState(), false);

        return () -> unregister(receiver);
    }

    @Override
    public void start() {
        if (app.getUploadState() != 101) return;
        app.hideMissionUpload();
        CaptureApplication.getDjiHelper().startMission();
    }

    @Override
    public void cancel() {
        if (app.getUploadState() != 101) return;
        app.hideMissionUpload();
        app.enableUi();
    }

    public final void unregister(BroadcastReceiver receiver) {
        CaptureUiHost.activityOf(host).unregisterReceiver(receiver);
    }

    /**
     * Example: state 42 gives onProgress(42, 100). State 101 gives onProgress(100, 100) and then
     * onFinish. State -1 gives onBegin, but only when beginUpload is true.
     */
    public final void reportProgress(JobListener listener, int state, boolean beginUpload) {
        if (state == -1) {
            if (beginUpload) {
                listener.onBegin();
            }
            return;
        }
        if (state == 101) {
            listener.onProgress(100, 100);
            listener.onFinish();
            return;
        }
        listener.onProgress(state, 100);
    }

}
