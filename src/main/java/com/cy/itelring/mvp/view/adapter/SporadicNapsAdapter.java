/*
 * Binds each NapBean to an item_nap row: its start and end as HH:mm joined by a dash, and its
 * length as hours and minutes labelled with strings from the given activity.
 */
package com.cy.itelring.mvp.view.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.itelring.R;
import com.cy.itelring.bean.NapDataListBean;
import com.nortaro.commonlib.utils.DateUtils;

/** The naps of a day: span and length. */
public class SporadicNapsAdapter extends BaseQuickAdapter<NapDataListBean.NapBean, BaseViewHolder> {
    private final Activity activity;

    public SporadicNapsAdapter(Activity activity) {
        super(R.layout.item_nap);
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NapDataListBean.NapBean nap) {
        // Dividing the millisecond span by 60000 gives minutes, so a nap from 13:00 to 14:30
        // reaches the helper as 90; the code reads index 0 as hours and index 1 as minutes.
        int[] hm = TimeUtil.getHourAndMin((nap.getEndTime() - nap.getStartTime()) / 60000);
        holder.setText(R.id.tv_nap_time, DateUtils.formatDataTime(nap.getStartTime(), "HH:mm") + " - "
                + DateUtils.formatDataTime(nap.getEndTime(), "HH:mm"));
        holder.setText(R.id.tv_nap_duration, hm[0] + activity.getString(R.string.hour) + " " + hm[1] + activity.getString(R.string.minute));
    }
}
