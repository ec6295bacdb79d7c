/*
 * Shows one night's sleep summary and turns raw sleep records from the device into per-session
 * summaries. initData, onRefresh and onHiddenChanged ask the SleepManagerPresenter for the day
 * derived from sleepTimeView. setSleepData, the view callback, clears the chart, and showUi then
 * fills the stage cards and scores, or resets them when given null. A calendar icon click runs
 * realProcess, which parses a byte buffer into K6_Sleep records and groups them into sessions. For
 * each session, processSleepData appends one summary to the shared k6_sleepData field, and the
 * result goes to BluetoothSleepData.process.
 */
package com.cy.itelring.mvp.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.OnClick;

import ce.com.cenewbluesdk.entity.K6_sleepData;
import ce.com.cenewbluesdk.entity.k6.K6_Sleep;
import ce.com.cenewbluesdk.proxy.BleFactory;
import ce.com.cenewbluesdk.uitl.ByteUtil;
import ce.com.cenewbluesdk.uitl.Lg;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.cy.itelring.bluetooth.K6BlueTools;
import com.cy.itelring.databinding.FragmentSleepDetailBinding;
import com.cy.itelring.mvp.presenter.base.BaseFmPresenter;
import com.cy.itelring.mvp.presenter.fgPresenter.SleepManagerPresenter;
import com.cy.itelring.mvp.view.fragment.base.MultipleFragment;
import com.cy.itelring.mvp.view.viewInterface.fg.ISleepManagerView;
import com.cy.itelring.room.table.SleepDataTb;
import com.cy.itelring.services.BluetoothSleepData;
import com.cy.itelring.utils.AppUtils;
import com.google.gson.Gson;
import com.nortaro.commonlib.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.nortaro.commonlib.utils.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as both the presenter's view (ISleepManagerView) and the pull-to-refresh listener, which
 * initData registers on the binding's refresh layout.
 */
public class SleepDetailFragment extends MultipleFragment implements ISleepManagerView, OnRefreshListener {
    /**
     * Reference time in milliseconds for the day shown; it stays at creation time unless the
     * argument is present. Every query converts it with TimeUtil.getNowLongDaySleepTimeStart and
     * divides by 1000, so the presenter receives seconds.
     */
    private long sleepTimeView = System.currentTimeMillis();
    /**
     * Result holder shared by realProcess and processSleepData: realProcess clears its lists on
     * each call and processSleepData appends to them. The same object is returned every time, so a
     * previously returned value changes on the next click.
     */
    private K6_sleepData k6_sleepData = new K6_sleepData();

