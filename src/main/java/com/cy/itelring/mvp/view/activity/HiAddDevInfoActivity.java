/*
 * Screen for adding a ring. It scans with BluetoothHelper when it opens and on each
 * pull-to-refresh, lists the devices the scan callback reports, and binds the one the user taps.
 * The connecting flag is set by bindDevice, and from then on it blocks new scans and further taps.
 * The bindStatus observer closes the screen once K6BlueTools reports a connection. A scan ends
 * when its callback delivers a list, when stop is pressed, when a device is bound, or when the
 * screen is destroyed.
 */
package com.cy.itelring.mvp.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import ce.com.cenewbluesdk.proxy.sdkhelper.BluetoothHelper;
import ce.com.cenewbluesdk.proxy.sdkhelper.BluetoothHelper.BleDevice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.itelring.R;
import com.cy.itelring.bluetooth.K6BlueTools;
import com.cy.itelring.databinding.ActivitySearchDevBinding;
import com.cy.itelring.depository.MyLiveData;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.commonlib.utils.ToastUtil;

import java.util.List;

/**
 * Add device: searches for the rings in range (pull down to search again, stop to end it), binds
 * and connects the one picked, and closes once the main screen reports it connected.
 */
public class HiAddDevInfoActivity extends MultipleActivity {
    private ActivitySearchDevBinding binding;
    private BaseQuickAdapter<BleDevice, BaseViewHolder> adapter;
    private boolean connecting;

    @Override
    public View createContentView() {
        binding = ActivitySearchDevBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public View getTitleView() {
        return binding.includeTitle.llMyTitle;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleBarColor(R.color.white);
        setLeftButton("", R.mipmap.icon_black_back, 0);
        setTitleText(getString(R.string.dev_search_title));
        adapter = new BaseQuickAdapter<BleDevice, BaseViewHolder>(R.layout.item_search_dev) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, BleDevice item) {
                holder.setText(R.id.tv_name, item.name).setText(R.id.tv_mac, item.address);
            }
        };
        adapter.setOnItemClickListener((a, v, position) -> bindDevice(adapter.getItem(position)));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(layout -> startSearch());
        binding.btStop.setOnClickListener(v -> stopSearch());
        // This acts only once bindDevice has set connecting. A ring that was already connected
        // when the screen opened does not close it.
        MyLiveData.getInstance().bindStatus.observe(this, status -> {
            if (connecting && K6BlueTools.isConnectOk()) {
                ToastUtil.show(R.string.CE_Connected);
                finish();
            }
        });
        startSearch();
    }

    private void startSearch() {
        // While binding, a pull-down only ends the refresh animation, so no new scan runs during
        // the connection.
        if (connecting) {
            binding.refreshLayout.finishRefresh();
            return;
        }
        binding.rlRotateload.setVisibility(View.VISIBLE);
        binding.btStop.setVisibility(View.VISIBLE);
        binding.tvProgress.setText(R.string.dev_searching);
        // The found list goes to showDevices, which replaces the adapter's data and then ends the
        // search.
        BluetoothHelper.getInstance().startScan(this::showDevices);
    }

    private void showDevices(List<BleDevice> devices) {
        adapter.setList(devices);
        stopSearch();
    }

    private void stopSearch() {
        BluetoothHelper.getInstance().stopScan();
        binding.refreshLayout.finishRefresh();
        binding.rlRotateload.setVisibility(View.GONE);
        binding.btStop.setVisibility(View.GONE);
        // The status text counts the listed devices: zero shows dev_search_none, and 3 fills 3
        // into dev_search_found.
        int found = adapter.getData().size();
        binding.tvProgress.setText(found == 0 ? getString(R.string.dev_search_none) : getString(R.string.dev_search_found, found));
    }

    /** Stores the ring as the bound one and connects it; the screen waits for the connection. */
    private void bindDevice(BleDevice device) {
        if (connecting) return;
        // stopSearch runs before the connecting text is set. Calling it afterwards would overwrite
        // that text with the search count.
        stopSearch();
        connecting = true;
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.tvProgress.setText(R.string.CE_Connecting);
        BluetoothHelper.getInstance().bindDevice(device.address);
    }

    @Override
    protected void onDestroy() {
        // The scan is stopped here so that it does not outlive the screen.
        BluetoothHelper.getInstance().stopScan();
        super.onDestroy();
    }
}
