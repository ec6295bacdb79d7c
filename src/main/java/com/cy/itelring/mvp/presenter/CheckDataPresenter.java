package com.cy.itelring.mvp.presenter;

import android.os.Message;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_O2;
import ce.com.cenewbluesdk.entity.k6.K6_HeartStruct;

import com.cy.itelring.bluetooth.BaseBlueTooth;
import com.cy.itelring.bluetooth.K6BlueTools;
import com.cy.itelring.mvp.view.viewInterface.ICheckDataView;
import com.cy.itelring.room.manager.DataManagerFactory;
import com.cy.itelring.room.manager.HeartDataManager;
import com.cy.itelring.room.table.HeartDataTb;
import com.cy.itelring.utils.AppUtils;
import com.nortaro.commonlib.utils.DateUtils;

import java.util.List;

/**
 * Starts and stops a measurement on the ring (type 0 heart rate, 1 SpO2, 2 HRV, 3 stress) and hands
 * its result to the view.
 */
public class CheckDataPresenter<T extends ICheckDataView> extends BaseBlueTooth<T> {
    /** What the results of the measurements of types 0, 1 and 2-3 come under (hash codes of the SDK keys). */
    private static final int[] RESULTS = {"RCVD_SPORT_HEART_FOR_SHOW".hashCode(), "RCVD_DATA_TYPE_REAL_O2".hashCode(),
            "RCVD_SPORT_HEARTV_FOR_SHOW".hashCode()};
    /** The type being measured, -1 none. */
    private int checkType = -1;

    public CheckDataPresenter(T view) {
        super(view);
    }

    /** on 1 starts a measurement of the type, 0 stops it. */
    public void sendStartCmd(int on, int type) {
        checkType = on == 1 ? type : -1;
        K6BlueTools.send_k6_data_type_real_hr(on == 1 ? type + 1 : 0);
        if (on == 1 && isBaseView()) viewRef.get().checkingUi();
    }

    /** The heart-rate summary of the day of time, zeros when it has none. */
    public void loadDayHeart(long time) {
        long day = DateUtils.long2NoHMS(time);
        HeartDataManager manager = DataManagerFactory.getInstance().getHeartDataManager();
        List<HeartDataTb> list = manager.getHeartDataList(day, day + 86400000L);
        HeartDataTb sum = list.isEmpty() ? null : manager.getHeartByCount(list.get(0).getStartTime());
        if (isBaseView()) viewRef.get().updateHeartRateUi(sum == null ? new HeartDataTb() : sum);
    }

    @Override
    public void OnDataReceived(Message msg) {
        if (checkType < 0 || !isBaseView() || msg.what != RESULTS[Math.min(checkType, 2)]) return;
        List<?> list = (List<?>) msg.getData().getSerializable("data");
        if (list == null || list.isEmpty()) return;
        Object last = list.get(list.size() - 1);
        int value;
        long time;
        if (last instanceof K6_DATA_TYPE_REAL_O2) {
            value = ((K6_DATA_TYPE_REAL_O2) last).getValue();
            time = ((K6_DATA_TYPE_REAL_O2) last).getTime();
        } else {
            value = ((K6_HeartStruct) last).getHeartNums();
            time = ((K6_HeartStruct) last).getTime();
        }
        int type = checkType;
        checkType = -1;
        if (value <= 0) {
            viewRef.get().setSwitchStatus(0);
        } else {
            viewRef.get().setCheckData(type == 3 ? AppUtils.convertedPressureValue((K6_HeartStruct) last) : value, time);
        }
    }
}
