/*
 * Shows the previous day's recovery report: sleep, activity, heart rate, blood oxygen and an
 * overall recovery score. The layout comes from view binding: getLayoutId returns 0 and
 * createContentView inflates ActivityRecoveryReportBinding, which getTitleView and every later
 * view access read. initView sets up the title and asks RecoveryReportPresenter to load the
 * day-before data. showScore, the IRecoveryReportView callback, fills every section from one
 * ReportEntry. The displayed recovery score comes from SleepScoringRules; the sleep score computed
 * here only appears in the sleep section.
 */
package com.cy.itelring.mvp.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ce.com.cenewbluesdk.uitl.BleSystemUtils;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.cy.itelring.R;
import com.cy.itelring.bean.ReportEntry;
import com.cy.itelring.databinding.ActivityRecoveryReportBinding;
import com.cy.itelring.mvp.presenter.RecoveryReportPresenter;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.viewInterface.IRecoveryReportView;
import com.cy.itelring.room.table.HeartDataTb;
import com.cy.itelring.utils.AppUtils;
import com.cy.itelring.utils.SleepScoringRules;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.StringUtils;

public class HiRecoveryReportActivity extends MultipleActivity implements IRecoveryReportView {

    /**
     * Assigned in createContentView; any method reading it before that would hit null.
     */
    private ActivityRecoveryReportBinding recoveryReportBinding;

    @Override
    public int getLayoutId() {
        // No layout resource; the content view is supplied by createContentView instead.
        return 0;
    }

    @Override
    public BasePresenter createPresenter() {
        return new RecoveryReportPresenter<>(this);
    }

    @Override
    public View getTitleView() {
        return recoveryReportBinding.includeTitle.llMyTitle;
    }

    @Override
    public View createContentView() {
        recoveryReportBinding = ActivityRecoveryReportBinding.inflate(getLayoutInflater());
        return recoveryReportBinding.getRoot();
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return activity;
    }

