/*
 * Room access to HeartData: an insert that replaces on conflict, a time-window list and a day
 * summary. The summary finds its day through the heartDay of the row whose startTime equals the
 * argument exactly. A time with no stored sample therefore matches no day and yields null.
 */
package com.cy.itelring.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.cy.itelring.room.table.HeartDataTb;

import java.util.List;

@Dao
public interface HeartDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(HeartDataTb tb);

    @Query("SELECT * FROM HeartData WHERE startTime >= :start AND startTime < :end ORDER BY startTime")
    List<HeartDataTb> getList(long start, long end);

    /** The day of the sample at startTime: first/last time, avg/max/min and count of its readings. */
    @Query("SELECT _id, userId, devMac, devId, heartType, heartNumber, heartDay, MIN(startTime) AS startTime, MAX(startTime) AS endTime,"
            + " CAST(AVG(heartNumber) AS INTEGER) AS avgHeart, MAX(heartNumber) AS maxHeart, MIN(heartNumber) AS minHeart, COUNT(*) AS count"
            + " FROM HeartData WHERE heartDay = (SELECT heartDay FROM HeartData WHERE startTime = :startTime LIMIT 1) GROUP BY heartDay")
    HeartDataTb getDaySummary(long startTime);
}
