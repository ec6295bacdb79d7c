/*
 * Room entity with two roles. A stored row is a single heart-rate sample, and a day query reuses
 * the same type for its aggregate, filling avgHeart, maxHeart, minHeart, count and endTime. The
 * unique index on the pair startTime and heartType allows one sample per minute per type.
 */
package com.cy.itelring.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/** One heart-rate sample (startTime ms, minute-aligned); a day query fills avg/max/min/count/endTime. */
@Entity(tableName = "HeartData", indices = {@Index(value = {"startTime", "heartType"}, unique = true)})
public class HeartDataTb {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    public long id;
    public String userId, devMac, devId;
    // heartNumber is the sample's own value. On a stored sample the avg, max, min and count fields
    // stay at Java's default 0 unless a writer sets them.
    public int heartType, heartNumber, avgHeart, maxHeart, minHeart, count;
    // startTime is in ms and aligned to the minute, which is what lets the unique index reject a
    // repeated sample.
    public long startTime, endTime, heartDay;

    public int getAvgHeart() { return avgHeart; }
    public int getHeartNumber() { return heartNumber; }
    public int getMaxHeart() { return maxHeart; }
    public int getMinHeart() { return minHeart; }
    public long getStartTime() { return startTime; }
    public void setAvgHeart(int avgHeart) { this.avgHeart = avgHeart; }
    public void setHeartNumber(int heartNumber) { this.heartNumber = heartNumber; }
    public void setHeartType(int heartType) { this.heartType = heartType; }
    public void setMaxHeart(int maxHeart) { this.maxHeart = maxHeart; }
    public void setMinHeart(int minHeart) { this.minHeart = minHeart; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public void setDevId(String devId) { this.devId = devId; }
    public void setDevMac(String devMac) { this.devMac = devMac; }
    public void setHeartDay(long heartDay) { this.heartDay = heartDay; }
    public void setUserId(String userId) { this.userId = userId; }
}
