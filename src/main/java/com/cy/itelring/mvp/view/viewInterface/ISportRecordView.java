package com.cy.itelring.mvp.view.viewInterface;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.cy.itelring.room.table.DevDaySportTb;
import com.cy.itelring.room.table.DevMixSportTb;

import java.util.List;

public interface ISportRecordView {
    AppCompatActivity getSelfActivity();

    Context getSelfContext();

    /** The month's totals: count = sessions, countDuration (s), countDistance (m), countCalorie, countStep. */
    void setSportCount(DevMixSportTb devMixSportTb);

    void setDevDaySport(List<DevDaySportTb> devDaySportTbs);

    /** The last page has been loaded. */
    void setLoadMoreComplete();

    void setEmptyData();

    /** The month's first page. */
    void loadData(List<DevMixSportTb> devMixSportTbList);

    /** A further page. */
    void loadMoreData(List<DevMixSportTb> devMixSportTbList);
}
