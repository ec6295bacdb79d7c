/*
 * Room entity for single sleep sessions, unique on startTime so that the same session cannot be
 * stored twice. Times are in seconds and durations in minutes, unlike the ms timestamps in the
 * heart and sport tables. The per-night row lives in the separate SleepDayData table, and only
 * sleepDay relates a session to it.
 */
package com.cy.itelring.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/** One sleep session; times in s, durations in min. */
@Entity(tableName = "SleepData", indices = {@Index(value = "startTime", unique = true)})
public class SleepDataTb {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    public long id;
    // sleepDetail is kept as given; nothing here checks its format.
    public String userId, devMac, sleepDetail;
    // startTime and endTime are seconds since the epoch. For example, a session from 23:00 to
    // 07:00 spans 8 × 3600 = 28800 s.
    public long startTime, endTime, sleepDay, uploadTime;
    // The durations are in minutes. For example, the test night in AppUtils sets deepTime to 120
    // and lightTime to 330.
    public int deepTime, lightTime, movementTimes, sleepTime, awakeningDuration, revivetimes;

    public int getAwakeningDuration() { return awakeningDuration; }
    public int getDeepTime() { return deepTime; }
    public String getDevMac() { return devMac; }
    public long getEndTime() { return endTime; }
    public int getLightTime() { return lightTime; }
    public int getMovementTimes() { return movementTimes; }
    public int getRevivetimes() { return revivetimes; }
    public long getSleepDay() { return sleepDay; }
    public String getSleepDetail() { return sleepDetail; }
    public int getSleepTime() { return sleepTime; }
    public long getStartTime() { return startTime; }
    public void setAwakeningDuration(int awakeningDuration) { this.awakeningDuration = awakeningDuration; }
    public void setDeepTime(int deepTime) { this.deepTime = deepTime; }
    public void setDevMac(String devMac) { this.devMac = devMac; }
    public void setEndTime(long endTime) { this.endTime = endTime; }
    public void setLightTime(int lightTime) { this.lightTime = lightTime; }
    public void setMovementTimes(int movementTimes) { this.movementTimes = movementTimes; }
    public void setRevivetimes(int revivetimes) { this.revivetimes = revivetimes; }
    public void setSleepDay(long sleepDay) { this.sleepDay = sleepDay; }
    public void setSleepDetail(String sleepDetail) { this.sleepDetail = sleepDetail; }
    public void setSleepTime(int sleepTime) { this.sleepTime = sleepTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public void setUploadTime(long uploadTime) { this.uploadTime = uploadTime; }
    public void setUserId(String userId) { this.userId = userId; }
}
