/*
 * Room access to sleep sessions and merged nights, both written with replace on conflict.
 */
package com.cy.itelring.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.cy.itelring.room.table.SleepDataTb;
import com.cy.itelring.room.table.SleepDayDataTb;

import java.util.List;

@Dao
public interface SleepDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SleepDataTb tb);

    /**
     * Filters on sleepDay but sorts on startTime, so a range's sessions come back in the order
     * they began.
     */
    @Query("SELECT * FROM SleepData WHERE sleepDay >= :start AND sleepDay < :end ORDER BY startTime")
    List<SleepDataTb> getList(long start, long end);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDay(SleepDayDataTb tb);
}
