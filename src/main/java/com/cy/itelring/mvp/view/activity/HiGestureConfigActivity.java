/*
 * Shows gesture-control settings: a switch turns the feature on or off, and a list picks the
 * active gesture mode. The chosen mode id is stored under GESTURE_CONTROL_KEY, where 0 means off,
 * and sent as a K6_DATA_TYPE_GESTURE_CONFIG through K6BlueTools. A value is also posted to
 * gestureLiveData. When the screen opens, the stored value sets the switch, whether the list is
 * shown, and the items the list is built from.
 */
package com.cy.itelring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_GESTURE_CONFIG;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HEART_AUTO_SWITCH;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cy.itelring.R;
import com.cy.itelring.bluetooth.K6BlueTools;
import com.cy.itelring.depository.MyLiveData;
import com.cy.itelring.mvp.presenter.GestureConfigPresenter;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.adapter.GestureControlAdapter;
import com.cy.itelring.mvp.view.viewInterface.IGestureConfigView;
import com.cy.itelring.utils.AppUtils;
import com.cy.itelring.widget.IosSwitchButton;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.WordUtil;

public class HiGestureConfigActivity extends MultipleActivity implements IGestureConfigView, OnItemClickListener {
    @BindView(R.id.ll_myTitle)
    public LinearLayout llTitle;
    @BindView(R.id.item_title)
    public TextView itemTitle;
    @BindView(R.id.sw_gc)
    public IosSwitchButton swGesture;
    @BindView(R.id.rv_content)
    public RecyclerView recyclerView;
    /**
     * Created in initViews after the switch listener is registered. The listener uses it when
     * switching on with a stored mode of 0.
     */
    private GestureControlAdapter mAdapter;
    @BindView(R.id.view_line)
    public View devLine;

    @Override
    public BasePresenter createPresenter() {
        return new GestureConfigPresenter<>(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gesture_config;
    }

    @Override
    public View getTitleView() {
        return llTitle;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }

    @Override
    public void initViews(Bundle bundle) {
        super.initViews(bundle);
        setTitleBarBackground(R.color.white);
        setLeftButton("", com.nortaro.commonlib.R.mipmap.icon_black_back, 0);
        setTitleText(WordUtil.getString(com.nortaro.commonlib.R.string.gesture_control));
        ((GestureConfigPresenter) mPresenter).mMutableLiveData.observe(this, new Observer<K6_DATA_TYPE_HEART_AUTO_SWITCH>() {
            @Override
            public void onChanged(@Nullable K6_DATA_TYPE_HEART_AUTO_SWITCH k6_data_type_heart_auto_switch) {
            }
        });
        // Switching off stores 0, sends config 0 and hides the list and divider. Switching on
        // stores and sends mode 1 only when the stored value is 0; a mode that is already non-zero
        // is kept as it is.
        swGesture.setOnSwitchButtonChangedListener(new IosSwitchButton.OnSwitchButtonChangedListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                devLine.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                recyclerView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (!isChecked) {
                    SPUtils.putInt("GESTURE_CONTROL_KEY", 0);
                    K6_DATA_TYPE_GESTURE_CONFIG gesture_config = new K6_DATA_TYPE_GESTURE_CONFIG(0);
                    K6BlueTools.setK6_DATA_TYPE_GESTURE_CONFIG(gesture_config);
                } else {
                    int status = SPUtils.getInt("GESTURE_CONTROL_KEY", 0);
                    if (status == 0) {
                        SPUtils.putInt("GESTURE_CONTROL_KEY", 1);
                        K6_DATA_TYPE_GESTURE_CONFIG gesture_config = new K6_DATA_TYPE_GESTURE_CONFIG(1);
                        K6BlueTools.setK6_DATA_TYPE_GESTURE_CONFIG(gesture_config);
                        mAdapter.notifyItem(0);
                    }
                }
                // Posts 0 on every toggle in either direction, while onItemClick posts the tapped
                // position instead.
                MyLiveData.getInstance().gestureLiveData.postValue(0);
            }
        });
        // The stored mode decides both the list contents, through getGestureControlItems, and the
        // starting switch and list state.
        int status = SPUtils.getInt("GESTURE_CONTROL_KEY", 0);
        mAdapter = new GestureControlAdapter(mActivity);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setList(AppUtils.getGestureControlItems(status));
        mAdapter.setOnItemClickListener(this);
        if (status > 0) {
            swGesture.open();
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            swGesture.close();
            recyclerView.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_gesture_des})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.ll_gesture_des) {
            readyGo(HiGestureControlDesActivity.class);
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Marks the tapped row. If the adapter then reports a selection, it sends, stores and
        // posts it. The device and the preference get the item id, but the LiveData gets the
        // position: tapping position 2 whose item id is 3 stores 3 and posts 2.
        mAdapter.notifyItem(position);
        if (mAdapter.getSelectedItem() != null) {
            K6_DATA_TYPE_GESTURE_CONFIG gesture_config = new K6_DATA_TYPE_GESTURE_CONFIG(mAdapter.getSelectedItem().getItemId());
            K6BlueTools.setK6_DATA_TYPE_GESTURE_CONFIG(gesture_config);
            SPUtils.putInt("GESTURE_CONTROL_KEY", mAdapter.getSelectedItem().getItemId());
            MyLiveData.getInstance().gestureLiveData.postValue(position);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dark status bar icons, to go with the white title bar set in initViews.
        setStatusBarDarkFont(true);
    }
}
