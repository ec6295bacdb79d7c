package com.cy.itelring.room.manager;

import com.cy.itelring.bean.UserInfo;
import com.cy.itelring.depository.MyLiveData;
import com.cy.itelring.room.MyDatabase;
import com.cy.itelring.room.dao.UserInfoDataDao;
import com.cy.itelring.room.table.UserInfoTb;

/** The user's profile as the backend returns it. */
public class UserInfoDataManager {
    private final UserInfoDataDao dao;

    UserInfoDataManager(MyDatabase db) {
        dao = db.getUserInfoDao();
    }

    /** The stored profile of userId, or null. */
    public UserInfoTb getUserInfo(String userId) {
        return dao.get(userId);
    }

    /** Stores (replaces) the profile and tells the screens that show it. */
    public void handleUserinfo(UserInfo info) {
        UserInfoTb tb = new UserInfoTb();
        tb.userId = info.getUserId();
        tb.token = info.getToken();
        tb.nickName = info.getNickName();
        tb.headIcon = info.getHeadIcon();
        tb.sex = info.getSex();
        tb.birthYear = info.getBirthYear();
        tb.height = info.getHeight();
        tb.weight = info.getWeight();
        dao.insert(tb);
        MyLiveData.getInstance().userInfo.postValue(tb);
    }
}
