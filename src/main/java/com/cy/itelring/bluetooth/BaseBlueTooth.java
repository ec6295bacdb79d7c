package com.cy.itelring.bluetooth;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.cy.itelring.mvp.presenter.base.BasePresenter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Presenter of an activity that takes the ring's messages in {@link #OnDataReceived(Message)}, on the
 * main thread, from its creation until its view is detached.
 */
public class BaseBlueTooth<T> extends BasePresenter<T> {
    /** The live ring-message presenters, of activities and fragments. */
    static final List<Handler.Callback> RECEIVERS = new CopyOnWriteArrayList<>();
    /** Handed to BlueToothService as replyTo (MyApplication.init()); the service forwards each ring message to it. */
    public static final Messenger MAIN_MESSENGER = new Messenger(new Handler(Looper.getMainLooper(), msg -> {
        for (Handler.Callback receiver : RECEIVERS) receiver.handleMessage(msg);
        return true;
    }));

    private final Handler.Callback receiver = msg -> {
        OnDataReceived(msg);
        return true;
    };

    public BaseBlueTooth(T view) {
        super(view);
        RECEIVERS.add(receiver);
    }

    /** A message from the ring: what = hashCode() of the SDK key, payload under "data". */
    public void OnDataReceived(Message msg) {
    }

    @Override
    public void detachView() {
        super.detachView();
        RECEIVERS.remove(receiver);
    }
}
