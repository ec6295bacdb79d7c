/*
 * Binds each MentalHealthBean to a row. The emotion value picks both the status icon and the
 * status name through AppUtils, and the recording time shows as 24-hour hour:minute. The mood text
 * comes from the emotion and the mood together, using the activity passed in at construction.
 */
package com.cy.itelring.mvp.view.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.itelring.R;
import com.cy.itelring.bean.MentalHealthBean;
import com.cy.itelring.utils.AppUtils;

/** The mental-state records of a day: emotion, time and what it was about. */
public class MentalStateListAdapter extends BaseQuickAdapter<MentalHealthBean, BaseViewHolder> {
    /**
     * Kept only for the mood-name lookup.
     */
    private final Activity activity;

    public MentalStateListAdapter(Activity activity) {
        super(R.layout.item_mental_state);
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MentalHealthBean record) {
        holder.setImageResource(R.id.iv_state_icon, AppUtils.getStatusResource(record.getUserEmotions()));
        holder.setText(R.id.tv_status, AppUtils.getNameByEmotions(record.getUserEmotions()));
        // Shows only the time of day, so two records of different days at 09:30 look the same.
        holder.setText(R.id.tv_record_time, TimeUtil.long2String(record.getRecordingTime(), "HH:mm"));
        holder.setText(R.id.tv_state_mood, AppUtils.getNameByMood(activity, record.getUserEmotions(), record.getMood()));
    }
}
