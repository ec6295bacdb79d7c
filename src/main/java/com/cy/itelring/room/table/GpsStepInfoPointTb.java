package com.cy.itelring.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One step or pace point of a GPS sport (curTime ms). */
@Entity(tableName = "GpsStepInfoPoint")
public class GpsStepInfoPointTb {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    public long id;
    public String userId, devId;
    public long curTime, uploadTime;
    public int type, value;
}
