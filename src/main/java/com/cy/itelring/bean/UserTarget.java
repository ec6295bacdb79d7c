/*
 * Holds the user's daily goals. Steps, distance and calories have setters and can be changed after
 * creation; sleep and duration keep whatever value the object was filled with.
 */
package com.cy.itelring.bean;

/**
 * Daily goals of sleep, steps, distance, activity duration and calories.
 */
public class UserTarget {
    /**
     * Each goal is a plain int with no unit fixed by this class, and it defaults to 0 when not
     * supplied.
     */
    private int goalSleep;
    private int goalStep;
    private int goalDistance;
    private int goalDuration;
    private int goalCalorie;

    public int getGoalSleep() {
        return goalSleep;
    }

    public int getGoalStep() {
        return goalStep;
    }

    public void setGoalStep(int goalStep) {
        this.goalStep = goalStep;
    }

    public int getGoalDistance() {
        return goalDistance;
    }

    public void setGoalDistance(int goalDistance) {
        this.goalDistance = goalDistance;
    }

    public int getGoalDuration() {
        return goalDuration;
    }

    public int getGoalCalorie() {
        return goalCalorie;
    }

    public void setGoalCalorie(int goalCalorie) {
        this.goalCalorie = goalCalorie;
    }
}
