package com.cy.itelring.mvp.model.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Model base: a ViewModel of the screen that requests data on the io scheduler and delivers it on
 * the main thread.
 */
public class BaseModel extends AndroidViewModel {

    public BaseModel(@NonNull Application application) {
        super(application);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public <T> ObservableTransformer setThread() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
