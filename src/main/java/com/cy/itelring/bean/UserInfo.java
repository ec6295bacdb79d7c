/*
 * Carries the account's id, token, email, profile fields and user type. It has no setters and only
 * the implicit constructor, so the fields are filled from outside the class or stay null and 0.
 */
package com.cy.itelring.bean;

import java.io.Serializable;

/**
 * The signed-in account as the backend returns it. userType 0 is a tourist.
 */
public class UserInfo implements Serializable {
    private String userId;
    private String token;
    private String email;
    private String nickName;
    private String headIcon;
    private int sex;
    private int birthYear;
    private int height;
    private int weight;
    /**
     * Compare against 0 to tell a tourist from a registered account; this class tells no other
     * values apart.
     */
    private int userType;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getEmail() {
        return email;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public int getSex() {
        return sex;
    }

    public int getBirthYear() {
        return birthYear;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }

    public int getUserType() {
        return userType;
    }
}
