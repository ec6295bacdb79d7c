/*
 * Shows the home-screen mood card: an inflated view_home_mental_state layout whose icon, mood name
 * and time are filled by setStateValue, plus a record link that opens MentalStateRecordActivity.
 * Every constructor funnels into the three-argument one, which inflates the layout and looks up
 * the child views before setStateValue can be used.
 */
package com.cy.itelring.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cy.itelring.R;
import com.cy.itelring.bean.MentalHealthBean;
import com.cy.itelring.mvp.view.activity.MentalStateRecordActivity;
import com.cy.itelring.utils.AppUtils;
import com.nortaro.commonlib.utils.DateUtils;

/**
 * 描述:心情
 */
public class MentalStateHomeItem extends LinearLayout {
    private Context context;
    private View view;
    private ImageView ivIcon;
    private TextView tvStateName, tvStateTime;
    private TextView tv_record;
    private TextView tvNotData;

    public MentalStateHomeItem(Context context) {
        this(context, null);
        this.context = context;
    }

    public MentalStateHomeItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public MentalStateHomeItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflated without a parent and then added as a child of this LinearLayout, so findView
        // must run on this view before anything is shown.
        view = View.inflate(getContext(), R.layout.view_home_mental_state, null);
        findView();
        addView(view);
    }

    private void findView() {
        ivIcon = view.findViewById(R.id.iv_icon);
        tvStateName = view.findViewById(R.id.tv_state_name);
        tvStateTime = view.findViewById(R.id.tv_time);
        tv_record = view.findViewById(R.id.tv_record);
        tvNotData = view.findViewById(R.id.tv_state_not_data);

        // Starts the activity through getContext() and passes no extras.
        tv_record.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent=new Intent(getContext(), MentalStateRecordActivity.class);
                getContext().startActivity(mIntent);
            }
        });

    }

    /**
     * Null, or a record with recordType 0 and no list, shows the empty state dated today as
     * MM/dd/yyyy. Otherwise, when the list is non-empty, its first entry replaces the argument and
     * supplies the mood and time. With a non-zero recordType and an empty list, the argument
     * itself is shown. Example: recordType 1, an empty list and recordingTime 0 show the
     * argument's mood stamped with the current time.
     */
    public void setStateValue(MentalHealthBean mentalHealthBean) {
        if (mentalHealthBean == null ||
                (mentalHealthBean.getRecordType() == 0 && (mentalHealthBean.getList() == null || mentalHealthBean.getList().isEmpty()))) {
            //没有数据
            tvNotData.setVisibility(VISIBLE);
            tvStateName.setVisibility(GONE);
            ivIcon.setImageResource(com.nortaro.commonlib.R.mipmap.ic_home_mental_state);
            tvStateTime.setText(DateUtils.formatDataTime(System.currentTimeMillis(), "MM/dd/yyyy"));
        } else {
            if (mentalHealthBean.getList() != null && !mentalHealthBean.getList().isEmpty()) {
                // Only index 0 is read; later list entries do not affect the card.
                mentalHealthBean = mentalHealthBean.getList().get(0);
            }
            //有数据
            tvNotData.setVisibility(GONE);
            tvStateName.setVisibility(VISIBLE);
            tvStateName.setText(AppUtils.getNameByEmotions(mentalHealthBean.getUserEmotions()));
            ivIcon.setImageResource(com.nortaro.commonlib.R.mipmap.ic_home_mental_state_ed);
            // A recordingTime of 0 is treated as unset and replaced by the current time.
            tvStateTime.setText(DateUtils.formatDataTime(mentalHealthBean.getRecordingTime() == 0 ? System.currentTimeMillis() : mentalHealthBean.getRecordingTime(), "yyyy/MM/dd HH:mm"));
        }
    }
}
