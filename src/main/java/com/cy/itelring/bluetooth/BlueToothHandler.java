package com.cy.itelring.bluetooth;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cy.itelring.services.BlueToothService;

/**
 * The handler the ring SDK sends its messages to; each one goes on to the screens through the service.
 */
public class BlueToothHandler extends Handler {
    private final BlueToothService service;

    public BlueToothHandler(BlueToothService service) {
        super(Looper.getMainLooper());
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        // The message is recycled after this call, so a copy is passed on.
        service.sendMsgToMain(Message.obtain(msg));
    }
}
