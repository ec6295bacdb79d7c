/*
 * Stores day step totals, replacing on any constraint clash, and lists rows whose sportDay lies in
 * [start, end), oldest first.
 */
package com.cy.itelring.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.cy.itelring.room.table.DevDaySportTb;

import java.util.List;

@Dao
public interface DevDaySportDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DevDaySportTb tb);

    @Query("SELECT * FROM DevDaySport WHERE sportDay >= :start AND sportDay < :end ORDER BY sportDay")
    List<DevDaySportTb> getList(long start, long end);
}
