/*
 * Room access to HeartRvData, whose rows carry both an HRV value and a pressure value. The summary
 * locates its day through an exact startTime match and returns null when there is none. Averages
 * are cast to INTEGER, which truncates: readings of 40 and 45 average 42.5 and are stored as 42.
 */
package com.cy.itelring.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.cy.itelring.room.table.HeartRVDataTb;

import java.util.List;

@Dao
public interface HeartRVDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(HeartRVDataTb tb);

    @Query("SELECT * FROM HeartRvData WHERE startTime >= :start AND startTime < :end ORDER BY startTime")
    List<HeartRVDataTb> getList(long start, long end);

    /** The day of the sample at startTime: first/last time, HRV and pressure avg/max/min, count. */
    @Query("SELECT _id, userId, devMac, devId, bleName, customerId, type, heartRvNumber, pressureNumber, uploadTime, heartRVDay,"
            + " MIN(startTime) AS startTime, MAX(startTime) AS endTime, CAST(AVG(heartRvNumber) AS INTEGER) AS avgHeartRv,"
            + " MAX(heartRvNumber) AS maxHeartRv, MIN(heartRvNumber) AS minHeartRv, CAST(AVG(pressureNumber) AS INTEGER) AS avgPressure,"
            + " MAX(pressureNumber) AS maxPressure, MIN(pressureNumber) AS minPressure, COUNT(*) AS count"
            + " FROM HeartRvData WHERE heartRVDay = (SELECT heartRVDay FROM HeartRvData WHERE startTime = :startTime LIMIT 1) GROUP BY heartRVDay")
    HeartRVDataTb getDaySummary(long startTime);
}
