package com.cy.itelring.network.http;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.cy.itelring.network.config.BaseEntity;
import com.nortaro.commonlib.widget.FitLoader;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

/**
 * Splits a backend answer: code SUCCESS goes to onSuccess with the payload, any other code to
 * onCodeError, and a failed call to onFailure, flagged as a network error when it is an IOException.
 * With showLoading, the common loading dialog shows over the calling screen until the call ends.
 */
public abstract class GeneralObserver<T> implements Observer<BaseEntity<T>> {
    public static final int SUCCESS = 200;
    private final Context context;
    private final boolean showLoading;

    public GeneralObserver(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading && context instanceof Activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (showLoading) FitLoader.showLoading(context);
    }

    @Override
    public void onNext(BaseEntity<T> entity) {
        if (showLoading) FitLoader.stopLoading(context);
        if (entity.getCode() == SUCCESS) {
            onSuccess(entity.getData());
        } else {
            onCodeError(entity);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (showLoading) FitLoader.stopLoading(context);
        onFailure(e, e instanceof IOException);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T data);

    public abstract void onFailure(Throwable e, boolean isNetWorkErr);

    /**
     * Toasts the backend's message on the main thread when a context was given; silent otherwise.
     */
    public void onCodeError(BaseEntity<T> entity) {
        String msg = entity.getMsg();
        if (context != null && !TextUtils.isEmpty(msg)) {
            Context app = context.getApplicationContext();
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, msg, Toast.LENGTH_SHORT).show());
        }
    }
}
