/*
 * Gathers the parts of a daily report into one mutable holder with no constructor. Each field
 * starts as null or 0 and is filled only through its setter, so a reader must handle any part that
 * was never set. Record-typed parts are whole database rows; the counts, average and score are
 * plain numbers.
 */
package com.cy.itelring.bean;

import com.cy.itelring.room.table.BloodOxygenTb;
import com.cy.itelring.room.table.DevMixSportTb;
import com.cy.itelring.room.table.HeartDataTb;
import com.cy.itelring.room.table.SleepDataTb;

import java.util.List;

/**
 * The previous day's report: last night's sleep, the day's sport (durations in s), heart-rate summary
 * and SpO2 extremes and average.
 */
public class ReportEntry {
    private SleepDataTb sleepData;
    private List<DevMixSportTb> sportDayBeforeList;
    /**
     * Each of these five ints defaults to 0 when its setter was never called, so 0 can mean either
     * a real zero or a missing value.
     */
    private int exerciseDuration, exerciseFrequency, activitySteps, activityConsumption, avgBo;
    private float activityScore;
    private HeartDataTb heartData;
    /**
     * The SpO2 extremes are kept as whole BloodOxygenTb rows, unlike avgBo, which is a plain int;
     * both stay null until their setters run.
     */
    private BloodOxygenTb maxBo, minBo;

    public SleepDataTb getSleepData() { return sleepData; }
    public void setSleepData(SleepDataTb sleepData) { this.sleepData = sleepData; }
    public List<DevMixSportTb> getSportDayBeforeList() { return sportDayBeforeList; }
    /**
     * Stores the given list reference, not a copy, so later changes to that list show through the
     * getter.
     */
    public void setSportDayBeforeList(List<DevMixSportTb> list) { sportDayBeforeList = list; }
    public int getExerciseDuration() { return exerciseDuration; }
    public void setExerciseDuration(int exerciseDuration) { this.exerciseDuration = exerciseDuration; }
    public int getExerciseFrequency() { return exerciseFrequency; }
    public void setExerciseFrequency(int exerciseFrequency) { this.exerciseFrequency = exerciseFrequency; }
    public int getActivitySteps() { return activitySteps; }
    public void setActivitySteps(int activitySteps) { this.activitySteps = activitySteps; }
    public int getActivityConsumption() { return activityConsumption; }
    public void setActivityConsumption(int activityConsumption) { this.activityConsumption = activityConsumption; }
    public float getActivityScore() { return activityScore; }
    public void setActivityScore(float activityScore) { this.activityScore = activityScore; }
    public HeartDataTb getHeartData() { return heartData; }
    public void setHeartData(HeartDataTb heartData) { this.heartData = heartData; }
    public BloodOxygenTb getMaxBo() { return maxBo; }
    public void setMaxBo(BloodOxygenTb maxBo) { this.maxBo = maxBo; }
    public BloodOxygenTb getMinBo() { return minBo; }
    public void setMinBo(BloodOxygenTb minBo) { this.minBo = minBo; }
    public int getAvgBo() { return avgBo; }
    public void setAvgBo(int avgBo) { this.avgBo = avgBo; }
}
