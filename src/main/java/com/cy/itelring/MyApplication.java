package com.cy.itelring;

import android.os.Handler;
import android.os.Looper;

import com.nortaro.commonlib.BaseApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Calendar;

/**
 * The app's Application: its instance as a Context, a main-thread handler, the WeChat API and the
 * moment the ring data was last refreshed.
 */
public class MyApplication extends BaseApplication {

    private static MyApplication instance;
    public static IWXAPI mWxApi;
    public static Calendar devConnectCalendar = Calendar.getInstance();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private com.cy.itelring.services.MusicService.MusicServiceBinder serviceBinder;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mWxApi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), true);
        mWxApi.registerApp(getString(R.string.wx_app_id));
    }

    public Handler getHandler() {
        return handler;
    }

    /** The sleep-music player, bound by the main screen; null until then. */
    public void setServiceBinder(com.cy.itelring.services.MusicService.MusicServiceBinder serviceBinder) {
        this.serviceBinder = serviceBinder;
    }

    public com.cy.itelring.services.MusicService.MusicServiceBinder getServiceBinder() {
        return serviceBinder;
    }
}
