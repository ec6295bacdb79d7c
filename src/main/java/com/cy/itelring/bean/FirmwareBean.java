package com.cy.itelring.bean;

/**
 * A downloaded firmware file to send to the ring, with the new and the current version.
 */
public class FirmwareBean {
    private final String filePath;
    private final String version;
    private final String devVersion;

    public FirmwareBean(String filePath, String version, String devVersion) {
        this.filePath = filePath;
        this.version = version;
        this.devVersion = devVersion;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getVersion() {
        return version;
    }

    public String getDevVersion() {
        return devVersion;
    }
}
