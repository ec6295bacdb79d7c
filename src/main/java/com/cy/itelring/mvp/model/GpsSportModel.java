/*
 * Holds the live state of one outdoor GPS sport session and saves it at the end. MutableLiveData
 * fields publish the sport type, status, the running DevMixSportTb record, elapsed time, track
 * points, location and UI action codes for observers. pause, restart and end post status and UI
 * codes, forward to the IGSState controller and play voice prompts through SportAudio. The
 * collaborators are injected, not created: setIGSState, setGpsSportRestoreManager and
 * initSportAudio must run before pause, restart, end or saveData, which use them without null
 * checks. setIGSState also snapshots today's latest step record as the baseline for the saved step
 * count.
 */
package com.cy.itelring.mvp.model;

import android.app.Application;
import android.graphics.Bitmap;
import android.location.Location;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.cy.itelring.MyApplication;
import com.cy.itelring.bean.GpsSportTypeConfigItem;
import com.cy.itelring.mvp.model.base.BaseModel;
import com.cy.itelring.mvp.model.modelInterface.IBaseGpsSportModel;
import com.cy.itelring.room.manager.DataManagerFactory;
import com.cy.itelring.room.table.DevMixSportTb;
import com.cy.itelring.room.table.DevSportTb;
import com.cy.itelring.room.table.GpsPointTb;
import com.cy.itelring.room.table.GpsStepInfoPointTb;
import com.cy.itelring.utils.GpsSportHelper.GSState;
import com.cy.itelring.utils.GpsSportHelper.GpsSportRestoreManager;
import com.cy.itelring.utils.GpsSportHelper.IGSState;
import com.cy.itelring.utils.voice.SportAudio;
import com.nortaro.commonlib.bean.SportType;
import com.nortaro.commonlib.utils.ArithUtil;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.yuedong.v2.gps.map.gpsutils.HhMmSs;
import com.yuedong.v2.gps.map.loc.PointData;

import java.util.ArrayList;

/**
 * 户外运动
 */
public class GpsSportModel extends BaseModel implements IBaseGpsSportModel {

    /**
     * Plain holder for drawing values. In this class only bitmapMap is used, and only so onDestroy
     * can recycle it.
     */
    public static class GPSSportAnimation {
        public int y;
        public int x;
        public double radiuB;
        public int radiuS;
        public Bitmap bitmapMap;
    }


    public MutableLiveData<SportType> sportType = new MutableLiveData<>();
    /**
     * Posted as 0 by restart, 1 by pause and 2 by stopSport.
     */
    public MutableLiveData<Integer> sportStatus = new MutableLiveData<>();
    public MutableLiveData<DevMixSportTb> devMixSportMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<HhMmSs> showTime = new MutableLiveData<>();
    public MutableLiveData<ArrayList<PointData>> pointList = new MutableLiveData<>();
    public MutableLiveData<Location> locationMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> showNoSaveTip = new MutableLiveData<>();
    public MutableLiveData<Boolean> showBackgroundPermissionDialog = new MutableLiveData<>();
    //ui动作 0 锁屏 1取消锁屏 2暂停 3开始 4停止  5 显示地图
    public MutableLiveData<Integer> uiAction = new MutableLiveData<>();

    /**
     * Latest step record of the day captured when setIGSState runs. It is the baseline that
     * saveMixSport subtracts. It stays null if no record existed, and then the step-count
     * adjustment is skipped.
     */
    private DevSportTb dayLast;

    public GpsSportRestoreManager mGpsSportRestoreManager;

    private SportAudio sportAudio;

    public GpsSportTypeConfigItem gpsSportTypeConfigItem;

    //状态控制类 暂停 继续 停止等
    public IGSState iGSState;

    @Override
    public void setIGSState(IGSState iGSState) {
        this.iGSState = iGSState;
        // The query window is today's start from the current time plus 86,400,000 ms. It runs
        // synchronously on the calling thread.
        dayLast = DataManagerFactory.getInstance().getDevSportDataManager().getStepDayDataLast(TimeUtil.long2longDayStart(System.currentTimeMillis()), TimeUtil.long2longDayStart(System.currentTimeMillis()) + 86400000);
    }

    /**
     * Reads the auto-pause preference, which defaults to false, and adds or removes GSENSER_ACTION
     * on the controller to match. It needs iGSState to be set first.
     */
    public void processSetting() {
        if (SPUtils.getBoolean("getGPSSettingAUTOpause", false)) {
            iGSState.addAction(GSState.GSENSER_ACTION);
        } else {
            iGSState.removeAction(GSState.GSENSER_ACTION);
        }
    }


