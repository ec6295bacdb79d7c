package com.nortaro.commonlib.listeners;

import io.reactivex.ObservableEmitter;

/**
 * Work for RXJavaUtils.backProcessor: subscribe runs on a background thread, onNext and onError on
 * the main thread.
 */
public interface OnRxJavaBackProcessorListenter<T> {
    void subscribe(ObservableEmitter<T> emitter);

    void onNext(T t);

    void onError(Throwable e);
}
