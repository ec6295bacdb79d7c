package com.cy.itelring.network.config;

/**
 * Envelope of every backend answer: a status code, a message and the payload.
 */
public class BaseEntity<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
