/*
 * Shows the day's fitness summary (steps, distance and calories against their targets, plus an
 * activity score) and starts outdoor run, walk or cycling sessions. initData, onStart and
 * onRefresh ask FitnessPresenter to load one day of sport data, and the presenter hands back a
 * ScoreEntry through showScore. Newer data also arrives through two shared MyLiveData streams that
 * this fragment observes. A sport button goes through showStartSportDialog, which checks the
 * device link and battery, then through goSport, which checks location permission, GPS and band
 * needs before opening the countdown screen.
 */
package com.cy.itelring.mvp.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import butterknife.OnClick;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.uitl.BleSystemUtils;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.cy.itelring.MyApplication;
import com.cy.itelring.bean.GpsSportTypeConfigItem;
import com.cy.itelring.bean.ScoreEntry;
import com.cy.itelring.bluetooth.K6BlueTools;
import com.cy.itelring.databinding.FragmentHiFitnessBinding;
import com.cy.itelring.depository.MyLiveData;
import com.cy.itelring.mvp.presenter.base.BaseFmPresenter;
import com.cy.itelring.mvp.presenter.fgPresenter.FitnessPresenter;
import com.cy.itelring.mvp.view.activity.HiCountBackWordsActivity;
import com.cy.itelring.mvp.view.activity.HiSetTargetActivity;
import com.cy.itelring.mvp.view.activity.SportRecordActivity;
import com.cy.itelring.mvp.view.activity.SportsCalendarActivity;
import com.cy.itelring.mvp.view.fragment.base.MultipleFragment;
import com.cy.itelring.mvp.view.viewInterface.fg.IFitnessView;
import com.cy.itelring.room.table.DevSportTb;
import com.cy.itelring.utils.AppUtils;
import com.cy.itelring.utils.GpsSportHelper.GSState;
import com.cy.itelring.utils.GpsSportHelper.GpsSportTypeConfigUtils;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.bean.SportType;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.nortaro.commonlib.utils.ArithUtil;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.StringUtils;
import com.nortaro.commonlib.utils.SystemGpsUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.UnitUtil;

import java.util.Calendar;

public class HiFitnessFragment extends MultipleFragment implements IFitnessView, OnRefreshListener {
    @Override
    public int getLayoutId() {
        return 0;
    }

    private FragmentHiFitnessBinding fragmentFitnessBinding;
    /**
     * Set only when the user confirms the start dialog and then read by goSport; it keeps the last
     * chosen sport until another choice replaces it.
     */
    private SportType sportTypeBean;
    /**
     * Passed to AppUtils.getActivityAdvice when the total score is zero, to request the
     * no-activity advice text.
     */
    public static final int NO_SPORT = 0;

    @Override
    public BaseFmPresenter createPresenter() {
        return new FitnessPresenter<IFitnessView>(this);
    }