    /**
     * restart clears this flag, but pause does not set it; callers mark a user-initiated pause
     * through setIsUserPause.
     */
    public boolean isUserPause = false;

    @Override
    public boolean getIsUserPause() {
        return isUserPause;
    }

    @Override
    public void setIsUserPause(boolean userPause) {
        isUserPause = userPause;
    }

    /**
     * Step and pace entries are kept apart while running and merged into one list only when saved.
     */
    public ArrayList<GpsStepInfoPointTb> stepInfos = new ArrayList<>();
    public ArrayList<GpsStepInfoPointTb> paceInfos = new ArrayList<>();

    public GPSSportAnimation timeGPSSportAnim = new GPSSportAnimation();


    public GpsSportModel(@NonNull Application application) {
        super(application);
    }


    @Override
    public void setGpsSportTypeConfigItem(GpsSportTypeConfigItem gpsSportTypeConfigItem) {
        this.gpsSportTypeConfigItem = gpsSportTypeConfigItem;
    }

    @Override
    public void initSportAudio() {
        sportAudio = SportAudio.instance();
        sportAudio.setContext(MyApplication.getInstance());
    }


    @Override
    public void pause() {
        // postValue delivers later on the main thread, and several posts to the same LiveData
        // before delivery collapse into the last value. A quick pause then end may therefore show
        // observers only the final codes.
        uiAction.postValue(2);
        sportStatus.postValue(1);
        iGSState.pause();
        playPauseSport();
    }

    @Override
    public void restart() {
        Log.d("GpsSportModel", "restart");
        setIsUserPause(false);
        uiAction.postValue(3);
        sportStatus.postValue(0);
        iGSState.restart();
        playContinueSport();
    }

    @Override
    public void end() {
        stopSport();
        if (isDistanceEnough()) {
            saveData();
        }
        sportAudio.play_stop_sport();
    }

    @Override
    public void playPauseSport() {
        sportAudio.play_pause_sport();
    }

    @Override
    public void playContinueSport() {
        sportAudio.play_continue_sport();
    }

    @Override
    public boolean isDistanceEnough() {
        //100m
        return !GpsSportTypeConfigItem.hasConfig("length", gpsSportTypeConfigItem.getTestInterfaceDisplay()) || devMixSportMutableLiveData.getValue().getDistance() > 100;
    }

    @Override
    public void restoreData() {
        mGpsSportRestoreManager.restoreData();
    }

    @Override
    public ArrayList<GpsStepInfoPointTb> getStepInfos() {
        return stepInfos;
    }

    @Override
    public void setStepInfos(ArrayList<GpsStepInfoPointTb> stepInfos) {
        this.stepInfos = stepInfos;
    }

    @Override
    public ArrayList<GpsStepInfoPointTb> getPaceInfos() {
        return paceInfos;
    }

    @Override
    public void setPaceInfos(ArrayList<GpsStepInfoPointTb> paceInfos) {
        this.paceInfos = paceInfos;
    }

    public void showMap() {
        uiAction.postValue(5);
    }

    @Override
    public void cacheData() {
        mGpsSportRestoreManager.cacheData();
    }

    @Override
    public int getShowTime() {
        // Reads getValue, so a value still pending from postValue is not seen yet. It returns 0
        // when no time has been set.
        return showTime.getValue() == null ? 0 : showTime.getValue().getS();
    }

    public void locked() {
        uiAction.postValue(0);
    }

    public void unlocked() {
        uiAction.postValue(1);
    }

    public void stopSport() {
        sportStatus.postValue(2);
        uiAction.postValue(4);
        iGSState.stop();
        // Clears the static restore flag before deleting the cached session, so the session is no
        // longer restored after the stop.
        GpsSportRestoreManager.restore(false);
        mGpsSportRestoreManager.deleteData();
    }

    @Override
    public void setGpsSportRestoreManager(GpsSportRestoreManager gpsSportRestoreManager) {
        this.mGpsSportRestoreManager = gpsSportRestoreManager;
    }

    @Override
    public void onDestroy() {
        // The bitmap is recycled and its reference cleared, so a later onDestroy call skips it
        // instead of touching a recycled bitmap.
        if (timeGPSSportAnim.bitmapMap != null) {
            timeGPSSportAnim.bitmapMap.recycle();
            timeGPSSportAnim.bitmapMap = null;
        }


    }

    /**
     * Saves in a fixed order: step and pace info, then the mixed sport record, then the GPS track.
     */
    public void saveData() {
        saveStepInfo();
        saveMixSport();
        saveGpsPoint();
    }

