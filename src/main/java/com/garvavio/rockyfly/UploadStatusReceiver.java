/*
 * Forwards upload broadcasts to one task listener. On each broadcast it ignores the intent's
 * contents, re-reads the application's upload state and reports it with beginUpload true, so a
 * state of -1 triggers onBegin.
 */
package com.garvavio.rockyfly;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garvavio.flightui.Task;

/** Receives mission upload broadcasts and forwards them to a single session listener. */
public class UploadStatusReceiver extends BroadcastReceiver {
    public final MissionUploadSession session;
    public final Task.JobListener listener;

    public UploadStatusReceiver(MissionUploadSession session, Task.JobListener listener) {
        this.session = session;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        MissionUploadSession.reportProgressStatic(session, listener,
                MissionUploadSession.appOf(session).getUploadState(), true);
    }

}
