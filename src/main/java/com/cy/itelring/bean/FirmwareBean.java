package com.cy.itelring.bean;

/**
 * A downloaded firmware file to send to the ring, and its version.
 */
public class FirmwareBean {
    private final String filePath;
    private final String version;

    public FirmwareBean(String filePath, String version, String devVersion) {
        this.filePath = filePath;
        this.version = version;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getVersion() {
        return version;
    }
}
