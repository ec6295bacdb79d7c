/*
 * Shows one day's sleep summary (total duration, time span and progress) from the SleepDataTb that
 * SleepManagerPresenter delivers through setSleepData, and hosts a two-page pager with a music
 * page and a coach page. initData starts the first load for today, subscribes to a shared day
 * LiveData, wires pull-to-refresh and registers a receiver for clock changes. Each reload path
 * calls getSleepData with a day-start time in seconds, and the result returns through setSleepData
 * into showUi. sleepTimeView tracks the day currently shown and is handed to the detail screen and
 * the coach page. The receiver registered in initData is unregistered in onDestroy.
 */
package com.cy.itelring.mvp.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import butterknife.OnClick;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.cy.itelring.bluetooth.K6BlueTools;
import com.cy.itelring.databinding.FragmentHiSleepManagerBinding;
import com.cy.itelring.depository.MyLiveData;
import com.cy.itelring.mvp.presenter.base.BaseFmPresenter;
import com.cy.itelring.mvp.presenter.fgPresenter.SleepManagerPresenter;
import com.cy.itelring.mvp.view.activity.HiSleepCalendarActivity;
import com.cy.itelring.mvp.view.activity.HiSleepDetailActivity;
import com.cy.itelring.mvp.view.adapter.BaseFragmentAdapter;
import com.cy.itelring.mvp.view.fragment.base.MultipleFragment;
import com.cy.itelring.mvp.view.viewInterface.fg.ISleepManagerView;
import com.cy.itelring.room.table.SleepDataTb;
import com.nortaro.commonlib.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.WordUtil;

import java.util.ArrayList;

public class HiSleepManagerFragment extends MultipleFragment implements ISleepManagerView, OnRefreshListener {

    /**
     * Millisecond timestamp of the day being shown. It is set to now on each reload of today and
     * to the LiveData value when another day is picked, then passed to the detail activity.
     */
    private long sleepTimeView = System.currentTimeMillis();
    /**
     * Nap bounds in milliseconds. showUi formats them directly and compares napEndTime with the
     * record end time after converting that to milliseconds.
     */
    private long napStartTime, napEndTime;

