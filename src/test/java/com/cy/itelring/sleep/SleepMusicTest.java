/*
 * Walks one signed-in user through the sleep music flow in a single test: the tag row and track
 * list, then the player screen opened from a list tap. It covers play and pause, seeking, next and
 * previous, the sleep-timer sheet and collecting a track. A MusicService binder is built with
 * Robolectric and set on MyApplication before the fragment is hosted, and every later check reads
 * playback from that same binder. Before any track plays, ShadowMediaPlayer gets a two-minute
 * duration for each track URL. The private helpers tap list items, send touches, pick timer
 * entries and compare ImageView drawables by resource id.
 */
package com.cy.itelring.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.itelring.MyApplication;
import com.cy.itelring.R;
import com.cy.itelring.bean.MusicBean;
import com.cy.itelring.mvp.view.activity.HiMusicPlayerActivity;
import com.cy.itelring.mvp.view.activity.MusicCollectActivity;
import com.cy.itelring.mvp.view.adapter.SleepMusicListAdapter;
import com.cy.itelring.mvp.view.fragment.SleepMusicFragment;
import com.cy.itelring.services.MusicService;
import com.google.gson.Gson;
import com.nortaro.commonlib.widget.PlanPickerView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** E5 sleep music: lists, player, sleep timer and collection, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SleepMusicTest extends SleepScreenTest {

    @Test
    public void musicListsPlayerTimerAndCollection() {
        signIn("music-");
        // The binder comes from onBind on a created service, and it is set on the application
        // before hosting so the screens and the assertions share one player.
        MusicService.MusicServiceBinder player = (MusicService.MusicServiceBinder)
                Robolectric.buildService(MusicService.class).create().get().onBind(new Intent());
        MyApplication.getInstance().setServiceBinder(player);
        SleepMusicFragment page = host(new SleepMusicFragment(), null);
        LinearLayout tags = page.requireView().findViewById(R.id.ll_tags);
        RecyclerView list = page.requireView().findViewById(R.id.rv_music);
        // The signed-in user's data gives three tag views and two tracks, and after a click on the
        // second tag the first item is Fan.
        assertEquals(3, tags.getChildCount());
        assertEquals(2, list.getAdapter().getItemCount());
        tags.getChildAt(1).performClick();
        assertEquals("Fan", item(list, 0).getMusicName());
        // Both tracks are read after the tag click, so they come from the second tag's list.
        MusicBean fan = item(list, 0), noise = item(list, 1);
        for (MusicBean m : new MusicBean[]{fan, noise}) {
            // MediaInfo(120_000, 0) gives each URL a duration of 120000 ms and no preparation
            // delay, which the seek step below relies on.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(m.getFileUrl()), new ShadowMediaPlayer.MediaInfo(120_000, 0));
        }

        // Position 1 plays noise, and destroying that player screen must stop playback.
        ActivityController<HiMusicPlayerActivity> first = open(page, list, 1);
        assertEquals(noise.getFileUrl(), player.getCurrentMusic().getFileUrl());
        assertTrue(player.isPlaying());
        first.pause().stop().destroy();
        assertFalse(player.isPlaying());

        Activity music = open(page, list, 0).get();
        assertEquals("Fan", text(music.getWindow().getDecorView(), R.id.tv_music_name));
        assertTrue(player.isPlaying());
        // The play_or_pause icon follows the state: ic_pause while playing, ic_play once paused.
        assertIcon(music, R.id.play_or_pause, R.mipmap.ic_pause);
        click(music, R.id.play_or_pause);
        assertFalse(player.isPlaying());
        assertIcon(music, R.id.play_or_pause, R.mipmap.ic_play);
        click(music, R.id.play_or_pause);
        assertTrue(player.isPlaying());

        SeekBar seek = music.findViewById(R.id.seekbar);
        // The seek bar gets an exact 600 px width so x 300 is its midpoint. Half of 120000 ms is
        // 60000 ms, so after 600 ms of looper time current_time starts with 01:0.
        seek.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        seek.layout(0, 0, 600, seek.getMeasuredHeight());
        touch(seek, MotionEvent.ACTION_DOWN, 300);
        touch(seek, MotionEvent.ACTION_UP, 300);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertTrue(text(music.getWindow().getDecorView(), R.id.current_time).startsWith("01:0"));

        // Fan is item 0 and noise item 1, so next goes from fan to noise and previous returns to
        // fan.
        click(music, R.id.play_next);
        assertEquals(noise.getFileUrl(), player.getCurrentMusic().getFileUrl());
        click(music, R.id.play_pre);
        assertEquals(fan.getFileUrl(), player.getCurrentMusic().getFileUrl());

        // Picking 30 and idling two seconds shows a countdown starting 29:5. Picking 5 replaces
        // it, and five minutes of looper time end playback.
        timer(music, "30");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(text(music.getWindow().getDecorView(), R.id.tv_play_time).startsWith("29:5"));
        timer(music, "5");
        ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES);
        assertFalse(player.isPlaying());
        // Playback resumes before the timer is set to Off. Reopening the sheet must show the
        // picker on Off, and that dialog is closed before the next step.
        click(music, R.id.play_or_pause);
        timer(music, "Off");
        assertEquals("Off", text(music.getWindow().getDecorView(), R.id.tv_play_time));
        click(music, R.id.ll_play_time);
        assertEquals("Off", ((PlanPickerView) ShadowDialog.getLatestDialog().findViewById(R.id.npv_select_single)).getContentByCurrValue());
        ShadowDialog.getLatestDialog().dismiss();

        // Between the two collect clicks, the icon shows ic_collected and MusicCollectActivity
        // lists exactly one item.
        assertIcon(music, R.id.iv_collect, R.mipmap.ic_un_collect);
        click(music, R.id.iv_collect);
        assertIcon(music, R.id.iv_collect, R.mipmap.ic_collected);
        RecyclerView collected = open(MusicCollectActivity.class, null).findViewById(R.id.rv_content);
        assertEquals(1, collected.getAdapter().getItemCount());
        click(music, R.id.iv_collect);
        assertIcon(music, R.id.iv_collect, R.mipmap.ic_un_collect);

        // a track the backend does not know: collecting it fails, so the icon stays
        MusicBean gone = new Gson().fromJson("{\"musicId\":99999,\"musicName\":\"Gone\",\"fileUrl\":\"" + fan.getFileUrl() + "\"}", MusicBean.class);
        // The track goes in as the CURRENT_MUSIC extra, and it reuses fan's fileUrl, so the media
        // player already has info for it.
        Activity unknown = open(HiMusicPlayerActivity.class, new Intent().putExtra("CURRENT_MUSIC", gone));
        click(unknown, R.id.iv_collect);
        assertIcon(unknown, R.id.iv_collect, R.mipmap.ic_un_collect);

        // opened with no track: the player shows and keeps what is playing
        Activity none = open(HiMusicPlayerActivity.class, null);
        // Fan's URL is expected whether the unknown track or fan itself is current, since both
        // share it.
        click(none, R.id.iv_collect);
        assertEquals(fan.getFileUrl(), player.getCurrentMusic().getFileUrl());
    }

    /**
     * Reads the bound item through the adapter, so the list's adapter must be a
     * SleepMusicListAdapter.
     */
    private static MusicBean item(RecyclerView list, int position) {
        return ((SleepMusicListAdapter) list.getAdapter()).getItem(position);
    }

    /** Taps the list item and starts the player screen it asks for. */
    private static ActivityController<HiMusicPlayerActivity> open(SleepMusicFragment page, RecyclerView list, int position) {
        // Measuring and laying out at 600 by 800 px creates the view holders; without them,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The tap only records a start request on the shadow activity, so the player screen is
        // built from that intent by hand.
        Intent intent = shadowOf(page.requireActivity()).getNextStartedActivity();
        ActivityController<HiMusicPlayerActivity> screen = Robolectric.buildActivity(HiMusicPlayerActivity.class, intent).setup();
        idle();
        return screen;
    }

    private static void touch(View view, int action, float x) {
        // Every event uses downTime 0 and the view's vertical middle, and only the action and x
        // differ between calls.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, view.getHeight() / 2f, 0));
    }

    /** Picks the timer entry in the sleep-timer sheet and confirms. */
    private static void timer(Activity screen, String entry) {
        click(screen, R.id.ll_play_time);
        Dialog sheet = ShadowDialog.getLatestDialog();
        PlanPickerView picker = sheet.findViewById(R.id.npv_select_single);
        // The entry is found by its text in getDisplayedValues; text that is not listed gives
        // indexOf -1.
        picker.setValue(java.util.Arrays.asList(picker.getDisplayedValues()).indexOf(entry));
        sheet.findViewById(R.id.tv_sure).performClick();
    }

    private static boolean iconIs(Activity screen, int id, int res) {
        // Matches on the resource id the shadow drawable was created from, so only drawables
        // loaded from a resource id can match.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId() == res;
    }

    private static void assertIcon(Activity screen, int id, int res) {
        assertTrue(iconIs(screen, id, res));
    }
}
