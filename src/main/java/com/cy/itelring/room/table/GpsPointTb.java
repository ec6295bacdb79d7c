/*
 * Room entity for the track points of a GPS sport, one row per point with position, speed and
 * heart rate. There is no unique index, so inserting the same point twice stores two rows.
 */
package com.cy.itelring.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One track point of a GPS sport (curTime ms). */
@Entity(tableName = "GpsPoint")
public class GpsPointTb {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    public long id;
    public String userId, devMac, devId;
    /**
     * curTime is in ms. No column here refers to a session row.
     */
    public long curTime, uploadTime;
    public double longitude, latitude, speed;
    public int heart;

    public void setCurTime(long curTime) { this.curTime = curTime; }
    public void setDevId(String devId) { this.devId = devId; }
    public void setDevMac(String devMac) { this.devMac = devMac; }
    public void setHeart(int heart) { this.heart = heart; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public void setSpeed(double speed) { this.speed = speed; }
    public void setUploadTime(long uploadTime) { this.uploadTime = uploadTime; }
    public void setUserId(String userId) { this.userId = userId; }
}
