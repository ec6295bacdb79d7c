/*
 * Drives one outdoor sport session. The caller supplies a state listener, the sport-type config
 * and a restore manager. pause, restart and end move the session along, and the play methods give
 * the voice prompts that initSportAudio prepares. The step and pace point lists can be read or
 * replaced, and cacheData and restoreData save and reload the session's data. onDestroy ends use
 * of the model.
 */
package com.cy.itelring.mvp.model.modelInterface;

import com.cy.itelring.bean.GpsSportTypeConfigItem;
import com.cy.itelring.room.table.GpsStepInfoPointTb;
import com.cy.itelring.utils.GpsSportHelper.GpsSportRestoreManager;
import com.cy.itelring.utils.GpsSportHelper.IGSState;

import java.util.ArrayList;

/** One outdoor sport: its state control, voice, figures and saving. */
public interface IBaseGpsSportModel {
    void setIGSState(IGSState iGSState);

    boolean getIsUserPause();

    void setIsUserPause(boolean userPause);

    void setGpsSportTypeConfigItem(GpsSportTypeConfigItem gpsSportTypeConfigItem);

    void initSportAudio();

    void pause();

    void restart();

    void end();

    void playPauseSport();

    void playContinueSport();

    boolean isDistanceEnough();

    void restoreData();

    ArrayList<GpsStepInfoPointTb> getStepInfos();

    void setStepInfos(ArrayList<GpsStepInfoPointTb> stepInfos);

    ArrayList<GpsStepInfoPointTb> getPaceInfos();

    void setPaceInfos(ArrayList<GpsStepInfoPointTb> paceInfos);

    void cacheData();

    int getShowTime();

    void setGpsSportRestoreManager(GpsSportRestoreManager gpsSportRestoreManager);

    void onDestroy();
}
