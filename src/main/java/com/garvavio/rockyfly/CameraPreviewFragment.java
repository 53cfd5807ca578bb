/*
 * Shows a live camera stream on a TextureView, with an overlay view stacked above it for heading,
 * pitch and touch input. When the texture's SurfaceTexture becomes available or changes size, the
 * fragment wraps it in a Surface and hands it to the shared camera stream view model. A
 * main-thread Runnable retries the binding a bounded number of times until a surface with a
 * positive size exists. The chosen stream source index is kept in a static field and saved to
 * shared preferences. It is applied in onCreateView and re-bound on each resume.
 */
package com.garvavio.rockyfly;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import dji.sampleV5.aircraft.models.CameraStreamDetailVM;
import dji.sampleV5.aircraft.models.GlobalViewModelProvider;
import dji.sdk.keyvalue.value.common.ComponentIndexType;
import dji.v5.manager.interfaces.ICameraStreamManager;

public class CameraPreviewFragment extends Fragment {

    public static final String LOG_TAG = "CaptureFragment";
    public static final String PREFS_NAME = "settings";
    public static final String KEY_VIDEO_SOURCE = "video_source";
    /**
     * Retry timing: after a restart the updater runs at once and again at INITIAL_DELAY_MS. Each
     * scheduleRetry adds one more run RETRY_DELAY_MS later, until MAX_RETRIES have been scheduled
     * since the last reset.
     */
    public static final int MAX_RETRIES = 6;
    public static final long RETRY_DELAY_MS = 500;
    public static final long INITIAL_DELAY_MS = 300;

    public TextureView textureView;
    public OverCameraView overlayView;
    /**
     * Wraps the TextureView's SurfaceTexture. A non-null surface together with a positive width
     * and height is the only state in which updateCameraStream binds the stream.
     */
    public Surface surface;
    public int surfaceWidth = 0;
    public int surfaceHeight = 0;

    /**
     * Gate for the updater: it is set only between onResume and onPause, so posted runs that fire
     * after pause do nothing.
     */
    public boolean isResumed = false;
    /**
     * Kept here so a value set before the view exists is still pushed to the overlay in
     * onCreateView.
     */
    public boolean showPitch = true;

    /** Sentinel: true after first explicit setCameraIndex(). */
    public boolean cameraIndexSet = false;

    /**
     * Bound to the main looper, so every updater run and every surface field access happens on the
     * UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int retryCount = 0;
    /**
     * One run tries to bind, and if the surface is still unusable it queues another try through
     * scheduleRetry.
     */
    public final Runnable streamUpdater = () -> {
        if (!isResumed) return;
        updateCameraStream();
        if (surface == null || surfaceWidth <= 0 || surfaceHeight <= 0) {
            scheduleRetry();
        }
    };

    public CaptureActivity activity;

    /**
     * The view model comes from GlobalViewModelProvider with the application instance rather than
     * from this fragment's own scope.
     */
    public final CameraStreamDetailVM cameraStreamVM =
            GlobalViewModelProvider.get(CaptureApplication.getInstance(), CameraStreamDetailVM.class);

    public final TextureView.SurfaceTextureListener surfaceListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(@NonNull SurfaceTexture st, int width, int height) {
            surfaceWidth = width;
            surfaceHeight = height;
            Log.d(LOG_TAG, "SurfaceTexture available w=" + width + " h=" + height + " cameraIndex=" + currentCameraIndex);
            surface = new Surface(st);
            restartStreamUpdates();
        }

