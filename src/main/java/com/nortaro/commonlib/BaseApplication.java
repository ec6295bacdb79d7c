package com.nortaro.commonlib;

import android.app.Application;

/**
 * Application base of the common library: keeps the running instance so library code can reach a
 * Context without one being passed in.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
