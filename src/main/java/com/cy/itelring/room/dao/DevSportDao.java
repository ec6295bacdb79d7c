/*
 * Stores step records, replacing on a constraint clash, and lists those whose startTime lies in
 * [start, end) in ascending order.
 */
package com.cy.itelring.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.cy.itelring.room.table.DevSportTb;

import java.util.List;

@Dao
public interface DevSportDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DevSportTb tb);

    @Query("SELECT * FROM DevSport WHERE startTime >= :start AND startTime < :end ORDER BY startTime")
    List<DevSportTb> getList(long start, long end);
}
