/*
 * Stores a batch of heart-rate samples. Each K6_HeartStruct becomes a HeartDataTb tagged with the
 * given heart type and the user and device ids, and is passed to the heart-data manager. The
 * manager's row for that sample's start time, if any, then goes to insertHeartDay. An empty list
 * does nothing, and the result is always false.
 */
package com.cy.itelring.services.receivedata;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_HeartStruct;

import com.cy.itelring.room.manager.DataManagerFactory;
import com.cy.itelring.room.table.HeartDataTb;
import com.nortaro.commonlib.utils.DateUtils;

import java.util.ArrayList;

public class BluetoothHeartData {

    public static boolean process(ArrayList<K6_HeartStruct> heartStructs, int  heart_type) {
        if(heartStructs.size() > 0){
            for (K6_HeartStruct heart : heartStructs) {
                HeartDataTb heartDataTb = new HeartDataTb();
                heartDataTb.setHeartType(heart_type);
                // The sample time is used as is, with no seconds-to-milliseconds scaling, and the
                // heart day comes from the same raw value.
                heartDataTb.setStartTime(DateUtils.delSecondTime(heart.getTime()));
                heartDataTb.setHeartDay(DateUtils.long2NoHMS(heart.getTime()));
                heartDataTb.setHeartNumber(heart.getHeartNums());
                heartDataTb.setUserId(CEBlueSharedPreference.getUserId());
                heartDataTb.setDevMac(CEBlueSharedPreference.getDevAddress());
                heartDataTb.setDevId(CEBlueSharedPreference.getDeviceId());

                DataManagerFactory.getInstance().getHeartDataManager().handleBlueHeartData(heartDataTb);
                HeartDataTb heartDay = DataManagerFactory.getInstance().getHeartDataManager().getHeartByCount(heartDataTb.getStartTime());
                if (heartDay != null) {
                    DataManagerFactory.getInstance().getHeartDataManager().insertHeartDay(heartDay);
                }
            }
        }
        return false;
    }
}