    /**
     * Summarises one session into a new K6_sleepData appended to k6_sleepData. Each record's type
     * is charged the whole minutes until the next record, e.g. a type 3 at 1000 s followed by a
     * record at 1630 s adds 630/60 = 10 minutes of light sleep; the leftover 30 seconds are lost
     * to integer division. Null or empty input appends nothing.
     */
    private void processSleepData(ArrayList<K6_Sleep> k6Sleeps) {
        if (k6Sleeps != null && k6Sleeps.size() > 0) {
            K6_sleepData data = new K6_sleepData();
            data.setUploadTime(0);

            K6_Sleep oldK6_sleep = null;

            JSONArray sleepTimes = new JSONArray();
            long start = 0, end = 0;
            int totalTimes = 0, deepTimes = 0, lightTimes = 0, movementTimes = 0;
            for (K6_Sleep k6_sleep : k6Sleeps) {
                // The first record fixes the start (milliseconds for the total, seconds for
                // startTime) and adds no duration, because a segment's length is only known once
                // the next record arrives.
                if (oldK6_sleep == null) {
                    start = k6_sleep.getSleepTime() * 1000L;
                    data.setStartTime(k6_sleep.getSleepTime());
                } else {
                    int mode = oldK6_sleep.getSleepType();
                    //类型1按类型3（浅睡）统计
                    switch (mode) {
                        case 1:
                            mode = 3;
                            break;
                    }
                    int time = (k6_sleep.getSleepTime() - oldK6_sleep.getSleepTime()) / 60;

                    // Only types 2, 3 (including remapped 1) and 5 feed a total; any other type is
                    // still written to the detail array below.
                    if (mode == 3) {
                        lightTimes = lightTimes + time;
                    } else if (mode == 2) {
                        deepTimes = deepTimes + time;
                    } else if (mode == 5) {
                        movementTimes = movementTimes + time;
                    }

                    // Each segment becomes a one-key object keyed by the type as text, so
                    // sleepDetail is an ordered array such as [{"3":10},{"2":25}].
                    JSONObject tmp = new JSONObject();
                    try {
                        tmp.put(mode + "", time);
                        sleepTimes.put(tmp);

                    } catch (JSONException e) {
                    }

                    // A type 4 record sets end in seconds and the total as minutes from the first
                    // record, e.g. 27000 s after the start gives 450. This total spans every
                    // segment, so it can exceed deep + light + movement; without a type 4, end and
                    // total stay 0.
                    if (k6_sleep.getSleepType() == 4) {
                        end = k6_sleep.getSleepTime();
                        totalTimes = (int) ((k6_sleep.getSleepTime() * 1000L - start) / 1000 / 60);
                    }
                }
                oldK6_sleep = k6_sleep;
            }
            data.setDeepTime(deepTimes);
            data.setLightTime(lightTimes);
            data.setEndTime(end);
            data.setSleepTime(totalTimes);
            data.setMovementTime(movementTimes);
            data.setSleepDetail(sleepTimes.toString());

            // Picks the day the session counts toward from its end time E in ms and D =
            // TimeUtil.long2longDayStart(E). An E from D minus 4 h up to D plus 20 h gives D in
            // seconds. An E at or after D plus 20 h (72,000,000 ms) is moved 24 h ahead first, so
            // it yields the following day. Any other E leaves sleepDay unset.
            if (data.getEndTime() * 1000L < (TimeUtil.long2longDayStart(data.getEndTime() * 1000L) + 20 * 60 * 60 * 1000)
                    && data.getEndTime() * 1000L >= (TimeUtil.long2longDayStart(data.getEndTime() * 1000L) - 4 * 60 * 60 * 1000)) {
                data.setSleepDay(TimeUtil.long2longDayStart(data.getEndTime() * 1000L) / 1000);
            } else if (data.getEndTime() * 1000L >= (TimeUtil.long2longDayStart(data.getEndTime() * 1000L) + 20 * 60 * 60 * 1000)) {
                //20点及以后结束的睡眠计入次日
                data.setSleepDay(TimeUtil.long2longDayStart(data.getEndTime() * 1000L + (24 * 60 * 60 * 1000)) / 1000);
            }
            // Tags the summary with the address the K6 proxy reports at processing time.
            data.setDevId(BleFactory.getInstance().getK6Proxy().getBlueAddress());
            // Appending to the shared list lets realProcess attach the raw records to this entry
            // right after the call, by taking the last element.
            k6_sleepData.getK6SleepData().add(data);
        }
    }


    /**
     * Created in createView; initData, onRefresh, setSleepData and showUi dereference it, so they
     * depend on createView having run first.
     */
    private FragmentSleepDetailBinding binding;


