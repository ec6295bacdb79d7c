package com.cy.itelring.mvp.presenter;

import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.viewInterface.ImagePreviewView;

/** Presenter of the image preview, which loads nothing of its own. */
public class ImagePreviewPresenter<T extends ImagePreviewView> extends BasePresenter<T> {
    public ImagePreviewPresenter(T view) {
        super(view);
    }
}
