/*
 * Adds its callback to BaseBlueTooth's shared receiver list on construction and removes it in
 * detachView.
 */
package com.cy.itelring.bluetooth;

import android.os.Handler;
import android.os.Message;

import com.cy.itelring.mvp.presenter.base.BaseFmPresenter;

/**
 * Presenter of a fragment that takes the ring's messages like {@link BaseBlueTooth}.
 */
public class BaseFmBlueTooth<T> extends BaseFmPresenter<T> {
    private final Handler.Callback receiver = msg -> {
        OnDataReceived(msg);
        return true;
    };

    public BaseFmBlueTooth(T view) {
        super(view);
        BaseBlueTooth.RECEIVERS.add(receiver);
    }

    public void OnDataReceived(Message msg) {
    }

    @Override
    public void detachView() {
        super.detachView();
        // Without this removal, the shared static list would keep the callback, and with it this
        // presenter, reachable after the fragment is gone.
        BaseBlueTooth.RECEIVERS.remove(receiver);
    }
}