    /**
     * The casts of mPresenter to SleepManagerPresenter elsewhere in this class rely on the
     * presenter made here.
     */
    @Override
    public BaseFmPresenter createPresenter() {
        return new SleepManagerPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments, the fragment shows the day of its creation time. With a bundle that
        // lacks the key, Bundle.getLong returns 0, so the epoch day is queried.
        if (bundle != null) {
            sleepTimeView = bundle.getLong("SLEEP_TIME_VIEW");
        }

        ((SleepManagerPresenter) mPresenter).getSleepData(TimeUtil.getNowLongDaySleepTimeStart(sleepTimeView) / 1000);
        binding.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public View createView() {
        binding = FragmentSleepDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public FragmentActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }

    /**
     * Bound through SleepDetailFragment_ViewBinding, which installs a debouncing click listener;
     * the id check keeps any other view from triggering processing.
     */
    @OnClick({com.cy.itelring.R.id.iv_sleep_calendar})
    public void onClick(View view) {
        if (view.getId()==com.cy.itelring.R.id.iv_sleep_calendar){
            // Runs the raw parse and hands the shared summary object to BluetoothSleepData.process
            // on the UI thread.
            BluetoothSleepData.process(realProcess(null));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {//重新恢复显示的时候
            // The null check skips the query when no presenter exists yet; the reconnect below is
            // requested either way.
            if (mPresenter != null) {
                ((SleepManagerPresenter) mPresenter).getSleepData(TimeUtil.getNowLongDaySleepTimeStart(sleepTimeView) / 1000);
            }
            K6BlueTools.reConnectDevDirect();
        }
    }

    /**
     * Enables the GS data transfer only over a live connection and re-queries the shown day. It
     * ends the refresh animation at once, before the presenter's data has arrived.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (K6BlueTools.isConnectOk()) {
            K6BlueTools.setEnableGsDataTrans(true);
        }
        if (mPresenter != null) {
            ((SleepManagerPresenter) mPresenter).getSleepData(TimeUtil.getNowLongDaySleepTimeStart(sleepTimeView) / 1000);
        }
        binding.refreshLayout.finishRefresh();
    }



    /**
     * Parses a sleep buffer: byte 2 is the block count and blocks start at index 3. Each block is
     * a count byte followed by 15 fixed 5-byte slots: a type byte, then a 4-byte time in seconds
     * read by ByteUtil.byte4ToInt. A block therefore spans 76 bytes. Bytes 0 and 1 are not read,
     * and a buffer shorter than its block count implies throws an index-out-of-bounds exception.
     */
    public K6_sleepData realProcess(byte[] datas) {
        datas = new byte[]{0x01, 0x00, 0x01, 0x0A, 0x01, -14, -128, -8, 102, 0x03, -14, -128, -8, 102, 0x05, -106, -126, -8, 102,
                0x03, -2, -125, -8, 102, 0x02, 102, -123, -8, 102, 0x03, 10, -121, -8, 102, 0x02, -82, -105, -8, 102,
                0x03, 66, -102, -8, 102, 0x05, 122, -98, -8, 102, 0x04, 60, -96, -8, 102, 0x00, 0x00, 0x00, 0x00, 0x00,
                0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                0x00, 0x00, 0x00};
        // 总块数
        int sleepTotalSplits = (0xff & datas[2]);
        // Logging is wrapped so that a failure while formatting or writing the log cannot stop the
        // parse.
        try {
            Lg.e("TYPE_SLEEP", "睡眠原始数据=" + Arrays.toString(datas), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int location = 3;
        byte[] tmp = new byte[4];
        int time;
        byte items;
        ArrayList<K6_Sleep> k6Sleeps = new ArrayList<>();
        for (int i = 0; i < sleepTotalSplits; i++) {
            //睡眠个数
            items = datas[location];
            location += 1;
            int item = (0xff & items);
            // All 15 slots are read, even past the count, so location always reaches the next
            // block; slots at or beyond item are parsed but not kept.
            for (int j = 0; j < 15; j++) {
                //睡眠类型
                byte sleepType = datas[location];
                location += 1;
                System.arraycopy(datas, location, tmp, 0, tmp.length);
                time = ByteUtil.byte4ToInt(tmp);
                location += 4;
                K6_Sleep k6_sleep = new K6_Sleep(0xff & sleepType, time);
                // Keeps a slot only if it is within the block's count and less than 3 days
                // (259,200,000 ms) old; time is widened with 1000L so the millisecond product
                // cannot overflow int.
                if (j < item && (System.currentTimeMillis() - time * 1000L) < 3 * 24 * 60 * 60 * 1000) {//最近3天的数据
                    k6Sleeps.add(k6_sleep);
                }
                // A type 1 record older than 3 days ends the block: the remaining 14 - j slots of
                // 5 bytes are skipped. For example, a break at j = 4 skips 50 bytes, so location
                // still ends 76 bytes after the block start. Later slots of that block are dropped
                // even if recent.
                if ((0xff & sleepType) == 1) {
                    if (System.currentTimeMillis() - time * 1000L > 3 * 24 * 60 * 60 * 1000) {
                        location += (14 - j) * 5;
                        break;
                    }
                }
            }
            try {
                Lg.e("TYPE_SLEEP",
                        "sleep 睡眠总段数~:" + sleepTotalSplits + "  items:" + item + "  当前段数:" + i + "  设备睡眠数据:" + k6Sleeps.toString() + "  datas=" + Arrays.toString(datas), true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            Lg.e("TYPE_SLEEP", "睡眠数据：" + new Gson().toJson(k6Sleeps), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Resets the shared result so repeated calls do not accumulate, then stores the filtered
        // raw records.
        k6_sleepData.getK6SleepData().clear();
        k6_sleepData.getK6_sleeps().clear();
        k6_sleepData.setK6_sleeps(k6Sleeps);
        ArrayList<K6_Sleep> currentSleep = new ArrayList<>();
        // Groups records into sessions. Type 1 opens a new session and drops any unclosed one.
        // Type 4 closes a session, summarises it and starts an empty list. Other types append to
        // the open session. Records before the first type 1 join the initial list and are
        // summarised only if a type 4 follows.
        for (int i = 0; i < k6Sleeps.size(); i++) {
            K6_Sleep k6_sleep = k6Sleeps.get(i);
            if (k6_sleep.getSleepType() == 1) {//睡眠开始
                currentSleep = new ArrayList<>();
                currentSleep.add(k6_sleep);
            } else if (k6_sleep.getSleepType() == 4) {//睡眠结束
                // The closing type 4 is added before summarising, so processSleepData sees the end
                // record and the list is never empty. It therefore appends one entry, and the last
                // element is this session's summary.
                currentSleep.add(k6_sleep);
                processSleepData(currentSleep);
                try {
                    if (k6_sleepData.getK6SleepData() != null && k6_sleepData.getK6SleepData().size() > 0) {
                        k6_sleepData.getK6SleepData().get(k6_sleepData.getK6SleepData().size() - 1).setK6_sleeps(currentSleep);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                currentSleep = new ArrayList<>();
            } else {
                currentSleep.add(k6_sleep);
            }
        }
        try {
            Lg.e("TYPE_SLEEP", "睡眠数据2：" + new Gson().toJson(k6_sleepData), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return k6_sleepData;
    }


    /**
     * Fills the summary screen from a stored day's totals in minutes, or resets every card and
     * score to placeholders for null. Worked example: deep 90, light 300 and movement 30 give a
     * sum of 420 and a duration of 420/480 = 87.5% (score 87). Efficiency is 90/105 = 85, the deep
     * score is 90/120 = 75, and the overall score is (75 + 87 + 85) / 3 = 82.
     */
    private void showUi(SleepDataTb sleepData) {

        if (sleepData != null) {
            String sleepTimeStr = DateUtils.formatDataTime(sleepData.getEndTime() * 1000L, "HH:mm");
            binding.tvSleepStatus.setText(String.format(getString(R.string.today_update), sleepTimeStr));
//总有效睡眠计算的 分钟总计
            int deep = sleepData.getDeepTime();
            int light = sleepData.getLightTime();
            int movement = sleepData.getMovementTimes(); //体动
            int addTime = deep + light + movement;
            int[] times = TimeUtil.getHourAndMin(addTime);
            // Splitting into hours and minutes and recombining yields the minute total again. The
            // float keeps the ratios below from truncating, and a zero sum gives 0 scores rather
            // than an exception, since float division by zero does not throw.
            float sum = times[0] * 60 + times[1];//添加的时间
            float durationPercent = sum / 480 * 100;
            int durationScore = Math.min((int) durationPercent, 100);
            binding.tvNoData.setVisibility(View.GONE);
            binding.sdv.setData(sleepData);
            int[] deepTime = TimeUtil.getHourAndMin(sleepData.getDeepTime());
            int deepTimes = (deepTime[0] * 60 + deepTime[1]);
            // Each stage card shows hours, minutes and a rating when its total is non-zero;
            // otherwise it hides the content and shows "- -". Deep sleep is rated against 20% of
            // the sum, e.g. 90 / 84 gives 107.1 for getRatingLevel; light sleep is rated against
            // 80%.
            if (deepTimes != 0) {
                binding.llDeepContent.setVisibility(View.VISIBLE);
                binding.tvDeepNotData.setVisibility(View.GONE);
                binding.ivDeepSleep.setImageResource(R.mipmap.icon_deep);
                binding.tvDeepH.setText(deepTime[0] + "");
                binding.tvDeepMin.setText(deepTime[1] + "");
                float deepPercent = deepTimes / (sum * 0.2f);
                binding.tvDeepStatus.setText(AppUtils.getRatingLevel(mContext, deepPercent * 100));
                binding.tvDeepStatus.setTextColor(mActivity.getResources().getColor(R.color.C33));
            } else {
                binding.llDeepContent.setVisibility(View.GONE);
                binding.tvDeepNotData.setVisibility(View.VISIBLE);
                binding.ivDeepSleep.setVisibility(View.VISIBLE);
                binding.tvDeepStatus.setText("- -");
            }


            int[] lightTime = TimeUtil.getHourAndMin(sleepData.getLightTime());
            int lightTimeSum = (lightTime[0] * 60 + lightTime[1]);
            if (lightTimeSum != 0) {
                binding.llLightContent.setVisibility(View.VISIBLE);
                binding.tvLightNotData.setVisibility(View.GONE);
                binding.ivLightSleep.setImageResource(R.mipmap.icon_light);
                binding.tvLightH.setText(lightTime[0] + "");
                binding.tvLightMin.setText(lightTime[1] + "");
                float lightPercent = lightTimeSum / (sum * 0.8f);
                binding.tvLightStatus.setText(AppUtils.getRatingLevel(mContext, lightPercent * 100));
                binding.tvLightStatus.setTextColor(mActivity.getResources().getColor(R.color.C33));
            } else {
                binding.llLightContent.setVisibility(View.GONE);
                binding.tvLightNotData.setVisibility(View.VISIBLE);
                binding.ivLightSleep.setVisibility(View.VISIBLE);
                binding.tvLightStatus.setText("- -");
            }

            // The REM card is filled from the movement total and rated by AppUtils.getRemLevel on
            // the minute count.
            int[] remTimes = TimeUtil.getHourAndMin(sleepData.getMovementTimes());

            float remTimeSum = remTimes[0] * 60 + remTimes[1];
            if (remTimeSum != 0) {

                binding.llRemContent.setVisibility(View.VISIBLE);
                binding.tvRemNotData.setVisibility(View.GONE);
                binding.ivRem.setImageResource(R.mipmap.icon_rem);
                binding.tvRemH.setText(remTimes[0] + "");
                binding.tvRemMin.setText(remTimes[1] + "");

                binding.tvRemStatus.setText(AppUtils.getRemLevel(mContext, remTimeSum));
                binding.tvRemStatus.setTextColor(mActivity.getResources().getColor(R.color.C33));
            } else {
                binding.llRemContent.setVisibility(View.GONE);
                binding.tvRemNotData.setVisibility(View.VISIBLE);
                binding.ivRem.setVisibility(View.VISIBLE);
                binding.tvRemStatus.setText("- -");
            }


            int[] wakeTimes = TimeUtil.getHourAndMin(sleepData.getAwakeningDuration());
            int wakeTimeSum = (wakeTimes[0] * 60 + wakeTimes[1]);
            if (wakeTimeSum != 0) {

                binding.llWakeContent.setVisibility(View.VISIBLE);
                binding.tvWakeNotData.setVisibility(View.GONE);
                binding.ivWake.setImageResource(R.mipmap.icon_wake);
                binding.tvWakeH.setText(wakeTimes[0] + "");
                binding.tvWakeMin.setText(wakeTimes[1] + "");

                try {
                    // The duration is in minutes, and converting to seconds and back overrides the
                    // hour and minute text set above. Exactly 60 minutes gives 1 h 0 min and under
                    // 60 gives 0 h plus minutes. Larger values are split, e.g. 75 min = 4500 s
                    // gives 1 h 15 min.
                    int wakeT = sleepData.getAwakeningDuration() * 60; //时长秒
                    if (wakeT < 60) {
                        binding.tvWakeH.setText("0");
                        binding.tvWakeMin.setText("0");
                    } else if (sleepData.getAwakeningDuration() == 60) {
                        binding.tvWakeH.setText("1");
                        binding.tvWakeMin.setText("0");
                    } else if (wakeT < 3600) {
                        binding.tvWakeH.setText("0");
                        binding.tvWakeMin.setText("" + wakeT / 60);
                    } else {
                        binding.tvWakeH.setText("" + wakeT / 60 / 60);
                        binding.tvWakeMin.setText("" + (wakeT / 60) % 60);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Awakening counts 0, 1 and 2 map to falling grades; any other value, including a
                // negative one, gets the take-care grade.
                int sleepSplTimes = sleepData.getRevivetimes();
                if (0 == sleepSplTimes) {
                    binding.tvWakeStatus.setText(getString(R.string.excellent));
                } else if (1 == sleepSplTimes) {
                    binding.tvWakeStatus.setText(getString(R.string.good));
                } else if (2 == sleepSplTimes) {
                    binding.tvWakeStatus.setText(getString(R.string.qualified));
                } else {
                    binding.tvWakeStatus.setText(getString(R.string.take_care));
                }
                binding.tvWakeStatus.setTextColor(mActivity.getResources().getColor(R.color.C33));
            } else {
                binding.llWakeContent.setVisibility(View.GONE);
                binding.tvWakeNotData.setVisibility(View.VISIBLE);
                binding.ivWake.setVisibility(View.VISIBLE);
                binding.tvWakeStatus.setText("- -");
            }


            // The progress bar uses the score capped at 100, while the rating text receives the
            // uncapped percentage.
            binding.pbSleepDurationAssess.setProgress(durationScore);
            binding.tvSleepDurationAssessStatus.setText(AppUtils.getRatingLevel(mContext, durationPercent));
            binding.tvSleepDurationAssessStatus.setTextColor(mActivity.getResources().getColor(R.color.C36));

            // Efficiency compares deep minutes with a quarter of the sum; a zero sum yields NaN,
            // which the int cast turns into 0.
            int sleepEfficienceScore = (int) ((deepTimes / (sum * 0.25f)) * 100);
            sleepEfficienceScore = Math.min(sleepEfficienceScore, 100);
            binding.pbSleepEfficiencyAssess.setProgress(sleepEfficienceScore);
            binding.tvSleepEfficiencyAssessStatus.setText(AppUtils.getRatingLevel(mContext, sleepEfficienceScore));
            binding.tvSleepEfficiencyAssessStatus.setTextColor(mActivity.getResources().getColor(R.color.C33));


            // Deep minutes are capped at 120, so two hours or more scores 100.
            int deepSleepTime = Math.min(deepTimes, 120);
            int deepSleepScore = (int) (deepSleepTime / 120f * 100);
            deepSleepScore = Math.min(deepSleepScore, 100);
            binding.pbDeepSleepAssess.setProgress(deepSleepScore);
            binding.tvDeepSleepAssessStatus.setText(AppUtils.getRatingLevel(mContext, deepSleepScore));
            binding.tvDeepSleepAssessStatus.setTextColor(mActivity.getResources().getColor(R.color.C38));
            // The overall score is the integer mean of the three sub-scores, clamped to 0..100 for
            // the text, ring, emote and tip.
            int sleepEv = (deepSleepScore + durationScore + sleepEfficienceScore) / 3;
            sleepEv = Math.min(sleepEv, 100);

            if (sleepEv < 0) {
                sleepEv = 0;
            }
            binding.tvSleepScore.setText(sleepEv + "");
            binding.cvSleepScoreProgress.setProgress(sleepEv);
            binding.ivEmote.setVisibility(View.VISIBLE);
            binding.ivEmote.setImageResource(AppUtils.getRatingSrc(sleepEv));
            binding.tvScoreStatus.setText(AppUtils.getRatingLevel(mContext, sleepEv));
            binding.tvScoreTip.setText(AppUtils.getRatingTip(mContext, sleepEv));
        } else {
            // With no data, every score, card and status goes back to its placeholder, so values
            // from an earlier day do not remain.
            binding.tvSleepStatus.setText(String.format(getString(R.string.today_update), ""));
            binding.tvSleepScore.setText("--");
            binding.cvSleepScoreProgress.setProgress(0);
            binding.ivEmote.setVisibility(View.GONE);
            binding.tvNoData.setVisibility(View.VISIBLE);
            binding.tvScoreStatus.setText(R.string.no_data_available);
            binding.tvScoreTip.setText(R.string.please_wear_ring_monitor_sleep);
            binding.pbSleepDurationAssess.setProgress(0);
            binding.tvSleepDurationAssessStatus.setText("- -");
            binding.tvSleepDurationAssessStatus.setTextColor(mActivity.getResources().getColor(R.color.C110));
            binding.pbSleepEfficiencyAssess.setProgress(0);
            binding.tvSleepEfficiencyAssessStatus.setText("- -");
            binding.tvSleepEfficiencyAssessStatus.setTextColor(mActivity.getResources().getColor(R.color.C110));
            binding.pbDeepSleepAssess.setProgress(0);
            binding.tvDeepSleepAssessStatus.setText("- -");
            binding.tvDeepSleepAssessStatus.setTextColor(mActivity.getResources().getColor(R.color.C110));


            binding.llDeepContent.setVisibility(View.GONE);
            binding.tvDeepNotData.setVisibility(View.VISIBLE);
            binding.ivDeepSleep.setVisibility(View.VISIBLE);
            binding.tvDeepStatus.setText("- -");

            binding.llLightContent.setVisibility(View.GONE);
            binding.tvLightNotData.setVisibility(View.VISIBLE);
            binding.ivLightSleep.setVisibility(View.VISIBLE);
            binding.tvLightStatus.setText("- -");

            binding.llRemContent.setVisibility(View.GONE);
            binding.tvRemNotData.setVisibility(View.VISIBLE);
            binding.ivRem.setVisibility(View.VISIBLE);
            binding.tvRemStatus.setText("- -");

            binding.llWakeContent.setVisibility(View.GONE);
            binding.tvWakeNotData.setVisibility(View.VISIBLE);
            binding.ivWake.setVisibility(View.VISIBLE);
            binding.tvWakeStatus.setText("- -");
        }
    }

    @Override
    public void setSleepData(SleepDataTb sleepData) {
        // Clears the chart first so that a null result leaves it empty; showUi sets it again for
        // non-null data.
        binding.sdv.setData(null);
        showUi(sleepData);
    }


    @Override
    public int getPageType() {
        return 0;
    }
}
