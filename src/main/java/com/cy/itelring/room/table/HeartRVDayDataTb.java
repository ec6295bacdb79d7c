/*
 * Room entity with one HRV summary row per day, unique on heartRvDay, the day start in ms.
 * heartRvYear and heartRvMonth are separate int columns kept beside it.
 */
package com.cy.itelring.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/** HRV summary of one day (heartRvDay = day start, ms). */
@Entity(tableName = "HeartRVDayData", indices = {@Index(value = "heartRvDay", unique = true)})
public class HeartRVDayDataTb {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    public long id;
    public String userId, devMac, devId, bleName, customerId;
    public long heartRvDay, startTime, endTime, uploadTime;
    public int heartRvYear, heartRvMonth, avgHeartRv, maxHeartRv, minHeartRv, heartRvType, count;
}
