/*
 * Shows camera video frames that arrive as broadcasts on a SurfaceView, with an overlay view drawn
 * on top. The receiver stores each incoming frame under the lock and sets frameReady. A worker
 * thread polls every 100 ms, decodes the latest frame into a bitmap and draws it letterboxed into
 * the surface. setCapturing ties these together: it registers the receiver and starts the worker,
 * or unregisters, stops the worker and blacks out the overlay. It is called with the controller's
 * connected flag when the view and surface are created, and with false when the surface or
 * fragment is destroyed.
 */
package app.callback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.garvavio.mavcom.ImageData;
import com.garvavio.rockypilot.CaptureActivity;
import com.garvavio.rockypilot.CaptureApplication;
import com.garvavio.rockypilot.OverCameraView;

import java.io.ByteArrayInputStream;
import java.util.concurrent.locks.ReentrantLock;

import resources.PilotResourceIds;

public class CameraVideoFragment extends Fragment implements SurfaceHolder.Callback {
    /**
     * Kept so that the overlay, which only exists after onCreateView, gets the setting even if
     * setShowPitch ran earlier.
     */
    public boolean showPitch = true;

    public SurfaceView surfaceView = null;
    public OverCameraView overlay;
    // true while video capture is stopped
    public volatile boolean running = true;
    /**
     * The worker loop compares its own thread against this field, so replacing or nulling it ends
     * an old worker at its next check even without an interrupt.
     */
    public volatile Thread worker;
    public Bitmap bitmap;
    /**
     * Written by the receiver and cleared by the worker, both under lock; true means frame holds
     * data that has not been drawn yet.
     */
    public boolean frameReady = false;
    /**
     * Guards frame and frameReady between the broadcast thread and the worker; it is also held
     * while drawing, so a broadcast waits until the current draw finishes.
     */
    public ReentrantLock lock = new ReentrantLock();
    public ImageData frame;
    public CaptureActivity activity;

    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Runs while capture is active and this thread is still the current worker;
            // setCapturing(false) sets running to true and nulls worker, and either change ends
            // the loop.
            while (((!running) && (Thread.currentThread() == worker))) {
                lock.lock();
                try {
                    if (frameReady) {
                        frameReady = false;
                        if (frame.type == 0) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.outWidth = frame.width;
                            options.outHeight = frame.height;
                            options.inPreferredConfig = Bitmap.Config.RGB_565;
                            bitmap = BitmapFactory.decodeByteArray(frame.data, 0, frame.data.length, options);
                        } else {
                            ByteArrayInputStream imageStream = new ByteArrayInputStream(frame.data);
                            bitmap = BitmapFactory.decodeStream(imageStream);
                        }

                        // get surface holder
                        SurfaceHolder holder = surfaceView.getHolder();

                        // get canvas
                        Canvas canvas = (bitmap == null) ? null : holder.lockCanvas();
                        // A frame that fails to decode gives a null bitmap, so no canvas is locked
                        // and the previous image stays on screen; lockCanvas also gives null when
                        // the surface is not available.
                        if (canvas != null) {
                            // present new frame
                            Paint paint = new Paint();
                            // The source covers the whole bitmap, and drawBitmap scales it into
                            // the fitted destination rectangle.
                            Rect rsrc = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                            Rect rdest = computeDestRect(bitmap);
                            canvas.drawBitmap(bitmap, rsrc, rdest, paint);

                            // write canvas
                            holder.unlockCanvasAndPost(canvas);
                        }
                    }
                } finally {
                    lock.unlock();
                }

