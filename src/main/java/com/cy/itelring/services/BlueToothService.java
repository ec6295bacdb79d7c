/*
 * Android service that owns the link to the ring and runs in the foreground behind a persistent
 * notification. onCreate first initialises BluetoothHelper, then posts the notification, builds
 * the Messenger bridge, and registers the SDK receive listeners through BlueToothDataReceive. It
 * also creates the volume observer and registers the time-change receiver. A client that binds
 * gets the binder of a Messenger whose handler is ToMainThreadHandler. Replies travel back through
 * the Messenger stored by setMessenger, and sendMsgToMain uses it until onUnbind clears it. onBind
 * depends on initCommunication having run in onCreate, and onDestroy undoes the connection and the
 * registrations.
 */
package com.cy.itelring.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.bluetooth.sysble.BleConnectTool;
import ce.com.cenewbluesdk.proxy.interfaces.IK6SendDataManager;
import ce.com.cenewbluesdk.proxy.sdkhelper.BluetoothHelper;
import ce.com.cenewbluesdk.pushmessage.MyNotificationUtil;
import ce.com.cenewbluesdk.uitl.Logger;

import com.cy.itelring.R;
import com.cy.itelring.bluetooth.BlueToothHandler;
import com.cy.itelring.bluetooth.ToMainThreadHandler;
import com.cy.itelring.mvp.view.activity.HiMainActivity;
import com.cy.itelring.mvp.view.activity.LoginActivity;
import com.cy.itelring.services.phone.PhoneStatReceiver;
import com.cy.itelring.services.phone.VolumeChangeObserver;
import com.cy.itelring.utils.AppUtils;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.WordUtil;

/**
 * 蓝牙服务
 */
public class BlueToothService extends Service {

    private static final String TAG = "BlueToothService";
    /**
     * Created and registered once in onCreate; unregistered and set back to null in onDestroy.
     */
    private TimeChangedBroadcast timeChangedBroadcast;
    /**
     * Built in initK6Proxy and also installed as BluetoothHelper's handler, so the SDK and the
     * getter share one instance.
     */
    private BlueToothHandler blueToothHandler;
    private BlueToothDataReceive blueToothDataReceive;
    private BleConnectTool bleConnectTool;

    // phone observer
    public PhoneStatReceiver phoneStatReceiver;
    /**
     * Created in onCreate and unregistered in onDestroy; it is reachable both as a public field
     * and through the getter.
     */
    public VolumeChangeObserver volumeChangeObserver;
    private SystemLocationService systemLocationService;

    //系统通知
    private String channel_id;
    /**
     * Both channel fields hold the app name; closeNotification later uses channel_id to delete the
     * channel.
     */
    private String channel_name;
    /**
     * The same id is used by both startForeground calls and by cancel, so they all act on one
     * notification.
     */
    private static final int NOTIFY_ID = 200;
    /**
     * Stays null if startNotification throws, and onStartCommand then skips startForeground.
     */
    private Notification notification;

    public BlueToothHandler getBlueToothHandler() {
        return blueToothHandler;
    }

    public SystemLocationService getSystemLocationService(){
        return systemLocationService;
    }

    public VolumeChangeObserver getVolumeChangeObserver() {
        return volumeChangeObserver;
    }

    /**
     * The client's reply target: null until setMessenger is called, and null again after onUnbind.
     */
    private Messenger mainMessenger;
    /**
     * Created in initCommunication; onBind returns its binder, so every bind reaches the same
     * handler.
     */
    private Messenger messenger;


    /**
     * Handles the messages that bound clients send through messenger.
     */
    private ToMainThreadHandler toMainThreadHandler;//主线程通信服务
    /**
     * Assigned only inside startNotification's try block; if it is still null, the
     * NullPointerException in closeNotification is caught by its catch.
     */
    private NotificationManagerCompat notificationManager;


