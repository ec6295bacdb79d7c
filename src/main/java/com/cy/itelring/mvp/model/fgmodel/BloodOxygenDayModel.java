/*
 * Loads one day's blood oxygen rows from the local Room store through RXJavaUtils.backProcessor
 * and hands them to a listener. The query runs in the processor's subscribe step, and its single
 * list is passed on through onNext. An error goes to the listener's onFailure instead. No network
 * request is made.
 */
package com.cy.itelring.mvp.model.fgmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cy.itelring.interfaces.OnLoadDataListener;
import com.cy.itelring.mvp.model.base.BaseModel;
import com.cy.itelring.mvp.model.modelInterface.IBaseBloodOxygenDayModel;
import com.cy.itelring.room.manager.DataManagerFactory;
import com.cy.itelring.room.table.BloodOxygenTb;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;

import io.reactivex.ObservableEmitter;

import java.util.List;

public class BloodOxygenDayModel extends BaseModel implements IBaseBloodOxygenDayModel {

    public MutableLiveData<Integer> testStatus = new MutableLiveData<>();

    public BloodOxygenDayModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void getBloodOxygenData(long timestamp,OnLoadDataListener<List<BloodOxygenTb>> dataListener) {
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<BloodOxygenTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<BloodOxygenTb>> subscriber) {
                // The timestamp is passed through unchanged, and getBloodOxygenDayList decides
                // which rows belong to that day.
                List<BloodOxygenTb> list = DataManagerFactory.getInstance().getBloodOxygenManager().getBloodOxygenDayList(timestamp);
                // Exactly one list is emitted, and onComplete is not called here.
                subscriber.onNext(list);

            }
            @Override
            public void onError(Throwable e) {
                // The listener is optional; with null, both errors and results are dropped.
                if(dataListener!=null){
                    dataListener.onFailure();
                }
            }
            @Override
            public void onNext(List<BloodOxygenTb> list) {
                if(dataListener!=null){
                    dataListener.onSuccess(list);
                }
            }
        });
    }
}
