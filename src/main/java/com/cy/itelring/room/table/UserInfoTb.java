/*
 * Room entity caching the signed-in user's profile. It is keyed by userId rather than by a
 * generated id, so each user has at most one row.
 */
package com.cy.itelring.room.table;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** The signed-in user's profile as the backend last returned it. */
@Entity(tableName = "UserInfo")
public class UserInfoTb {
    @PrimaryKey
    @NonNull
    public String userId = "";
    public String token, nickName, headIcon;
    public int sex, height, weight;
    public int birthYear;

    public int getBirthYear() { return birthYear; }
    public String getHeadIcon() { return headIcon; }
    public int getHeight() { return height; }
    public String getNickName() { return nickName; }
    public int getSex() { return sex; }
    public String getToken() { return token; }
    public String getUserId() { return userId; }
    public int getWeight() { return weight; }
}
