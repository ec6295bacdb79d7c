package com.cy.itelring.bean;

/**
 * Menstrual cycle data. As the user's settings: state (0 = not set up), id, sustain (period days),
 * cycle (cycle days) and the four reminder flags. As a cycle from findCycleIdealData: a recorded
 * period (id > 0, periodStartTime/periodEndTime) or a predicted one (id 0,
 * premenstrualPeriodStartTime/EndTime), each with its ovulation day and fertile window. Times in ms.
 */
public class MenstrualCycleBean {
    private int id;
    private int state;
    private int sustain;
    private int cycle;
    private int statusPeriodStart;
    private int statusPeriodEnd;
    private int statusEppStart;
    private int statusEppEnd;
    private long periodStartTime;
    private long periodEndTime;
    private long premenstrualPeriodStartTime;
    private long premenstrualPeriodEndTime;
    private long easyPregnancyPeriodStartTime;
    private long easyPregnancyPeriodEndTime;
    private long ovulation;

    public int getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public int getSustain() {
        return sustain;
    }

    public int getCycle() {
        return cycle;
    }

    public int getStatusPeriodStart() {
        return statusPeriodStart;
    }

    public int getStatusPeriodEnd() {
        return statusPeriodEnd;
    }

    public int getStatusEppStart() {
        return statusEppStart;
    }

    public int getStatusEppEnd() {
        return statusEppEnd;
    }

    public long getPeriodStartTime() {
        return periodStartTime;
    }

    public long getPeriodEndTime() {
        return periodEndTime;
    }

    public long getPremenstrualPeriodStartTime() {
        return premenstrualPeriodStartTime;
    }

    public long getPremenstrualPeriodEndTime() {
        return premenstrualPeriodEndTime;
    }

    public long getEasyPregnancyPeriodStartTime() {
        return easyPregnancyPeriodStartTime;
    }

    public long getEasyPregnancyPeriodEndTime() {
        return easyPregnancyPeriodEndTime;
    }

    public long getOvulation() {
        return ovulation;
    }
}
