/*
 * Room access to the BloodOxygen table: an insert that replaces on conflict, and three queries
 * that read one day by its boDate value, returning its raw readings, an hourly aggregate, or a
 * one-row summary.
 */
package com.cy.itelring.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.cy.itelring.room.table.BloodOxygenTb;

import java.util.List;

@Dao
public interface BloodOxygenDao {
    /**
     * On a clash with the unique time index, the old row is deleted and this one is inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BloodOxygenTb tb);

    @Query("SELECT * FROM BloodOxygen WHERE boDate = :day ORDER BY time")
    List<BloodOxygenTb> getDayList(long day);

    /** One row per hour of the day, in hour order: the hour's average value at its latest reading. */
    @Query("SELECT _id, userId, devMac, devId, boDate, boHour, boHourTime, timeStr, minBo, maxBo, MAX(time) AS time,"
            + " CAST(AVG(boValue) AS INTEGER) AS boValue, CAST(AVG(boValue) AS INTEGER) AS boAverage"
            + " FROM BloodOxygen WHERE boDate = :day GROUP BY boHour ORDER BY boHour")
    List<BloodOxygenTb> getHourList(long day);

    /**
     * Folds the whole day into one row; with MAX(time), SQLite takes the bare columns from the
     * latest reading. Returns null for a day with no rows.
     */
    @Query("SELECT _id, userId, devMac, devId, boDate, boHour, boHourTime, timeStr, boValue, MAX(time) AS time,"
            + " CAST(AVG(boValue) AS INTEGER) AS boAverage, MIN(boValue) AS minBo, MAX(boValue) AS maxBo"
            + " FROM BloodOxygen WHERE boDate = :day GROUP BY boDate")
    BloodOxygenTb getDaySummary(long day);
}
