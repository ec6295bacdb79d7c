/*
 * Receiver that registers itself for the volume-changed broadcast when it is constructed. On each
 * broadcast it sends the music volume, scaled to the ring's 0-16 range, to the ring, but only
 * while the ring is connected. unregisterReceiver stops it through the same context.
 */
package com.cy.itelring.services.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;

import ce.com.cenewbluesdk.proxy.sdkhelper.BluetoothHelper;

/**
 * Follows the phone's music volume and passes each change to the connected ring.
 */
public class VolumeChangeObserver extends BroadcastReceiver {
    /** Top of the ring's volume scale. */
    private static final int RING_MAX_VOLUME = 16;
    /**
     * This is static and overwritten by each new instance, so getVolumeNum uses the stream maximum
     * read by the most recent observer.
     */
    private static int phoneMaxVolume = 15;
    private final Context context;
    private final AudioManager audioManager;

    public VolumeChangeObserver(Context context) {
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The value is at least 1, so the division in getVolumeNum never divides by zero.
        phoneMaxVolume = Math.max(1, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        IntentFilter filter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, filter);
        }
    }

    /** The phone's music volume on the ring's scale. */
    public static int getVolumeNum(int musicVolume) {
        // For example, 7 of 15 gives round(7 × 16 / 15) = round(7.47) = 7, and 15 of 15 gives 16.
        return Math.round(musicVolume * (float) RING_MAX_VOLUME / phoneMaxVolume);
    }

    public int getCurrentMusicVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public void unregisterReceiver() {
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (BluetoothHelper.getInstance().isConnectOk()) {
            BluetoothHelper.getInstance().getSendBlueData().setVolume(getVolumeNum(getCurrentMusicVolume()));
        }
    }
}
