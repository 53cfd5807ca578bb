// Stand-in for AndroidAutoSize's AutoSizeConfig: the settings AutoSize adapts with. The design width and height
// in dp come from the manifest's <meta-data> design_width_in_dp / design_height_in_dp (0 when absent: no
// adaptation); the screen size starts as the device's. While started, every new activity that is not
// CancelAdapt is adapted.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import me.jessyan.autosize.internal.CancelAdapt;
import me.jessyan.autosize.utils.ScreenUtils;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    public Application application;
    public int designWidthInDp, designHeightInDp;
    public int screenWidth, screenHeight;
    public float initDensity, initScaledDensity;
    public boolean useDeviceSize, customFragment, started;
    public onAdaptListener onAdaptListener;

    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        // Activities are adapted only here, at creation; in AndroidAutoSize they are adapted again
        // each time they start, which this stub's empty onActivityStarted does not do.
        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (!(activity instanceof CancelAdapt)) {
                AutoSize.autoConvertDensityOfGlobal(activity);
            }
        }
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    };

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    AutoSizeConfig init(Application app) {
        if (application == null) {
            application = app;
            try {
                ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
                if (info.metaData != null) {
                    designWidthInDp = info.metaData.getInt("design_width_in_dp");
                    designHeightInDp = info.metaData.getInt("design_height_in_dp");
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            int[] size = ScreenUtils.getScreenSize(app);
            screenWidth = size[0];
            screenHeight = size[1];
            initDensity = app.getResources().getDisplayMetrics().density;
            initScaledDensity = app.getResources().getDisplayMetrics().scaledDensity;
        }
        restart();
        return this;
    }

    /** Starts adapting new activities again (after init, or after it was stopped). */
    public void restart() {
        if (application != null && !started) {
            application.registerActivityLifecycleCallbacks(callbacks);
            started = true;
        }
    }

    public AutoSizeConfig setUseDeviceSize(boolean useDeviceSize) {
        this.useDeviceSize = useDeviceSize;
        return this;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) {
        this.onAdaptListener = listener;
        return this;
    }

    public AutoSizeConfig setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
        return this;
    }

    public AutoSizeConfig setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
        return this;
    }

    /**
     * The lifecycle callbacks here never read this flag and register no fragment callbacks, unlike
     * AndroidAutoSize, which registers them when it is set so that fragments are adapted too.
     */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }
}