    /**
     * Messenger 绑定服务的 bind 返回值给进程调用
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Logger.e(TAG, "BlueToothService--onBind");
        // Would throw if onCreate had not already run initCommunication.
        return messenger.getBinder();
    }

    private void initCommunication() {//进程间通信初始化
        toMainThreadHandler = new ToMainThreadHandler(this); //自定义 Handler 接收其他进程传递过来的信息
        messenger = new Messenger(toMainThreadHandler);   //把自定义 Handler 传递给 Messenger

    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.i(TAG, "onCreate");

        // BluetoothHelper is initialised before initK6Proxy reads its handler slot and its receive
        // and send managers.
        BluetoothHelper.getInstance().init();
        BluetoothHelper.getInstance().initProxy(this);

        // Called first so that the service enters the foreground as early as possible in onCreate.
        startNotification();
        initCommunication();
        initK6Proxy();
        volumeChangeObserver = new VolumeChangeObserver(this);

        Logger.e("aaa", "ssss");
        // The stored connection state is reset to "0" every time the service is created.
        CEBlueSharedPreference.set_key_connect_states("0");
        // The null check stops a second registration of the receiver.
        if (timeChangedBroadcast == null) {
            timeChangedBroadcast = new TimeChangedBroadcast(this);
            timeChangedBroadcast.register();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disconnects only when connected. Exceptions are swallowed so the volume observer and the
        // time-change receiver are still unregistered.
        try {
            if (BluetoothHelper.getInstance().isConnectOk()) {
                BluetoothHelper.getInstance().disConnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (volumeChangeObserver != null) {
            volumeChangeObserver.unregisterReceiver();
        }
        if (timeChangedBroadcast != null) {
            // Setting the field to null after unregistering stops a second onDestroy from
            // unregistering it again.
            unregisterReceiver(timeChangedBroadcast);
            timeChangedBroadcast = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.i(TAG, "onStartCommand");
        // onStartCommand may run many times; each time it re-posts the foreground notification
        // when one was built.
        if (notification != null) {
            // From API 29 the three-argument overload declares the data-sync foreground service
            // type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(NOTIFY_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
            } else {
                startForeground(NOTIFY_ID, notification);
            }
        }
        // Both branches return START_STICKY, so the system may restart the service; an intent with
        // an action only skips the isServiceRunning call.
        if (null != intent && null != intent.getAction()) {
            return START_STICKY;
        }
        MyNotificationUtil.isServiceRunning(BlueToothService.this);

        return START_STICKY;
    }


    private void initK6Proxy() {
        blueToothHandler = new BlueToothHandler(this);

        // The handler is installed before the receive listeners are registered.
        BluetoothHelper.getInstance().setHandler(blueToothHandler);
        //初始化 k6
        blueToothDataReceive = new BlueToothDataReceive(BluetoothHelper.getInstance().getRcvDataManager());
        blueToothDataReceive.setBlueToothDataReceiveListener(this);

        setBlueToothDataSendResultListener(BluetoothHelper.getInstance().getSendDataManager());
    }

    private void setBlueToothDataSendResultListener(IK6SendDataManager sendDataManager) {
    }

    private void startNotification() {
        channel_id = getString(R.string.app_name);
        channel_name = getString(R.string.app_name);
        try {
            RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.layout_nitification);
            Intent closeIntent = new Intent("com.cy.itelring");
            closeIntent.setClass(this, NotificationBroadcast.class);
            // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions.
            PendingIntent closePendingIntent = PendingIntent.getBroadcast(this, 1, closeIntent, PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(R.id.tv_close, closePendingIntent);
            // The tap target is chosen once, when the notification is built, from the login state
            // at that moment.
            Intent intent = new Intent(this, AppUtils.isLogin() ? HiMainActivity.class : LoginActivity.class);
            PendingIntent openPendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(R.id.rl_notification_root, openPendingIntent);

            // Notification channels exist only on API 26 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel mChannel = new NotificationChannel(channel_id, channel_name, NotificationManager.IMPORTANCE_LOW);
                mChannel.setShowBadge(true);
                mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                mChannel.enableLights(false);
                mChannel.enableVibration(false);
                mChannel.setVibrationPattern(new long[]{0L});//震动
                mChannel.setSound(null, null);//静音

                this.notificationManager = NotificationManagerCompat.from(this);
                // An existing channel with this id is kept, not replaced.
                if (notificationManager.getNotificationChannel(channel_id) == null) {
                    notificationManager.createNotificationChannel(mChannel);
                }
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channel_id)
                        .setContentTitle(WordUtil.getString(R.string.app_name) + " " + getString(com.nortaro.commonlib.R.string.app_running))
                        .setSmallIcon(R.mipmap.app_logo).setChannelId(channel_id);
                // The custom view, and with it the close and open click intents, is attached only
                // on API 26+ when SystemUtils.isHuaWei() is true; otherwise the notification sets
                // no click actions.
                if (SystemUtils.isHuaWei()) {
                    notificationBuilder.setCustomContentView(remoteViews);
                }
                notification = notificationBuilder.build();
            } else {
                this.notificationManager = NotificationManagerCompat.from(this);
                notification = new NotificationCompat.Builder(this, channel_id)
                        .setContentTitle(WordUtil.getString(R.string.app_name) + " " + getString(com.nortaro.commonlib.R.string.app_running))
                        .setSmallIcon(R.mipmap.app_logo)
                        .build();
            }
            // FLAG_NO_CLEAR stops a "clear all" from removing the notification.
            notification.flags |= android.app.Notification.FLAG_NO_CLEAR;
            startForeground(NOTIFY_ID, notification);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    public void closeNotification() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26+ the whole channel is deleted, which also removes its notification;
                // below that, only the notification id is cancelled.
                notificationManager.deleteNotificationChannel(channel_id);
            } else {
                notificationManager.cancel(NOTIFY_ID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接收主线的信息
     * 保存 Messenger 主线程信息
     */
    public void setMessenger(Messenger messenger) {
        this.mainMessenger = messenger;
    }

    /**
     * 发送信息给主线程--通知主线程收到实时信息
     */
    public void sendMsgToMain(Message m) {//发送消息给主线程
        // This check only adds a log line; the message is forwarded whatever its values.
        if (m.what == 6) {
            if (m.arg1 == 1) {
                Logger.e(TAG, "BlueToothService sendMsgToMain " + m.arg1);
            }
        }
        // With no client Messenger the message is dropped after logging.
        if (mainMessenger != null) {
            Logger.e(TAG, "  mainMessenger != null ");
            try {
                mainMessenger.send(m);
            } catch (RemoteException e) {
                e.printStackTrace();
                Logger.e(TAG, " mainMessenger error:" + e.getMessage());
            }
        } else {
            Logger.e(TAG, "  mainMessenger == null ");
        }
    }


    @Override
    public boolean onUnbind(Intent intent) {
        Logger.e(TAG, "BlueToothService--onUnbind");
        // Clearing the Messenger makes later sendMsgToMain calls drop their messages instead of
        // sending to an unbound client.
        setMessenger(null);
        return super.onUnbind(intent);
    }
}
