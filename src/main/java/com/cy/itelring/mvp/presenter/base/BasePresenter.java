package com.cy.itelring.mvp.presenter.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.cy.itelring.MyApplication;
import com.cy.itelring.R;
import com.cy.itelring.network.http.GeneralObserver;
import com.cy.itelring.network.http.RetrofitFactory;
import com.cy.itelring.network.httpinterface.HttpInterface;
import com.nortaro.commonlib.utils.ToastUtil;

import java.lang.ref.WeakReference;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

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

    /** Takes the data of a successful call. */
    public interface OnSuccessListener<D> {
        void onSuccess(D data);
    }

    /** A backend call: its data goes to the listener while the view is there; a failed call toasts a network error. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected <D> void call(Observable observable, OnSuccessListener<D> listener) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<D>(MyApplication.getInstance(), false) {
                    @Override
                    public void onSuccess(D data) {
                        if (isBaseView()) listener.onSuccess(data);
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkErr) {
                        ToastUtil.show(R.string.Comment_netWorkError);
                    }
                });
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
