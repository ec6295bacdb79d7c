/*
 * Room entity for SpO2 day rows; the unique boDate index allows one row per day, so a REPLACE
 * insert overwrites that day's earlier summary.
 */
package com.cy.itelring.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/** SpO2 summary of one day (boDate = day start, ms). */
@Entity(tableName = "BloodOxygenDay", indices = {@Index(value = "boDate", unique = true)})
public class BloodOxygenDayTb {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    public long id;
    public String userId, devMac, devId;
    public long boDate, uploadTime;
    public int boAverage, minBo, maxBo;
}
