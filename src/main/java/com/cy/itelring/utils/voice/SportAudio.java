package com.cy.itelring.utils.voice;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

import com.nortaro.commonlib.utils.SPUtils;

/**
 * The sport's voice cues as tones (the app holds no recorded voice): a short beep per countdown
 * number, a long one at the start, and one pattern each for pause, resume and stop.
 */
public class SportAudio {
    private static SportAudio instance;
    private Context context;
    private ToneGenerator tone;

    public static synchronized SportAudio instance() {
        if (instance == null) instance = new SportAudio();
        return instance;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    private void play(int toneType, int ms) {
        if (context == null || !SPUtils.getBoolean("getGPSSettingVOICE", true)) return;
        try {
            if (tone == null) tone = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
            tone.startTone(toneType, ms);
        } catch (RuntimeException e) {
            tone = null;
        }
    }

    /** One beep for each number ("3", "2", "1"). */
    public void play_number_sport(String number) {
        play(ToneGenerator.TONE_PROP_BEEP, 150);
    }

    public void play_start_sport() {
        play(ToneGenerator.TONE_PROP_BEEP, 600);
    }

    public void play_pause_sport() {
        play(ToneGenerator.TONE_PROP_NACK, 300);
    }

    public void play_continue_sport() {
        play(ToneGenerator.TONE_PROP_ACK, 300);
    }

    public void play_stop_sport() {
        play(ToneGenerator.TONE_PROP_BEEP2, 600);
    }
}
