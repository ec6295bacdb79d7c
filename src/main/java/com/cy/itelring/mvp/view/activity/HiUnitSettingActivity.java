/*
 * Lets the user choose length, weight and temperature units, each from two options, and stores
 * each choice as 0 or 1 in shared preferences. initData restores the stored choices by passing the
 * matching view to the same click handlers the user triggers, so restoring and clicking follow one
 * path. Each handler treats its two options as a radio pair: it writes the preference and flips
 * the checks only when the chosen option is not already checked, then calls syncUnitSettings in
 * every case.
 */
package com.cy.itelring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.OnClick;

import com.cy.itelring.databinding.ActivityUnitSettingBinding;
import com.cy.itelring.mvp.presenter.UnitSettingPresenter;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.viewInterface.IUnitSettingView;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.SPUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HiUnitSettingActivity extends MultipleActivity implements IUnitSettingView {

    private ActivityUnitSettingBinding unitSettingBinding;

    @Override
    public int getLayoutId() {
        // Returns 0 because the content view comes from view binding in createContentView.
        return 0;
    }

    @Override
    public BasePresenter createPresenter() {
        return new UnitSettingPresenter<>(this);
    }

    @Override
    public View getTitleView() {
        // unitSettingBinding is set only in createContentView, so this relies on that having run
        // first.
        return unitSettingBinding.includeTitle.llMyTitle;
    }

    @Override
    public View createContentView() {
        unitSettingBinding = ActivityUnitSettingBinding.inflate(getLayoutInflater());
        return unitSettingBinding.getRoot();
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
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setTitleText(getString(R.string.unit_settings));

        initData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void initData() {
        try {
            // Stored values index the two-item lists below: 0 picks the first view (ivKilometre,
            // cbWeight, ivTempC) and 1 the second, and missing keys read as 0.
            int lengthTag = SPUtils.getInt("YDUnitLengthKey", 0);
            int weightTag = SPUtils.getInt("YDUNITWEIGHTKEY", 0);
            int temperatureTag = SPUtils.getInt("YDUnitTemperatureKey", 0);

            List<View> lengthViews = new ArrayList<>();
            Collections.addAll(lengthViews, unitSettingBinding.ivKilometre, unitSettingBinding.ivMile);
            // For example, a stored length of 1 selects ivMile, whose id hits the iv_mile case; if
            // mile is not yet checked, 1 is written again, mile is checked and kilometre
            // unchecked. Because restoring goes through the click handlers, opening the screen
            // calls syncUnitSettings up to three times.
            onLengthSettingClick(lengthViews.get(lengthTag));

            List<View> weightViews = new ArrayList<>();
            Collections.addAll(weightViews, unitSettingBinding.cbWeight, unitSettingBinding.cbPound);
            onWeightSettingClick(weightViews.get(weightTag));

            List<View> temperatureViews = new ArrayList<>();
            Collections.addAll(temperatureViews, unitSettingBinding.ivTempC, unitSettingBinding.ivTempF);
            onTemperatureSettingClick(temperatureViews.get(temperatureTag));
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @OnClick({com.cy.itelring.R.id.iv_kilometre, com.cy.itelring.R.id.tv_kilometre, com.cy.itelring.R.id.iv_mile, com.cy.itelring.R.id.tv_mile})
    public void onLengthSettingClick(View view) {

        // The image and the text view of an option share a case, so tapping either one selects
        // that option.
        switch (view.getId()) {
            case com.cy.itelring.R.id.iv_kilometre:
            case com.cy.itelring.R.id.tv_kilometre:
                // The write is skipped when the option is already checked, but the sync below
                // still runs even when nothing changed.
                if (!unitSettingBinding.ivKilometre.isChecked()) {
                    SPUtils.putInt("YDUnitLengthKey", 0);
                    unitSettingBinding.ivKilometre.setChecked(true);
                    unitSettingBinding.ivMile.setChecked(false);
                }
                break;
            case com.cy.itelring.R.id.iv_mile:
            case com.cy.itelring.R.id.tv_mile:
                if (!unitSettingBinding.ivMile.isChecked()) {
                    SPUtils.putInt("YDUnitLengthKey", 1);
                    unitSettingBinding.ivMile.setChecked(true);
                    unitSettingBinding.ivKilometre.setChecked(false);
                }
                break;
        }
        ((UnitSettingPresenter) presenter).syncUnitSettings();
    }

    @OnClick({com.cy.itelring.R.id.cb_weight, com.cy.itelring.R.id.tv_weight, com.cy.itelring.R.id.cb_pound, com.cy.itelring.R.id.tv_pound})
    public void onWeightSettingClick(View view) {
        switch (view.getId()) {
            case com.cy.itelring.R.id.cb_weight:
            case com.cy.itelring.R.id.tv_weight:
                if (!unitSettingBinding.cbWeight.isChecked()) {
                    // Reads and writes must use this exact key string, as initData does.
                    SPUtils.putInt("YDUNITWEIGHTKEY", 0);
                    unitSettingBinding.cbWeight.setChecked(true);
                    unitSettingBinding.cbPound.setChecked(false);
                }
                break;
            case com.cy.itelring.R.id.cb_pound:
            case com.cy.itelring.R.id.tv_pound:
                if (!unitSettingBinding.cbPound.isChecked()) {
                    SPUtils.putInt("YDUNITWEIGHTKEY", 1);
                    unitSettingBinding.cbPound.setChecked(true);
                    unitSettingBinding.cbWeight.setChecked(false);
                }
                break;
        }
        ((UnitSettingPresenter) presenter).syncUnitSettings();
    }

    @OnClick({com.cy.itelring.R.id.iv_temp_c, com.cy.itelring.R.id.tv_temp, com.cy.itelring.R.id.iv_temp_f, com.cy.itelring.R.id.tv_temp_f})
    public void onTemperatureSettingClick(View view) {
        // Same pattern as length: iv_temp_c and tv_temp select index 0, and iv_temp_f and
        // tv_temp_f select index 1.
        switch (view.getId()) {
            case com.cy.itelring.R.id.iv_temp_c:
            case com.cy.itelring.R.id.tv_temp:
                if (!unitSettingBinding.ivTempC.isChecked()) {
                    SPUtils.putInt("YDUnitTemperatureKey", 0);
                    unitSettingBinding.ivTempC.setChecked(true);
                    unitSettingBinding.ivTempF.setChecked(false);
                }
                break;
            case com.cy.itelring.R.id.iv_temp_f:
            case com.cy.itelring.R.id.tv_temp_f:
                if (!unitSettingBinding.ivTempF.isChecked()) {
                    SPUtils.putInt("YDUnitTemperatureKey", 1);
                    unitSettingBinding.ivTempF.setChecked(true);
                    unitSettingBinding.ivTempC.setChecked(false);
                }
                break;
        }
        ((UnitSettingPresenter) presenter).syncUnitSettings();
    }
}
