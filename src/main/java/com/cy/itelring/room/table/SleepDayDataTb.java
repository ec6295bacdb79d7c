/*
 * Room entity with one merged row per night, combining that night's sessions. It is unique on
 * sleepDay, so each night has a single row. Times are in seconds and durations in minutes, as in
 * the session table.
 */
package com.cy.itelring.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/** The sessions of one night merged; times in s, durations in min. */
@Entity(tableName = "SleepDayData", indices = {@Index(value = "sleepDay", unique = true)})
public class SleepDayDataTb {
    // Because sleepDay is unique, a plain insert of a night that is already stored violates the
    // index instead of adding a row.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    public long id;
    // The session table has no devId column, so devId cannot be copied from a session row.
    public String userId, devMac, devId, sleepDetail;
    public long startTime, endTime, sleepDay, uploadTime;
    // movementTimes and countMovementTimes are separate columns, and wakeupTime has no counterpart
    // in the session table, so a merge must fill these itself.
    public int deepTime, lightTime, movementTimes, countMovementTimes, sleepTime, awakeningDuration, revivetimes, wakeupTime;

    public int getDeepTime() { return deepTime; }
    public long getEndTime() { return endTime; }
    public int getLightTime() { return lightTime; }
    public int getMovementTimes() { return movementTimes; }
    public String getSleepDetail() { return sleepDetail; }
    public long getStartTime() { return startTime; }
    public int getWakeupTime() { return wakeupTime; }
    public void setDeepTime(int deepTime) { this.deepTime = deepTime; }
    public void setDevId(String devId) { this.devId = devId; }
    public void setDevMac(String devMac) { this.devMac = devMac; }
    public void setEndTime(long endTime) { this.endTime = endTime; }
    public void setLightTime(int lightTime) { this.lightTime = lightTime; }
    public void setMovementTimes(int movementTimes) { this.movementTimes = movementTimes; }
    public void setRevivetimes(int revivetimes) { this.revivetimes = revivetimes; }
    public void setSleepDay(long sleepDay) { this.sleepDay = sleepDay; }
    public void setSleepDetail(String sleepDetail) { this.sleepDetail = sleepDetail; }
    public void setSleepTime(int sleepTime) { this.sleepTime = sleepTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public void setUserId(String userId) { this.userId = userId; }
    public void setWakeupTime(int wakeupTime) { this.wakeupTime = wakeupTime; }
}
