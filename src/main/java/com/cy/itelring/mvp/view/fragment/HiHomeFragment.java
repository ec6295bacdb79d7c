/*
 * Drives a home dashboard fragment. LiveData observers registered in bindLiveData push connection
 * state, battery, heart, heartRv and blood-oxygen updates straight into the view binding that
 * inflateView creates. onResume, which onHiddenChanged and onRefresh also call by hand, rebuilds
 * the device header from stored preferences and asks the HomePresenter for the report, the
 * psychology data and the first state. The report comes back through a listener into showScore,
 * while refreshData and refreshMcState are the IHomeView callbacks that fill the mental-state and
 * menstrual cards. onClick routes card taps to detail activities, and pull-to-refresh repeats the
 * loads and requests a reconnect.
 */
package com.cy.itelring.mvp.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import butterknife.OnClick;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_BATTERY_INFO;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_FUNCTION_CONTROL;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_O2;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.cy.itelring.bean.MenstrualCycleBean;
import com.cy.itelring.bean.MentalHealthBean;
import com.cy.itelring.bean.ReportEntry;
import com.cy.itelring.bluetooth.K6BlueTools;
import com.cy.itelring.databinding.FragmentHiHomeBinding;
import com.cy.itelring.depository.MyLiveData;
import com.cy.itelring.interfaces.OnLoadDataListener;
import com.cy.itelring.mvp.presenter.base.BaseFmPresenter;
import com.cy.itelring.mvp.presenter.fgPresenter.HomePresenter;
import com.cy.itelring.mvp.view.activity.HiAddDevInfoActivity;
import com.cy.itelring.mvp.view.activity.HiBloodOxygenActivity;
import com.cy.itelring.mvp.view.activity.HiHeartRateActivity;
import com.cy.itelring.mvp.view.activity.HiHeartRateVarActivity;
import com.cy.itelring.mvp.view.activity.HiRecoveryReportActivity;
import com.cy.itelring.mvp.view.activity.MenstrualCycleCalendarActivity;
import com.cy.itelring.mvp.view.activity.MenstrualCycleStartActivity;
import com.cy.itelring.mvp.view.activity.MentalStateActivity;
import com.cy.itelring.mvp.view.activity.PressureActivity;
import com.cy.itelring.mvp.view.fragment.base.MultipleFragment;
import com.cy.itelring.mvp.view.viewInterface.fg.IHomeView;
import com.cy.itelring.network.config.BaseEntity;
import com.cy.itelring.room.table.HeartDataTb;
import com.cy.itelring.room.table.SleepDataTb;
import com.cy.itelring.utils.AppUtils;
import com.cy.itelring.utils.SleepScoringRules;
import com.nortaro.commonlib.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.nortaro.commonlib.utils.LanguageUtils;
import com.nortaro.commonlib.utils.StringUtils;

/**
 * The fragment is its own IHomeView and OnRefreshListener: createPresenter passes this instance to
 * the presenter, and bindLiveData registers it with the refresh layout.
 */
public class HiHomeFragment extends MultipleFragment implements IHomeView, OnRefreshListener {
    /**
     * Created in inflateView and dereferenced without null checks by every observer, callback and
     * layout method below, so inflateView must run before bindLiveData or onResume;
     * onHiddenChanged is the only place that tests it for null.
     */
    private FragmentHiHomeBinding homeBinding;

    @Override
    public BaseFmPresenter createPresenter() {
        // The casts to HomePresenter in onResume and onRefresh rely on this being the presenter
        // instance.
        return new HomePresenter<>(this);
    }

