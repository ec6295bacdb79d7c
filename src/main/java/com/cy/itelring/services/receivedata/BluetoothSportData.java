/*
 * Forwards every K6_Sport record, in list order, to the device-sport manager's handleBlueDevSport
 * and always returns false.
 */
package com.cy.itelring.services.receivedata;

import ce.com.cenewbluesdk.entity.k6.K6_Sport;

import com.cy.itelring.room.manager.DataManagerFactory;
import com.cy.itelring.services.BlueToothService;

import java.util.ArrayList;

public class BluetoothSportData {
    public static boolean process(ArrayList<K6_Sport> sports, BlueToothService mBlueToothService) {
        for (K6_Sport sport : sports) {
            DataManagerFactory.getInstance().getDevSportDataManager().handleBlueDevSport(sport);
        }
        return false;
    }
}
