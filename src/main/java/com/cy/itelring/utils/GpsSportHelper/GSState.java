/*
 * Keeps the sport record in the model's LiveData current from four sources, all on the main
 * thread: the one-second tick, GPS fixes, ring heart readings and the ring's daily step totals.
 * start() must run first: it creates or continues the record, seeds distance, the heart average
 * and the km clock from it, registers the observers and the GPS listener, then posts the tick.
 * pause() and restart() only flip running, so the sources keep arriving but mostly change nothing
 * while paused. stop() removes them all. Each change goes through update(), which rewrites time,
 * distance and average speed and republishes the record.
 */
package com.cy.itelring.utils.GpsSportHelper;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import com.cy.itelring.bean.GpsSportTypeConfigItem;
import com.cy.itelring.bluetooth.K6BlueTools;
import com.cy.itelring.depository.MyLiveData;
import com.cy.itelring.mvp.model.GpsSportModel;
import com.cy.itelring.room.manager.DataManagerFactory;
import com.cy.itelring.room.table.DevMixSportTb;
import com.cy.itelring.room.table.DevSportTb;
import com.cy.itelring.room.table.GpsStepInfoPointTb;
import com.cy.itelring.room.table.HeartDataTb;
import com.cy.itelring.room.table.UserInfoTb;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.yuedong.v2.gps.map.gpsutils.HhMmSs;
import com.yuedong.v2.gps.map.loc.PointData;

import java.util.ArrayList;

/**
 * Runs one outdoor sport for GpsSportModel, on the main thread: the clock (a tick a second while running),
 * the GPS track and distance, steps and heart rate from the ring (a measurement asked every
 * HEART_INTERVAL s when the sport needs the ring), a pace point each km and, with GSENSER_ACTION, auto
 * pause (still for AUTO_PAUSE_MS pauses; moving again resumes unless the user paused).
 */
