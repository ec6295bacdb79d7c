package com.cy.itelring.bean;

import java.io.Serializable;

/** The backend's user record (only the fields kept in Room so far). */
public class UserInfo implements Serializable {
    private String userId, token, nickName, headIcon;
    private int sex, height, weight;
    private long birthYear;

    public String getUserId() { return userId; }

    public String getToken() { return token; }

    public String getNickName() { return nickName; }

    public String getHeadIcon() { return headIcon; }

    public int getSex() { return sex; }

    public long getBirthYear() { return birthYear; }

    public int getHeight() { return height; }

    public int getWeight() { return weight; }
}
