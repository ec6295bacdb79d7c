package com.cy.itelring.widget.customcamera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Camera preview: opens the back or the front camera, shows its preview while the surface exists,
 * switches between them and takes pictures.
 */
@SuppressWarnings("deprecation")
public class CustomCameraView extends SurfaceView implements SurfaceHolder.Callback {
    private Camera camera;
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private boolean surfaceReady;

    public CustomCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    /** Opens the camera facing the chosen way, else the first one; false when none can be opened. */
    public boolean open() {
        if (camera != null) return true;
        int count = Camera.getNumberOfCameras(), id = 0;
        if (count == 0) return false;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                id = i;
                break;
            }
        }
        try {
            camera = Camera.open(id);
        } catch (RuntimeException e) {
            return false;
        }
        camera.setDisplayOrientation(90);
        if (surfaceReady) startPreview();
        return true;
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Turns to the other camera. */
    public void switchCamera() {
        facing = facing == Camera.CameraInfo.CAMERA_FACING_BACK ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        release();
        open();
    }

    /** Takes a picture (JPEG data to the callback) and goes on previewing. */
    public void takePicture(Camera.PictureCallback callback) {
        if (camera == null) return;
        camera.takePicture(null, null, (data, cam) -> {
            cam.startPreview();
            callback.onPictureTaken(data, cam);
        });
    }

    public void release() {
        if (camera == null) return;
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The preview starts once the surface has its size (surfaceChanged).
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        surfaceReady = true;
        if (camera == null) return;
        camera.stopPreview();
        startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (camera != null) camera.stopPreview();
    }
}
