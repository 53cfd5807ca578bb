/*
 * Keeps the full base setup in ordinary processes, but disables it in a process whose name ends in
 * ":mavlink". In that process it instead attaches a separate CaptureApplication from the
 * rockypilot package to this application after the base onCreate returns early. The process name
 * decides which path runs.
 */
package com.garvavio.rockyfly;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

public final class CombinedApplication extends CaptureApplication {
    @Override
    public boolean shouldInitSdk() {
        return !getCurrentProcessName().endsWith(":mavlink");
    }

    public final String getCurrentProcessName() {
        // From API 28 the platform reports the name directly. Earlier versions scan running
        // processes for this pid and throw if none matches, which makes shouldInitSdk throw too.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == android.os.Process.myPid()) {
                    return process.processName;
                }
            }
        }
        throw new IllegalStateException("Cannot identify flight backend process");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (!shouldInitSdk()) {
            new com.garvavio.rockypilot.CaptureApplication().attachFromHost(this);
        }
    }
}
