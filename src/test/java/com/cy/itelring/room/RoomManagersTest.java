/*
 * Exercises the Room data managers from DataManagerFactory on the app's MyDatabase. Samples are
 * fed in through the managers' Bluetooth handlers and read back both through the managers and with
 * raw SQL on the open helper. The tests do not clear the database, so each one uses its own
 * calendar day, plus one neighbouring day where needed, and stays clear of the others' rows. The
 * day helper gives local midnight, row returns the row count with the first row as longs, and the
 * small builders set the time, day and value fields these tests need.
 */
package com.cy.itelring.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;

import ce.com.cenewbluesdk.entity.K6_sleepData;
import ce.com.cenewbluesdk.entity.k6.K6_Sport;

import com.cy.itelring.room.manager.BloodOxygenManager;
import com.cy.itelring.room.manager.DataManagerFactory;
import com.cy.itelring.room.manager.DevSportDataManager;
import com.cy.itelring.room.manager.HeartDataManager;
import com.cy.itelring.room.manager.HeartRVDataManager;
import com.cy.itelring.room.manager.SleepDataManager;
import com.cy.itelring.room.table.BloodOxygenTb;
import com.cy.itelring.room.table.DevSportTb;
import com.cy.itelring.room.table.HeartDataTb;
import com.cy.itelring.room.table.HeartRVDataTb;
import com.cy.itelring.room.table.SleepDataTb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;

/** The managers on the app's real Room database, each test on its own days. */
@RunWith(RobolectricTestRunner.class)
public class RoomManagersTest {
    /**
     * Milliseconds in a minute and in a day, used to place samples at offsets from a midnight.
     */
    private static final long MIN = 60_000L, DAY = 86_400_000L;

