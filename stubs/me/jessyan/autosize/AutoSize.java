// Stand-in for AndroidAutoSize's AutoSize: sets the density of an activity and of the application so that the
// design width in dp fills the screen width (density = screen width px / design width dp), telling the
// onAdaptListener before and after. Without a design width nothing is changed.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

public final class AutoSize {
    private AutoSize() {
    }

    public static void initCompatMultiProcess(Context context) {
        AutoSizeConfig.getInstance().init((Application) context.getApplicationContext());
    }

    public static void autoConvertDensityOfGlobal(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.onAdaptListener != null) {
            config.onAdaptListener.onAdaptBefore(activity, activity);
        }
        if (config.designWidthInDp > 0) {
            float density = (float) config.screenWidth / config.designWidthInDp;
            float scaledDensity = config.initDensity > 0 ? density * config.initScaledDensity / config.initDensity : density;
            apply(activity.getResources().getDisplayMetrics(), density, scaledDensity);
            apply(activity.getApplication().getResources().getDisplayMetrics(), density, scaledDensity);
        }
        if (config.onAdaptListener != null) {
            config.onAdaptListener.onAdaptAfter(activity, activity);
        }
    }

    private static void apply(DisplayMetrics metrics, float density, float scaledDensity) {
        metrics.density = density;
        metrics.densityDpi = Math.round(density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = scaledDensity;
    }
}
