/*
 * Lets a presenter reach the screen's activity and context and pass it a list of MusicBean tracks.
 */
package com.cy.itelring.mvp.view.viewInterface;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.cy.itelring.bean.MusicBean;

import java.util.List;

public interface IMusicCollectView {
    AppCompatActivity getSelfActivity();

    Context getSelfContext();

    void refreshData(List<MusicBean> data);
}
