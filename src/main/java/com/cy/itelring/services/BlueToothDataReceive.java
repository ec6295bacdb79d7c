/*
 * Connects the SDK's receive-data manager to per-type handlers. The constructor only stores the
 * manager; setBlueToothDataReceiveListener then registers one listener per string key, and each
 * listener passes the SDK's typed payload to a static process method. The service passed in
 * reaches only the connection-state and sport handlers. Keys that carry the same payload type can
 * share a handler and differ only by an int argument, or by nothing at all.
 */
package com.cy.itelring.services;

import ce.com.cenewbluesdk.entity.K6_sleepData;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_O2;
import ce.com.cenewbluesdk.entity.k6.K6_HeartStruct;
import ce.com.cenewbluesdk.entity.k6.K6_Mix_sport_Struct;
import ce.com.cenewbluesdk.entity.k6.K6_Sport;
import ce.com.cenewbluesdk.proxy.interfaces.IK6AnalysiDevRcvDataManager;
import ce.com.cenewbluesdk.proxy.interfaces.K6BleDataResult;

import com.cy.itelring.services.receivedata.BluetoothBloodOxygen;
import com.cy.itelring.services.receivedata.BluetoothConnectStateChange;
import com.cy.itelring.services.receivedata.BluetoothHeartData;
import com.cy.itelring.services.receivedata.BluetoothHeartRVData;
import com.cy.itelring.services.receivedata.BluetoothMixSportData;
import com.cy.itelring.services.receivedata.BluetoothSportData;

import java.util.ArrayList;

public class BlueToothDataReceive {
    private IK6AnalysiDevRcvDataManager mK6AnalysiDevRcvDataManager;

    /**
     * 构造函数
     */
    public BlueToothDataReceive(IK6AnalysiDevRcvDataManager analysiRcvDataManager) {
        // A null manager is accepted, and then setBlueToothDataReceiveListener
        // registers nothing.
        mK6AnalysiDevRcvDataManager = analysiRcvDataManager;
    }

    /**
     * 消息接收处理中心
     * @return K6AnalysiDevRcvDataManager
     */
    public IK6AnalysiDevRcvDataManager setBlueToothDataReceiveListener(BlueToothService service){
        // BlueToothService ignores the returned value, so a missing manager means no listeners are
        // registered and nothing is reported.
        if(mK6AnalysiDevRcvDataManager == null)
            return null;

        //接收来自service的广播
        mK6AnalysiDevRcvDataManager.addBleDataResultListener("RCVD_BLUE_CONNECT_STATE_CHANGE",(K6BleDataResult<Integer>) state -> {
            // The connection-state handler gets the service so that it can act on it; the data
            // listeners below do not get it.
            BluetoothConnectStateChange.process(state, service);
            // Unlike the other listeners, this one returns a fixed value rather than the handler's
            // result.
            return false;
        });

        /**
         * 接收手环返回的数据 返回的数据均是监听器中的泛型的对象
         */
      mK6AnalysiDevRcvDataManager.addBleDataResultListener("RCVD_Daily_Heart_k6",(K6BleDataResult<ArrayList<K6_HeartStruct>>) bleHeartStructs -> BluetoothHeartData.process(bleHeartStructs,0));
      // The three heart keys share BluetoothHeartData.process and differ only in its second
      // argument: 0, 1 or 2.
      mK6AnalysiDevRcvDataManager.addBleDataResultListener("RCVD_SPORT_HEART_FOR_SHOW",(K6BleDataResult<ArrayList<K6_HeartStruct>>) bleHeartStructs -> BluetoothHeartData.process(bleHeartStructs,1));
      mK6AnalysiDevRcvDataManager.addBleDataResultListener("RCVD_Sport_Heart_k6",(K6BleDataResult<ArrayList<K6_HeartStruct>>) bleHeartStructs -> BluetoothHeartData.process(bleHeartStructs,2));
      mK6AnalysiDevRcvDataManager.addBleDataResultListener("RCVD_DATA_TYPE_REAL_O2",(K6BleDataResult<ArrayList<K6_DATA_TYPE_REAL_O2>>) K6_DATA_TYPE_REAL_O2s ->BluetoothBloodOxygen.process(K6_DATA_TYPE_REAL_O2s) );
      // History oxygen records go to the same handler as real-time ones with no extra argument, so
      // that handler receives both kinds in the same way.
      mK6AnalysiDevRcvDataManager.addBleDataResultListener("RCVD_DATA_TYPE_REAL_O2_HISTORY",(K6BleDataResult<ArrayList<K6_DATA_TYPE_REAL_O2>>) K6_DATA_TYPE_REAL_O2s ->BluetoothBloodOxygen.process(K6_DATA_TYPE_REAL_O2s) );

      //运动
      mK6AnalysiDevRcvDataManager.addBleDataResultListener("RCVD_SPORT_DATA_k6",(K6BleDataResult<ArrayList<K6_Sport>>) k6_sports -> BluetoothSportData.process(k6_sports,service));
      // Mixed-sport data gets no service reference, unlike RCVD_SPORT_DATA_k6 above.
      mK6AnalysiDevRcvDataManager.addBleDataResultListener("RCVD_MIX_SPORT_DATA_k6",(K6BleDataResult<ArrayList<K6_Mix_sport_Struct>>) k6_mix_sport_structs -> BluetoothMixSportData.process(k6_mix_sport_structs));
      //睡眠
      mK6AnalysiDevRcvDataManager.addBleDataResultListener("RCVD_K6_SLEEP_DATA",(K6BleDataResult<K6_sleepData>) k6_sleep_datas -> BluetoothSleepData.process(k6_sleep_datas));


      //接收实时发送的心率数据
      mK6AnalysiDevRcvDataManager.addBleDataResultListener("RCVD_SPORT_HEARTV_FOR_SHOW",(K6BleDataResult<ArrayList<K6_HeartStruct>>) bleHeartStructs -> BluetoothHeartRVData.process(bleHeartStructs,1));

      // Returns the same manager it was given, now with all the listeners attached.
      return mK6AnalysiDevRcvDataManager;
    }
}
