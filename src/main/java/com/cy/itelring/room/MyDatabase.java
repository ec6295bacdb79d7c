/*
 * Defines the app's Room database of fourteen entity tables, stored as itel.db under a "database"
 * folder in the app's files directory, and hands out one shared instance of it. Callers go through
 * getInstance, which builds the database on its first call and caches it in a static field; the
 * DAO getters on that instance then reach each table. A series of Migration constants holds SQL
 * that steps an older schema from one version to the next, adding columns, creating tables or
 * rebuilding one. getVerSion reads the cached instance, so getInstance must have run before it is
 * called.
 */
package com.cy.itelring.room;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.cy.itelring.room.dao.BloodOxygenDao;
import com.cy.itelring.room.dao.BloodOxygenDayDao;
import com.cy.itelring.room.dao.DevDaySportDao;
import com.cy.itelring.room.dao.DevSportDao;
import com.cy.itelring.room.dao.GpsMixSportDao;
import com.cy.itelring.room.dao.GpsPointDataDao;
import com.cy.itelring.room.dao.GpsStepInfoPointDao;
import com.cy.itelring.room.dao.HeartDataDao;
import com.cy.itelring.room.dao.HeartDayDataDao;
import com.cy.itelring.room.dao.HeartRVDataDao;
import com.cy.itelring.room.dao.HeartRVDayDataDao;
import com.cy.itelring.room.dao.SleepDataDao;
import com.cy.itelring.room.dao.UserInfoDataDao;
import com.cy.itelring.room.table.BloodOxygenDayTb;
import com.cy.itelring.room.table.BloodOxygenTb;
import com.cy.itelring.room.table.DevDaySportTb;
import com.cy.itelring.room.table.DevMixSportTb;
import com.cy.itelring.room.table.DevSportTb;
import com.cy.itelring.room.table.GpsPointTb;
import com.cy.itelring.room.table.GpsStepInfoPointTb;
import com.cy.itelring.room.table.HeartDataTb;
import com.cy.itelring.room.table.HeartDayDataTb;
import com.cy.itelring.room.table.HeartRVDataTb;
import com.cy.itelring.room.table.HeartRVDayDataTb;
import com.cy.itelring.room.table.SleepDataTb;
import com.cy.itelring.room.table.SleepDayDataTb;
import com.cy.itelring.room.table.UserInfoTb;

import java.io.File;

/**
 * Room generates the DAO implementations and the create statements from the entity classes listed
 * here; version 1 is the value Room compares with the version stored in the file when deciding
 * whether migrations are needed, and exportSchema false means no schema JSON is written at build
 * time.
 */
@Database(entities = {HeartDataTb.class, HeartDayDataTb.class, BloodOxygenTb.class, BloodOxygenDayTb.class,
        SleepDataTb.class, DevSportTb.class, DevDaySportTb.class, DevMixSportTb.class, GpsPointTb.class, GpsStepInfoPointTb.class, SleepDayDataTb.class
        , UserInfoTb.class, HeartRVDataTb.class, HeartRVDayDataTb.class}, version = 1, exportSchema = false)
public abstract class MyDatabase extends RoomDatabase {
    // Used as the last path segment in getInstance, not as a bare name, so the file does not land
    // in the default databases directory.
    private static final String DATABASE_NAME = "itel.db";

    // Cached singleton, null until the first getInstance call; it is read by getVerSion as well,
    // not only by getInstance.
    private static MyDatabase mInstance;
    // Each abstract getter is implemented by Room's generated subclass and returns the DAO for its
    // table. They are reached through the shared instance from getInstance.
    public abstract HeartDataDao getHeartDataDao();
    public abstract HeartDayDataDao getHeartDayDataDao();
    public abstract BloodOxygenDao getBloodOxygenDao();
    public abstract BloodOxygenDayDao getBloodOxygenDayDao();
    public abstract SleepDataDao getSleepDataDao();
    public abstract DevSportDao getDevSportDao();
    public abstract DevDaySportDao getDevDaySportDao();
    public abstract GpsPointDataDao getGpsPointDataDao();
    public abstract GpsStepInfoPointDao getGpsStepInfoPointDao();
    public abstract GpsMixSportDao getGpsMixSportDao();
    public abstract UserInfoDataDao getUserInfoDao();
    public abstract HeartRVDataDao getHeartRVDataDao();
    public abstract HeartRVDayDataDao getHeartRVDayDataDao();


