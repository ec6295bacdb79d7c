package com.cy.itelring.bean;

/**
 * Ring firmware offer: updateFlag "1" when versionValue is newer than the ring's; resUrl and
 * imageUrl are the two firmware files to download.
 */
public class OtaModel {
    private String updateFlag;
    private String versionValue;
    private String resUrl;
    private String imageUrl;

    public String getUpdateFlag() {
        return updateFlag;
    }

    public String getVersionValue() {
        return versionValue;
    }

    public String getResUrl() {
        return resUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
