package com.nortaro.commonlib.multithreading;

import android.content.Context;

import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RXJavaUtils {

    /** Runs listener.subscribe on the io scheduler and hands its results to the main thread. */
    public static <T> void backProcessor(Context context, OnRxJavaBackProcessorListenter<T> listener) {
        Observable.<T>create(listener::subscribe)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onNext, listener::onError);
    }
}
