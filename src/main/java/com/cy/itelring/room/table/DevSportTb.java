/*
 * Room entity for the ring's step records. Each row holds the day's running totals as of
 * startTime, and the unique index on startTime makes a record that is read twice collide instead
 * of being stored twice.
 */
package com.cy.itelring.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/** A step record from the ring: the day's running totals at startTime (s). */
@Entity(tableName = "DevSport", indices = {@Index(value = "startTime", unique = true)})
public class DevSportTb {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    public long id;
    public String userId, devMac, devId;
    // This startTime is in seconds, not in ms as sportDay and the session times are, so it must be
    // converted before comparing them.
    public long startTime;
    public int walkSteps, distance, calories, duration;

    public int getCalories() { return calories; }
    public int getDistance() { return distance; }
    public int getDuration() { return duration; }
    public int getWalkSteps() { return walkSteps; }
    public void setCalories(int calories) { this.calories = calories; }
    public void setDistance(int distance) { this.distance = distance; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public void setWalkSteps(int walkSteps) { this.walkSteps = walkSteps; }
}
