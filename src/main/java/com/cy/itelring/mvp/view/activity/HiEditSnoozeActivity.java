/*
 * Reuses the add-nap screen to edit or delete the nap passed under "BEAN". readArguments copies
 * the nap's times into the inherited fields. Save and the delete button go to the presenter's edit
 * and delete calls with the nap's id.
 */
package com.cy.itelring.mvp.view.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.cy.itelring.R;
import com.cy.itelring.bean.NapDataListBean;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.WordUtil;

/**
 * Edits or deletes the nap given under "BEAN" (NapDataListBean.NapBean).
 */
public class HiEditSnoozeActivity extends HiAddSnoozeActivity {
    private NapDataListBean.NapBean nap;

    @Override
    public void readArguments(@NonNull Bundle arguments) {
        nap = (NapDataListBean.NapBean) arguments.getSerializable("BEAN");
        startTime = nap.getStartTime();
        endTime = nap.getEndTime();
        // The day comes from the start time, so times picked again stay on the date the nap began.
        day = DateUtils.long2NoHMS(startTime);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.edit_nap));
        findViewById(R.id.bt_delete).setVisibility(android.view.View.VISIBLE);
        // A successful delete closes the screen through the presenter, just as a save does.
        findViewById(R.id.bt_delete).setOnClickListener(v -> napPresenter().delNapData(nap.getNapId()));
    }

    @Override
    protected void save() {
        napPresenter().editNapData(nap.getNapId(), startTime, endTime);
    }
}
