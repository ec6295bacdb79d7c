package com.cy.itelring.mvp.view.viewInterface;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cy.itelring.bean.AppInfoBean;

import java.util.List;

/** The main screen: its four tabs and the update prompts. */
public interface IMainView {
    AppCompatActivity getSelfActivity();

    Context getSelfContext();

    void loadFragment(List<Fragment> fragmentList);

    void showEquipmentUpgradeDialog(String otaVersion);

    void updateApp(AppInfoBean data);
}
