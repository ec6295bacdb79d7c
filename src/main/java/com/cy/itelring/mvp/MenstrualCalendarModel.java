package com.cy.itelring.mvp;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_WOMAN_STAGE_INFO;

import com.cy.itelring.mvp.model.modelInterface.IBaseMenstrualCalendarModel;
import com.haibin.calendarview.Calendar;

import java.util.Map;

/**
 * The calendar's day marks (keyed by Calendar.toString()) and the ring's cycle stage it was opened
 * with ("BEAN" extra, null when none).
 */
public class MenstrualCalendarModel extends AndroidViewModel implements IBaseMenstrualCalendarModel {
    public final MutableLiveData<Map<String, Calendar>> menstrualData = new MutableLiveData<>();
    public K6_DATA_TYPE_WOMAN_STAGE_INFO stageInfo;

    public MenstrualCalendarModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void setMenstrualData(K6_DATA_TYPE_WOMAN_STAGE_INFO stageInfo) {
        this.stageInfo = stageInfo;
    }
}
