package com.cy.itelring.mvp.presenter.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.cy.itelring.network.http.RetrofitFactory;
import com.cy.itelring.network.httpinterface.HttpInterface;

import java.lang.ref.WeakReference;

/**
 * Presenter of an activity. The activity registers it as a lifecycle observer; the view is
 * detached when the activity is destroyed, so late callbacks find no view.
 */
public class BasePresenter<T> implements DefaultLifecycleObserver {

    public WeakReference<T> viewRef;

    public BasePresenter(T view) {
        viewRef = new WeakReference<>(view);
    }

    protected static HttpInterface api() {
        return RetrofitFactory.getInstence().API(HttpInterface.class);
    }

    public boolean isBaseView() {
        return viewRef != null && viewRef.get() != null;
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        detachView();
    }
}