    private FragmentHiSleepManagerBinding sleepManagerBinding;
    private SleepDataTb sleepDataTb;
    // 总睡眠时间
    private int allSleepTime = 0, napSleepTime = 0;
    public static final int DEFAULT_VALUE = 0;
    private TimeChangedBroadcast timeChangedBroadcast;
    /**
     * Only ACTION_TIME_CHANGED triggers work here; the tick and time-zone broadcasts registered
     * below also arrive but fall through. On a clock change it reloads today, resets sleepTimeView
     * and reruns the visible-refresh path. Any exception is printed rather than thrown back to the
     * system.
     */
    public BroadcastReceiver timeChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            try {
                String action = intent.getAction();
                if (action == null || action.isEmpty()) {
                    return;
                }
                if (action.equals(Intent.ACTION_TIME_CHANGED)) {
                    ((SleepManagerPresenter) presenter).getSleepData(TimeUtil.getNowLongDaySleepTimeStart(System.currentTimeMillis()) / 1000);
                    sleepTimeView = System.currentTimeMillis();
                    onHiddenChanged(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Rebuilds the pager adapter with a fresh music page at index 0 and a coach page at index 1,
     * keeping the index that was showing before. The offscreen limit equals the page count so both
     * pages stay alive, which onHiddenChanged relies on when it casts adapter items by index.
     */
    private void initFragment() {
        int currentItem = sleepManagerBinding.viewPager.getCurrentItem();
        ArrayList<Fragment> fm = new ArrayList<>();
        SleepMusicFragment musicFragment = new SleepMusicFragment();
        SleepCoachFragment coachFragment = new SleepCoachFragment();
        fm.add(musicFragment);
        fm.add(coachFragment);
        BaseFragmentAdapter fragmentAdapter = new BaseFragmentAdapter(getChildFragmentManager(), fm, new ArrayList<>());
        sleepManagerBinding.viewPager.setOffscreenPageLimit(fm.size());
        sleepManagerBinding.viewPager.setAdapter(fragmentAdapter);
        sleepManagerBinding.viewPager.setCurrentItem(currentItem);
    }

    /**
     * Recomputes allSleepTime from zero on each call so reloads don't add up. With a record, the
     * deep, light and movement values are summed, split into hours and minutes by TimeUtil and
     * folded back into minutes, plus napSleepTime. Without a record only napSleepTime counts, and
     * a zero total shows the no-record state.
     */
    private void showUi(SleepDataTb sleepDataTb) {
        allSleepTime = 0;
        this.sleepDataTb = sleepDataTb;
        if (sleepDataTb != null) {
            int deepTime = sleepDataTb.getDeepTime();
            int lightTime = sleepDataTb.getLightTime();
            int movementTimes = sleepDataTb.getMovementTimes();
            int all = deepTime + lightTime + movementTimes;
            int[] hourAndMin = TimeUtil.getHourAndMin(all);
            allSleepTime = allSleepTime + hourAndMin[0] * 60 + hourAndMin[1] + napSleepTime;
        } else {
            allSleepTime = allSleepTime + 0 + napSleepTime;
        }
        sleepManagerBinding.tvDurationTip.setText(WordUtil.getString(R.string.sleep_total_all_time) + ": ");
        // Record times are in seconds, hence the multiplication by 1000L. The end shown is the
        // later of the record end and napEndTime.
        if (allSleepTime != 0 && sleepDataTb != null) {
            String sleepEndTime = DateUtils.formatDataTime(sleepDataTb.getEndTime() * 1000L, "HH:mm");
            sleepManagerBinding.tvSleepStatus.setText(String.format(getString(R.string.today_update), sleepEndTime));
            String start = DateUtils.formatDataTime(sleepDataTb.getStartTime() * 1000L, "MM/dd HH:mm");
            String end = DateUtils.formatDataTime(Math.max(napEndTime, sleepDataTb.getEndTime() * 1000L), "MM/dd HH:mm");
            sleepManagerBinding.tvSleepTimePeriod.setText(start + " - " + end);
        } else if (allSleepTime != 0) {
            String start = DateUtils.formatDataTime(napStartTime, "MM/dd HH:mm");
            String end = DateUtils.formatDataTime(napEndTime, "MM/dd HH:mm");
            sleepManagerBinding.tvSleepTimePeriod.setText(start + " - " + end);
        }
        if (allSleepTime != 0) {
            String time = TimeUtil.m2hm(allSleepTime)[0] + " " + getString(R.string.hour) + " " + TimeUtil.m2hm(allSleepTime)[1] + " " + getString(R.string.minute);
            sleepManagerBinding.tvDuration.setText(time);
            // 480 minutes fills the bar. For example, 360 minutes gives 75, while 600 gives 125
            // and is capped at 100.
            int progress = (int) (allSleepTime / (480f) * 100);
            sleepManagerBinding.pbSleepProgress.setProgress(Math.min(progress, 100));
        } else {
            sleepManagerBinding.tvSleepStatus.setText(String.format(getString(R.string.today_update), ""));
            sleepManagerBinding.tvDuration.setText("--");
            sleepManagerBinding.pbSleepProgress.setProgress(0);
            sleepManagerBinding.tvSleepTimePeriod.setText(R.string.no_record);
        }
    }

    /**
     * Registers timeChangedReceiver on the given context. On Android O and later it passes
     * RECEIVER_NOT_EXPORTED, so other apps cannot send to it while system time broadcasts still
     * arrive.
     */
    public class TimeChangedBroadcast {
        private Context context;

        public TimeChangedBroadcast(Context context) {
            this.context = context;
        }

        public void register() {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_TIME_TICK);
            intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
            intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.context.registerReceiver(timeChangedReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                this.context.registerReceiver(timeChangedReceiver, intentFilter);
            }
        }
    }

    @Override
    public BaseFmPresenter createPresenter() {
        return new SleepManagerPresenter<>(this);
    }

    @Override
    public View createView() {
        sleepManagerBinding = FragmentHiSleepManagerBinding.inflate(getLayoutInflater());
        return sleepManagerBinding.getRoot();
    }


    @Override
    public FragmentActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }

    @Override
    public int getPageType() {
        return 0;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        ((SleepManagerPresenter) presenter).getSleepData(TimeUtil.getNowLongDaySleepTimeStart() / 1000);
        // A day picked elsewhere arrives as a millisecond timestamp. It reloads that day and
        // becomes the day the detail screen opens with; the observer is bound to this fragment's
        // lifecycle.
        MyLiveData.getInstance().sleepDayLiveData.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                ((SleepManagerPresenter) presenter).getSleepData(TimeUtil.getNowLongDaySleepTimeStart(aLong) / 1000);
                sleepTimeView = aLong;
            }
        });
        sleepManagerBinding.refreshLayout.setOnRefreshListener(this);
        initFragment();
        // This registration must be balanced by the unregister in onDestroy, which assumes it
        // happened.
        timeChangedBroadcast = new TimeChangedBroadcast(getSelfContext());
        timeChangedBroadcast.register();
    }

    @OnClick({com.cy.itelring.R.id.rl_sleep_top, com.cy.itelring.R.id.iv_sleep_calendar, com.cy.itelring.R.id.tv_sleeping_music, com.cy.itelring.R.id.tv_sleeping_coach})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.cy.itelring.R.id.iv_sleep_calendar:
                openActivity(HiSleepCalendarActivity.class);
                break;
            case com.cy.itelring.R.id.rl_sleep_top:
                Bundle bundle = new Bundle();
                // The detail activity reads the shown day under this key.
                bundle.putLong("SLEEP_TIME_VIEW", sleepTimeView);
                openActivityWithBundle(HiSleepDetailActivity.class, bundle);
                break;
            case com.cy.itelring.R.id.tv_sleeping_music:
                // Selecting a tab checks it and gives it the rounded background and white text,
                // clears the other tab, and moves the pager. Page indices match the order set in
                // initFragment.
                sleepManagerBinding.tvSleepingMusic.setChecked(true);
                sleepManagerBinding.tvSleepingMusic.setBackgroundResource(R.drawable.bg_radius_19_c02);
                sleepManagerBinding.tvSleepingCoach.setBackground(null);
                sleepManagerBinding.tvSleepingCoach.setChecked(false);
                sleepManagerBinding.tvSleepingMusic.setTextColor(getResources().getColor(com.cy.itelring.R.color.white));
                sleepManagerBinding.tvSleepingCoach.setTextColor(getResources().getColor(R.color.text_secondary));
                sleepManagerBinding.viewPager.setCurrentItem(0);
                break;
            case com.cy.itelring.R.id.tv_sleeping_coach:
                sleepManagerBinding.tvSleepingMusic.setChecked(false);
                sleepManagerBinding.tvSleepingMusic.setBackground(null);
                sleepManagerBinding.tvSleepingCoach.setChecked(true);
                sleepManagerBinding.tvSleepingCoach.setBackgroundResource(R.drawable.bg_radius_19_c02);
                sleepManagerBinding.tvSleepingCoach.setTextColor(getResources().getColor(com.cy.itelring.R.color.white));
                sleepManagerBinding.tvSleepingMusic.setTextColor(getResources().getColor(R.color.text_secondary));
                sleepManagerBinding.viewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs on becoming visible and is also called directly by the receiver and by onRefresh.
        // It reloads today, resets sleepTimeView, forwards to whichever child page is current and
        // asks the device to reconnect.
        if (!hidden) {
            if (presenter != null) {
                ((SleepManagerPresenter) presenter).getSleepData(TimeUtil.getNowLongDaySleepTimeStart() / 1000);
            }
            sleepTimeView = System.currentTimeMillis();

            if (sleepManagerBinding != null) {
                // The adapter is null before initFragment runs. The casts depend on index 0 being
                // SleepMusicFragment and index 1 being SleepCoachFragment, and the coach page
                // receives the timestamp instead of a boolean.
                BaseFragmentAdapter adapter = (BaseFragmentAdapter) sleepManagerBinding.viewPager.getAdapter();
                if (adapter != null && sleepManagerBinding.viewPager.getCurrentItem() == 0) {
                    ((SleepMusicFragment) adapter.getItem(0)).onHiddenChanged(false);
                } else if (adapter != null && sleepManagerBinding.viewPager.getCurrentItem() == 1) {
                    ((SleepCoachFragment) adapter.getItem(1)).onHiddenChanged(sleepTimeView);
                }
            }

            K6BlueTools.reConnectDevDirect();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Data transfer is enabled only when the device is already connected. The reload then
        // runs, and the refresh indicator is closed at once without waiting for setSleepData.
        if (K6BlueTools.isConnectOk()) {
            K6BlueTools.setEnableGsDataTrans(true);
        }
        onHiddenChanged(false);
        sleepManagerBinding.refreshLayout.finishRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same context that registered the receiver in initData.
        getSelfContext().unregisterReceiver(timeChangedReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setSleepData(SleepDataTb sleepDataTb) {
        showUi(sleepDataTb);
    }
}
