/*
 * Stores a batch of heart-RV samples the same way heart rate is stored. Each K6_HeartStruct
 * becomes a HeartRVDataTb with the given type, its heart number, a derived pressure value and the
 * user and device ids, and goes to the heart-RV manager. The manager's row for that start time, if
 * any, is then passed to insertHeartRvDay. An empty list does nothing, and false is always
 * returned.
 */
package com.cy.itelring.services.receivedata;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_HeartStruct;

import com.cy.itelring.room.manager.DataManagerFactory;
import com.cy.itelring.room.table.HeartRVDataTb;
import com.cy.itelring.utils.AppUtils;
import com.nortaro.commonlib.utils.DateUtils;

import java.util.ArrayList;

public class BluetoothHeartRVData {
    public static boolean process(ArrayList<K6_HeartStruct> heartStructs, int heartrv_type) {
        if(heartStructs.size() > 0) {
            for (K6_HeartStruct heartrv : heartStructs) {
                HeartRVDataTb heartRVDataTb = new HeartRVDataTb();
                heartRVDataTb.setHeartRvType(heartrv_type);
                heartRVDataTb.setStartTime(DateUtils.delSecondTime(heartrv.getTime()));
                heartRVDataTb.setHeartRVDay(DateUtils.long2NoHMS(heartrv.getTime()));
                heartRVDataTb.setHeartRvNumber(heartrv.getHeartNums());
                // The pressure value is computed from the whole struct by
                // AppUtils.convertedPressureValue rather than copied from a single field.
                heartRVDataTb.setPressureNumber(AppUtils.convertedPressureValue(heartrv));
                heartRVDataTb.setUserId(CEBlueSharedPreference.getUserId());
                heartRVDataTb.setDevMac(CEBlueSharedPreference.getDevAddress());
                heartRVDataTb.setDevId(CEBlueSharedPreference.getDeviceId());

                DataManagerFactory.getInstance().getHeartRVDataManager().handleBlueHeartRvData(heartRVDataTb);
                HeartRVDataTb heartDay = DataManagerFactory.getInstance().getHeartRVDataManager().getHeartRvByCount(heartRVDataTb.getStartTime());
                if (heartDay != null) {
                    DataManagerFactory.getInstance().getHeartRVDataManager().insertHeartRvDay(heartDay);
                }
            }
        }
        return false;
    }
}
