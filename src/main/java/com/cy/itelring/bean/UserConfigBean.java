package com.cy.itelring.bean;

/**
 * Which data the backend asks this user to upload (1 = yes).
 */
public class UserConfigBean {
    private int sleepData;
    private int hrData;

    public int getSleepData() {
        return sleepData;
    }

    public int getHrData() {
        return hrData;
    }
}
