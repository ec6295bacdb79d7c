/*
 * Receiver owned by BlueToothService that sends an in-app "TIME_CHANGE" broadcast when the
 * calendar day changes. On every tick, clock change or time-zone change, it compares the current
 * day start with the last one it saw, so the broadcast goes out once per new day.
 */
package com.cy.itelring.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import ce.com.cenewbluesdk.uitl.TimeUtil;

/**
 * Watches the clock for the service and broadcasts "TIME_CHANGE" within the app when the day turns.
 */
public class TimeChangedBroadcast extends BroadcastReceiver {
    private final BlueToothService service;
    /**
     * This is set when the object is constructed, so the first broadcast needs a day change after
     * that point.
     */
    private long day = TimeUtil.getNowLongDayStart();

    public TimeChangedBroadcast(BlueToothService service) {
        this.service = service;
    }

    public void register() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            service.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            service.registerReceiver(this, filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        long today = TimeUtil.getNowLongDayStart();
        if (today != day) {
            day = today;
            // setPackage keeps the broadcast inside this app.
            service.sendBroadcast(new Intent("TIME_CHANGE").setPackage(service.getPackageName()));
        }
    }
}
