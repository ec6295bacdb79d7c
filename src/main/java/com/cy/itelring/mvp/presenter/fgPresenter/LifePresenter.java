package com.cy.itelring.mvp.presenter.fgPresenter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Message;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_FUNCTION_CONTROL;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HEART_AUTO_SWITCH;

import com.cy.itelring.bluetooth.BaseFmBlueTooth;
import com.cy.itelring.mvp.view.activity.SmartTakePhotoActivity;
import com.cy.itelring.mvp.view.viewInterface.fg.ILifeView;
import com.nortaro.commonlib.utils.SPUtils;

/**
 * The life tab's ring state: the functions the ring reports (gesture support), the stored gesture
 * and automatic heart-rate settings, and the camera permission of the smart photo entry.
 */
public class LifePresenter<T extends ILifeView> extends BaseFmBlueTooth<T> {
    /** SPUtils key of the automatic heart-rate switch, 1 on, as the automatic heart-rate screen saves it. */
    private static final String AUTO_HEART_KEY = "AUTO_HEART_KEY";
    private final ActivityResultLauncher<String> cameraPermission;

    /** The view is the fragment itself; the permission request is registered before it is created. */
    public LifePresenter(T view) {
        super(view);
        cameraPermission = ((Fragment) view).registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (granted && isBaseView()) openPhoto(viewRef.get().getSelfActivity());
        });
    }

    @Override
    public void OnDataReceived(Message msg) {
        super.OnDataReceived(msg);
        if (msg.what == -1817426170 && isBaseView()) {//功能设置开关
            viewRef.get().functionControl((K6_DATA_TYPE_FUNCTION_CONTROL) msg.getData().getSerializable("data"));
        }
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        if (isBaseView()) viewRef.get().gestureOptions(SPUtils.getInt("GESTURE_CONTROL_KEY", 0));
    }

    public K6_DATA_TYPE_HEART_AUTO_SWITCH getHeart_auto_switch() {
        return new K6_DATA_TYPE_HEART_AUTO_SWITCH(SPUtils.getInt(AUTO_HEART_KEY, 0));
    }

    public void requestTakePhotoPermission() {
        FragmentActivity activity = viewRef.get().getSelfActivity();
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openPhoto(activity);
        } else {
            cameraPermission.launch(Manifest.permission.CAMERA);
        }
    }

    private static void openPhoto(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, SmartTakePhotoActivity.class));
    }
}
