/*
 * Room entity for SpO2 readings; the unique time index lets a REPLACE insert with the same
 * timestamp overwrite the stored reading. The class also receives aggregate query results, which
 * fill boAverage, minBo and maxBo. On raw rows those keep whatever was inserted, 0 unless
 * assigned, since they have no setters.
 */
package com.cy.itelring.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/** One SpO2 reading: time ms (minute-aligned), boDate its day start, boHour 0-23; day queries fill boAverage/minBo/maxBo. */
@Entity(tableName = "BloodOxygen", indices = {@Index(value = "time", unique = true)})
public class BloodOxygenTb {
    // With autoGenerate, an id of 0 lets SQLite assign the next rowid.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    public long id;
    public String userId, devMac, devId, timeStr;
    public long time, boDate, boHourTime;
    public int boHour, boValue, boAverage, minBo, maxBo;

    public long getBoDate() { return boDate; }
    public int getBoHour() { return boHour; }
    public int getBoValue() { return boValue; }
    public long getTime() { return time; }
    public void setBoDate(long boDate) { this.boDate = boDate; }
    public void setBoHour(int boHour) { this.boHour = boHour; }
    public void setBoHourTime(long boHourTime) { this.boHourTime = boHourTime; }
    public void setBoValue(int boValue) { this.boValue = boValue; }
    public void setDevId(String devId) { this.devId = devId; }
    public void setDevMac(String devMac) { this.devMac = devMac; }
    public void setTime(long time) { this.time = time; }
    public void setTimeStr(String timeStr) { this.timeStr = timeStr; }
    public void setUserId(String userId) { this.userId = userId; }
}
