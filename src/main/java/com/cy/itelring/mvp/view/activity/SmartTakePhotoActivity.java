/*
 * Shows a camera preview that opens in onResume only while the camera permission is granted and is
 * released in onPause, so the camera is held only while the screen is in front. A missing
 * permission shows the notice, and tapping it asks again. A shutter tap passes the JPEG bytes to
 * savePhoto. savePhoto writes them to a timestamped file under the app-specific pictures directory
 * and then shows a reduced thumbnail. Tapping the thumbnail opens the last saved file in the
 * preview screen.
 */
package com.cy.itelring.mvp.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cy.itelring.R;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.widget.customcamera.CustomCameraView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Smart photo: the camera preview with shutter and camera switch; each photo is saved under the
 * app's pictures and shown as the thumbnail, which opens it. Without the camera permission it
 * says so and asks for it.
 */
public class SmartTakePhotoActivity extends MultipleActivity {
    FrameLayout rlRoot;
    CustomCameraView flowCamera;
    ImageView ivPhoto;
    TextView tv_permission;
    private File lastPhoto;

    @Override
    public int getLayoutId() {
        return R.layout.activity_smart_take_photo;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The answer is not read here: the permission dialog pauses this activity, and onResume
        // checks again when it closes.
        if (!hasCameraPermission()) requestCameraPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean granted = hasCameraPermission();
        tv_permission.setVisibility(granted ? View.GONE : View.VISIBLE);
        if (granted) flowCamera.open();
    }

    @Override
    protected void onPause() {
        // Runs every time the screen leaves the foreground; onResume opens the camera again.
        flowCamera.release();
        super.onPause();
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestCameraPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
    }

    @Override
    public void onClick(View v) {
        // The base handles the title items first; the ids below are this screen's own.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.base_left_imgBtn) {
            finish();
        } else if (id == R.id.tv_permission) {
            requestCameraPermission();
        } else if (id == R.id.btn_switch) {
            flowCamera.switchCamera();
        } else if (id == R.id.btn_photo) {
            flowCamera.takePicture((data, camera) -> savePhoto(data));
        } else if (id == R.id.iv_photo && lastPhoto != null) {
            startActivity(new Intent(this, ImagePreviewActivity.class)
                    .putExtra("IMAGEURL", lastPhoto.getAbsolutePath()));
        }
    }

    private void savePhoto(byte[] jpeg) {
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        lastPhoto = file;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 4 decodes a quarter of the width and height, one sixteenth of the
        // pixels: 4000x3000 becomes 1000x750, which is enough for a thumbnail.
        options.inSampleSize = 4;
        // Decodes from the bytes already in memory rather than reading the file back.
        ivPhoto.setImageBitmap(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options));
    }
}
