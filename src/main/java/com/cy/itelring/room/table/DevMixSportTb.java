package com.cy.itelring.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/** One sport session (start/end ms, totalTime s). */
@Entity(tableName = "DevMixSport", indices = {@Index(value = "startTime", unique = true)})
public class DevMixSportTb implements java.io.Serializable {
    // Room assigns the id on insert when it is left at 0, so callers need not set it.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    public long id;
    public String userId, devId;
    // startTime and endTime are in ms. startTime carries the unique index, so it is what
    // identifies a session.
    public long sportDate, startTime, endTime, uploadTime;
    // totalTime is in seconds, unlike the ms timestamps. Nothing here derives sportMonth and
    // sportYear from sportDate, so the three agree only if the writer sets all of them.
    public int sportType, dataSources, avgHeart, maxHeart, calorie, distance, count, totalTime, sportMonth, sportYear;
    public int countDistance, countStep, countDuration, countCalorie;
    public float speed, maxSpeed;

    public int getAvgHeart() { return avgHeart; }
    public int getCalorie() { return calorie; }
    public int getCount() { return count; }
    public int getDistance() { return distance; }
    public float getSpeed() { return speed; }
    public int getSportMonth() { return sportMonth; }
    public int getSportType() { return sportType; }
    public int getSportYear() { return sportYear; }
    public long getStartTime() { return startTime; }
    public int getTotalTime() { return totalTime; }
    public int getDataSources() { return dataSources; }
    public void setAvgHeart(int avgHeart) { this.avgHeart = avgHeart; }
    public void setCalorie(int calorie) { this.calorie = calorie; }
    public void setCount(int count) { this.count = count; }
    public void setDataSources(int dataSources) { this.dataSources = dataSources; }
    public void setDevId(String devId) { this.devId = devId; }
    public void setDistance(int distance) { this.distance = distance; }
    public void setEndTime(long endTime) { this.endTime = endTime; }
    public void setMaxHeart(int maxHeart) { this.maxHeart = maxHeart; }
    public void setMaxSpeed(float maxSpeed) { this.maxSpeed = maxSpeed; }
    public void setSpeed(float speed) { this.speed = speed; }
    public void setSportDate(long sportDate) { this.sportDate = sportDate; }
    public void setSportMonth(int sportMonth) { this.sportMonth = sportMonth; }
    public void setSportType(int sportType) { this.sportType = sportType; }
    public void setSportYear(int sportYear) { this.sportYear = sportYear; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public void setTotalTime(int totalTime) { this.totalTime = totalTime; }
    public void setUploadTime(long uploadTime) { this.uploadTime = uploadTime; }
    public void setUserId(String userId) { this.userId = userId; }
}
