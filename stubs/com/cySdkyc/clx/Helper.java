// Stand-in for the DJI Mobile SDK v5 loader com.cySdkyc.clx.Helper: install(Application) readies the SDK
// for the application before onCreate. With no packed SDK classes or native libraries to load, it keeps
// the application the SDK runs in.
package com.cySdkyc.clx;

import android.app.Application;

public class Helper {
    private static Application application;

    public static void install(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
