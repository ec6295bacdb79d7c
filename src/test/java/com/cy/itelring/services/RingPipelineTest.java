/*
 * Runs the whole receive path. It clears the Room tables, creates BlueToothService, binds the
 * SimulatedRing and idles until the connection is up. The ring then sends yesterday's heart
 * samples, HRV, SpO2, steps, one mixed sport and one sleep night. After the main looper drains,
 * raw SQL on the database checks that each kind produced its day or record row, with values traced
 * from the samples. The row helper joins the first row's columns with spaces and fails when the
 * query finds nothing.
 */
package com.cy.itelring.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import ce.com.cenewbluesdk.entity.K6_sleepData;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_O2;
import ce.com.cenewbluesdk.entity.k6.K6_HeartStruct;
import ce.com.cenewbluesdk.entity.k6.K6_Mix_sport_Struct;
import ce.com.cenewbluesdk.entity.k6.K6_Sport;
import ce.com.cenewbluesdk.proxy.sdkhelper.BluetoothHelper;
import ce.com.cenewbluesdk.proxy.sdkhelper.SimulatedRing;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.cy.itelring.bluetooth.K6BlueTools;
import com.cy.itelring.room.MyDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The ring's records, through BlueToothDataReceive as BlueToothService wires it, land in Room with their day rows. */
@RunWith(RobolectricTestRunner.class)
public class RingPipelineTest {
    @Test
    public void ringRecordsLandInRoomWithDaySummaries() {
        // Cleared first so the unfiltered DevDaySport query and the day queries see only this
        // test's rows.
        MyDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
        Robolectric.buildService(BlueToothService.class).create();
        BluetoothHelper.getInstance().bindDevice(SimulatedRing.ADDRESS);
        // Two seconds of looper time let the connection to the simulated ring complete before it
        // is checked.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(K6BlueTools.isConnectOk());

        // Yesterday's local midnight in milliseconds, from the SDK's TimeUtil, and one hour; every
        // record is placed at hour offsets from it.
        long day = TimeUtil.getNowLongDayStart() - 86400000L, h = 3600000L;
        SimulatedRing ring = SimulatedRing.get();
        ArrayList<K6_HeartStruct> heart = new ArrayList<>();
        // Hourly samples valued 60 to 60 + 23 = 83, read back as max 83 and min 60.
        for (int i = 0; i < 24; i++) heart.add(new K6_HeartStruct(day + i * h, 60 + i));
        ring.sendHeart(heart);
        ring.sendHrv(Arrays.asList(new K6_HeartStruct(day + h, 40), new K6_HeartStruct(day + 2 * h, 60)));
        // SpO2 and step records take seconds, hence / 1000; the mixed sport below takes
        // milliseconds.
        ring.sendSpO2(Collections.singletonList(new K6_DATA_TYPE_REAL_O2((day + h) / 1000, 97, false)), true);
        ring.sendSteps(Collections.singletonList(new K6_Sport((day + h) / 1000, 1200, 900, 45)));
        // Start and end are 1,800,000 ms apart; the totalTime of 1800 read below matches that span
        // in seconds.
        ring.sendMixSport(Collections.singletonList(new K6_Mix_sport_Struct(1, day + h, day + h + 1800000, 120, 150, 200, 3000, 4000, 0, 2.5f)));
        // sleep is the batch that carries the night in its list; the night runs from 22:00 the
        // evening before to 06:00, in seconds, with sleepDay at yesterday's midnight in seconds,
        // which is the key SleepDayData is queried by.
        K6_sleepData sleep = new K6_sleepData(), night = new K6_sleepData();
        night.setStartTime((day - 2 * h) / 1000);
        night.setEndTime((day + 6 * h) / 1000);
        night.setSleepDay(day / 1000);
        night.setDeepTime(180);
        night.setLightTime(300);
        night.setSleepTime(480);
        night.setSleepDetail("[{\"2\":180},{\"3\":300}]");
        sleep.getK6SleepData().add(night);
        ring.sendSleep(sleep);
        // Runs the main-looper work queued by the sends before the database is read.
        ShadowLooper.idleMainLooper();

        SupportSQLiteDatabase db = MyDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getReadableDatabase();
        assertEquals("83 60", row(db, "SELECT maxHeart, minHeart FROM HeartDayData WHERE heartDay = ?", day));
        assertEquals("60 40", row(db, "SELECT maxHeartRv, minHeartRv FROM HeartRVDayData WHERE heartRvDay = ?", day));
        assertEquals("97", row(db, "SELECT boAverage FROM BloodOxygenDay WHERE boDate = ?", day));
        // No filter is needed: after the clear, the single step record gives the only day row.
        assertEquals("1200", row(db, "SELECT walkSteps FROM DevDaySport"));
        assertEquals("1800", row(db, "SELECT totalTime FROM DevMixSport WHERE startTime = ?", day + h));
        assertEquals("180 300", row(db, "SELECT deepTime, lightTime FROM SleepDayData WHERE sleepDay = ?", day / 1000));
    }

    /**
     * Returning a string lets one comparison cover several columns, e.g. "83 60"; an empty result
     * fails with the SQL as message.
     */
    private static String row(SupportSQLiteDatabase db, String sql, Object... args) {
        try (Cursor c = db.query(sql, args)) {
            assertTrue(sql, c.moveToFirst());
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < c.getColumnCount(); i++) b.append(i > 0 ? " " : "").append(c.getString(i));
            return b.toString();
        }
    }
}