                try {
                    // The 100 ms poll limits drawing to about ten frames a second; an interrupt
                    // from stopThread usually lands here, is printed, and the loop then exits on
                    // its condition.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public BroadcastReceiver videoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the camera video action is handled; missing int extras default to 0.
            if (intent.getAction().equals("com.garvavio.rockyfly.mavlink.capture_update_camera_video")) {
                int type = intent.getIntExtra("camera_video_type", 0);
                int width = intent.getIntExtra("camera_video_width", 0);
                int height = intent.getIntExtra("camera_video_height", 0);
                byte [] data = intent.getByteArrayExtra("camera_video_data");
                lock.lock();
                // A new frame replaces any frame not yet drawn, so frames arriving faster than the
                // poll rate are dropped and only the latest is shown.
                frame = new ImageData(type, width, height, data);
                frameReady = true;
                lock.unlock();
            }
        }
    };

    /**
     * Interrupts the thread to wake it from sleep and waits at most 500 ms for it to end,
     * returning even if it is still alive; if the caller is interrupted while waiting, its
     * interrupt flag is restored.
     */
    public static void stopThread(Thread a) {
        a.interrupt();
        try {
            a.join(500);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // Fits the bitmap into the surface keeping its aspect ratio, centred
    public final Rect computeDestRect(Bitmap bitmap) {
        int bmpHeight = bitmap.getHeight();
        int bmpWidth = bitmap.getWidth();
        int destWidth = surfaceView.getWidth();
        int destHeight = surfaceView.getHeight();
        // Example: a 1280x720 bitmap on a 1000x1000 surface gives ratios 1.78 and 1.0, so
        // newHeight = 1000 / 1.78 = 562, top = (1000 - 562) / 2 = 219, and the result is (0, 219,
        // 1000, 781); equal ratios fill the surface.
        float aspectRatioSource = (float)bmpWidth / bmpHeight;
        float aspectRatioDest = (float)destWidth / destHeight;

        int left = 0, top = 0;
        if (aspectRatioSource > aspectRatioDest) {
            int newHeight = (int)(destWidth / aspectRatioSource);
            top = (destHeight  - newHeight) / 2;
            destHeight = newHeight;
        } else if (aspectRatioSource < aspectRatioDest) {
            int newWidth = (int)(destHeight * aspectRatioSource);
            left = (destWidth - newWidth) / 2;
            destWidth = newWidth;
        }

        return new Rect(left, top, left + destWidth, top + destHeight);
    }

    public void setCapturing(boolean active) {
        // Nothing happens until onCreateView has set both the activity and the overlay.
        if ((activity == null) || (overlay == null)) {
            return;
        }

        if (active) {
            // When running is false, capture is already active; returning here avoids a second
            // registration and a second worker.
            if (!running) {
                return;
            }

            IntentFilter filter = new IntentFilter();
            filter.addAction("com.garvavio.rockyfly.mavlink.capture_update_camera_video");
            // The receiver is not exported, so it receives no broadcasts from other apps.
            activity.registerReceiver(videoReceiver, filter, Context.RECEIVER_NOT_EXPORTED);

            // running is cleared and worker is assigned before start, so the new thread passes
            // both loop checks on its first test.
            running = false;
            worker = new Thread(runnable);
            worker.start();
            // A transparent overlay lets the video show through; black covers the surface while
            // stopped.
            overlay.setColor(Color.TRANSPARENT);
        } else {
            // Unregisters only when capture was active, because unregistering a receiver that is
            // not registered throws IllegalArgumentException.
            if (!running) {
                activity.unregisterReceiver(videoReceiver);
            }
            running = true;
            if (worker != null) {
                stopThread(worker);
                worker = null;
            }
            overlay.setColor(Color.BLACK);
        }
    }

    public void setShowPitch(boolean enabled) {
        showPitch = enabled;
        if (overlay != null) {
            overlay.setShowPitch(enabled);
        }
    }

    public void updatePitch(double pitch) {
        if (overlay != null) {
            overlay.setPitch(pitch);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (CaptureActivity) getActivity();
        View view = inflater.inflate(PilotResourceIds.LayoutIds.cameraVideo, container, false);
        surfaceView = (SurfaceView) view.findViewById(PilotResourceIds.ViewId.videoSurface);
        overlay = (OverCameraView)view.findViewById(PilotResourceIds.ViewId.cameraOverlay);
        // Surface lifecycle callbacks start and stop capture along with the surface.
        surfaceView.getHolder().addCallback(this);
        overlay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float x = event.getX();
                float y = event.getY();

                overlay.focusAt(x, y);

                return false;
            }
        });
        overlay.setShowPitch(showPitch);
        // surfaceCreated makes the same call later, and the running check in setCapturing keeps a
        // second start from happening.
        setCapturing(CaptureApplication.getDroneController().connected);
        return view;
    }

    @Override
    public void onDestroy() {
        // Makes sure the receiver is unregistered and the worker is stopped before the fragment
        // goes away.
        setCapturing(false);

        super.onDestroy();
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        setCapturing(CaptureApplication.getDroneController().connected);
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // Stops the worker before the surface is released, so it no longer locks that surface's
        // canvas.
        setCapturing(false);
    }
}