    private void saveStepInfo() {
        ArrayList<GpsStepInfoPointTb> stepInfoPointTbList = new ArrayList<>();
        // Step entries come first and pace entries follow, all in one save call.
        stepInfoPointTbList.addAll(getStepInfos());
        stepInfoPointTbList.addAll(getPaceInfos());
        DataManagerFactory.getInstance().getGpsStepInfoPointManager().saveProviderData(stepInfoPointTbList);
    }


    /**
     * Requires iGSState to be a GSState, because setCalorie is reached through a cast. Any other
     * IGSState implementation throws ClassCastException here.
     */
    public void saveMixSport() {
        ((GSState) iGSState).setCalorie();
        // For sport types other than 2, the count becomes the larger of the recorded count and the
        // step increase of the day the sport started, e.g. baseline 3000, now 4500, recorded 1200
        // gives 1500.
        if (dayLast != null && devMixSportMutableLiveData.getValue().getSportType() != 2) {
            int stepOld = dayLast.walkSteps;
            // The comparison uses the day the sport started, not today, so a session that crosses
            // midnight still compares against its start day.
            long startDay = TimeUtil.long2longDayStart(devMixSportMutableLiveData.getValue().getStartTime());
            int stepNew = DataManagerFactory.getInstance().getDevSportDataManager().getStepDayDataLast(startDay, startDay + 86400000).walkSteps;
            devMixSportMutableLiveData.getValue().setCount(Math.max(devMixSportMutableLiveData.getValue().getCount(), stepNew - stepOld));
        }
        // The end time is the moment of saving, and dataSources is set to 1 for every record saved
        // here.
        devMixSportMutableLiveData.getValue().setEndTime(System.currentTimeMillis());
        devMixSportMutableLiveData.getValue().setDataSources(1);
        // Speed is distance divided by getShowTime(): distance 1500 over 600 gives 2.5. When the
        // time is 0, speed keeps its existing value, which avoids dividing by zero.
        if (getShowTime() > 0) {
            devMixSportMutableLiveData.getValue().setSpeed(devMixSportMutableLiveData.getValue().getDistance() * 1.f / getShowTime());
        }
        devMixSportMutableLiveData.getValue().setTotalTime(showTime.getValue().getS());
        long startTime = devMixSportMutableLiveData.getValue().getStartTime();
        // Month and year are filed from the start time, so a session is grouped under the period
        // in which it began.
        devMixSportMutableLiveData.getValue().setSportMonth(DateUtils.getMonth(startTime));
        devMixSportMutableLiveData.getValue().setSportYear(DateUtils.getYear(startTime));
        DataManagerFactory.getInstance().getGpsMixSportDataManager().handleBlueMixData(devMixSportMutableLiveData.getValue());
    }

    public void saveGpsPoint() {

        if (pointList != null && pointList.getValue() != null) {
            // The track is saved only when a point list exists, which also means trans2GpsPoint's
            // null result never reaches saveData.
            DataManagerFactory.getInstance().getGpsPointDataManager().saveData(trans2GpsPoint());
        }
    }

    /**
     * Maps each PointData to a GpsPointTb. Coordinates go through ArithUtil.round to 6 places and
     * speed to 2. Upload time and heart are set to 0, and device id, MAC and user id come from
     * CEBlueSharedPreference. It returns null with no point list and an empty list for an empty
     * one.
     */
    public ArrayList<GpsPointTb> trans2GpsPoint() {
        if (pointList != null && pointList.getValue() != null) {
            ArrayList<GpsPointTb> list = new ArrayList<>();
            for (PointData pointData : pointList.getValue()) {
                GpsPointTb gpsPointTb = new GpsPointTb();
                gpsPointTb.setUploadTime(0L);
                gpsPointTb.setHeart(0);
                gpsPointTb.setDevId(CEBlueSharedPreference.getDeviceId());
                gpsPointTb.setDevMac(CEBlueSharedPreference.getDevAddress());
                gpsPointTb.setCurTime(pointData.getCurrentTime());
                gpsPointTb.setLongitude(ArithUtil.round(pointData.getLng(), 6));
                gpsPointTb.setLatitude(ArithUtil.round(pointData.getLat(), 6));
                gpsPointTb.setSpeed(ArithUtil.round(pointData.getSpeed(), 2));
                gpsPointTb.setUserId(CEBlueSharedPreference.getUserId());
                list.add(gpsPointTb);
            }
            return list;
        }
        return null;
    }
}
