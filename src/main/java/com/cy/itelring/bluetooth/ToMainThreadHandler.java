package com.cy.itelring.bluetooth;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cy.itelring.services.BlueToothService;

/**
 * Behind the service's Messenger: a client's message hands the service the Messenger (replyTo) that
 * takes the ring's messages.
 */
public class ToMainThreadHandler extends Handler {
    private final BlueToothService service;

    public ToMainThreadHandler(BlueToothService service) {
        super(Looper.getMainLooper());
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        service.setMessenger(msg.replyTo);
    }
}