    /**
     * clear() drops the current time of day, so the result is local midnight; m is 1-based, hence
     * m - 1 for Calendar's 0-based month, e.g. m = 3 is set as 2.
     */
    private static long day(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d);
        return c.getTimeInMillis();
    }

    /** The first row of a query on the database file, as longs, and the number of rows. */
    private static long[] row(String sql, Object... args) {
        try (Cursor c = MyDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper()
                .getReadableDatabase().query(sql, args)) {
            // r[0] is the count and r[1..n] the first row's columns, left 0 when there is no row;
            // a four-column query gives five longs.
            long[] r = new long[c.getColumnCount() + 1];
            r[0] = c.getCount();
            if (c.moveToFirst()) for (int i = 0; i < c.getColumnCount(); i++) r[i + 1] = c.getLong(i);
            return r;
        }
    }

    /**
     * startTime is the absolute time, day plus offset, and heartDay the midnight it belongs to.
     */
    private static HeartDataTb heart(long day, long time, int value) {
        HeartDataTb tb = new HeartDataTb();
        tb.setStartTime(day + time);
        tb.setHeartDay(day);
        tb.setHeartNumber(value);
        return tb;
    }

    @Test
    public void heartDayGivesMaxAvgMinAndOneDayRow() {
        HeartDataManager m = DataManagerFactory.getInstance().getHeartDataManager();
        long d = day(2024, 3, 5);
        m.handleBlueHeartData(heart(d, 600 * MIN, 80));
        m.handleBlueHeartData(heart(d, 60 * MIN, 90));
        m.handleBlueHeartData(heart(d, 60 * MIN, 60)); // the same minute again replaces the sample
        m.handleBlueHeartData(heart(d, 300 * MIN, 71));
        m.handleBlueHeartData(heart(d + DAY, 60 * MIN, 150));
        // Three rows in time order: 60 at minute 60 (the 90 replaced), 71 at minute 300 and 80 at
        // minute 600; the next day's sample lies after d + DAY.
        List<HeartDataTb> list = m.getHeartDataList(d, d + DAY);
        assertEquals(3, list.size());
        assertEquals(d + 60 * MIN, list.get(0).getStartTime());
        assertEquals(80, list.get(2).getHeartNumber());

        // Passed the time of a stored sample, this summarises day d: max 80, min 60, avg (60 + 71
        // + 80) / 3 = 211 / 3 = 70 by integer division, count 3.
        HeartDataTb sum = m.getHeartByCount(d + 300 * MIN);
        assertEquals(80, sum.getMaxHeart());
        assertEquals(70, sum.getAvgHeart());
        assertEquals(60, sum.getMinHeart());
        // Inserting d's summary twice still leaves one HeartDayData row for d; the next day's
        // summary goes to its own row.
        m.insertHeartDay(sum);
        m.insertHeartDay(m.getHeartByCount(d + DAY + 60 * MIN));
        m.insertHeartDay(sum);
        long[] r = row("SELECT maxHeart, avgHeart, minHeart, count FROM HeartDayData WHERE heartDay = ?", d);
        assertEquals(1, r[0]);
        assertEquals(80, r[1]);
        assertEquals(70, r[2]);
        assertEquals(60, r[3]);
        assertEquals(3, r[4]);
        // Unlike the times passed above, d + 7 min is not the time of any stored sample, and no
        // summary comes back.
        assertNull(m.getHeartByCount(d + 7 * MIN));
        // The day before has no samples: its range ends at d, and no sample sits exactly at d.
        assertEquals(0, m.getHeartDataList(d - DAY, d).size());
    }

    @Test
    public void hrvDaySummaryCarriesPressure() {
        HeartRVDataManager m = DataManagerFactory.getInstance().getHeartRVDataManager();
        long d = day(2024, 3, 20);
        int[][] samples = {{40, 20}, {60, 70}, {50, 45}};
        for (int i = 0; i < samples.length; i++) {
            HeartRVDataTb tb = new HeartRVDataTb();
            // Samples are inserted newest first, at hours 3, 2 and 1, so the order read back comes
            // from the manager: the 50 at hour 1 is listed first.
            tb.setStartTime(d + (3 - i) * 60 * MIN);
            tb.setHeartRVDay(d);
            tb.setHeartRvNumber(samples[i][0]);
            tb.setPressureNumber(samples[i][1]);
            m.handleBlueHeartRvData(tb);
        }
        // Passed the hour-1 sample's time. Pressure: max 70, min 20, avg (20 + 70 + 45) / 3 = 45;
        // HRV: max 60, min 40, avg (40 + 60 + 50) / 3 = 50.
        HeartRVDataTb sum = m.getHeartRvByCount(d + 60 * MIN);
        assertEquals(70, sum.getMaxPressure());
        assertEquals(45, sum.getAvgPressure());
        assertEquals(20, sum.getMinPressure());
        m.insertHeartRvDay(sum);
        long[] r = row("SELECT maxHeartRv, avgHeartRv, minHeartRv, heartRvMonth FROM HeartRVDayData WHERE heartRvDay = ?", d);
        assertEquals(60, r[1]);
        assertEquals(50, r[2]);
        assertEquals(40, r[3]);
        assertEquals(3, r[4]);
        assertEquals(50, m.getHeartRVDataList(d, d + DAY).get(0).getHeartRvNumber());
    }

    private static BloodOxygenTb bo(long time, int value) {
        BloodOxygenTb tb = new BloodOxygenTb();
        tb.setTime(time);
        // boDate keeps the seconds and milliseconds of time; the times used here are whole minutes
        // after midnight, so it equals the day's midnight.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        tb.setBoHour(c.get(Calendar.HOUR_OF_DAY));
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        tb.setBoDate(c.getTimeInMillis());
        tb.setBoValue(value);
        return tb;
    }

    @Test
    public void bloodOxygenGroupsByHourAndSummarisesTheDay() {
        BloodOxygenManager m = DataManagerFactory.getInstance().getBloodOxygenManager();
        long d = day(2024, 4, 8);
        m.handleBlueData(bo(d + 11 * 60 * MIN + 5 * MIN, 99));
        m.handleBlueData(bo(d + 9 * 60 * MIN + 40 * MIN, 97));
        m.handleBlueData(bo(d + 9 * 60 * MIN + 10 * MIN, 94));
        m.handleBlueData(bo(d + DAY + 9 * 60 * MIN, 80));

        // Hour 9 averages (97 + 94) / 2 = 95 by integer division and carries the latest time in
        // that hour, 9:40; hour 11 holds only the 99.
        List<BloodOxygenTb> hours = m.getBoByHourCount(d);
        assertEquals(2, hours.size());
        assertEquals(9, hours.get(0).getBoHour());
        assertEquals(95, hours.get(0).getBoValue());
        assertEquals(d + 9 * 60 * MIN + 40 * MIN, hours.get(0).getTime());
        assertEquals(99, hours.get(1).getBoValue());

        // All three samples of d in time order, the 9:10 reading of 94 first; the next day's 80 is
        // left out.
        List<BloodOxygenTb> all = m.getBloodOxygenDayNList(d);
        assertEquals(3, all.size());
        assertEquals(94, all.get(0).getBoValue());
        // A time inside the day, here 05:00, selects the same three samples.
        assertEquals(3, m.getBloodOxygenDayList(d + 5 * 60 * MIN).size());

        // Day summary: average (99 + 97 + 94) / 3 = 290 / 3 = 96, min 94, max 99; inserting it
        // twice still leaves one BloodOxygenDay row.
        BloodOxygenTb sum = m.getBloodOxygenByCount(d);
        m.insertBoDay(sum);
        m.insertBoDay(sum);
        long[] r = row("SELECT boAverage, minBo, maxBo FROM BloodOxygenDay WHERE boDate = ?", d);
        assertEquals(1, r[0]);
        assertEquals(96, r[1]);
        assertEquals(94, r[2]);
        assertEquals(99, r[3]);
    }

    /**
     * Times are in seconds, unlike the other tests, and sleepDay is set to the end time rather
     * than a midnight.
     */
    private static K6_sleepData sleep(long start, long end, int deep) {
        K6_sleepData s = new K6_sleepData();
        s.setStartTime(start);
        s.setEndTime(end);
        s.setSleepDay(end);
        s.setDeepTime(deep);
        return s;
    }

    @Test
    public void sleepSessionsGroupIntoTheirDay() {
        SleepDataManager m = DataManagerFactory.getInstance().getSleepDataManager();
        // Seconds since the epoch, to match the K6_sleepData times.
        long d = day(2024, 5, 10) / 1000;
        m.handleBlueSleepData(sleep(d + 3 * 3600, d + 7 * 3600, 90));
        m.handleBlueSleepData(sleep(d - 3600, d + 2 * 3600, 60));
        m.handleBlueSleepData(sleep(d - 3600, d + 2 * 3600, 65)); // resent session replaces
        m.handleBlueSleepData(sleep(d + 86400 + 3600, d + 86400 + 5 * 3600, 30));

        // Two sessions for d, ordered by start: 23:00 to 02:00 with the resent deep time 65, then
        // 03:00 to 07:00; the session ending the next day is left out.
        List<SleepDataTb> night = m.getSleepByDay(d);
        assertEquals(2, night.size());
        assertEquals(d - 3600, night.get(0).getStartTime());
        assertEquals(65, night.get(0).getDeepTime());
        assertEquals(d + 7 * 3600, night.get(1).getEndTime());
        // A window from 20:00 the evening before to 20:00 on d also holds exactly these two
        // sessions.
        assertEquals(2, m.getSleepDayList(d - 4 * 3600, d + 20 * 3600).size());
    }

    @Test
    public void deviceSportDayTotalIsTheLatestRecord() {
        DevSportDataManager m = DataManagerFactory.getInstance().getDevSportDataManager();
        long d = day(2024, 6, 3);
        // K6_Sport takes its time in seconds, hence / 1000, while the manager's ranges below are
        // in milliseconds.
        m.handleBlueDevSport(new K6_Sport((d + 12 * 60 * MIN) / 1000, 2500, 1800, 90));
        m.handleBlueDevSport(new K6_Sport((d + 8 * 60 * MIN) / 1000, 1000, 700, 40));
        m.handleBlueDevSport(new K6_Sport((d - 60 * MIN) / 1000, 9000, 6000, 300));

        // The two records of d in time order, 08:00 first with 1000 steps; the 23:00 record of the
        // day before is out of range.
        List<DevSportTb> list = m.getSportDetailList(d, d + DAY);
        assertEquals(2, list.size());
        assertEquals(1000, list.get(0).getWalkSteps());
        DevSportTb last = m.getStepDayDataLast(d, d + DAY);
        assertEquals(2500, last.getWalkSteps());
        assertEquals(1800, last.getDistance());
        assertNull(m.getStepDayDataLast(d + DAY, d + 2 * DAY));
        // The day row holds the 12:00 record's values, 2500 steps and 90 calories, not the sum
        // with the 08:00 record.
        assertEquals(1, m.getDaySportList(d, d + DAY).size());
        assertEquals(2500, m.getDaySportList(d, d + DAY).get(0).getWalkSteps());
        assertEquals(90, m.getDaySportList(d, d + DAY).get(0).getCalories());
    }
}