public class GSState implements IGSState, LocationListener {
    /**
     * Bit flags combined in actions; addAction ORs one in and removeAction clears it.
     */
    public static final int GPS_ACTION = 1, GSENSER_ACTION = 2;
    /**
     * Values stored in GpsStepInfoPointTb.type by point(): a step sample or a per-km pace entry.
     */
    public static final int STEP_POINT = 1, PACE_POINT = 2;
    /** Speed (m/s) below which the sport counts as still. */
    public static final float STILL_SPEED = 0.5f;
    /**
     * Time since the last moving fix, in elapsed-realtime ms, after which the tick pauses the
     * sport.
     */
    public static final long AUTO_PAUSE_MS = 10_000;
    /**
     * Seconds between heart-rate requests: one is sent when showTime % 10 == 1, i.e. at 1, 11, 21
     * s.
     */
    public static final int HEART_INTERVAL = 10;
    private final Context context;
    private final GpsSportModel model;
    private final int sportType;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Sensor bitmask seeded from the configuration and changed at runtime by addAction and
     * removeAction.
     */
    private int actions;
    private boolean running;
    /**
     * Metres covered while running, kept as a float so that small steps per fix are not truncated;
     * the record gets only the int part.
     */
    private float distance;
    /**
     * Elapsed-realtime ms of the last fix at or above STILL_SPEED, or of the last restart.
     */
    private long lastMove;
    /**
     * Previous GPS fix. It is updated even while paused, so distance resumes from the next fix and
     * not from where the pause began.
     */
    private Location last;
    /**
     * heartSum and heartCount hold the running average. stepBase is the ring's daily total that
     * maps to zero sport steps, and is -1 until the first record. kmTime is showTime when the last
     * km was completed.
     */
    private int heartSum, heartCount, stepBase = -1, kmTime;
    /**
     * Held in fields so that stop() can remove the same instances.
     */
    private final Observer<HeartDataTb> heartObserver = this::onHeart;
    private final Observer<DevSportTb> stepObserver = this::onSteps;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // While paused the tick keeps rescheduling, but neither the clock nor the record
            // advances.
            if (running) {
                model.showTime.setValue(new HhMmSs(model.getShowTime() + 1));
                update(sport());
                if (model.gpsSportTypeConfigItem.isNeedConnectBand() && model.getShowTime() % HEART_INTERVAL == 1 && K6BlueTools.isConnectOk()) {
                    K6BlueTools.send_k6_data_type_real_hr(1);
                }
                // With auto pause on, 10 s without a moving fix pauses the model; a later moving
                // fix in onLocationChanged can resume it.
                if (GpsSportTypeConfigItem.hasConfig(GSENSER_ACTION, actions) && SystemClock.elapsedRealtime() - lastMove >= AUTO_PAUSE_MS) {
                    model.pause();
                }
            }
            // Reposted every time, so the loop outlives pauses; only stop() removes it.
            handler.postDelayed(this, 1000);
        }
    };

    /** The model's sport type and configuration must be set. */
    public GSState(Context context, GpsSportModel model) {
        this.context = context.getApplicationContext();
        this.model = model;
        // Read once, so a sport type changed later in the model does not reach this object.
        this.sportType = model.sportType.getValue().type;
        this.actions = model.gpsSportTypeConfigItem.getSensor();
    }

    /** Starts the sport, or goes on with one the model has restored. */
    public void start() {
        // A record already in the model, such as a restored one, is continued rather than
        // replaced.
        DevMixSportTb tb = sport();
        if (tb == null) {
            tb = new DevMixSportTb();
            long now = System.currentTimeMillis();
            tb.setStartTime(now);
            tb.setSportDate(DateUtils.long2NoHMS(now));
            tb.setSportType(sportType);
            tb.setUserId(CEBlueSharedPreference.getUserId());
            tb.setDevId(CEBlueSharedPreference.getDeviceId());
            model.devMixSportMutableLiveData.setValue(tb);
        }
        distance = tb.getDistance();
        // Only the stored average survives, so it is re-seeded as a single sample: average 120
        // followed by a reading of 90 gives (120+90)/2 = 105.
        if (tb.getAvgHeart() > 0) {
            heartSum = tb.getAvgHeart();
            heartCount = 1;
        }
        // A clock that is already set, such as a restored one, is kept rather than overwritten by
        // the record's total time.
        if (model.showTime.getValue() == null) {
            model.showTime.setValue(new HhMmSs(tb.getTotalTime()));
        }
        if (model.pointList.getValue() == null) {
            model.pointList.setValue(new ArrayList<>());
        }
        // The next km's pace counts from the current clock, so time from before a resume is not
        // charged to that km.
        kmTime = model.getShowTime();
        MyLiveData.getInstance().heartLiveData.observeForever(heartObserver);
        MyLiveData.getInstance().sportDataLiveData.observeForever(stepObserver);
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (GpsSportTypeConfigItem.hasConfig(GPS_ACTION, actions) && lm != null
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Fixes every 1000 ms with no minimum distance, delivered on the main looper so they
            // share a thread with the tick and the LiveData setValue calls.
            lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this, Looper.getMainLooper());
        }
        // Sets running and lastMove, so auto pause waits a full AUTO_PAUSE_MS from the start.
        restart();
        model.sportStatus.setValue(0);
        handler.postDelayed(tick, 1000);
    }

    private DevMixSportTb sport() {
        return model.devMixSportMutableLiveData.getValue();
    }

    /**
     * Speed is metres per second of clock time: 1500 m after 600 s gives 2.5. The zero check
     * avoids dividing by zero on the first ticks.
     */
    private void update(DevMixSportTb tb) {
        tb.setTotalTime(model.getShowTime());
        tb.setDistance((int) distance);
        if (model.getShowTime() > 0) {
            tb.setSpeed(distance / model.getShowTime());
        }
        // Setting the same object again republishes it to observers.
        model.devMixSportMutableLiveData.setValue(tb);
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        // A fix without speed starts at 0, which is replaced below by distance over time when a
        // previous fix exists.
        float speed = location.hasSpeed() ? location.getSpeed() : 0;
        if (last != null && running) {
            float d = last.distanceTo(location);
            // Fix times are in ms, hence the * 1000: 12 m over 4000 ms gives 3 m/s.
            long dt = location.getTime() - last.getTime();
            if (!location.hasSpeed() && dt > 0) {
                speed = d * 1000 / dt;
            }
            distance += d;
        }
        last = location;
        // Any fix at walking pace, even while paused, refreshes lastMove and can resume the sport,
        // unless the user paused it.
        if (speed >= STILL_SPEED) {
            lastMove = SystemClock.elapsedRealtime();
            if (!running && !model.getIsUserPause() && GpsSportTypeConfigItem.hasConfig(GSENSER_ACTION, actions)) {
                model.restart();
            }
        }
        if (!running) {
            return;
        }
        DevMixSportTb tb = sport();
        tb.setMaxSpeed(Math.max(tb.maxSpeed, speed));
        // The point is appended to the model's own list, which is then set again so that observers
        // see the change.
        ArrayList<PointData> points = model.pointList.getValue();
        points.add(new PointData(location.getTime(), location.getLatitude(), location.getLongitude(), speed));
        model.pointList.setValue(points);
        model.locationMutableLiveData.setValue(location);
        // This is a loop rather than an if, so a fix that crosses several km at once (900 m to
        // 2100 m) adds one entry per km. The first entry gets the seconds since kmTime and any
        // further ones get 0.
        while (distance >= (model.getPaceInfos().size() + 1) * 1000) {
            model.getPaceInfos().add(point(PACE_POINT, model.getShowTime() - kmTime));
            kmTime = model.getShowTime();
        }
        update(tb);
    }

    private void onHeart(HeartDataTb heart) {
        DevMixSportTb tb = sport();
        // Readings taken before the record's start time are ignored, as are zero or negative
        // values.
        if (!running || heart == null || heart.getHeartNumber() <= 0 || heart.getStartTime() < tb.getStartTime()) {
            return;
        }
        heartSum += heart.getHeartNumber();
        heartCount++;
        // The average is an integer, so fractions are dropped: 70 and 71 give 70.
        tb.setAvgHeart(heartSum / heartCount);
        tb.setMaxHeart(Math.max(tb.maxHeart, heart.getHeartNumber()));
        update(tb);
    }

    /** The ring's step total of the day: steps after the first record seen (or after a new day) count for the sport. */
    private void onSteps(DevSportTb day) {
        if (day == null) {
            return;
        }
        // On the first record, or when the total falls below the base (a new day), the base is
        // reset so that the current total maps to the steps already counted: a total of 5000 with
        // 300 sport steps gives a base of 4700.
        if (stepBase < 0 || day.getWalkSteps() < stepBase) {
            stepBase = day.getWalkSteps() - sport().getCount();
        } else if (running) {
            sport().setCount(day.getWalkSteps() - stepBase);
            model.getStepInfos().add(point(STEP_POINT, sport().getCount()));
            update(sport());
        }
    }

    /**
     * Stamps a sample with the current user, device and wall-clock time.
     */
    private GpsStepInfoPointTb point(int type, int value) {
        GpsStepInfoPointTb p = new GpsStepInfoPointTb();
        p.userId = CEBlueSharedPreference.getUserId();
        p.devId = CEBlueSharedPreference.getDeviceId();
        p.curTime = System.currentTimeMillis();
        p.type = type;
        p.value = value;
        return p;
    }

    /** Calories (cal) from the distance and the user's weight (60 kg when unknown): kcal = kg x km x factor of the sport. */
    public void setCalorie() {
        UserInfoTb user = DataManagerFactory.getInstance().getUserInfoDataManager().getUserInfo(SPUtils.getString("userId", ""));
        int weight = user == null || user.weight <= 0 ? 60 : user.weight;
        // Ride (2) uses 0.3, walk (7) uses 0.8, and any other type uses 1.036.
        float factor = sportType == 2 ? 0.3f : sportType == 7 ? 0.8f : 1.036f;
        // Distance is in metres here: 70 kg, 5000 m and factor 1.036 give 362600.
        sport().setCalorie((int) (weight * distance * factor));
    }

    @Override
    public void addAction(int action) {
        // GPS updates are requested only in start(), so adding GPS_ACTION later does not start
        // fixes.
        actions |= action;
    }

    @Override
    public void removeAction(int action) {
        actions &= ~action;
    }

    @Override
    public void pause() {
        // Only the flag changes. The tick, GPS and observers stay registered, so that movement can
        // resume the sport.
        running = false;
    }

    @Override
    public void restart() {
        running = true;
        // Resets the still timer, so that auto pause does not fire right after a resume.
        lastMove = SystemClock.elapsedRealtime();
    }

    @Override
    public void stop() {
        running = false;
        // Removing the tick and every listener is what ends the sport for this object.
        handler.removeCallbacks(tick);
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm != null) {
            lm.removeUpdates(this);
        }
        MyLiveData.getInstance().heartLiveData.removeObserver(heartObserver);
        MyLiveData.getInstance().sportDataLiveData.removeObserver(stepObserver);
    }
}
