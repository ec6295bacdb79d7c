package com.cy.itelring.mvp.presenter.fgPresenter;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import com.cy.itelring.MyApplication;
import com.cy.itelring.bean.ScoreEntry;
import com.cy.itelring.interfaces.OnLoadDataListener;
import com.cy.itelring.mvp.model.FitnessModel;
import com.cy.itelring.mvp.model.modelInterface.IBaseFitnessModel;
import com.cy.itelring.mvp.presenter.base.BaseFmPresenter;
import com.cy.itelring.mvp.view.viewInterface.fg.IFitnessView;
import com.cy.itelring.network.config.BaseEntity;
import com.cy.itelring.room.manager.DataManagerFactory;
import com.cy.itelring.room.table.DevMixSportTb;
import com.cy.itelring.room.table.DevSportTb;

import java.util.List;

/**
 * Loads a day's sport sessions and step record and rates them. Only the latest request reaches the
 * view, so a day picked in the sports calendar is not overwritten by an earlier load of today.
 */
public class FitnessPresenter<T extends IFitnessView> extends BaseFmPresenter<T> {
    /** Sport time (s) for a full score, as the recovery report rates a day; full exercise time; full session count. */
    public static final int FULL_SCORE_SECONDS = 90 * 60, FULL_EXERCISE_SECONDS = 30 * 60, FULL_FREQUENCY = 3;
    public static final int REQUEST_LOCATION = 11;
    private final IBaseFitnessModel fitnessModel;
    private int request;

    public FitnessPresenter(T view) {
        super(view);
        fitnessModel = new ViewModelProvider(view.getSelfActivity(), new ViewModelProvider.AndroidViewModelFactory(MyApplication.getInstance())).get(FitnessModel.class);
    }

    /** Sessions starting in [start, end) (ms) and the day's latest step record. */
    public void loadDaySportData(long start, long end) {
        final int id = ++request;
        fitnessModel.loadDaySportData(start, end, new OnLoadDataListener<List<DevMixSportTb>>() {
            @Override
            public void onSuccess(List<DevMixSportTb> data) {
                if (id != request || !isBaseView()) {
                    return;
                }
                DevSportTb day = DataManagerFactory.getInstance().getDevSportDataManager().getStepDayDataLast(start, end);
                viewRef.get().showScore(score(data, day == null ? new DevSportTb() : day,
                        CEBlueSharedPreference.getTargetStep(), CEBlueSharedPreference.getTargetCalorie()));
            }

            @Override
            public void onCodeError(BaseEntity<List<DevMixSportTb>> entity) {
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Total: the sessions' time plus the ring's active time against 90 minutes. Sub-scores: steps against the
     * step goal, calories (cal) against the calorie goal (kcal), session time against 30 minutes, and the
     * number of sessions against 3. Each is capped at 100.
     */
    public static ScoreEntry score(List<DevMixSportTb> sports, DevSportTb day, int targetStep, int targetCalorie) {
        int sessionTime = 0;
        long calories = day.getCalories();
        for (DevMixSportTb tb : sports) {
            sessionTime += tb.getTotalTime();
            calories += tb.getCalorie();
        }
        return new ScoreEntry(percent(sessionTime + day.getDuration(), FULL_SCORE_SECONDS), percent(day.getWalkSteps(), targetStep),
                percent(calories / 1000f, targetCalorie), percent(sessionTime, FULL_EXERCISE_SECONDS), percent(sports.size(), FULL_FREQUENCY), day);
    }

    private static float percent(float value, float full) {
        return full <= 0 ? 0 : Math.min(100, value * 100 / full);
    }

    /** Asks for the location permission when it is missing; a sport starts only once it is granted. */
    public boolean hasLocationPermission() {
        FragmentActivity activity = viewRef.get().getSelfActivity();
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
        return false;
    }
}
