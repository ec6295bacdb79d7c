/*
 * Shows one image: the link arrives in the launch arguments under "IMAGEURL", and initView passes
 * it with iv_photo to GlideUtils. initView reads the stored link, so readArguments must already
 * have run by then. The two view fields are assigned by ImagePreviewActivity_ViewBinding.
 */
package com.cy.itelring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.cy.itelring.R;
import com.cy.itelring.mvp.presenter.ImagePreviewPresenter;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.viewInterface.ImagePreviewView;
import com.nortaro.commonlib.utils.GlideUtils;

public class ImagePreviewActivity extends MultipleActivity implements ImagePreviewView {
    @BindView(R.id.ll_myTitle)
    public LinearLayout llTitle;
    @BindView(R.id.iv_photo)
    public ImageView iv_photo;

    /**
     * Set only by readArguments; if the Bundle has no "IMAGEURL" entry it stays null, and that
     * null is what GlideUtils receives.
     */
    private String imageUrl;
    @Override
    public BasePresenter createPresenter() {
        return new ImagePreviewPresenter<>(this);
    }

    @Override
    public void readArguments(@NonNull Bundle args) {
        // Callers must store the link under exactly this key, since getString returns null for a
        // missing key.
        imageUrl = args.getString("IMAGEURL");
    }
    @Override
    public View getTitleView() {
        // The base class receives ll_myTitle, bound by ImagePreviewActivity_ViewBinding, as this
        // screen's title view.
        return llTitle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_imagepreview;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return selfActivity;
    }

    @Override
    public Context getSelfContext() {
        return selfContext;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Base setup runs first, then the image load uses imageUrl and iv_photo, both assigned
        // before this point.
        super.initView(savedInstanceState);
        GlideUtils.loadImage(selfContext,imageUrl,iv_photo);
    }
}
