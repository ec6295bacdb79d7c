/*
 * Lets the user switch automatic heart-rate monitoring on or off and pick its measuring interval.
 * The presenter's LiveData pushes the switch state, which sets the switch and shows the interval
 * row only while monitoring is on. Toggling the switch and confirming an interval both call
 * syncAutoHeartToDevice, and they share the interval stored in CEBlueSharedPreference. The
 * interval dialog is built on the first tap of the interval row, reused afterwards, and offers the
 * strings in the presenter's timeList.
 */
package com.cy.itelring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HEART_AUTO_SWITCH;

import com.cy.itelring.R;
import com.cy.itelring.mvp.presenter.AutomaticHeartMonitoringPresenter;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.viewInterface.IAutomaticHeartMonitoringView;
import com.cy.itelring.widget.IosSwitchButton;
import com.nortaro.commonlib.dialog.CustomBottomSheetDialog;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.PlanPickerView;

public class HiAutomaticHeartMonitoringActivity extends MultipleActivity implements IAutomaticHeartMonitoringView {
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.item_subTitle)
    public TextView itemSubTitle;
    @BindView(R.id.item_title)
    public TextView itemTitle;
    @BindView(R.id.ll_myTitle)
    public LinearLayout llTitle;
    /**
     * The picker inside the interval dialog stays null until showTimeDialog first runs.
     */
    private PlanPickerView ppv;
    @BindView(R.id.rl_time_interval)
    public RelativeLayout rlTimeInterval;
    @BindView(R.id.sw_remind)
    public IosSwitchButton swRemind;
    private CustomBottomSheetDialog timeIntervalDialog;
    private View timeCustomLayout;

    /**
     * Builds the bottom sheet, its picker and its cancel action only on the first call, then
     * reuses them. On every call it replaces the confirm action and moves the picker to the stored
     * interval before showing the dialog.
     */
    private void showTimeDialog() {
        if (this.timeIntervalDialog == null) {
            this.timeIntervalDialog = DialogHelper.getBottomSheetDialog(this.context, R.layout.bottom_time);
            this.timeCustomLayout = this.timeIntervalDialog.getCustomLayout();
            this.ppv = (PlanPickerView) this.timeCustomLayout.findViewById(R.id.npv_select_single);
            // Index 5 is only a starting position, because the index is set again from the stored
            // interval before each show.
            this.ppv.setDisplayedValuesAndPickedIndex((String[]) ((AutomaticHeartMonitoringPresenter) this.presenter).timeList.toArray(new String[((AutomaticHeartMonitoringPresenter) this.presenter).timeList.size()]), 5, true);
            this.timeIntervalDialog.setOnCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timeIntervalDialog.dismiss();
                }
            });
        }
        // Setting this on every show replaces the previous confirm listener, so only one is ever
        // active.
        this.timeIntervalDialog.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeIntervalDialog.dismiss();
                // The chosen string is stored as-is and also parsed with Integer.parseInt, so
                // every timeList entry must be a plain decimal integer.
                String minute = ppv.getContentByCurrValue();
                CEBlueSharedPreference.setAutoTimeInterval(minute);
                ((AutomaticHeartMonitoringPresenter) HiAutomaticHeartMonitoringActivity.this.presenter).syncAutoHeartToDevice(true, Integer.parseInt(minute));
            }
        });
        int interval = CEBlueSharedPreference.getAutoTimeInterval();
        // The lookup compares strings: a stored interval of 10 looks up "10", and indexOf gives -1
        // when that text is not in timeList.
        this.ppv.setPickedIndexRelativeToRaw(((AutomaticHeartMonitoringPresenter) this.presenter).timeList.indexOf(interval + ""));
        this.timeIntervalDialog.show();
    }

    @Override
    public BasePresenter createPresenter() {
        return new AutomaticHeartMonitoringPresenter<>(this);
    }

    @Override
    public View getTitleView() {
        return this.llTitle;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return this.activity;
    }

    @Override
    public Context getSelfContext() {
        return this.context;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setTitle(WordUtil.getString(com.nortaro.commonlib.R.string.equipment_automatic_heart));
        ((AutomaticHeartMonitoringPresenter) this.presenter).mMutableLiveData.observe(this, new Observer<K6_DATA_TYPE_HEART_AUTO_SWITCH>() {
            @Override
            public void onChanged(@Nullable K6_DATA_TYPE_HEART_AUTO_SWITCH autoEntity) {
                // A null value leaves the switch and the interval row unchanged.
                if (autoEntity == null) {
                    return;
                }
                // Only a value of 1 counts as on; any other value closes the switch and hides the
                // interval row.
                if (autoEntity.getAutoHROnoff() == 1) {
                    HiAutomaticHeartMonitoringActivity.this.swRemind.open();
                    HiAutomaticHeartMonitoringActivity.this.rlTimeInterval.setVisibility(View.VISIBLE);
                    return;
                }
                HiAutomaticHeartMonitoringActivity.this.swRemind.close();
                HiAutomaticHeartMonitoringActivity.this.rlTimeInterval.setVisibility(View.GONE);
            }
        });
        // A toggle re-sends the stored interval with the new state. It does not show or hide the
        // interval row itself, because that happens only when the LiveData reports a change.
        this.swRemind.setOnSwitchButtonChangedListener(new IosSwitchButton.OnSwitchButtonChangedListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                ((AutomaticHeartMonitoringPresenter) HiAutomaticHeartMonitoringActivity.this.presenter).syncAutoHeartToDevice(isChecked, CEBlueSharedPreference.getAutoTimeInterval());
            }
        });
    }

    @Override
    @OnClick({R.id.rl_time_interval})
    public void onClick(View v) {
        // The base class sees every click first; this method then reacts only to the interval row.
        super.onClick(v);
        if (v.getId() == R.id.rl_time_interval) {
            showTimeDialog();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_automaticheartmonitoring;
    }

}
