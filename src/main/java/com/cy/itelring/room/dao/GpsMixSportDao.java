/*
 * Stores sport sessions, replacing on a constraint clash, and lists those whose startTime lies in
 * [start, end) in ascending order.
 */
package com.cy.itelring.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.cy.itelring.room.table.DevMixSportTb;

import java.util.List;

@Dao
public interface GpsMixSportDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DevMixSportTb tb);

    @Query("SELECT * FROM DevMixSport WHERE startTime >= :start AND startTime < :end ORDER BY startTime")
    List<DevMixSportTb> getList(long start, long end);
}
