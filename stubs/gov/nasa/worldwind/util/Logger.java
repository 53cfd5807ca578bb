// Stand-in for WorldWind Android's util.Logger: logMessage logs "Class.method: message" at an android.util.Log
// priority and returns it.
package gov.nasa.worldwind.util;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static String logMessage(int priority, String className, String methodName, String message) {
        String text = className + "." + methodName + ": " + message;
        Log.println(priority, "gov.nasa.worldwind", text);
        return text;
    }
}
