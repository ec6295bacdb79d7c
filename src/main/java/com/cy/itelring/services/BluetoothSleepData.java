/*
 * Turns sleep data from the SDK into stored records. process saves the raw K6_Sleep list to two
 * preference stores and hands each session record to the sleep data manager. It then reads back
 * all records for the day of the last session and stores a day summary built by
 * SleepDataViewNew.transSleepDayData. processOld and processSleepData split a raw stream of
 * K6_Sleep state points into sessions and work out durations in minutes. The static fields are
 * shared by every call and hold only the results of the latest one.
 */
package com.cy.itelring.services;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.K6_sleepData;
import ce.com.cenewbluesdk.entity.k6.K6_Sleep;
import ce.com.cenewbluesdk.uitl.Lg;

import com.cy.itelring.room.manager.DataManagerFactory;
import com.cy.itelring.room.table.SleepDataTb;
import com.cy.itelring.room.table.SleepDayDataTb;
import com.cy.itelring.widget.SleepDataViewNew;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.SPNeverUtils;
import com.nortaro.commonlib.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BluetoothSleepData {
    /**
     * Overwritten by each process call; it holds that call's records for the summarised day.
     */
    private static List<SleepDataTb> sleepDayList;
    private static SleepDayDataTb sleepDayDataTb;
    /**
     * In seconds; set from the last session's sleepDay.
     */
    private static long time = 0;

    /**
     * 处理查询睡眠的数据回调，保存原始睡眠数据和详细睡眠数据到本地，并汇总最后一天的睡眠数据
     */
    public static boolean process(K6_sleepData k6SleepData) {
        // Null or empty input stores nothing and still returns false.
        if (k6SleepData != null && k6SleepData.getK6SleepData() != null && k6SleepData.getK6SleepData().size() > 0) {
            // The same raw list is saved under the same key in both SPUtils and SPNeverUtils.
            SPUtils.saveObject("ORIGINALSLEEP",k6SleepData.getK6_sleeps());
            SPNeverUtils.saveObject("ORIGINALSLEEP",k6SleepData.getK6_sleeps());
            //保存详细的睡眠数据到本地
            for (K6_sleepData sleepData : k6SleepData.getK6SleepData()) {
                DataManagerFactory.getInstance().getSleepDataManager().handleBlueSleepData(sleepData);
            }
            //这里保存睡眠总数据到本地
            time = DateUtils.long2NoHMS(k6SleepData.getK6SleepData().get(k6SleepData.getK6SleepData().size()-1).getSleepDay()*1000L) / 1000L;
            sleepDayList = DataManagerFactory.getInstance().getSleepDataManager().getSleepByDay(time);
            // The day summary is written only when records are found for that day.
            if (sleepDayList != null && sleepDayList.size() > 0){
                sleepDayDataTb = SleepDataViewNew.transSleepDayData(sleepDayList);
                DataManagerFactory.getInstance().getSleepDataManager().handleSleepDayData(sleepDayDataTb);
            }

        }
        return false;
    }


    /**
     * 处理睡眠原始数据
     */
    public static List<K6_sleepData> processOld(ArrayList<K6_Sleep> sleepStateStructs) {

        Lg.e("zhou", "sleepStateStructs=" + sleepStateStructs.toString());
        ArrayList<K6_Sleep> sleepStates = new ArrayList<>();
        ArrayList<K6_sleepData> k6Sleeps = new ArrayList<>();
        for (int i = 0; i < sleepStateStructs.size(); i++) {
            K6_Sleep structure = sleepStateStructs.get(i);
            // Type 1 starts a new session and drops any unfinished points; type 4 ends one and
            // converts it; other types are appended. For example, types 1,2,3,4,1,3 give one
            // session from the first four points, and the trailing 1,3 are never emitted.
            if (structure.getSleepType() == 1) {
                sleepStates = new ArrayList<>();
                sleepStates.add(structure);
            } else if (structure.getSleepType() == 4) {
                sleepStates.add(structure);
                k6Sleeps.add(processSleepData(sleepStates));
            } else {
                sleepStates.add(structure);
            }
        }

        return k6Sleeps;
    }

    /**
     * 将包含在一个list中的原始数据处理成Sleep对象
     *
     * @param K6SleepStructs K6_Sleep的列表
     */
    private static K6_sleepData processSleepData(ArrayList<K6_Sleep> K6SleepStructs) {
        Lg.e("qob", "sleepStateStructs: " + K6SleepStructs);
        K6_sleepData dbSleep = new K6_sleepData();
        // A null or empty list returns a K6_sleepData with no fields set.
        if (null != K6SleepStructs && K6SleepStructs.size() > 0) {
            dbSleep.setUserId(CEBlueSharedPreference.getUserId());
            dbSleep.setUploadTime(0);
            K6_Sleep lastStruct = null;
            int sleepLength = 0;//睡眠时长
            int deepTime = 0;//深睡时长
            int liteTime = 0;//浅睡时长
            JSONArray sleepDetailArray = new JSONArray();
            long startTime1 = 0;
            long endTime1 = 0;
            long startTime = 0;
            //遍历循环时间段结构，按时间列表循环的，一次循环，就表示一个时间段的睡眠类型，我们要计算此时间段的起始时间，所以上次的结构和这次结构对比才意义。
            for (K6_Sleep structure : K6SleepStructs) {
                if (lastStruct == null) {//第一次，lastStruct == null,此时定义，lastStruct
                    // startTime1 is kept in milliseconds for the length calculation, while
                    // startTime stays in seconds for storage.
                    startTime1 = structure.getSleepTime() * 1000L;
                    startTime = structure.getSleepTime();
                } else {
                    //第二次循环，这次和上次，计算上次的数据。
                    int lType = lastStruct.getSleepType();
                    // The span that starts at a type-1 point is counted as light sleep.
                    if (lType == 1) {//睡着了，后面直接归类为浅睡
                        lType = 3;
                    }
                    // Each span runs from the previous point to this one, in whole minutes with
                    // the remainder cut off: 2850 s between points gives 47.
                    int sTime = (int) ((structure.getSleepTime() - lastStruct.getSleepTime()) / 60);
                    // Spans of types other than 1, 2 and 3 go into the detail array but not into
                    // the deep or light totals.
                    if (lType == 3) {
                        liteTime += sTime;
                    } else if (lType == 2) {
                        deepTime += sTime;
                    }

                    JSONObject tempObj = new JSONObject();
                    try {
                        // Each span becomes a one-key object from type to minutes, so the detail
                        // reads like [{"3":47},{"2":30}].
                        tempObj.put(lType + "", sTime);
                        sleepDetailArray.put(tempObj);
                    } catch (JSONException e) {
                    }

                    // End time and total length are set only at a type-4 point; without one, both
                    // stay 0.
                    if (structure.getSleepType() == 4) {
                        endTime1 = structure.getSleepTime();
                        // The millisecond conversions cancel out: a first point at 1000 s and an
                        // end at 6400 s give 90 minutes, counting every span type.
                        sleepLength = (int) ((structure.getSleepTime() * 1000L - startTime1) / 1000 / 60);
                    }
                }
                lastStruct = structure;
            }
            dbSleep.setDeepTime(deepTime);
            dbSleep.setLightTime(liteTime);
            dbSleep.setStartTime(startTime);
            dbSleep.setEndTime(endTime1);

            dbSleep.setSleepTime(sleepLength);
            dbSleep.setSleepDetail(sleepDetailArray.toString());
            // The session is filed under the second in which it ends, and process later reads this
            // value to pick the day to summarise.
            dbSleep.setSleepDay(endTime1);

            dbSleep.setDevId(CEBlueSharedPreference.getDevAddress());

            Lg.e("Constraints", "DBSleepData is:" + dbSleep.toString());
        }

        return dbSleep;
    }
}
