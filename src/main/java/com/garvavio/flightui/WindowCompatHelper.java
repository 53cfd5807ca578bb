package com.garvavio.flightui;

import android.view.WindowManager;

import androidx.annotation.RequiresApi;

/** Window attributes that exist only on newer platforms, kept apart so older ones never load them. */
public final class WindowCompatHelper {
    private WindowCompatHelper() {
    }

    @RequiresApi(28)
    public static final class Api28 {
        private Api28() {
        }

        /** Sets how the window lays out around a display cutout (notch). */
        public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int mode) {
            params.layoutInDisplayCutoutMode = mode;
        }
    }
}
