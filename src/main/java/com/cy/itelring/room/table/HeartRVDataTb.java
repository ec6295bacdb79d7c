/*
 * Room entity for HRV samples, each carrying its HRV value and the pressure value computed with
 * it. A day query reuses the type for the avg, max and min of both. Uniqueness is on startTime
 * together with the type column.
 */
package com.cy.itelring.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/** One HRV sample and its pressure value (startTime ms); a day query fills the avg/max/min columns. */
@Entity(tableName = "HeartRvData", indices = {@Index(value = {"startTime", "type"}, unique = true)})
public class HeartRVDataTb {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    public long id;
    public String userId, devMac, devId, bleName, customerId;
    public long heartRVDay, startTime, endTime, uploadTime;
    // The field heartRvType is stored as the column "type", so queries and the index must name
    // type, not the field.
    @ColumnInfo(name = "type")
    public int heartRvType;
    // heartRvNumber and pressureNumber are the sample's own values. The avg, max and min fields
    // and count stay 0 on a stored sample unless they are set.
    public int heartRvNumber, pressureNumber, avgHeartRv, maxHeartRv, minHeartRv, avgPressure, maxPressure, minPressure, count;

    public int getAvgPressure() { return avgPressure; }
    public int getHeartRvNumber() { return heartRvNumber; }
    public int getMaxPressure() { return maxPressure; }
    public int getMinPressure() { return minPressure; }
    public int getPressureNumber() { return pressureNumber; }
    public long getStartTime() { return startTime; }
    public void setDevId(String devId) { this.devId = devId; }
    public void setDevMac(String devMac) { this.devMac = devMac; }
    public void setHeartRVDay(long heartRVDay) { this.heartRVDay = heartRVDay; }
    public void setHeartRvNumber(int heartRvNumber) { this.heartRvNumber = heartRvNumber; }
    public void setHeartRvType(int heartRvType) { this.heartRvType = heartRvType; }
    public void setPressureNumber(int pressureNumber) { this.pressureNumber = pressureNumber; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public void setUserId(String userId) { this.userId = userId; }
}
