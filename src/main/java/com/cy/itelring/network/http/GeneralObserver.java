package com.cy.itelring.network.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.cy.itelring.network.config.BaseEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

/**
 * Splits a backend answer: code SUCCESS goes to onSuccess with the payload, any other code to
 * onCodeError, and a failed call to onFailure, flagged as a network error when it is an IOException.
 * No loading indicator is shown, whatever showLoading says.
 */
public abstract class GeneralObserver<T> implements Observer<BaseEntity<T>> {
    public static final int SUCCESS = 200;
    private final Context context;

    public GeneralObserver(Context context, boolean showLoading) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseEntity<T> entity) {
        if (entity.getCode() == SUCCESS) {
            onSuccess(entity.getData());
        } else {
            onCodeError(entity);
        }
    }

    @Override
    public void onError(Throwable e) {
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
