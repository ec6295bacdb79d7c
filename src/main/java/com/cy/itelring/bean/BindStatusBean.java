package com.cy.itelring.bean;

/**
 * The ring being bound: its customer id and MAC address.
 */
public class BindStatusBean {
    private String customerId;
    private String macAddress;

    public String getCustomerId() {
        return customerId;
    }

    public String getMacAddress() {
        return macAddress;
    }
}
