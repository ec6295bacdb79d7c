/*
 * Writes HRV day summaries, replacing any row that clashes on a constraint.
 */
package com.cy.itelring.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.cy.itelring.room.table.HeartRVDayDataTb;

@Dao
public interface HeartRVDayDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(HeartRVDayDataTb tb);
}
