/*
 * Runs a one-track music player screen on the MusicService binder held by the application object.
 * initView wires the seek bar and registers a state listener. The listener's callbacks update the
 * play button, the spinning disc art, the progress and the sleep-timer countdown. initView then
 * starts the track from the launch bundle, or toggles it if the service already has it loaded.
 * Clicks go to the binder, or to the presenter for collecting, whose answer comes back through
 * refreshCollectStatus; a bottom-sheet picker sets a sleep timer kept in CEBlueSharedPreference,
 * and onDestroy pauses playback and unregisters the listener.
 */
package com.cy.itelring.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.OnClick;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.bumptech.glide.Glide;
import com.cy.itelring.MyApplication;
import com.cy.itelring.bean.MusicBean;
import com.cy.itelring.databinding.ActivityMusicPlayBinding;
import com.cy.itelring.mvp.presenter.MusicPlayPresenter;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.viewInterface.IMusicPlayView;
import com.cy.itelring.services.MusicService;
import com.cy.itelring.utils.NetworkUtils;
import com.cy.itelring.widget.RotateAnimator;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.CustomBottomSheetDialog;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.GlideUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.PlanPickerView;

/**
 * 音乐播放页面
 */

public class HiMusicPlayerActivity extends MultipleActivity implements IMusicPlayView {
    /**
     * Set in createContentView, and every view access goes through it, so createContentView must
     * run before initView or any listener callback.
     */
    private ActivityMusicPlayBinding binding;
    /**
     * Taken from MyApplication in initView rather than created here, so the play mode, listener
     * and timer set by this screen act on that application-held binder.
     */
    private MusicService.MusicServiceBinder serviceBinder;
    /**
     * Read from the "CURRENT_MUSIC" bundle entry and null when that entry is absent; its state
     * field is overwritten by refreshCollectStatus and decides add or cancel on the collect
     * button.
     */
    private MusicBean currentMusic;
    /**
     * Turns imageView and moves ivNeedle; the listener plays and pauses it in step with the
     * service so the disc only spins while music plays.
     */
    private RotateAnimator rotateAnimator;


    private CustomBottomSheetDialog timeIntervalDialog;
    private View timeCustomLayout;
    private PlanPickerView ppv;
    public TextView tvUnit = null;
    /**
     * Starts true and is set false on the first picker change, and nothing sets it back; so only
     * the first value-change callback of the activity's life leaves the unit label as the dialog
     * set it.
     */
    public boolean isInitialPick = true;

    private MusicService.OnStateChangeListenr listenr = new MusicService.OnStateChangeListenr() {
        @Override
        public void onPause() {
            binding.playOrPause.setImageResource(R.mipmap.ic_play);
            rotateAnimator.pauseAnimator();
        }

        // Only online tracks reload their art here; for local tracks the image from setMusicInfo
        // stays in place.
        @Override
        public void onPlay(MusicBean currentMusic) {
            binding.playOrPause.setImageResource(R.mipmap.ic_pause);
            rotateAnimator.playAnimator();
            if (currentMusic.isOnlineMusic) {
                Glide.with(getApplicationContext())
                        .load(currentMusic.imgUrl)
                        .placeholder(com.cy.itelring.R.mipmap.defult_music_img)
                        .error(com.cy.itelring.R.mipmap.defult_music_img)
                        .into(binding.imageView);
            }

        }

        // When the service reports a finished track, the screen answers with one play/pause toggle
        // on the binder.
        @Override
        public void onFinish() {
            serviceBinder.playOrPause();
        }

        // The max is reset on every update, so the bar follows the duration of whichever track the
        // service is playing; both longs are narrowed to int for SeekBar.
        @Override
        public void onPlayProgressChange(long currentPosition, long totalDuration) {
            binding.seekbar.setMax((int) totalDuration);
            binding.totalTime.setText(TimeUtil.formatTime(totalDuration));
            binding.currentTime.setText(TimeUtil.formatTime(currentPosition));
            binding.seekbar.setProgress((int) currentPosition);
        }

        // leftTime is the remaining sleep-timer time, shown in the same format as the track times.
        @Override
        public void onTick(long leftTime) {
            binding.tvPlayTime.setText(TimeUtil.formatTime(leftTime));
        }
    };

