/*
 * Bound service that plays tracks with one MediaPlayer at a time and exposes every control through
 * MusicServiceBinder. Each play(i) releases the previous player, builds a new one and prepares it
 * asynchronously; the prepared callback then starts it. When a track completes, the next one is
 * chosen by the play mode. Listeners hear of play, pause, progress every 500 ms while playing, and
 * the sleep timer's ticks and finish. The fields index, prepared, player and timer are shared
 * between binder calls and these callbacks without any locking.
 */
package com.cy.itelring.services;

import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.cy.itelring.bean.MusicBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Plays the sleep music from the backend's file URLs with a MediaPlayer. The play list holds every
 * track added, in order; previous and next wrap around it. A sleep timer (minutes) counts down and
 * then reports onFinish.
 */
public class MusicService extends Service {
    /** Play modes: through the list, the same track again, or a random one. */
    public static final int TYPE_ORDER = 4312, TYPE_SINGLE = 4313, TYPE_RANDOM = 4314;
    /**
     * Interval between progress callbacks while playing, in ms.
     */
    private static final long PROGRESS_MS = 500;

    private final MusicServiceBinder binder = new MusicServiceBinder();
    private final List<MusicBean> playList = new ArrayList<>();
    /**
     * Every notification iterates over a copy of this list, so a listener can unregister itself
     * inside a callback without a ConcurrentModificationException.
     */
    private final List<OnStateChangeListenr> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    /**
     * index -1 means nothing has been played yet, and current() then returns null.
     */
    private int index = -1, playMode = TYPE_ORDER;
    /**
     * Cleared at the start of each play and set only in the prepared callback. It guards position,
     * seek and start until the async prepare has finished.
     */
    private boolean prepared;
    /**
     * Non-null only while a sleep countdown runs. It is cleared on finish and by closeTimer.
     */
    private CountDownTimer timer;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            // Position and duration are read only after prepare. The runnable reposts itself only
            // while playing, so a pause ends the loop until start() posts it again.
            if (player != null && prepared) {
                for (OnStateChangeListenr l : new ArrayList<>(listeners)) {
                    l.onPlayProgressChange(player.getCurrentPosition(), player.getDuration());
                }
            }
            if (binder.isPlaying()) handler.postDelayed(this, PROGRESS_MS);
        }
    };

    public interface OnStateChangeListenr {
        void onPause();

        void onPlay(MusicBean currentMusic);

        /** The sleep timer ran out. */
        void onFinish();

        void onPlayProgressChange(long currentPosition, long totalDuration);

        /** Time left on the sleep timer, ms. */
        void onTick(long leftTime);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // The timer and the progress loop are stopped first, so no tick or progress callback runs
        // after the service is gone.
        binder.closeTimer();
        handler.removeCallbacks(progress);
        if (player != null) player.release();
        player = null;
        super.onDestroy();
    }

    private MusicBean current() {
        return index < 0 ? null : playList.get(index);
    }

    /** Loads the track at i and starts it once prepared. */
    private void play(int i) {
        index = i;
        prepared = false;
        // Each track gets a new MediaPlayer, and the old one is released first so only one holds
        // audio resources.
        if (player != null) player.release();
        player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        // In single mode the player loops the track itself, so completion does not advance to
        // another track.
        player.setLooping(playMode == TYPE_SINGLE);
        player.setOnPreparedListener(mp -> {
            prepared = true;
            start();
        });
        player.setOnCompletionListener(mp -> {
            if (playMode != TYPE_SINGLE) binder.playNext();
        });
        try {
            // current() is the track at i here because index was just set. A bad URL or state
            // error lands in the catch.
            player.setDataSource(current().getFileUrl());
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // After a failure, listeners are told of a pause and prepared stays false. A later
            // playOrPause therefore calls play(index) again to retry.
            pause();
        }
    }

    private void start() {
        player.start();
        for (OnStateChangeListenr l : new ArrayList<>(listeners)) l.onPlay(current());
        // The loop is removed before it is posted, so repeated starts never run two progress
        // loops.
        handler.removeCallbacks(progress);
        handler.post(progress);
    }

    private void pause() {
        // Listeners are notified even when nothing was playing, for example after a failed load.
        if (player != null && prepared && player.isPlaying()) player.pause();
        for (OnStateChangeListenr l : new ArrayList<>(listeners)) l.onPause();
    }

    public class MusicServiceBinder extends Binder {

        public boolean isPlaying() {
            return player != null && prepared && player.isPlaying();
        }

        public MusicBean getCurrentMusic() {
            return current();
        }

        /** Plays the current track or pauses it. */
        public void playOrPause() {
            // If playing, this pauses. If prepared but paused, it resumes at the same position. If
            // not prepared, it reloads the current track. With index -1 it does nothing.
            if (isPlaying()) pause();
            else if (player != null && prepared) start();
            else if (current() != null) play(index);
        }

        public void seekTo(int ms) {
            if (player != null && prepared) player.seekTo(ms);
        }

        public void setPlayMode(int mode) {
            playMode = mode;
            // The setting is applied to the live player as well, so switching to single mode in
            // the middle of a track repeats that track.
            if (player != null) player.setLooping(mode == TYPE_SINGLE);
        }

        /** Adds the track (once, by file) and plays it. */
        public void addPlayList(MusicBean music) {
            int i = -1;
            // The scan matches by file URL, so a track added again reuses its slot instead of
            // growing the list.
            for (int j = 0; j < playList.size(); j++) {
                if (playList.get(j).getFileUrl().equals(music.getFileUrl())) i = j;
            }
            if (i < 0) {
                playList.add(music);
                i = playList.size() - 1;
            }
            play(i);
        }

        public void playPre() {
            // Adding size before the modulo wraps the first track to the last. For example, index
            // 0 of 3 gives (0 - 1 + 3) % 3 = 2.
            if (!playList.isEmpty()) play((index - 1 + playList.size()) % playList.size());
        }

        public void playNext() {
            if (playList.isEmpty()) return;
            // Random mode may pick the current track again. Order mode wraps from the last track
            // to the first; for example, index 2 of 3 gives 0.
            play(playMode == TYPE_RANDOM ? new Random().nextInt(playList.size()) : (index + 1) % playList.size());
        }

        public void registerOnStateChangeListener(OnStateChangeListenr listener) {
            // A listener added twice is called twice, and one remove takes out one entry.
            listeners.add(listener);
        }

        public void unregisterOnStateChangeListener(OnStateChangeListenr listener) {
            listeners.remove(listener);
        }

        /** Counts down the given minutes, reporting each second; 0 sets no timer. */
        public void startTimer(int minutes) {
            // A running countdown is cancelled first, so at most one timer exists, and a value of
            // 0 or less then works as cancel.
            closeTimer();
            if (minutes <= 0) return;
            // The minutes are converted to ms as a long, with a tick every second. For example, 30
            // min gives 1,800,000 ms and 1800 ticks.
            timer = new CountDownTimer(minutes * 60_000L, 1000) {
                @Override
                public void onTick(long left) {
                    for (OnStateChangeListenr l : new ArrayList<>(listeners)) l.onTick(left);
                }

                @Override
                public void onFinish() {
                    // timer is cleared before the listeners run, so one of them can start a new
                    // timer from onFinish without it being nulled afterwards. The service does not
                    // pause playback here; the listeners decide what happens.
                    timer = null;
                    for (OnStateChangeListenr l : new ArrayList<>(listeners)) l.onFinish();
                }
            };
            timer.start();
        }

        public void closeTimer() {
            if (timer != null) timer.cancel();
            timer = null;
        }
    }
}
