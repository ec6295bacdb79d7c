/*
 * Stores a profile, replacing any clashing row, and reads the one whose userId matches; Room
 * returns null when none does.
 */
package com.cy.itelring.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.cy.itelring.room.table.UserInfoTb;

@Dao
public interface UserInfoDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UserInfoTb tb);

    @Query("SELECT * FROM UserInfo WHERE userId = :userId")
    UserInfoTb get(String userId);
}