    @Override
    public void bindLiveData(Bundle savedInstanceState) {
        // Each observer uses the fragment as LifecycleOwner, so LiveData delivers only while the
        // fragment is at least started and removes the observer when it is destroyed; an observer
        // that becomes active also receives the latest stored value at once.
        MyLiveData.getInstance().bindStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // 0 = disconnected, 2 = connecting, otherwise connected
                if (integer == 0) {
                    homeBinding.llDot.setVisibility(View.VISIBLE);
                    homeBinding.llDot.setBackgroundResource(R.mipmap.ic_reconnect);
                    homeBinding.tvStatus.setTextColor(getResources().getColor(R.color.C_c85));
                    homeBinding.tvStatus.setText(R.string.CE_Disconnected);
                } else if (integer == 2) {
                    homeBinding.llDot.setVisibility(View.GONE);
                    homeBinding.tvStatus.setTextColor(getResources().getColor(R.color.K6_gray_light));
                    homeBinding.tvStatus.setText(R.string.CE_Connecting);
                    homeBinding.llDot.setBackgroundResource(R.drawable.dot_gray);
                } else {
                    homeBinding.tvStatus.setTextColor(getResources().getColor(R.color.K6_gray_light));
                    homeBinding.llDot.setVisibility(View.VISIBLE);
                    homeBinding.tvStatus.setText(R.string.CE_Connected);
                    homeBinding.llDot.setBackgroundResource(R.drawable.dot_green);
                }
                // The battery level is read back from the stored preference as text;
                // Integer.parseInt throws NumberFormatException unless that text is a plain
                // integer.
                homeBinding.batteryPb.setProgress(Integer.parseInt(CEBlueSharedPreference.getKEY_DEVICEBATTERY()));
                homeBinding.tvElectrical.setText(CEBlueSharedPreference.getKEY_DEVICEBATTERY() + "%");
                // Only state 1 shows the battery bar and percentage. This observer only ever hides
                // the charging icon; the battery observer below is what turns it on.
                if (integer != 1) {
                    homeBinding.batteryPb.setVisibility(View.GONE);
                    homeBinding.tvElectrical.setVisibility(View.GONE);
                    homeBinding.ivBatteryCharging.setVisibility(View.GONE);
                } else {
                    homeBinding.batteryPb.setVisibility(View.VISIBLE);
                    homeBinding.tvElectrical.setVisibility(View.VISIBLE);
                }
            }
        });
        MyLiveData.getInstance().batteryLiveData.observe(this, new Observer<K6_DATA_TYPE_BATTERY_INFO>() {
            @Override
            public void onChanged(K6_DATA_TYPE_BATTERY_INFO k6_data_type_battery_info) {
                // While charging, the charging icon replaces the progress bar, and for the Arabic
                // locale a left-facing variant of the icon is used.
                if (k6_data_type_battery_info.isChargerStatus()) {
                    homeBinding.ivBatteryCharging.setVisibility(View.VISIBLE);
                    homeBinding.batteryPb.setVisibility(View.GONE);
                    if ("ar".equals(LanguageUtils.getLanguage(mContext))){
                        homeBinding.ivBatteryCharging.setImageResource(R.mipmap.ic_battery_charging_gray_left);
                    }else {
                        homeBinding.ivBatteryCharging.setImageResource(R.mipmap.ic_battery_charging_gray);
                    }
                } else {
                    homeBinding.ivBatteryCharging.setVisibility(View.GONE);
                    homeBinding.batteryPb.setVisibility(View.VISIBLE);
                }
                // The bar takes its level from the packet, while the percentage text is read from
                // the stored preference.
                homeBinding.batteryPb.setProgress(k6_data_type_battery_info.getBattery());
                homeBinding.tvElectrical.setText(CEBlueSharedPreference.getKEY_DEVICEBATTERY() + "%");
            }
        });
        MyLiveData.getInstance().heartLiveData.observe(this, new Observer<HeartDataTb>() {
            @Override
            public void onChanged(HeartDataTb heartDataTb) {
                // Each new record reloads the heart chart using the record's start time.
                homeBinding.hearRateView.loadDayHeart(heartDataTb.getStartTime());
            }
        });
        MyLiveData.getInstance().heartRvLiveData.observe(this, new Observer<HeartDataTb>() {
            @Override
            public void onChanged(HeartDataTb heartRvDataTb) {
                // One heartRv record refreshes both the heartRv and pressure cards, keyed by the
                // same start time.
                homeBinding.heartRateVView.loadDayHeartRv(heartRvDataTb.getStartTime());
                homeBinding.pressureVView.loadDayPressure(heartRvDataTb.getStartTime());
            }
        });
        MyLiveData.getInstance().bloodOxygenLiveData.observe(this, new Observer<K6_DATA_TYPE_REAL_O2>() {
            @Override
            public void onChanged(K6_DATA_TYPE_REAL_O2 k6_data_type_real_o2) {

                // The packet time is multiplied by 1000 to match the millisecond timestamps this
                // chart is also given from System.currentTimeMillis(); the long literal makes the
                // product a long, so it cannot overflow int.
                homeBinding.bloodOxygenView.loadDayBoDate(k6_data_type_real_o2.getTime() * 1000L);
                homeBinding.bloodOxygenView.setBoValue(k6_data_type_real_o2.getValue());
            }
        });
        homeBinding.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public View inflateView() {
        homeBinding = FragmentHiHomeBinding.inflate(getLayoutInflater());
        return homeBinding.getRoot();
    }

    @Override
    public int getContentLayoutId() {
        return 0;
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
    public void functionControl(K6_DATA_TYPE_FUNCTION_CONTROL functionControl) {

    }

    @OnClick({com.cy.itelring.R.id.tv_add, com.cy.itelring.R.id.rl_recovery, com.cy.itelring.R.id.iv_navigation, com.cy.itelring.R.id.hearRateView, com.cy.itelring.R.id.heartRateVView, com.cy.itelring.R.id.bloodOxygenView, com.cy.itelring.R.id.mentalStateView, com.cy.itelring.R.id.pressureVView, com.cy.itelring.R.id.menstrualView})
    public void onClick(View view) {
        // Every id in the annotation has a case here. The navigation icon opens the drawer by
        // posting true to shared LiveData rather than starting an activity; setValue is allowed
        // because click handling runs on the main thread.
        switch (view.getId()) {
            case com.cy.itelring.R.id.iv_navigation:
                MyLiveData.getInstance().drawerLayoutLiveData.setValue(true);
                break;
            case com.cy.itelring.R.id.tv_add:
                startActivity(HiAddDevInfoActivity.class);
                break;
            case com.cy.itelring.R.id.rl_recovery:
                startActivity(HiRecoveryReportActivity.class);
                break;
            case com.cy.itelring.R.id.hearRateView:
                startActivity(HiHeartRateActivity.class);
                break;
            case com.cy.itelring.R.id.heartRateVView:
                startActivity(HiHeartRateVarActivity.class);
                break;
            case com.cy.itelring.R.id.bloodOxygenView:
                startActivity(HiBloodOxygenActivity.class);
                break;
            case com.cy.itelring.R.id.mentalStateView:
                startActivity(MentalStateActivity.class);
                break;
            case com.cy.itelring.R.id.pressureVView:
                startActivity(PressureActivity.class);
                break;
            case com.cy.itelring.R.id.menstrualView:
                // Only refreshMcState sets this tag, so until a menstrual state has been delivered
                // the tag is null and the tap opens the start screen; state 1 opens the calendar,
                // and any other state also opens the start screen.
                if (homeBinding.menstrualView.getTag() != null && ((MenstrualCycleBean)homeBinding.menstrualView.getTag()).getState()==1){
                    startActivity(MenstrualCycleCalendarActivity.class);
                }else {
                    startActivity(MenstrualCycleStartActivity.class);
                }

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hide and show transactions do not call onResume, so on becoming visible this reloads
        // today's heart and blood-oxygen charts and runs onResume by hand to rebuild the header
        // and request fresh data.
        if (!hidden) {
            if (homeBinding != null) {
                homeBinding.hearRateView.loadDayHeart(System.currentTimeMillis());
                homeBinding.bloodOxygenView.loadDayBoDate(System.currentTimeMillis());
                onResume();
            } else {
                // With no binding yet, one is inflated here; an IllegalStateException thrown while
                // inflating is caught and ignored, which leaves homeBinding null.
                try {
                    homeBinding = FragmentHiHomeBinding.inflate(getLayoutInflater());
                } catch (IllegalStateException exception) {
                }

            }
            // A reconnect is requested on every return to visible, whether or not a binding
            // existed.
            K6BlueTools.reConnectDevDirect();
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Only a live connection gets setEnableGsDataTrans(true); the reconnect request further
        // down runs either way.
        if(K6BlueTools.isConnectOk()){
            K6BlueTools.setEnableGsDataTrans(true);
        }
        ((HomePresenter) presenter).selFirstState();
        // onResume is reused to rerun resetLayout and the report, psychology and first-state
        // requests.
        onResume();
        // The heartRv and pressure cards are reloaded for the current time here because
        // onHiddenChanged reloads only the heart and blood-oxygen charts.
        homeBinding.heartRateVView.loadDayHeartRv(System.currentTimeMillis());
        homeBinding.pressureVView.loadDayPressure(System.currentTimeMillis());
        K6BlueTools.reConnectDevDirect();
        // The refresh indicator is stopped at the end of this method, not in any load callback.
        homeBinding.refreshLayout.finishRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // resetLayout runs first, so the header shows the stored device and connection state
        // before any requested data returns.
        resetLayout();

        ((HomePresenter) presenter).loadDayBeforeReportData(new OnLoadDataListener<ReportEntry>() {
            // Only a successful load updates the score area. Code errors and failures are ignored,
            // so the previous values stay on screen.
            @Override
            public void onSuccess(ReportEntry data) {
                showScore(data);
            }

            @Override
            public void onCodeError(BaseEntity<ReportEntry> data) {

            }

            @Override
            public void onFailure() {

            }
        });
        ((HomePresenter) presenter).findPsychologyData(System.currentTimeMillis());
        ((HomePresenter) presenter).selFirstState();

    }

    private void resetLayout() {
        // An empty stored device address shows the no-device prompt in place of the device info
        // block.
        if (TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())) {
            homeBinding.tvNoDev.setVisibility(View.VISIBLE);

            homeBinding.rlNoDev.setVisibility(View.VISIBLE);
            homeBinding.llDevInfo.setVisibility(View.GONE);
        } else {
            homeBinding.tvNoDev.setVisibility(View.GONE);
            homeBinding.rlNoDev.setVisibility(View.GONE);
            homeBinding.llDevInfo.setVisibility(View.VISIBLE);
            // 1 = connected, 2 = connecting, otherwise disconnected
            if (CEBlueSharedPreference.getkey_connect_states() == 1) {
                homeBinding.llDot.setBackgroundResource(R.drawable.dot_green);
                homeBinding.tvStatus.setText(R.string.CE_Connected);
            } else if (CEBlueSharedPreference.getkey_connect_states() == 2) {
                homeBinding.tvStatus.setText(R.string.CE_Connecting);
                homeBinding.llDot.setBackgroundResource(R.drawable.dot_gray);
            } else {
                homeBinding.llDot.setVisibility(View.VISIBLE);
                homeBinding.tvStatus.setTextColor(getResources().getColor(R.color.C_c85));
                homeBinding.tvStatus.setText(R.string.CE_Disconnected);
                homeBinding.llDot.setBackgroundResource(R.mipmap.ic_reconnect);
            }
            // Same rule as the bindStatus observer: the battery bar and percentage appear only for
            // state 1.
            if (CEBlueSharedPreference.getkey_connect_states() != 1) {
                homeBinding.batteryPb.setVisibility(View.GONE);
                homeBinding.tvElectrical.setVisibility(View.GONE);
                homeBinding.ivBatteryCharging.setVisibility(View.GONE);
            } else {
                homeBinding.batteryPb.setVisibility(View.VISIBLE);
                homeBinding.tvElectrical.setVisibility(View.VISIBLE);
            }
        }
        // For the Arabic locale the battery background is the left-facing image and the left and
        // right padding, in pixels, are swapped (15 and 5 against 5 and 15).
        if ("ar".equals(LanguageUtils.getLanguage(mContext))){
            homeBinding. batteryPb.setBackgroundResource(R.mipmap.ic_battery_left);
            homeBinding.batteryPb.setPadding(15,4,5,4);
        }else {
            homeBinding. batteryPb.setBackgroundResource(R.mipmap.ic_battery);
            homeBinding.batteryPb.setPadding(5,4,15,4);
        }
    }

    private void showScore(ReportEntry reportEntry) {
        // Returns when the fragment has no activity, since the load result can arrive after the
        // fragment is detached.
        if (getActivity() == null) {
            return;
        }
        // totalMin stays 0 when there is no sleep data, and that zero is what SleepScoringRules
        // receives below.
        int totalMin = 0;
        SleepDataTb sleepData = reportEntry.getSleepData();
        if (sleepData == null){
            homeBinding.tvSleepTotalHUnit.setVisibility(View.GONE);
            homeBinding.tvSleepTotalMUnit.setVisibility(View.GONE);
            homeBinding.tvSleepTotalH.setText("--");
            homeBinding.tvSleepTotalM.setText("");
        }else{
            int lightTime = reportEntry.getSleepData().getLightTime();
            int deepTime = reportEntry.getSleepData().getDeepTime();
            int movementTimes = reportEntry.getSleepData().getMovementTimes();
            // Total sleep is deep plus light plus the movement field, passed as one value to
            // TimeUtil.getHourAndMin, whose result is read as hours then minutes.
            int totalTime = deepTime + lightTime + movementTimes;
            homeBinding.tvSleepTotalHUnit.setVisibility(View.VISIBLE);
            homeBinding.tvSleepTotalMUnit.setVisibility(View.VISIBLE);
            int[] hourAndMin = TimeUtil.getHourAndMin(totalTime);
            // Hours and minutes are recombined into whole minutes; for example, {7, 30} gives 7 *
            // 60 + 30 = 450.
            totalMin = hourAndMin[0] * 60 + hourAndMin[1];
            homeBinding.tvSleepTotalH.setText(hourAndMin[0] + "");
            homeBinding.tvSleepTotalM.setText(hourAndMin[1] + "");
            int[] deepHourAndMinTemp = TimeUtil.getHourAndMin(reportEntry.getSleepData().getDeepTime());
            int deepMin = deepHourAndMinTemp[0] * 60 + deepHourAndMinTemp[1];
            int timeScore = (int) (totalMin / (float) (480) * 0.4f * 100);
            timeScore = Math.min(timeScore, 40);
            int depthScore = (int) (deepMin / (float) (120) * 0.6f * 100);
            depthScore = Math.min(depthScore, 60);
            homeBinding.tvSleepTotalTimeTip.setVisibility(View.VISIBLE);
            // The label spans one day back from the sleep-day start: that start minus 24 hours,
            // then 24 hours later. Both ends use the month/day pattern without leading zeros.
            long daySleepTimeStart = TimeUtil.getNowLongDaySleepTimeStart()-24*60*60*1000;
            String startDay = TimeUtil.long2String(daySleepTimeStart, "M/d");
            // Dividing by 1000 and multiplying back drops any sub-second part before 24 * 3600
            // seconds are added.
            String endDay = TimeUtil.long2String((daySleepTimeStart / 1000 + 24 * 3600) * 1000, "M/d");
            homeBinding.tvSleepTotalTimeTip.setText(startDay + "-" + endDay);
        }
        // 当前报告时间
        if (reportEntry.getActivityConsumption() == 0){
            // A consumption of exactly 0 counts as no data: the value shows "--" and the unit and
            // date tip are hidden.
            homeBinding.tvCalorie.setText("--");
            homeBinding.tvCalorieTip.setVisibility(View.GONE);
            homeBinding.tvCaloriesUnit.setVisibility(View.GONE);
        }else{
            homeBinding.tvCalorieTip.setVisibility(View.VISIBLE);
            homeBinding.tvCaloriesUnit.setVisibility(View.VISIBLE);
            homeBinding.tvCalorie.setText(StringUtils.tranK2(reportEntry.getActivityConsumption()));
            // The tip shows the day before today, taken as the start of today minus 24 hours.
            long lastDayStart = TimeUtil.getNowLongDayStart() - 24 * 60 * 60 * 1000;

            String time = TimeUtil.long2String(lastDayStart, "M/d");
            homeBinding.tvCalorieTip.setText(time);
        }


        // The score is capped at 100. A 0 shows "--" as text but still drives the gauges below
        // with 0.
        int totalScore = SleepScoringRules.getScore(totalMin, reportEntry);
        if (totalScore > 100) totalScore = 100;
        if (totalScore == 0) {
            homeBinding.tvRecoveryScore.setText("--");
        } else {
            homeBinding.tvRecoveryScore.setText(totalScore + "");
        }

        // The sleep gauge gets tenths through integer division, so 87 becomes 8 and 100 becomes
        // 10, while pcv gets the full capped value.
        homeBinding. ssvSleep.setScore(totalScore / 10);
        homeBinding.pcv.setProgress(totalScore);
        homeBinding.tvTotalScoreAdvice.setText(AppUtils.getTotalScoreAdvice(mActivity, totalScore));

    }

    @Override
    public void refreshData(MentalHealthBean mentalHealthBean) {
        // Hands the mental-health bean to the card unchanged.
        homeBinding.mentalStateView.setStateValue(mentalHealthBean);
    }

    @Override
    public void refreshMcState(MenstrualCycleBean menstrualCycleBean) {
        // The bean is stored as the view's tag before rendering, so onClick can choose the
        // calendar or start screen from its state.
        homeBinding.menstrualView.setTag(menstrualCycleBean);
        homeBinding.menstrualView.setStateValue(menstrualCycleBean);
    }
}
