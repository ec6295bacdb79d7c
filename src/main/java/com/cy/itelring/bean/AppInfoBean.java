package com.cy.itelring.bean;

/**
 * Latest app version from the backend; updateFlag 1 means it is newer than the running one.
 */
public class AppInfoBean {
    private int updateFlag;
    private String version;

    public int getUpdateFlag() {
        return updateFlag;
    }

    public String getVersion() {
        return version;
    }
}
