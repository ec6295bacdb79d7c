/*
 * Writes SpO2 day summaries; a row whose boDate already exists is replaced.
 */
package com.cy.itelring.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.cy.itelring.room.table.BloodOxygenDayTb;

@Dao
public interface BloodOxygenDayDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BloodOxygenDayTb tb);
}
