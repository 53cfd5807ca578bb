// Stand-in for WorldWind Android's util.Logger under the obfuscated name j3.f_2: d() is logMessage, which
// logs "Class.method: message" at an android.util.Log priority and returns it.
package j3;

import android.util.Log;

public final class f_2 {
    private f_2() {
    }

    public static String d(int priority, String className, String methodName, String message) {
        String text = className + "." + methodName + ": " + message;
        Log.println(priority, "gov.nasa.worldwind", text);
        return text;
    }
}
