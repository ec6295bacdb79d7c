/*
 * Batch-inserts track points; Room's default ABORT strategy fails the call on any constraint
 * clash.
 */
package com.cy.itelring.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;

import com.cy.itelring.room.table.GpsPointTb;

import java.util.List;

@Dao
public interface GpsPointDataDao {
    @Insert
    void insert(List<GpsPointTb> list);
}