    /**
     * A null track leaves every view as the layout set it. A price of 0 shows the localized free
     * text, any other price shows "$" plus the number, for example 3 gives "$3".
     */
    private void setMusicInfo(MusicBean musicBean) {
        if (musicBean != null) {
            binding.tvMusicName.setText(musicBean.getMusicName());
            GlideUtils.loadImageBlurTrans(selfContext, musicBean.getImgUrl(), binding.ivBg);
            GlideUtils.loadCircleImage(selfContext, musicBean.getImgUrl(), binding.imageView, com.cy.itelring.R.mipmap.defult_music_img);
            binding.labeView.setLabels(musicBean.getSubiectList());
            binding.tvFree.setText(musicBean.getPrice() == 0 ? WordUtil.getString(R.string.free) : "$" + musicBean.getPrice());
        }
    }


    /**
     * Later code casts presenter back to MusicPlayPresenter, so those casts depend on this return
     * type.
     */
    @Override
    public BasePresenter createPresenter() {
        return new MusicPlayPresenter<IMusicPlayView>(this);
    }

    @Override
    public void parseArguments(@NonNull Bundle arguments) {
        // getSerializable gives null when the key is missing, which is why initView and
        // setMusicInfo check currentMusic for null.
        currentMusic = (MusicBean) arguments.getSerializable("CURRENT_MUSIC");
    }

    @Override
    public View createContentView() {
        binding = ActivityMusicPlayBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * No layout resource id is given; the content view comes from createContentView.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return selfActivity;
    }

