/*
 * Converts a batch of real-time blood-oxygen readings into BloodOxygenTb rows, each stamped with
 * the user id, device address and device id from CEBlueSharedPreference and passed to the
 * blood-oxygen manager. After each row, the manager is asked for a row for that row's date, and a
 * non-null result goes to insertBoDay. Records flagged as end markers are skipped, and the method
 * always returns false.
 */
package com.cy.itelring.services.receivedata;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_O2;

import com.cy.itelring.room.manager.DataManagerFactory;
import com.cy.itelring.room.table.BloodOxygenTb;
import com.nortaro.commonlib.utils.DateUtils;

import java.util.ArrayList;

public class BluetoothBloodOxygen {

    public static boolean process(ArrayList<K6_DATA_TYPE_REAL_O2> o2Records) {
        for (K6_DATA_TYPE_REAL_O2 k6_data_type_real_o2 : o2Records) {
            if (!k6_data_type_real_o2.isEnd()) {
                if (k6_data_type_real_o2.getTime() == 0) {
                    // This is a break, not a continue, so a zero timestamp drops that record and
                    // every record after it in the batch.
                    break;
                }
                BloodOxygenTb bloodOxygenTb = new BloodOxygenTb();
                bloodOxygenTb.setUserId(CEBlueSharedPreference.getUserId());
                bloodOxygenTb.setDevMac(CEBlueSharedPreference.getDevAddress());
                bloodOxygenTb.setDevId(CEBlueSharedPreference.getDeviceId());
                // The device time is in seconds, and multiplying by 1000L gives milliseconds in
                // long arithmetic, so 1,700,000,000 s becomes 1,700,000,000,000 ms without int
                // overflow.
                bloodOxygenTb.setTime(DateUtils.delSecondTime(k6_data_type_real_o2.getTime() * 1000L));
                bloodOxygenTb.setBoDate(DateUtils.long2NoHMS(bloodOxygenTb.getTime()));

                try {
                    int boHour = Integer.parseInt(DateUtils.formatDataTime(bloodOxygenTb.getTime(), "HH"));
                    bloodOxygenTb.setBoHour(boHour);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bloodOxygenTb.setBoHourTime(DateUtils.delSecondTime(bloodOxygenTb.getTime()));
                bloodOxygenTb.setBoValue(k6_data_type_real_o2.getValue());

                bloodOxygenTb.setTimeStr(DateUtils.formatDataTime(bloodOxygenTb.getTime(), "HH:mm"));


                DataManagerFactory.getInstance().getBloodOxygenManager().handleBlueData(bloodOxygenTb);
                BloodOxygenTb boSelect = DataManagerFactory.getInstance().getBloodOxygenManager().getBloodOxygenByCount(bloodOxygenTb.getBoDate());
                if (boSelect != null) {
                    DataManagerFactory.getInstance().getBloodOxygenManager().insertBoDay(boSelect);
                }
            }
        }
        return false;
    }
}
