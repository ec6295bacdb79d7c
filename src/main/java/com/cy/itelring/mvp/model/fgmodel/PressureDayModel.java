/*
 * Reads the HeartRVDataTb rows for one day from the local store through RXJavaUtils.backProcessor
 * and passes the list to a listener, or calls onFailure on error. The day window is computed here
 * from the given timestamp, and the two bounds are passed to the data manager. The query runs in
 * subscribe, and its single result comes back through onNext.
 */
package com.cy.itelring.mvp.model.fgmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cy.itelring.interfaces.OnLoadDataListener;
import com.cy.itelring.mvp.model.base.BaseModel;
import com.cy.itelring.mvp.model.modelInterface.IBasePressureDayModel;
import com.cy.itelring.room.manager.DataManagerFactory;
import com.cy.itelring.room.table.HeartRVDataTb;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;

import io.reactivex.ObservableEmitter;

import java.util.List;

/**
 * Model for the pressure day view. Its query reads the day's HeartRVDataTb rows, which hold the
 * stress values, through getHeartRVDataManager().
 */
public class PressureDayModel extends BaseModel implements IBasePressureDayModel {

    public MutableLiveData<Integer> testStatus = new MutableLiveData<>();

    public PressureDayModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void getPressureData(long timestamp, OnLoadDataListener<List<HeartRVDataTb>> dataListener) {
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<HeartRVDataTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<HeartRVDataTb>> subscriber) {
                // The window runs from DateUtils.long2NoHMS(timestamp) to that value plus 86400000
                // ms, which is 24 hours. If long2NoHMS gives T for a timestamp, rows between T and
                // T + 86400000 are requested. Whether each end is included depends on
                // getHeartRVDataList.
                List<HeartRVDataTb> list = DataManagerFactory.getInstance().getHeartRVDataManager().getHeartRVDataList(DateUtils.long2NoHMS(timestamp), DateUtils.long2NoHMS(timestamp) + 86400000L);
                // Only one list is emitted. For a day with no rows, the listener gets whatever the
                // manager returns for an empty range.
                subscriber.onNext(list);

            }
            @Override
            public void onError(Throwable e) {
                // The listener is optional; with null, errors and results are dropped.
                if(dataListener!=null){
                    dataListener.onFailure();
                }
            }
            @Override
            public void onNext(List<HeartRVDataTb> list) {
                if(dataListener!=null){
                    dataListener.onSuccess(list);
                }
            }
        });
    }
}
