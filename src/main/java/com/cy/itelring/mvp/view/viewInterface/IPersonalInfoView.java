package com.cy.itelring.mvp.view.viewInterface;

import com.cy.itelring.room.table.UserInfoTb;

/** The personal info page: the profile the backend and Room keep, with logout and account removal. */
public interface IPersonalInfoView extends IHomeMoreView {
    void showUserInfo(UserInfoTb userInfo);
}
