// Stand-in for hjq Toast's ToastUtils: shows text in a real android.widget.Toast on the main thread, in the
// style given to initStyle; a new toast replaces the one showing. Texts longer than 20 characters stay longer.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.hjq.toast.style.ToastAliPayStyle;

public final class ToastUtils {
    private static Application application;
    private static ToastAliPayStyle style;
    private static Toast current;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void initStyle(ToastAliPayStyle toastStyle) {
        style = toastStyle;
    }

    public static void show(CharSequence text) {
        if (application == null) {
            throw new IllegalStateException("ToastUtils has not been initialized");
        }
        if (text == null || text.length() == 0) {
            return;
        }
        Runnable showing = () -> {
            if (current != null) {
                current.cancel();
            }
            int duration = text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
            if (style == null) {
                current = Toast.makeText(application, text, duration);
            } else {
                current = new Toast(application);
                current.setView(style.createView(text));
                current.setDuration(duration);
                current.setGravity(style.gravity, 0, style.yOffset);
            }
            current.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showing.run();
        } else {
            new Handler(Looper.getMainLooper()).post(showing);
        }
    }
}
