/*
 * Maps each mixed-sport session from the device into a DevMixSportTb and passes it to the GPS
 * mixed-sport manager, one call per session, always returning false. The sport date, month and
 * year all come from the session start time. Duration and the fallback speed come from end minus
 * start. Upload time starts at 0, and the device id is stored as a string.
 */
package com.cy.itelring.services.receivedata;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_Mix_sport_Struct;
import ce.com.cenewbluesdk.uitl.Lg;

import com.cy.itelring.room.manager.DataManagerFactory;
import com.cy.itelring.room.table.DevMixSportTb;
import com.nortaro.commonlib.utils.DateUtils;

import java.util.ArrayList;

public class BluetoothMixSportData {
    public static boolean process(ArrayList<K6_Mix_sport_Struct> mixSports) {
        for (K6_Mix_sport_Struct k6_mix_sport_struct : mixSports) {
            DevMixSportTb devMixSport = new DevMixSportTb();
            devMixSport.setUserId(CEBlueSharedPreference.getUserId());
            devMixSport.setUploadTime(0);
            devMixSport.setSportDate(DateUtils.long2NoHMS(k6_mix_sport_struct.getStartTime()));
            devMixSport.setStartTime(k6_mix_sport_struct.getStartTime());
            devMixSport.setEndTime(k6_mix_sport_struct.getEndTime());
            devMixSport.setAvgHeart(k6_mix_sport_struct.getAvgHr());

            devMixSport.setCalorie(k6_mix_sport_struct.getCalories());
            devMixSport.setSportType(k6_mix_sport_struct.getSport_type());
            devMixSport.setDistance(k6_mix_sport_struct.getDistance());
            devMixSport.setCount(k6_mix_sport_struct.getStep());
            long durationMillis = k6_mix_sport_struct.getEndTime() - k6_mix_sport_struct.getStartTime();
            // Milliseconds are truncated to whole seconds: start 1,000,000 and end 1,090,500 give
            // 90,500 ms and a total time of 90.
            devMixSport.setTotalTime((int) (durationMillis / 1000));
            devMixSport.setMaxHeart(k6_mix_sport_struct.getMaxHr());
            devMixSport.setMaxSpeed(k6_mix_sport_struct.getMaxSpeed());
            devMixSport.setDevId(CEBlueSharedPreference.getDeviceId() + "");

            //航迹如果有速度就用设备的，否则使用计算得到的
            if (k6_mix_sport_struct.getAvgSpeed() > 0) {
                devMixSport.setSpeed(k6_mix_sport_struct.getAvgSpeed());
            } else {
                // The fallback speed is distance over whole seconds, so 450 distance units over
                // the 90 s above give 5.0, in whatever units the device reports.
                float speed = k6_mix_sport_struct.getDistance() * 1.0f / (durationMillis / 1000);
                devMixSport.setSpeed(speed);
            }

            devMixSport.setSportMonth(DateUtils.getMonth(k6_mix_sport_struct.getStartTime()));
            devMixSport.setSportYear(DateUtils.getYear(k6_mix_sport_struct.getStartTime()));
            // Month and year are logged at error level for every session.
            Lg.e("BluetoothMixSportData：", "月=" + devMixSport.getSportMonth());
            Lg.e("BluetoothMixSportData：", "年=" + devMixSport.getSportYear());

            DataManagerFactory.getInstance().getGpsMixSportDataManager().handleBlueMixData(devMixSport);
        }
        return false;
    }
}
