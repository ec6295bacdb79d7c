/*
 * Creates, on the first getInstance call, one manager per data kind over a single MyDatabase and
 * keeps them for the life of the process. Every getter returns that same object. The managers'
 * constructors are package-private, so code outside this package cannot build them itself.
 */
package com.cy.itelring.room.manager;

import com.cy.itelring.MyApplication;
import com.cy.itelring.room.MyDatabase;

/** Hands out the managers of the app's Room database (MyDatabase, opened on the application). */
public class DataManagerFactory {
    /**
     * Set once under the class lock in getInstance and never reset.
     */
    private static DataManagerFactory instance;
    private final HeartDataManager heartDataManager;
    private final HeartRVDataManager heartRVDataManager;
    private final BloodOxygenManager bloodOxygenManager;
    private final SleepDataManager sleepDataManager;
    private final GpsMixSportDataManager gpsMixSportDataManager;
    private final DevSportDataManager devSportDataManager;
    private final GpsPointDataManager gpsPointDataManager;
    private final GpsStepInfoPointManager gpsStepInfoPointManager;
    private final UserInfoDataManager userInfoDataManager;

    /**
     * All nine managers share db, and each takes its DAOs from it in its own constructor.
     */
    private DataManagerFactory(MyDatabase db) {
        heartDataManager = new HeartDataManager(db);
        heartRVDataManager = new HeartRVDataManager(db);
        bloodOxygenManager = new BloodOxygenManager(db);
        sleepDataManager = new SleepDataManager(db);
        gpsMixSportDataManager = new GpsMixSportDataManager(db);
        devSportDataManager = new DevSportDataManager(db);
        gpsPointDataManager = new GpsPointDataManager(db);
        gpsStepInfoPointManager = new GpsStepInfoPointManager(db);
        userInfoDataManager = new UserInfoDataManager(db);
    }

    /**
     * synchronized makes the null check and the creation atomic, so concurrent first callers share
     * one instance; all construction runs on the first caller's thread.
     */
    public static synchronized DataManagerFactory getInstance() {
        if (instance == null) {
            instance = new DataManagerFactory(MyDatabase.getInstance(MyApplication.getInstance()));
        }
        return instance;
    }

    public HeartDataManager getHeartDataManager() { return heartDataManager; }

    public HeartRVDataManager getHeartRVDataManager() { return heartRVDataManager; }

    public BloodOxygenManager getBloodOxygenManager() { return bloodOxygenManager; }

    public SleepDataManager getSleepDataManager() { return sleepDataManager; }

    public GpsMixSportDataManager getGpsMixSportDataManager() { return gpsMixSportDataManager; }

    public DevSportDataManager getDevSportDataManager() { return devSportDataManager; }

    public GpsPointDataManager getGpsPointDataManager() { return gpsPointDataManager; }

    public GpsStepInfoPointManager getGpsStepInfoPointManager() { return gpsStepInfoPointManager; }

    public UserInfoDataManager getUserInfoDataManager() { return userInfoDataManager; }
}
