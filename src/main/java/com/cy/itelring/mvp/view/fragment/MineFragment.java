/*
 * An empty MultipleFragment for IMineView that creates no presenter, returns null for both its
 * activity and its context, reports page type 0 and loads nothing in initData.
 */
package com.cy.itelring.mvp.view.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.cy.itelring.mvp.presenter.base.BaseFmPresenter;
import com.cy.itelring.mvp.view.fragment.base.MultipleFragment;
import com.cy.itelring.mvp.view.viewInterface.fg.IMineView;

public class MineFragment extends MultipleFragment implements IMineView {

    @Override
    public BaseFmPresenter createPresenter() {
        return null;
    }

    @Override
    public int getPageType() {
        return 0;
    }

    @Override
    public FragmentActivity getSelfActivity() {
        return null;
    }

    @Override
    public Context getSelfContext() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }
}
