/*
 * Writes heart-rate day summaries, replacing any row that clashes on a constraint.
 */
package com.cy.itelring.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.cy.itelring.room.table.HeartDayDataTb;

@Dao
public interface HeartDayDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(HeartDayDataTb tb);
}