    @Override
    public Context getSelfContext() {
        return context;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setTitleBarBackground(R.color.white);
        initTitleBar("", com.nortaro.commonlib.R.mipmap.icon_black_back, 0);
        setTitleText(getString(com.nortaro.commonlib.R.string.physical_recovery_report));

        // The same data type is set again in showScore just before the progress is applied.
        recoveryReportBinding.cv.setDataType(4);
        ((RecoveryReportPresenter) presenter).loadDayBeforeReportData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Light status-bar text here, whereas the feedback screen uses the dark font.
        setStatusBarDarkFont(false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showScore(ReportEntry reportEntry) {
        String sleepTotalTime;//睡眠总时长
        int sleepEfficiency;//睡眠效率
        String sleepStartTime;//睡眠开始时间
        int sleepTotalScore;//睡眠总分数（也是睡眠分数）

        String exerciseDuration;//活动时长
        int ratingScore;//评级分数
        int[] timeList;//运动时长数组（元素个数为2，元素0：小时，元素1：分钟）

        String restingHeartRate;//静息心率
        String maxHeartRate;//最大心率
        String minHeartRate;//最小心率

        String maxBloodOxygen;
        String minBloodOxygen;
        String averageBloodOxygen;

        int recoveryScore;  // 恢复得分

        // Total sleep minutes passed to SleepScoringRules; it stays 0 when there is no sleep data.
        int time = 0;

        //睡眠时长
        if (reportEntry.getSleepData() == null) {
            // Without sleep data every sleep figure shows a placeholder, but the status image and
            // advice are still looked up, for a score of 0.
            sleepTotalScore = 0;
            sleepEfficiency = 0;
            sleepStartTime = "- - ";
            recoveryReportBinding.tvSleepTotalScore.setText("- -");
            recoveryReportBinding.tvSleepTotalTime.setText(String.format(getString(com.nortaro.commonlib.R.string.sleep_total_time), "- -"));
            recoveryReportBinding.tvSleepEfficiency.setText(String.format(getString(com.nortaro.commonlib.R.string.sleep_efficiency), "0%"));
            recoveryReportBinding.tvSleepStartTime.setText(String.format(getString(com.nortaro.commonlib.R.string.sleep_start_time), sleepStartTime));
            recoveryReportBinding.ivSleepStatus.setImageResource(AppUtils.getSleepStatusSrc(sleepTotalScore));
            recoveryReportBinding.tvSleepAdvice.setText(AppUtils.getSleepAdvice(activity, sleepTotalScore));
        } else {
            // Total sleep time is deep plus light plus movement time, in minutes; for example 300
            // + 120 + 30 = 450, split into [7, 30] and recombined as time = 450.
            int totalDuration = reportEntry.getSleepData().getDeepTime() + reportEntry.getSleepData().getLightTime();//深睡与浅睡时长之和
            int total = totalDuration + reportEntry.getSleepData().getMovementTimes();
            int[] totalHourAndMin = TimeUtil.getHourAndMin(total);
            time = totalHourAndMin[0] * 60 + totalHourAndMin[1];
            sleepTotalTime = totalHourAndMin[0] + " " + getString(R.string.hour) + " " + totalHourAndMin[1] + " " + getString(R.string.minute);//睡眠总时长字符串显示
            int[] deepTimeArray = TimeUtil.getHourAndMin(reportEntry.getSleepData().getDeepTime());//深睡眠时长数组

            //睡眠效率（单位：%）
            int minuteTotal = totalHourAndMin[0] * 60 + totalHourAndMin[1];//睡眠总时长（转分钟）
            int deaply = deepTimeArray[0] * 60 + deepTimeArray[1];//深睡眠
            // Efficiency compares deep sleep with a quarter of total sleep: 90 deep of 480 total
            // gives 90 / 120 × 100 = 75%, and anything above 100 is capped. A total of 0 also
            // means 0 deep minutes; 0/0f is NaN, which casts to 0.
            float efficiency = deaply / (minuteTotal * 0.25f) * 100.0f;
            sleepEfficiency = (int) efficiency;
            sleepEfficiency = Math.min(sleepEfficiency, 100);
            // The start time is in seconds, so it is multiplied by 1000 for the millisecond
            // formatter.
            sleepStartTime = DateUtils.formatDataTime(reportEntry.getSleepData().getStartTime() * 1000L, "HH:mm");

            int avgTotal = totalHourAndMin[0] * 60 + totalHourAndMin[1];
            //睡眠时长
            int avgTime = (int) (avgTotal / 480.0f * 0.4f * 100);
            // Up to 40 points for duration, full marks at 480 minutes: 240 minutes gives 0.5 × 0.4
            // × 100 = 20.
            avgTime = Math.min(avgTime, 40);
            //计算睡眠深度（单位：分钟）

            int avgDepth = (int) (deaply / 120.0f * 0.6f * 100);
            // Up to 60 points for deep sleep, full marks at 120 minutes: 90 minutes gives 0.75 ×
            // 0.6 × 100 = 45.
            avgDepth = Math.min(avgDepth, 60);
            // The two parts together reach at most 100; 240 minutes with 90 deep gives 20 + 45 =
            // 65.
            sleepTotalScore = avgTime + avgDepth;

            //设置数据
            recoveryReportBinding.tvSleepTotalScore.setText(sleepTotalScore + "");
            recoveryReportBinding.tvSleepTotalTime.setText(String.format(getString(com.nortaro.commonlib.R.string.sleep_total_time), sleepTotalTime));
            recoveryReportBinding.tvSleepEfficiency.setText(String.format(getString(com.nortaro.commonlib.R.string.sleep_efficiency), sleepEfficiency + "%"));
            recoveryReportBinding.tvSleepStartTime.setText(String.format(getString(com.nortaro.commonlib.R.string.sleep_start_time), sleepStartTime));
            recoveryReportBinding.ivSleepStatus.setImageResource(AppUtils.getSleepStatusSrc(sleepTotalScore));
            recoveryReportBinding.tvSleepAdvice.setText(AppUtils.getSleepAdvice(activity, sleepTotalScore));
        }

        //活动时长
        timeList = TimeUtil.getHourAndMin(reportEntry.getExerciseDuration() / 60);//转成分钟
        exerciseDuration = String.format(getString(com.nortaro.commonlib.R.string.exercise_duration),
                timeList[0] + " " + getString(R.string.hour) + " " + timeList[1] + " " + getString(R.string.minute));
        // The activity score is capped at 100 before the int cast.
        ratingScore = (int) Math.min(reportEntry.getActivityScore(), 100);//锻炼分数
        // A score of 0 with both calories and steps non-zero is shown as 5 with a 1-minute
        // duration, so a day with recorded activity never reads as zero; steps 200 and calories 10
        // at score 0 give 5 and "0 hour 1 minute".
        if (ratingScore == 0 && reportEntry.getActivityConsumption() != 0 && reportEntry.getActivitySteps() != 0) {
            ratingScore = 5;
            exerciseDuration = String.format(getString(com.nortaro.commonlib.R.string.exercise_duration), 0 + " " + getString(R.string.hour) + " " + 1 + " " + getString(R.string.minute));
        }

        //判断是否是中文，不是中文时改变活动部分文字大小
        if (!BleSystemUtils.isChinese()) {
            // Non-Chinese text is made smaller in these three activity labels.
            recoveryReportBinding.tvActivityTipTop.setTextSize(7);
            recoveryReportBinding.tvActivityTip.setTextSize(8);
            recoveryReportBinding.tvSleepTotalScoreTip.setTextSize(8);
        }
        //设置数据
        recoveryReportBinding.tvActivityScore.setText(ratingScore + "");//锻炼分数
        recoveryReportBinding.tvActivityTip.setText(AppUtils.getRatingLevel(activity, ratingScore));//评级等级
        recoveryReportBinding.tvExerciseDuration.setText(exerciseDuration);
        recoveryReportBinding.tvExerciseCount.setText(String.format(getString(com.nortaro.commonlib.R.string.exercise_frequency), reportEntry.getExerciseFrequency()));
        recoveryReportBinding.tvActivitySteps.setText(String.format(getString(com.nortaro.commonlib.R.string.activity_steps), reportEntry.getActivitySteps()));
        recoveryReportBinding.tvActivityConsumption.setText(String.format(getString(com.nortaro.commonlib.R.string.activity_consumption), StringUtils.tranK2(reportEntry.getActivityConsumption())));
        recoveryReportBinding.ivActivityScoreBg.setImageResource(AppUtils.getActivityScoreBg(ratingScore));
        recoveryReportBinding.tvActivitiesAdvice.setText(AppUtils.getActivityAdvice(activity, ratingScore));

        //心率
        int sleepScore = SleepScoringRules.getScore(time, reportEntry);
        // The heart data is read without a null check, so showScore needs an entry whose heart
        // data is present.
        HeartDataTb heartDataTb = reportEntry.getHeartData();
        // An average of 0 counts as no data; the average fills both the resting and the average
        // heart-rate lines.
        if (heartDataTb.getAvgHeart() != 0) {
            restingHeartRate = "" + heartDataTb.getAvgHeart();
            recoveryReportBinding.tvRestingHeartRate.setText(String.format(getString(com.nortaro.commonlib.R.string.resting_heart_rate), restingHeartRate));
            recoveryReportBinding.tvAvgHeartRate.setText(String.format(getString(com.nortaro.commonlib.R.string.avg_heart_rate), "" + heartDataTb.getAvgHeart()));
        } else {
            recoveryReportBinding.tvRestingHeartRate.setText(String.format(getString(com.nortaro.commonlib.R.string.resting_heart_rate), "--"));
            recoveryReportBinding.tvAvgHeartRate.setText(String.format(getString(com.nortaro.commonlib.R.string.avg_heart_rate), "--"));
        }
        if (heartDataTb.getMaxHeart() != 0) {
            maxHeartRate = "" + heartDataTb.getMaxHeart();
            recoveryReportBinding.tvMaxHeartRate.setText(String.format(getString(com.nortaro.commonlib.R.string.max_heart_rate), maxHeartRate));
        } else {
            recoveryReportBinding.tvMaxHeartRate.setText(String.format(getString(com.nortaro.commonlib.R.string.max_heart_rate), "--"));
        }
        if (heartDataTb.getMinHeart() != 0) {
            minHeartRate = "" + heartDataTb.getMinHeart();
            recoveryReportBinding.tvMinHeartRate.setText(String.format(getString(com.nortaro.commonlib.R.string.min_heart_rate), minHeartRate));
        } else {
            recoveryReportBinding.tvMinHeartRate.setText(String.format(getString(com.nortaro.commonlib.R.string.min_heart_rate), "--"));
        }

        // The average also picks the range indicator; 0 hides all three images.
        showHeartRateProgress(heartDataTb.getAvgHeart());
        recoveryReportBinding.tvHeartRateAdvice.setText(AppUtils.getHeartRateAdvice(activity, heartDataTb.getAvgHeart()));

        //血氧
        if (reportEntry.getMaxBo() != null) {
            // A missing maximum or minimum blood-oxygen record shows "- -%" in place of a value.
            maxBloodOxygen = reportEntry.getMaxBo().getBoValue() + "%";
            recoveryReportBinding.tvMaxBloodOxygen.setText(String.format(getString(com.nortaro.commonlib.R.string.max_blood_oxygen), maxBloodOxygen));
        } else {
            recoveryReportBinding.tvMaxBloodOxygen.setText(String.format(getString(com.nortaro.commonlib.R.string.max_blood_oxygen), "- -%"));
        }

        if (reportEntry.getMinBo() != null) {
            minBloodOxygen = reportEntry.getMinBo().getBoValue() + "%";
            recoveryReportBinding.tvMinBloodOxygen.setText(String.format(getString(com.nortaro.commonlib.R.string.min_blood_oxygen), minBloodOxygen));
        } else {
            recoveryReportBinding.tvMinBloodOxygen.setText(String.format(getString(com.nortaro.commonlib.R.string.min_blood_oxygen), "- -%"));
        }


        // An average of 0 counts as no data, but the advice below is still looked up with that 0.
        if (reportEntry.getAvgBo() != 0) {
            averageBloodOxygen = reportEntry.getAvgBo() + "%";
            recoveryReportBinding.tvAvgBloodOxygen.setText(averageBloodOxygen);
        } else {
            recoveryReportBinding.tvAvgBloodOxygen.setText("- -%");
        }
        recoveryReportBinding.tvBloodOxygenAdvice.setText(AppUtils.getBloodOxygenAdvice(activity, reportEntry.getAvgBo()));

        // Negative results from SleepScoringRules are clamped to 0 before display.
        if (sleepScore < 0) sleepScore = 0;
        recoveryScore = sleepScore;
        recoveryReportBinding.tvRecoveryScore.setText(recoveryScore + "");
        recoveryReportBinding.tvTotalScoreStatus.setText(AppUtils.getRatingLevel(activity, recoveryScore));
        recoveryReportBinding.tvTotalScoreTip.setText(AppUtils.getRatingTip(activity, recoveryScore));
        recoveryReportBinding.tvTotalScoreAdvice.setText(AppUtils.getTotalScoreAdvice(activity, recoveryScore));

        // Integer division: a score of 87 sets sv to 8, while cv below gets the full 87.
        recoveryReportBinding.sv.setScore(recoveryScore / 10);
        recoveryReportBinding.cv.setDataType(4);
        recoveryReportBinding.cv.setProgress(recoveryScore);

        // The start of yesterday is the start of today minus 24 hours in milliseconds; it is
        // formatted as M/d for the three section headings.
        long lastDayTime = TimeUtil.getNowLongDayStart() - 24 * 60 * 60 * 1000;
        recoveryReportBinding.tvPreviousDayActivity.setText(String.format(getString(com.nortaro.commonlib.R.string.previous_day_activity),
                TimeUtil.long2String(lastDayTime, "M/d")));
        recoveryReportBinding.tvPreviousDayHeartRate.setText(String.format(getString(com.nortaro.commonlib.R.string.previous_day_heart_rate),
                TimeUtil.long2String(lastDayTime, "M/d")));
        recoveryReportBinding.tvPreviousDayBloodoxygen.setText(String.format(getString(com.nortaro.commonlib.R.string.previous_day_oxygen),
                TimeUtil.long2String(lastDayTime, "M/d")));
    }

    /**
     * Above 100 shows iv1, 60–100 shows iv2, 1–59 shows iv3. 0 and below hides all three.
     */
    private void showHeartRateProgress(int averageHeartRate) {
        if (averageHeartRate > 100) {
            recoveryReportBinding.iv1.setVisibility(View.VISIBLE);
            recoveryReportBinding.iv2.setVisibility(View.GONE);
            recoveryReportBinding.iv3.setVisibility(View.GONE);
        } else if (averageHeartRate >= 60 && averageHeartRate <= 100) {
            recoveryReportBinding.iv1.setVisibility(View.GONE);
            recoveryReportBinding.iv2.setVisibility(View.VISIBLE);
            recoveryReportBinding.iv3.setVisibility(View.GONE);
        } else if (averageHeartRate > 0 && averageHeartRate < 60) {
            recoveryReportBinding.iv1.setVisibility(View.GONE);
            recoveryReportBinding.iv2.setVisibility(View.GONE);
            recoveryReportBinding.iv3.setVisibility(View.VISIBLE);
        } else {
            recoveryReportBinding.iv1.setVisibility(View.GONE);
            recoveryReportBinding.iv2.setVisibility(View.GONE);
            recoveryReportBinding.iv3.setVisibility(View.GONE);
        }
    }
}