    @Override
    public void initData(Bundle bundle) {
        ((FitnessPresenter) mPresenter).loadDaySportData(TimeUtil.getNowLongDayStart(), TimeUtil.getNowLongDayStart() + 1000 * 60 * 60 * 24);
        // Observing with the fragment as lifecycle owner ties both observers to its lifecycle, so
        // they stop delivering once it is destroyed.
        MyLiveData.getInstance().sportDataLiveData.observe(this, new Observer<DevSportTb>() {
            @Override
            public void onChanged(DevSportTb devSportTb) {
                updateSportData(devSportTb);
            }
        });
        // The posted value is a timestamp anywhere in the wanted day, so it is cut back to that
        // day's start before the 24-hour range is built.
        MyLiveData.getInstance().sportsLiveData.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long sportDateTime) {
                ((FitnessPresenter) mPresenter).loadDaySportData(TimeUtil.long2longDayStart(sportDateTime), TimeUtil.long2longDayStart(sportDateTime) + 1000 * 60 * 60 * 24);
            }
        });
        fragmentFitnessBinding.refreshLayout.setOnRefreshListener(this);
        // Labels get size 14 when BleSystemUtils.isChinese is true and size 8 otherwise.
        if (BleSystemUtils.isChinese()){
            fragmentFitnessBinding.tvRun.setTextSize(14);
            fragmentFitnessBinding.tvWalk.setTextSize(14);
            fragmentFitnessBinding.tvCycling.setTextSize(14);
        }else {
            fragmentFitnessBinding.tvRun.setTextSize(8);
            fragmentFitnessBinding.tvWalk.setTextSize(8);
            fragmentFitnessBinding.tvCycling.setTextSize(8);
        }
    }

    @Override
    public View inflateView() {
        fragmentFitnessBinding = FragmentHiFitnessBinding.inflate(getLayoutInflater());
        return fragmentFitnessBinding.getRoot();
    }

    @Override
    public FragmentActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }

    @OnClick({com.cy.itelring.R.id.iv_sports_calendar, com.cy.itelring.R.id.rl_go_cycling, com.cy.itelring.R.id.rl_walk, com.cy.itelring.R.id.rl_run, com.cy.itelring.R.id.tv_sportRecord, com.cy.itelring.R.id.tv_setTarget})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.cy.itelring.R.id.tv_setTarget:
                openActivity(HiSetTargetActivity.class);
                break;
            case com.cy.itelring.R.id.tv_sportRecord:
                openActivity(SportRecordActivity.class);
                break;
            case com.cy.itelring.R.id.rl_run:
                // Sport codes are 5 for the run button, 7 for walk and 2 for cycling;
                // showStartSportDialog's confirm branch turns each code into the matching
                // SportType.
                showStartSportDialog(5);
                break;
            case com.cy.itelring.R.id.rl_walk:
                showStartSportDialog(7);
                break;
            case com.cy.itelring.R.id.rl_go_cycling:
                showStartSportDialog(2);
                break;
            case com.cy.itelring.R.id.iv_sports_calendar:
                openActivity(SportsCalendarActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Runs two guards before any dialog appears. First, with no device link it shows the
     * unconnected dialog. Second, a stored battery of 10 or below (10 blocks, 11 passes) shows a
     * low-battery toast. Only confirming with the right button builds sportTypeBean and continues
     * to goSport.
     */
    private void showStartSportDialog(int sportCode) {
        if (!K6BlueTools.isConnectOk()) {
            AppUtils.showUnconnectedDevDialog(mContext);
            return;
        }
        int deviceBattery = Integer.parseInt(CEBlueSharedPreference.getKEY_DEVICEBATTERY());
        if (deviceBattery <= 10) {
            ToastUtil.showToast(R.string.battery_low_tip);
            return;
        }
        final CustomDialogV2 dialog = DialogHelper.showDoubleDialogV2(mContext, getString(R.string.movement), getString(R.string.start_exercise));
        dialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                switch (sportCode) {
                    case 5:
                        sportTypeBean = new SportType(R.mipmap.icon_run, R.mipmap.icon_run, 5, R.string.sport_type_run_outdoor,
                                MyApplication.getInstance().getResources().getColor(R.color.C50));
                        break;
                    case 7:
                        sportTypeBean = new SportType(R.mipmap.icon_walk, R.mipmap.icon_walk, 7, R.string.sport_type_walking,
                                MyApplication.getInstance().getResources().getColor(R.color.C52));
                        break;
                    // Any code other than 5 or 7, which in practice means 2, falls here and gives
                    // outdoor cycling.
                    default:
                        sportTypeBean = new SportType(R.mipmap.sporttype_ride, R.mipmap.sporttype_ride, 2, R.string.sport_type_cycling_outdoor,
                                MyApplication.getInstance().getResources().getColor(R.color.sport_cycling));
                        break;
                }
                goSport();
            }
        });
        dialog.show();
    }

    /**
     * Does nothing unless location permission is held and a sport has been chosen. When the
     * sport's sensor config includes GPS_ACTION and system GPS is off, it shows the open-GPS
     * dialog and stops, so the user must tap the sport again after turning GPS on.
     */
    private void goSport() {
        if (((FitnessPresenter) mPresenter).hasLocationPermission() && sportTypeBean != null) {
            GpsSportTypeConfigItem sensorConfigs =
                    GpsSportTypeConfigUtils.getInstance(MyApplication.getInstance()).getSensorConfigs(sportTypeBean.type);
            if (GpsSportTypeConfigItem.hasConfig(GSState.GPS_ACTION, sensorConfigs.getSensor())) {
                if (!SystemGpsUtils.isGpsOpen(mContext)) {
                    SystemGpsUtils.showOpenLocDialog(mContext, R.string.open_gps_switch_for_gpssport);
                    return;
                }
            }
            // Sports that need the band open the countdown only while it is connected; other
            // sports open it without checking the link. In both paths the SportType travels under
            // the key "BEAN", and the receiving activity must read that same key.
            if(sensorConfigs.isNeedConnectBand()){
                if (K6BlueTools.isConnectOk()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("BEAN", sportTypeBean);
                    openActivityWithBundle(HiCountBackWordsActivity.class, bundle);
                } else {
                    ToastUtil.show(R.string.device_not_connected);
                }
            }else{
                Bundle bundle = new Bundle();
                bundle.putSerializable("BEAN", sportTypeBean);
                openActivityWithBundle(HiCountBackWordsActivity.class, bundle);
            }
        }
    }


    /**
     * A null record is ignored, so the views keep their previous values. Each of the three rings
     * gets its progress from the record and its maximum from the stored target. Because the raw
     * values are used there, the ring ratio does not change with the display unit.
     */
    private void updateSportData(DevSportTb devSportTb) {
        if (devSportTb != null) {
            fragmentFitnessBinding.tvSteps.setText(devSportTb.getWalkSteps() + "");
            fragmentFitnessBinding.tvStepsUnit.setText(" / " + CEBlueSharedPreference.getTargetStep());
            fragmentFitnessBinding.svSteps.setDataType(1);
            fragmentFitnessBinding.svSteps.setProgress(devSportTb.getWalkSteps());
            fragmentFitnessBinding.svSteps.setMaxProgress(CEBlueSharedPreference.getTargetStep());

            // A stored unit of 0, which is also the default when nothing is saved, means
            // kilometres: metres are divided by 1000.0 with a scale argument of 2. For example,
            // 3456 m gives about 3.46. Any other value switches to miles through UnitUtil with one
            // decimal.
            if (SPUtils.getInt("YDUnitLengthKey", 0) == 0) {
                fragmentFitnessBinding.tvDuration.setText(R.string.activity_distance_km);
                fragmentFitnessBinding.tvDistance.setText(ArithUtil.div(devSportTb.getDistance(), 1000.0f, 2) + "");
                fragmentFitnessBinding.tvDistanceUnit.setText(" / " + ArithUtil.div(CEBlueSharedPreference.getTargetDistance(), 1000.0f, 2));
            } else {
                fragmentFitnessBinding.tvDuration.setText(R.string.activity_distance_mile);
                fragmentFitnessBinding.tvDistance.setText(StringUtils.tranStr_1f(UnitUtil.getDistance(devSportTb.getDistance())));
                fragmentFitnessBinding.tvDistanceUnit.setText(" / " + StringUtils.tranStr_1f(UnitUtil.getDistance(CEBlueSharedPreference.getTargetDistance())));
            }
            fragmentFitnessBinding.svDistance.setDataType(2);
            fragmentFitnessBinding.svDistance.setProgress(devSportTb.getDistance());
            fragmentFitnessBinding.svDistance.setMaxProgress(CEBlueSharedPreference.getTargetDistance());
            // Both the calorie text and the ring progress use the recorded value divided by 1000,
            // while the ring maximum is the stored calorie target as-is.
            fragmentFitnessBinding.tvCalories.setText(devSportTb.getCalories() / 1000 + "");
            fragmentFitnessBinding.tvCaloriesUnit.setText(" / " + CEBlueSharedPreference.getTargetCalorie());
            fragmentFitnessBinding.svCalories.setDataType(3);
            fragmentFitnessBinding.svCalories.setProgress(devSportTb.getCalories() / 1000);
            fragmentFitnessBinding.svCalories.setMaxProgress(CEBlueSharedPreference.getTargetCalorie());
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            K6BlueTools.reConnectDevDirect();
            // The stored calendar is replaced before the check result is used, so the next time
            // the fragment is shown it compares against this moment.
            boolean isNextDay = TimeUtil.isNextDay(MyApplication.devConnectCalendar, Calendar.getInstance());
            MyApplication.devConnectCalendar = Calendar.getInstance();
            // A new day has begun since the last check: clear the shown sport data
            if (isNextDay) {
                // Posting an empty DevSportTb triggers the sportDataLiveData observer, which
                // redraws the rings from that blank record.
                MyLiveData.getInstance().sportDataLiveData.setValue(new DevSportTb());
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Data transfer is enabled only when the device is linked; the reload of today from the
        // database runs either way.
        if (K6BlueTools.isConnectOk()) {
            K6BlueTools.setEnableGsDataTrans(true);
        }
        ((FitnessPresenter) mPresenter).loadDaySportData(TimeUtil.getNowLongDayStart(), TimeUtil.getNowLongDayStart() + 1000 * 60 * 60 * 24);
        K6BlueTools.reConnectDevDirect();
        // The pull-to-refresh spinner is closed right away rather than waiting for the presenter's
        // load or the reconnect to finish.
        fragmentFitnessBinding.refreshLayout.finishRefresh();
    }

    @Override
    public void onStart() {
        ((FitnessPresenter) mPresenter).loadDaySportData(TimeUtil.getNowLongDayStart(), TimeUtil.getNowLongDayStart() + 1000 * 60 * 60 * 24);
        super.onStart();
    }

    @Override
    public void showScore(ScoreEntry scoreEntry) {
        showScoreUi(scoreEntry);
        updateSportData(scoreEntry.getDevSportTb());
    }

    private void showScoreUi(ScoreEntry scoreEntry) {
        fragmentFitnessBinding.cvTotalScore.setDataType(5);
        // A total of exactly 0 counts as no data: a placeholder, a no-data status, the NO_SPORT
        // advice, a hidden emote and C75 label colours. Otherwise the score is cast to int, so
        // 87.9 shows and rates as 87.
        if (scoreEntry.getTotalScore() == 0) {
            fragmentFitnessBinding.tvTotalScore.setText(" -- ");
            fragmentFitnessBinding.cvTotalScore.setProgress(0);
            fragmentFitnessBinding.tvScoreStatus.setText(R.string.no_data_available);
            fragmentFitnessBinding.tvScoreTip.setText("\n" + AppUtils.getActivityAdvice(mContext, NO_SPORT));
            fragmentFitnessBinding.ivEmote.setVisibility(View.GONE);
            fragmentFitnessBinding.tvActivityRating.setTextColor(getResources().getColor(R.color.C75));
            fragmentFitnessBinding.tvBeneficialActivities.setTextColor(getResources().getColor(R.color.C75));
            fragmentFitnessBinding.tvExercise.setTextColor(getResources().getColor(R.color.C75));
            fragmentFitnessBinding.tvExerciseFrequency.setTextColor(getResources().getColor(R.color.C75));
        } else {
            fragmentFitnessBinding.tvTotalScore.setText(((int) scoreEntry.getTotalScore()) + "");
            fragmentFitnessBinding.cvTotalScore.setProgress((int) scoreEntry.getTotalScore());
            fragmentFitnessBinding.tvScoreStatus.setText(AppUtils.getRatingLevel(mContext, (int) scoreEntry.getTotalScore()));
            fragmentFitnessBinding.tvScoreTip.setText(AppUtils.getRatingTip(mContext, (int) scoreEntry.getTotalScore()));
            fragmentFitnessBinding.ivEmote.setVisibility(View.VISIBLE);
            fragmentFitnessBinding.ivEmote.setImageResource(AppUtils.getRatingSrc((int) scoreEntry.getTotalScore()));
            fragmentFitnessBinding.tvActivityRating.setTextColor(getResources().getColor(R.color.C36));
            fragmentFitnessBinding.tvBeneficialActivities.setTextColor(getResources().getColor(R.color.C33));
            fragmentFitnessBinding.tvExercise.setTextColor(getResources().getColor(R.color.C38));
            fragmentFitnessBinding.tvExerciseFrequency.setTextColor(getResources().getColor(R.color.C_c81));
        }
        // The four sub-score bars and their level labels are set in both branches; only their
        // colours depend on whether the total is zero.
        fragmentFitnessBinding.pbActivityRating.setProgress((int) scoreEntry.getActivityRatingScore());
        fragmentFitnessBinding.tvActivityRating.setText(AppUtils.getRatingLevel(mContext, scoreEntry.getActivityRatingScore()));

        fragmentFitnessBinding.pbBeneficialActivities.setProgress((int) scoreEntry.getBeneficialActivitiesScore());
        fragmentFitnessBinding.tvBeneficialActivities.setText(AppUtils.getRatingLevel(mContext, scoreEntry.getBeneficialActivitiesScore()));

        fragmentFitnessBinding.pbExercise.setProgress((int) scoreEntry.getExerciseScore());
        fragmentFitnessBinding.tvExercise.setText(AppUtils.getRatingLevel(mContext, scoreEntry.getExerciseScore()));

        fragmentFitnessBinding.pbExerciseFrequency.setProgress((int) scoreEntry.getExerciseFrequencyScore());
        fragmentFitnessBinding.tvExerciseFrequency.setText(AppUtils.getRatingLevel(mContext, scoreEntry.getExerciseFrequencyScore()));

    }


}
