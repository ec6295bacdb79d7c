/*
 * Holds one day's activity score as a fixed value: all six parts are set by the constructor and
 * are only read back through getters.
 */
package com.cy.itelring.bean;

import com.cy.itelring.room.table.DevSportTb;

/**
 * A day's activity score (0-100) with its four sub-scores (0-100) and the day's step record.
 */
public class ScoreEntry {
    private final float totalScore, activityRatingScore, beneficialActivitiesScore, exerciseScore, exerciseFrequencyScore;
    private final DevSportTb devSportTb;

    /**
     * The float arguments go in field order: total first, then activity rating, beneficial
     * activities, exercise and exercise frequency, with the step record last. Swapping two float
     * arguments still compiles, so the order must be kept by hand.
     */
    public ScoreEntry(float totalScore, float activityRatingScore, float beneficialActivitiesScore, float exerciseScore,
                      float exerciseFrequencyScore, DevSportTb devSportTb) {
        this.totalScore = totalScore;
        this.activityRatingScore = activityRatingScore;
        this.beneficialActivitiesScore = beneficialActivitiesScore;
        this.exerciseScore = exerciseScore;
        this.exerciseFrequencyScore = exerciseFrequencyScore;
        this.devSportTb = devSportTb;
    }

    public float getTotalScore() {
        return totalScore;
    }

    public float getActivityRatingScore() {
        return activityRatingScore;
    }

    public float getBeneficialActivitiesScore() {
        return beneficialActivitiesScore;
    }

    public float getExerciseScore() {
        return exerciseScore;
    }

    public float getExerciseFrequencyScore() {
        return exerciseFrequencyScore;
    }

    public DevSportTb getDevSportTb() {
        return devSportTb;
    }
}
