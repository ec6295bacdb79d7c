/*
 * Wires SmartTakePhotoActivity's camera screen into the activity with ButterKnife. The constructor
 * finds the root layout, the camera view, the photo thumbnail and the permission text, and stores
 * them in the activity's fields. It also routes clicks on five views to the activity's single
 * onClick. The clickable views are kept here only so that unbind can detach their listeners later,
 * and unbind may run at most once after construction.
 */
package com.cy.itelring.mvp.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.itelring.R;
import com.cy.itelring.widget.customcamera.CustomCameraView;

public class SmartTakePhotoActivity_ViewBinding implements Unbinder {
  private SmartTakePhotoActivity target;

  private View ivPhotoView;

  private View tvPermissionView;

  private View btnSwitchView;

  private View btnPhotoView;

  private View baseLeftImgBtnView;

  @UiThread
  public SmartTakePhotoActivity_ViewBinding(SmartTakePhotoActivity target) {
    // The window's decor view is the lookup root, so the activity's content must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartTakePhotoActivity_ViewBinding(final SmartTakePhotoActivity target, View source) {
    this.target = target;

    View view;
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", FrameLayout.class);
    target.flowCamera = Utils.findRequiredViewAsType(source, R.id.customCamera, "field 'flowCamera'", CustomCameraView.class);
    // findRequiredView throws when the id is missing from source, and the quoted description names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onClick'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    ivPhotoView = view;
    // DebouncingOnClickListener drops a click that arrives while another is still being handled,
    // so rapid taps reach onClick once; the activity tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_permission, "field 'tv_permission' and method 'onClick'");
    target.tv_permission = Utils.castView(view, R.id.tv_permission, "field 'tv_permission'", TextView.class);
    tvPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btn_switch, btn_photo and the left title button have no field on the activity, so only a
    // listener is attached and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_switch, "method 'onClick'");
    btnSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_photo, "method 'onClick'");
    btnPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_left_imgBtn, "method 'onClick'");
    baseLeftImgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartTakePhotoActivity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.flowCamera = null;
    target.ivPhoto = null;
    target.tv_permission = null;

    // Removing the listeners releases the anonymous classes that hold the activity, so these views
    // no longer keep it reachable.
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    tvPermissionView.setOnClickListener(null);
    tvPermissionView = null;
    btnSwitchView.setOnClickListener(null);
    btnSwitchView = null;
    btnPhotoView.setOnClickListener(null);
    btnPhotoView = null;
    baseLeftImgBtnView.setOnClickListener(null);
    baseLeftImgBtnView = null;
  }
}
