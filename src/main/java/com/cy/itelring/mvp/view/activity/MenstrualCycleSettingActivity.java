/*
 * Loads the cycle settings from the backend with selCycleDataOne, fills two number pickers and
 * four reminder switches, and sends the edited values back with updCycleDataOne. The pickers and
 * bean are assigned only after a successful load, and save() does nothing until then. A successful
 * save sets mentalCycleUpLiveData to true and closes the screen; onDestroy sets it back to false,
 * so it is true only between those two points.
 */
package com.cy.itelring.mvp.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import com.cy.itelring.R;
import com.cy.itelring.bean.MenstrualCycleBean;
import com.cy.itelring.depository.MyLiveData;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.network.http.GeneralObserver;
import com.cy.itelring.network.http.RetrofitFactory;
import com.cy.itelring.network.httpinterface.HttpInterface;
import com.cy.itelring.widget.IosSwitchButton;
import com.nortaro.commonlib.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Cycle settings from the backend: period length, cycle length and the four reminders (period start
 * and end, fertile window start and end). Saving tells the open calendar that the cycle changed.
 */
public class MenstrualCycleSettingActivity extends MultipleActivity {
    /**
     * Assigned in the load callback and null until the data arrives.
     */
    private NumberPicker npvSustain, npvCycle;
    /**
     * Order: period start, period end, epp start, epp end. The states array in the load callback
     * and on(i) use the same indexes.
     */
    private IosSwitchButton[] reminders;
    private MenstrualCycleBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_menstrual_cycle_setting;
    }

    @Override
    public View getTitleView() {
        return findViewById(R.id.ll_myTitle);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(getString(com.nortaro.commonlib.R.string.menstrual_cycle));
        // The last-period row is hidden on this screen.
        findViewById(R.id.ll_last_period).setVisibility(View.GONE);
        reminders = new IosSwitchButton[]{findViewById(R.id.sw_period_start), findViewById(R.id.sw_period_end),
                findViewById(R.id.sw_epp_start), findViewById(R.id.sw_epp_end)};
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
        RetrofitFactory.getInstence().API(HttpInterface.class).selCycleDataOne()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<MenstrualCycleBean>(this, false) {
                    @Override
                    public void onSuccess(MenstrualCycleBean data) {
                        bean = data;
                        // Period length ranges from 2 to 14 and cycle length from 15 to 60.
                        npvSustain = picker(MenstrualCycleSettingActivity.this, R.id.npv_sustain, 2, 14, data.getSustain());
                        npvCycle = picker(MenstrualCycleSettingActivity.this, R.id.npv_cycle, 15, 60, data.getCycle());
                        int[] states = {data.getStatusPeriodStart(), data.getStatusPeriodEnd(), data.getStatusEppStart(), data.getStatusEppEnd()};
                        for (int i = 0; i < reminders.length; i++) {
                            // A state of 1 turns the reminder on; any other value leaves it off.
                            reminders[i].setOpen(states[i] == 1);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkErr) {
                        // After a failed load only the message is shown, bean stays null, and save
                        // stays inactive.
                        ToastUtil.show(e.getMessage());
                    }
                });
    }

    /** Period days and cycle days. */
    static NumberPicker picker(Activity activity, int id, int min, int max, int value) {
        // The id must name a NumberPicker in the given activity's layout.
        NumberPicker picker = activity.findViewById(id);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        return picker;
    }

    private void save() {
        // Without loaded data there is no record id and the pickers are null, so the tap is
        // ignored.
        if (bean == null) {
            return;
        }
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .updCycleDataOne(bean.getId(), npvSustain.getValue(), npvCycle.getValue(), on(0), on(1), on(2), on(3))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(this, true) {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtil.show(R.string.CE_SaveSuccess);
                        // Set before finish(), so the calendar sees true when it comes back to the
                        // front.
                        MyLiveData.getInstance().mentalCycleUpLiveData.setValue(true);
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkErr) {
                        ToastUtil.show(e.getMessage());
                    }
                });
    }

    private int on(int i) {
        // Switch state as 1 or 0; with only the period start reminder on, the four calls give 1,
        // 0, 0, 0.
        return reminders[i].isOpen() ? 1 : 0;
    }

    /** The calendar has shown the change by now (it resumes before this screen is destroyed). */
    @Override
    protected void onDestroy() {
        // Reset on every destroy, whether or not a save happened, so the flag starts false the
        // next time this screen opens.
        MyLiveData.getInstance().mentalCycleUpLiveData.setValue(false);
        super.onDestroy();
    }
}
