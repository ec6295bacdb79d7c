/*
 * Room entity holding one row of step totals per day. The unique index on sportDay allows at most
 * one row for each day start.
 */
package com.cy.itelring.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/** Step totals of one day (sportDay = day start, ms): the day's latest step record. */
@Entity(tableName = "DevDaySport", indices = {@Index(value = "sportDay", unique = true)})
public class DevDaySportTb {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    public long id;
    public String userId, devMac, devId;
    // sportDay must be the day's start in ms, so that two rows for the same day collide on the
    // unique index.
    public long sportDay, startTime;
    public int walkSteps, distance, calories, duration;

    public int getCalories() { return calories; }
    public int getDistance() { return distance; }
    public int getDuration() { return duration; }
    public int getWalkSteps() { return walkSteps; }
}