    // synchronized on the class, so two threads making the first call at once cannot each build a
    // separate database over the same file.
    public synchronized static MyDatabase getInstance(Context context) {
        if (mInstance == null) {
            // The application context is passed because the instance lives in a static field, and
            // holding an Activity there would keep it alive. The name is an absolute path, for
            // example filesDir + "/database/itel.db", which the SQLite helper opens as given.
            // allowMainThreadQueries stops Room from throwing when a DAO is called on the UI
            // thread. fallbackToDestructiveMigration makes Room drop and recreate every table,
            // losing stored rows, when the stored version differs and no registered migration
            // covers that step.
            mInstance = Room.databaseBuilder(context.getApplicationContext(), MyDatabase.class, context.getFilesDir() + File.separator + "database"+File.separator+DATABASE_NAME)
                    .allowMainThreadQueries()
                    .addMigrations()
                    .fallbackToDestructiveMigration()
                    .build();
            mInstance.getOpenHelper();
        }
        // Later calls skip the build and ignore their context argument, returning the instance
        // made on the first call.
        return mInstance;
    }

    // Each Migration(start, end) runs its SQL when Room upgrades a file whose stored version is
    // start to end. The statements run in order against the open database.
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            // SQLite only accepts ADD COLUMN with NOT NULL when a non-null default is given, so
            // DEFAULT 0 is required; every existing row reads 0 for the new column.
            db.execSQL("ALTER TABLE SleepData ADD COLUMN movementTimes INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE SleepDayData ADD COLUMN movementTimes INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE SleepDayData ADD COLUMN countMovementTimes INTEGER NOT NULL DEFAULT 0");
        }
    };

    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            // IF NOT EXISTS turns this into a no-op when a table of this name already exists.
            // SQLite table names are case-insensitive, so HeartRvData and HeartRVData name the
            // same table.
            db.execSQL("CREATE TABLE IF NOT EXISTS HeartRvData (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    "userId TEXT," +
                    "devMac TEXT," +
                    "devId TEXT," +
                    "bleName TEXT," +
                    "customerId TEXT," +
                    "heartRVDay INTEGER NOT NULL," +
                    "startTime INTEGER NOT NULL," +
                    "endTime INTEGER NOT NULL," +
                    "heartRvNumber INTEGER NOT NULL," +
                    "type INTEGER NOT NULL," +
                    "pressureNumber INTEGER NOT NULL," +
                    "avgHeartRv INTEGER NOT NULL," +
                    "maxHeartRv INTEGER NOT NULL," +
                    "minHeartRv INTEGER NOT NULL," +
                    "avgPressure INTEGER NOT NULL," +
                    "maxPressure INTEGER NOT NULL," +
                    "minPressure INTEGER NOT NULL," +
                    "count INTEGER NOT NULL," +
                    "uploadTime INTEGER NOT NULL)");
            // Same guard as above for the daily table, whose columns carry year, month and day
            // fields instead of the per-reading pressure fields.
            db.execSQL("CREATE TABLE IF NOT EXISTS HeartRVDayData (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    "userId TEXT," +
                    "devMac TEXT," +
                    "devId TEXT," +
                    "bleName TEXT," +
                    "customerId TEXT," +
                    "heartRvDay INTEGER NOT NULL," +
                    "startTime INTEGER NOT NULL," +
                    "endTime INTEGER NOT NULL," +
                    "heartRvYear INTEGER NOT NULL," +
                    "heartRvMonth INTEGER NOT NULL," +
                    "avgHeartRv INTEGER NOT NULL," +
                    "maxHeartRv INTEGER NOT NULL," +
                    "minHeartRv INTEGER NOT NULL," +
                    "heartRvType INTEGER NOT NULL," +
                    "count INTEGER NOT NULL," +
                    "uploadTime INTEGER NOT NULL)");
        }
    };

    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            // The table is created first so that the ALTER statements below always have a table to
            // act on when the file lacks it.
            db.execSQL("CREATE TABLE IF NOT EXISTS HeartRvData (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    "userId TEXT," +
                    "devMac TEXT," +
                    "devId TEXT," +
                    "bleName TEXT," +
                    "customerId TEXT," +
                    "heartRVDay INTEGER NOT NULL," +
                    "startTime INTEGER NOT NULL," +
                    "endTime INTEGER NOT NULL," +
                    "heartRvNumber INTEGER NOT NULL," +
                    "type INTEGER NOT NULL," +
                    "avgHeartRv INTEGER NOT NULL," +
                    "maxHeartRv INTEGER NOT NULL," +
                    "minHeartRv INTEGER NOT NULL," +
                    "avgPressure INTEGER NOT NULL," +
                    "maxPressure INTEGER NOT NULL," +
                    "minPressure INTEGER NOT NULL," +
                    "count INTEGER NOT NULL," +
                    "uploadTime INTEGER NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS HeartRVDayData (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    "userId TEXT," +
                    "devMac TEXT," +
                    "devId TEXT," +
                    "bleName TEXT," +
                    "customerId TEXT," +
                    "heartRvDay INTEGER NOT NULL," +
                    "startTime INTEGER NOT NULL," +
                    "endTime INTEGER NOT NULL," +
                    "heartRvYear INTEGER NOT NULL," +
                    "heartRvMonth INTEGER NOT NULL," +
                    "avgHeartRv INTEGER NOT NULL," +
                    "maxHeartRv INTEGER NOT NULL," +
                    "minHeartRv INTEGER NOT NULL," +
                    "heartRvType INTEGER NOT NULL," +
                    "count INTEGER NOT NULL," +
                    "uploadTime INTEGER NOT NULL)");
                // The added columns default to 0, so rows saved before this version read 0 for
                // pressureNumber and avgPressure.
                db.execSQL("ALTER TABLE HeartRvData ADD COLUMN pressureNumber INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE HeartRvData ADD COLUMN avgPressure INTEGER NOT NULL DEFAULT 0"); //平均压力
        }
    };

    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            // The same guarded create as in the previous step runs again, so an upgrade starting
            // at version 4 still finds the table before altering it.
            db.execSQL("CREATE TABLE IF NOT EXISTS HeartRvData (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    "userId TEXT," +
                    "devMac TEXT," +
                    "devId TEXT," +
                    "bleName TEXT," +
                    "customerId TEXT," +
                    "heartRVDay INTEGER NOT NULL," +
                    "startTime INTEGER NOT NULL," +
                    "endTime INTEGER NOT NULL," +
                    "heartRvNumber INTEGER NOT NULL," +
                    "type INTEGER NOT NULL," +
                    "avgHeartRv INTEGER NOT NULL," +
                    "maxHeartRv INTEGER NOT NULL," +
                    "minHeartRv INTEGER NOT NULL," +
                    "avgPressure INTEGER NOT NULL," +
                    "maxPressure INTEGER NOT NULL," +
                    "minPressure INTEGER NOT NULL," +
                    "count INTEGER NOT NULL," +
                    "uploadTime INTEGER NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS HeartRVDayData (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    "userId TEXT," +
                    "devMac TEXT," +
                    "devId TEXT," +
                    "bleName TEXT," +
                    "customerId TEXT," +
                    "heartRvDay INTEGER NOT NULL," +
                    "startTime INTEGER NOT NULL," +
                    "endTime INTEGER NOT NULL," +
                    "heartRvYear INTEGER NOT NULL," +
                    "heartRvMonth INTEGER NOT NULL," +
                    "avgHeartRv INTEGER NOT NULL," +
                    "maxHeartRv INTEGER NOT NULL," +
                    "minHeartRv INTEGER NOT NULL," +
                    "heartRvType INTEGER NOT NULL," +
                    "count INTEGER NOT NULL," +
                    "uploadTime INTEGER NOT NULL)");
            // These add the max and min pressure columns with 0 as the value for existing rows.
            db.execSQL("ALTER TABLE HeartRvData ADD COLUMN maxPressure INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE HeartRvData ADD COLUMN minPressure INTEGER NOT NULL DEFAULT 0");

        }
    };

    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            // Four blood oxygen summary columns are added; existing readings get 0 for date,
            // average, min and max until rewritten.
            db.execSQL("ALTER TABLE BloodOxygen ADD COLUMN boDate INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE BloodOxygen ADD COLUMN boAverage INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE BloodOxygen ADD COLUMN minBo INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE BloodOxygen ADD COLUMN maxBo INTEGER NOT NULL DEFAULT 0");
        }
    };

    public static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            // Summary columns are added to both heart tables; old rows carry 0 in each, so code
            // reading them cannot tell a real 0 from a missing value.
            db.execSQL("ALTER TABLE HeartDayData ADD COLUMN endTime INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE HeartDayData ADD COLUMN uploadTime INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE HeartData ADD COLUMN avgHeart INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE HeartData ADD COLUMN maxHeart INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE HeartData ADD COLUMN minHeart INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE HeartData ADD COLUMN count INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE HeartData ADD COLUMN endTime INTEGER NOT NULL DEFAULT 0");

        }
    };

    public static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            // uploadTime gets 0 for existing rows, while devId is a nullable TEXT column with no
            // default, so existing rows read NULL.
            db.execSQL("ALTER TABLE GpsStepInfoPoint ADD COLUMN uploadTime INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE GpsStepInfoPoint ADD COLUMN devId TEXT");

        }
    };

    public static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            // Six pressure range columns are added, all defaulting to 0 for rows already stored.
            db.execSQL("ALTER TABLE BloodPressure ADD COLUMN minDiastolicPressure INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE BloodPressure ADD COLUMN maxDiastolicPressure INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE BloodPressure ADD COLUMN avgDiastolicPressure INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE BloodPressure ADD COLUMN minSystolicPressure INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE BloodPressure ADD COLUMN maxSystolicPressure INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE BloodPressure ADD COLUMN avgSystolicPressure INTEGER NOT NULL DEFAULT 0");
        }
    };

    public static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            // Rebuilds the daily blood pressure table by creating a new one, copying the rows,
            // dropping the old table and renaming the new one, the usual SQLite way to change
            // column names. Plain CREATE TABLE without IF NOT EXISTS throws if
            // BloodPressureDayTemp is still present.
            db.execSQL("CREATE TABLE BloodPressureDayTemp (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    "userId TEXT," +
                    "devMac TEXT," +
                    "devId TEXT," +
                    "bpDay INTEGER NOT NULL," +
                    "bpYear INTEGER NOT NULL," +
                    "bpMonth INTEGER NOT NULL," +
                    "minDiastolicPressure INTEGER NOT NULL," +
                    "maxDiastolicPressure INTEGER NOT NULL," +
                    "avgDiastolicPressure INTEGER NOT NULL," +
                    "minSystolicPressure INTEGER NOT NULL," +
                    "maxSystolicPressure INTEGER NOT NULL," +
                    "avgSystolicPressure INTEGER NOT NULL," +
                    "uploadTime INTEGER NOT NULL," +
                    "creationTime INTEGER NOT NULL)");
            // Columns are matched by position, so bpYear receives the old boYear and bpMonth the
            // old boMonth; copying _id keeps each row's key. The copy must come before the DROP
            // below or the rows would be lost.
            db.execSQL("INSERT INTO BloodPressureDayTemp (_id,userId,devMac,devId,bpDay,bpYear,bpMonth," +
                    "minDiastolicPressure,maxDiastolicPressure,avgDiastolicPressure,minSystolicPressure,maxSystolicPressure,avgSystolicPressure," +
                    "uploadTime,creationTime) SELECT _id,userId,devMac,devId,bpDay," +
                    "boYear,boMonth,minDiastolicPressure,maxDiastolicPressure,avgDiastolicPressure,minSystolicPressure," +
                    "maxSystolicPressure,avgSystolicPressure,uploadTime,creationTime FROM BloodPressureDay ");
            db.execSQL("DROP TABLE BloodPressureDay ");
            // After the rename the table keeps its old name with the new column names, which is
            // the shape the later schema expects.
            db.execSQL("ALTER TABLE BloodPressureDayTemp RENAME to BloodPressureDay");
        }
    };


    public static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            // Four total columns are added to the mixed sport table, each 0 for existing rows.
            db.execSQL("ALTER TABLE DevMixSport ADD COLUMN countDistance INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE DevMixSport ADD COLUMN countStep INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE DevMixSport ADD COLUMN countDuration INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE DevMixSport ADD COLUMN countCalorie INTEGER NOT NULL DEFAULT 0");

        }
    };





    // Reads the version stored in the file, SQLite's user_version, through the cached instance
    // rather than this one; if getInstance has not run, mInstance is null and the call throws.
    // getReadableDatabase opens the file if it is not open yet.
    public String getVerSion(){
        // The empty-string concatenation turns the int into text, so a file at version 1 returns
        // "1".
        return ""+mInstance.getOpenHelper().getReadableDatabase().getVersion();

    }

}
