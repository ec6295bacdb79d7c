package com.cy.itelring;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import androidx.core.content.ContextCompat;

import com.cy.itelring.bluetooth.BaseBlueTooth;
import com.cy.itelring.services.BlueToothService;
import com.cy.itelring.services.MusicService;
import com.facebook.FacebookSdk;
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
    private MusicService.MusicServiceBinder serviceBinder;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mWxApi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), true);
        mWxApi.registerApp(getString(R.string.wx_app_id));
        FacebookSdk.sdkInitialize(this);
    }

    /**
     * Starts the ring service (BlueToothService) and binds it to hand it the messenger that passes
     * the ring's messages to the live presenters. HiMainActivity calls it once.
     */
    public void init() {
        Intent service = new Intent(this, BlueToothService.class);
        ContextCompat.startForegroundService(this, service);
        bindService(service, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                if (binder == null) return;
                Message msg = Message.obtain();
                msg.replyTo = BaseBlueTooth.MAIN_MESSENGER;
                try {
                    new Messenger(binder).send(msg);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, BIND_AUTO_CREATE);
    }

    public Handler getHandler() {
        return handler;
    }

    /** The sleep-music player, bound by the main screen; null until then. */
    public void setServiceBinder(MusicService.MusicServiceBinder serviceBinder) {
        this.serviceBinder = serviceBinder;
    }

    public MusicService.MusicServiceBinder getServiceBinder() {
        return serviceBinder;
    }
}
