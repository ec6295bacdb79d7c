/*
 * Room entity with one heart-rate summary row per day. The unique index on heartDay, the day start
 * in ms, allows no second row for the same day.
 */
package com.cy.itelring.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/** Heart-rate summary of one day (heartDay = day start, ms). */
@Entity(tableName = "HeartDayData", indices = {@Index(value = "heartDay", unique = true)})
public class HeartDayDataTb {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    public long id;
    public String userId, devMac, devId;
    public long heartDay, startTime, endTime, uploadTime;
    public int avgHeart, maxHeart, minHeart, count;
}