    @Override
    public Context getSelfContext() {
        return selfContext;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The binder is used below with no null check, so the application must hold it before this
        // screen opens.
        serviceBinder = MyApplication.getInstance().getServiceBinder();
        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Only the time label follows the drag; the actual seek waits for onStopTrackingTouch,
            // so the service seeks once per drag and not at every step.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.currentTime.setText(TimeUtil.formatTime(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                serviceBinder.seekTo(seekBar.getProgress());
            }
        });
        rotateAnimator = new RotateAnimator(this, binding.imageView, binding.ivNeedle);
        rotateAnimator.set_Needle();
        // Forces single-track play mode on the binder each time this screen is built.
        serviceBinder.setPlayMode(MusicService.TYPE_SINGLE);
        binding.tvPlayTime.setText(R.string.none);
        // Registered before playback is started below, so the first onPlay of this session reaches
        // the screen.
        serviceBinder.registerOnStateChangeListener(listenr);
        // The button first mirrors what the service is already doing, before this screen changes
        // it.
        binding.playOrPause.setImageResource(serviceBinder.isPlaying() ? R.mipmap.ic_pause : R.mipmap.ic_play);
        setMusicInfo(currentMusic);
        // Collect status is asked for only when a track was given; the presenter answers through
        // refreshCollectStatus.
        if (currentMusic != null) ((MusicPlayPresenter) presenter).getWhetherCollectionMusic(currentMusic.getMusicId());
        // Tracks are compared by file URL: if the service holds a different one, the new track is
        // added and played. If it holds the same one, its play state is toggled, so opening the
        // screen for a track already playing pauses it. With nothing loaded, the given track is
        // added.
        if (serviceBinder.getCurrentMusic() != null && currentMusic != null) {
            if (!serviceBinder.getCurrentMusic().getFileUrl().equals(currentMusic.getFileUrl())) {
                serviceBinder.addPlayList(currentMusic);
                rotateAnimator.playAnimator();
            } else {
                serviceBinder.playOrPause();
            }
        } else if (currentMusic != null) {
            serviceBinder.addPlayList(currentMusic);
            rotateAnimator.playAnimator();
        }


    }

    /**
     * This screen has no title bar view.
     */
    @Override
    public View getTitleView() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    @OnClick({com.cy.itelring.R.id.tv_back, com.cy.itelring.R.id.iv_collect, com.cy.itelring.R.id.play_or_pause,
            com.cy.itelring.R.id.play_pre, com.cy.itelring.R.id.play_next, com.cy.itelring.R.id.ll_play_time})
    public void onClick(View v) {
        // The base handler runs first for every click, then the switch handles this screen's ids.
        super.onClick(v);
        switch (v.getId()) {
            case com.cy.itelring.R.id.tv_back:
                onBackPressed();
                break;
            case com.cy.itelring.R.id.iv_collect:
                // A state of 0 is shown as not collected (see refreshCollectStatus), so 0 means
                // add and any other value means cancel. With no track given there is nothing to collect.
                if (currentMusic == null) break;
                if (currentMusic.getState() == 0) {
                    ((MusicPlayPresenter) presenter).musicCollection(currentMusic.getMusicId());
                } else {
                    ((MusicPlayPresenter) presenter).cancelMusicCollection(currentMusic.getMusicId());
                }
                break;
            case com.cy.itelring.R.id.play_pre:
                serviceBinder.playPre();
                break;
            case com.cy.itelring.R.id.play_next:
                serviceBinder.playNext();
                break;
            case com.cy.itelring.R.id.play_or_pause:
                // Starting playback is refused with a toast when offline, but a track already
                // playing can still be paused without a network.
                if (!NetworkUtils.hasNetworkConnection(selfContext) && !serviceBinder.isPlaying()) {
                    ToastUtil.show(WordUtil.getString(R.string.Comment_netWorkError));
                } else {
                    serviceBinder.playOrPause();
                }
                break;
            case com.cy.itelring.R.id.ll_play_time:
                showTimeDialog();
                break;
        }
    }

    /**
     * Builds a fresh dialog on every call; the picker lists the presenter's timeList and is then
     * moved to the saved timer value.
     */
    private void showTimeDialog() {
        timeIntervalDialog = DialogHelper.getBottomSheetDialog(selfContext, com.cy.itelring.R.layout.bottom_time);
        timeCustomLayout = timeIntervalDialog.getCustomLayout();
        ppv = (PlanPickerView) timeCustomLayout.findViewById(com.cy.itelring.R.id.npv_select_single);
        ((TextView) timeCustomLayout.findViewById(com.cy.itelring.R.id.tv_time_title)).setText(R.string.timer_dialog);
        tvUnit = (TextView) timeCustomLayout.findViewById(com.cy.itelring.R.id.tv_unit);
        // Index 5 is the first pick, but setPickedIndexRelativeToRaw below replaces it before the
        // dialog shows.
        ppv.setDisplayedValuesAndPickedIndex((String[]) ((MusicPlayPresenter) presenter).timeList.toArray(new String[((MusicPlayPresenter) presenter).timeList.size()]),
                5, true);
        ppv.setOnValueChangedListener(new PlanPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(PlanPickerView micBoardPickerView, int oldVal, int newVal) {
                // Index 0 hides the unit label, the same rule as the visibility check after the
                // picker is positioned.
                if (!isInitialPick)
                    tvUnit.setVisibility(newVal == 0 ? View.INVISIBLE : View.VISIBLE);
                isInitialPick = false;
            }
        });
        timeIntervalDialog.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timeIntervalDialog.dismiss();
            }
        });
        // The running timer is closed before a new one starts. The "none" entry becomes "0", so
        // picking "30" saves "30", calls startTimer(30) and shows "30". Picking none saves "0",
        // calls startTimer(0) and shows the none text.
        timeIntervalDialog.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serviceBinder.closeTimer();
                timeIntervalDialog.dismiss();
                String timerMins = ppv.getContentByCurrValue();
                if (WordUtil.getString(R.string.none).equals(timerMins)) {
                    timerMins = "0";
                }
                CEBlueSharedPreference.setSleepAidTimer(timerMins);
                binding.tvPlayTime.setText(timerMins);
                serviceBinder.startTimer(Integer.parseInt(timerMins));
                binding.tvPlayTime.setText("0".equals(timerMins) ? WordUtil.getString(R.string.none) : timerMins);
            }
        });
        // The saved value comes back as an int; 0 maps to the none entry, any other value to its
        // decimal string, so 15 looks up "15". The unit label shows only when that value is
        // non-zero and is not entry 0.
        int time = CEBlueSharedPreference.getSleepAidTimer();
        ppv.setPickedIndexRelativeToRaw(((MusicPlayPresenter) presenter).timeList.indexOf(time == 0 ? WordUtil.getString(R.string.none) : time + ""));
        tvUnit.setVisibility((((MusicPlayPresenter) presenter).timeList.indexOf(time + "") != 0 && time != 0) ? View.VISIBLE : View.INVISIBLE);
        timeIntervalDialog.show();
    }

    /**
     * Playback is paused on leaving, then the listener is removed so service callbacks no longer
     * reach this activity's views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (serviceBinder.isPlaying()) {
            serviceBinder.playOrPause();
        }
        serviceBinder.unregisterOnStateChangeListener(listenr);
        rotateAnimator.pauseAnimator();
    }




    /**
     * Writes the state into currentMusic, which picks add or cancel on the next collect click; any
     * non-zero state shows the collected icon.
     */
    @Override
    public void refreshCollectStatus(int state) {
        currentMusic.setState(state);
        binding.ivCollect.setImageResource(state == 0 ? R.mipmap.ic_un_collect : R.mipmap.ic_collected);
    }
}