        @Override
        public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture st, int width, int height) {
            surfaceWidth = width;
            surfaceHeight = height;
            Log.d(LOG_TAG, "SurfaceTexture size changed w=" + width + " h=" + height + " cameraIndex=" + currentCameraIndex);
            restartStreamUpdates();
        }

        @Override
        public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture st) {
            // The surface is unregistered from the stream before it is released, and the sizes are
            // zeroed so later updater runs skip binding.
            if (surface != null) {
                cameraStreamVM.removeCameraStreamSurface(surface);
                surface.release();
                surface = null;
            }
            surfaceWidth = 0;
            surfaceHeight = 0;
            // Returning true leaves the SurfaceTexture to be released by the TextureView itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(@NonNull SurfaceTexture st) {
        }
    };

    /**
     * Resets the retry budget and queues runs at 0 ms, 300 ms and 500 ms. If every run fails, each
     * failed run adds another 500 ms retry until retryCount reaches 6, so a single restart gives
     * at most 8 runs. It does nothing before the view exists or while paused.
     */
    public final void restartStreamUpdates() {
        if (textureView == null || !isResumed) return;
        retryCount = 0;
        // Clears every pending run of streamUpdater first, so repeated restarts do not stack up
        // old queues.
        handler.removeCallbacks(streamUpdater);
        handler.post(streamUpdater);
        handler.postDelayed(streamUpdater, INITIAL_DELAY_MS);
        scheduleRetry();
    }

    /**
     * Counts scheduled retries rather than completed ones. Several failing runs may each schedule
     * one, and they all share the same limit of 6.
     */
    public final void scheduleRetry() {
        if (retryCount >= MAX_RETRIES) return;
        retryCount++;
        handler.postDelayed(streamUpdater, RETRY_DELAY_MS);
    }

    /**
     * Stream source index: 0 = left/main, 1 = right, 2 = up.
     */
    public static int currentCameraIndex = 0;

    public int getCameraIndex() {
        return currentCameraIndex;
    }

    public void setCameraIndex(int index) {
        // The sentinel makes the first call always apply. Without it, a saved index of 0 would
        // equal the static default and never reach the view model.
        if (cameraIndexSet && currentCameraIndex == index) {
            Log.d(LOG_TAG, "setCameraIndex unchanged: " + index);
            return;
        }
        ComponentIndexType componentIndex;
        switch (index) {
            case 1:
                componentIndex = ComponentIndexType.RIGHT;
                break;
            case 2:
                componentIndex = ComponentIndexType.UP;
                break;
            // Any index other than 1 or 2 selects LEFT_OR_MAIN, but the raw value (for example 5)
            // is still stored and saved as is.
            default:
                componentIndex = ComponentIndexType.LEFT_OR_MAIN;
                break;
        }
        cameraStreamVM.setCameraIndex(componentIndex);
        currentCameraIndex = index;
        cameraIndexSet = true;
        // When this is called from onCreateView the fragment is not yet resumed, so this returns
        // at once and onResume does the binding.
        restartStreamUpdates();
        // Needs activity, which is set at the start of onCreateView, so this method must not be
        // called before that.
        activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putInt(KEY_VIDEO_SOURCE, index).apply();
    }

    public CameraPreviewFragment() {
    }

    /** Passes the target and actual values on to the overlay view. */
    public void onOverlayPoint(double targetHeadingDeg, double actualHeadingDeg) {
        if (overlayView != null) {
            overlayView.setTargetPosition(targetHeadingDeg, actualHeadingDeg);
        }
    }

    public void setOverlayAngle(double pitchToward) {
        if (overlayView != null) {
            overlayView.setPitch(pitchToward);
        }
    }

    public void setShowPitch(boolean showPitch) {
        this.showPitch = showPitch;
        if (overlayView != null) {
            overlayView.setShowPitch(showPitch);
        }
    }

    /**
     * Returns false, so the touch is not consumed and the overlay's own touch handling still
     * receives the event.
     */
    public final boolean onOverlayTouch(View view, MotionEvent motionEvent) {
        overlayView.handleTouch(motionEvent.getX(), motionEvent.getY());
        return false;
    }

    public final void updateCameraStream() {
        if (surface != null && surfaceWidth > 0 && surfaceHeight > 0) {
            // Removes the surface before putting it back, so the registration always carries the
            // current width and height.
            cameraStreamVM.removeCameraStreamSurface(surface);
            cameraStreamVM.enableStream(true);
            Log.d(LOG_TAG, "updateCameraStream bind surface=" + surface + " w=" + surfaceWidth + " h=" + surfaceHeight + " cameraIndex=" + currentCameraIndex);
            cameraStreamVM.putCameraStreamSurface(surface, surfaceWidth, surfaceHeight,
                    ICameraStreamManager.ScaleType.CENTER_CROP);
        } else {
            Log.d(LOG_TAG, "updateCameraStream skipped surface=" + surface + " w=" + surfaceWidth + " h=" + surfaceHeight);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = (CaptureActivity) this.getActivity();
        View view = inflater.inflate(AppResourceIds.LayoutIds.fragment_camera_preview, container, false);
        textureView = view.findViewById(AppResourceIds.WidgetIds.texture_view);
        overlayView = view.findViewById(AppResourceIds.WidgetIds.over_camera_view);
        textureView.setSurfaceTextureListener(surfaceListener);
        textureView.setOpaque(true);
        textureView.setTranslationZ(0f);
        // A higher translationZ keeps the overlay drawn above the video texture.
        overlayView.setTranslationZ(1f);
        overlayView.setAlpha(1f);
        overlayView.setVisibility(View.VISIBLE);
        overlayView.setOnTouchListener(this::onOverlayTouch);
        overlayView.setShowPitch(showPitch);
        // Restores the last saved source, with 0 when none has been saved yet.
        currentCameraIndex = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getInt(KEY_VIDEO_SOURCE, 0);
        setCameraIndex(currentCameraIndex);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the Surface on view teardown in case the destroyed callback has not already
        // done it.
        if (surface != null) {
            cameraStreamVM.removeCameraStreamSurface(surface);
            surface.release();
            surface = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        handler.removeCallbacks(streamUpdater);
        // Only unregisters the surface. The Surface object is kept so onResume can bind it again
        // without a new texture callback.
        if (surface != null) {
            cameraStreamVM.removeCameraStreamSurface(surface);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        Log.d(LOG_TAG, "onResume enableStream(true) cameraIndex=" + currentCameraIndex);
        // Binds again on return from pause, because onPause removed the surface from the stream.
        restartStreamUpdates();
    }
}
