/*
 * Wraps a SurfaceView in a FrameLayout and ties the preview to its visibility. showSurfaceView
 * stores the camera and shows the surface, the surface's creation starts the preview, and
 * hideSurfaceView drops the camera and hides the surface. Each preview frame goes to the callback
 * given at construction.
 */
package com.albetix.android.scanner;

import android.app.Activity;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;

/**
 * The scanner's view: shows the camera preview on a SurfaceView and sends each preview frame to the
 * callback.
 */
public class CameraPreview extends FrameLayout implements SurfaceHolder.Callback {
    public static final String TAG = "CameraPreview";
    private final Camera.PreviewCallback previewCallback;
    private final SurfaceView surfaceView;
    private Camera camera;

    public CameraPreview(Activity activity, Camera.PreviewCallback previewCallback) {
        super(activity);
        this.previewCallback = previewCallback;
        surfaceView = new SurfaceView(activity);
        surfaceView.getHolder().addCallback(this);
        // The surface is created, and the preview started, once a camera is shown.
        surfaceView.setVisibility(GONE);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showSurfaceView(Camera camera) {
        this.camera = camera;
        // The callback is set before the surface appears, so frames reach it as soon as
        // startPreview runs.
        camera.setPreviewCallback(previewCallback);
        surfaceView.setVisibility(VISIBLE);
    }

    public void hideSurfaceView() {
        // Only the reference and visibility change here; the preview and its callback stay set on
        // the camera object.
        camera = null;
        surfaceView.setVisibility(GONE);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A surface created while no camera is shown does nothing; the preview starts only after
        // showSurfaceView.
        if (camera == null) return;
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            // On failure the preview stays unstarted, and nothing is reported beyond this log.
            Log.w(TAG, "Camera preview failed: " + e.getMessage());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
