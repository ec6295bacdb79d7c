// Stand-in for the ring SDK's entry point (ce.com.cenewbluesdk.proxy.sdkhelper.BluetoothHelper): scan, bind and
// connection, reaching the simulated ring (SimulatedRing) in place of a Bluetooth link.
package ce.com.cenewbluesdk.proxy.sdkhelper;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.proxy.interfaces.IK6AnalysiDevRcvDataManager;
import ce.com.cenewbluesdk.proxy.interfaces.IK6SendDataManager;
import ce.com.cenewbluesdk.proxy.interfaces.K6BleDataResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BluetoothHelper implements IK6AnalysiDevRcvDataManager {
    /** Connection state (Integer 0 off, 1 connected, 2 connecting); the handler message has it in arg1. */
    public static final String RCVD_BLUE_CONNECT_STATE_CHANGE = "RCVD_BLUE_CONNECT_STATE_CHANGE";
    /** Firmware-update progress (Integer percent, -1 failed); the handler message has it in arg1. */
    public static final String RCVD_OTA_PROGRESS = "RCVD_OTA_PROGRESS";

    private static BluetoothHelper instance;
    private final Context app;
    private final Handler blueHandler = new Handler(Looper.getMainLooper());
    private final Map<String, List<K6BleDataResult<Object>>> listeners = new HashMap<>();
    private Handler handler;
    private Runnable scan;
    private int state;
    final SimulatedRing ring = new SimulatedRing(this);

    /** A ring found by a scan. */
    public static class BleDevice {
        public final String name, address;

        BleDevice(String name, String address) {
            this.name = name;
            this.address = address;
        }
    }

    public interface ScanListener {
        void onScanResult(List<BleDevice> devices);
    }

    private BluetoothHelper(Context app) {
        this.app = app;
    }

    /** One per app process. */
    public static synchronized BluetoothHelper getInstance() {
        Context app = CEBlueSharedPreference.app();
        if (instance == null || instance.app != app) instance = new BluetoothHelper(app);
        return instance;
    }

    /** Nothing to prepare: the stand-in is ready once created. */
    public void init() {
    }

    /** A new proxy: listeners added before are dropped. */
    public void initProxy(Context context) {
        listeners.clear();
    }

    /** Takes every message the ring sends (what = key.hashCode(), payload under "data"). */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public IK6AnalysiDevRcvDataManager getRcvDataManager() {
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void addBleDataResultListener(String key, K6BleDataResult<T> listener) {
        List<K6BleDataResult<Object>> list = listeners.get(key);
        if (list == null) listeners.put(key, list = new ArrayList<>());
        list.add((K6BleDataResult<Object>) listener);
    }

    public IK6SendDataManager getSendDataManager() {
        return ring;
    }

    public IK6SendDataManager getSendBlueData() {
        return ring;
    }

    public Handler getBlueHandler() {
        return blueHandler;
    }

    public boolean isConnectOk() {
        return state == 1;
    }

    /** Once connected, the ring answers: it pairs if it has not, then reports itself and sends what it holds. */
    public void startPairSynData() {
        blueHandler.post(ring::pairAndSync);
    }

    /** Reports the rings in range after a second of scanning. */
    public void startScan(ScanListener listener) {
        stopScan();
        scan = () -> listener.onScanResult(Collections.singletonList(new BleDevice(SimulatedRing.NAME, SimulatedRing.ADDRESS)));
        blueHandler.postDelayed(scan, 1000);
    }

    public void stopScan() {
        blueHandler.removeCallbacks(scan);
    }

    /** Stores a found ring as the bound one and connects it. */
    public void bindDevice(String address) {
        if (!SimulatedRing.ADDRESS.equals(address)) return;
        CEBlueSharedPreference.put("address", address);
        CEBlueSharedPreference.put("name", SimulatedRing.NAME);
        CEBlueSharedPreference.put("deviceId", address.replace(":", ""));
        CEBlueSharedPreference.put("pairFinish", "0");
        connectDev(address);
    }

    /** Connects a ring in range: connecting at once, connected a second later. */
    public void connectDev(String address) {
        if (state != 0 || !SimulatedRing.ADDRESS.equals(address)) return;
        setState(2);
        blueHandler.postDelayed(() -> {
            if (state == 2) setState(1);
        }, 1000);
    }

    public void disConnect() {
        if (state != 0) setState(0);
    }

    /** Disconnects and forgets the bound ring. */
    public void unBindDevice() {
        disConnect();
        for (String key : new String[]{"address", "name", "deviceId", "softwareVersion", "battery", "pairFinish"}) {
            CEBlueSharedPreference.put(key, "");
        }
    }

    private void setState(int state) {
        this.state = state;
        CEBlueSharedPreference.set_key_connect_states(String.valueOf(state));
        deliver(RCVD_BLUE_CONNECT_STATE_CHANGE, state, state);
    }

    /** A record from the ring: first to the key's listeners, then to the handler. */
    void deliver(String key, Serializable data, int arg1) {
        List<K6BleDataResult<Object>> list = listeners.get(key);
        if (list != null) {
            for (K6BleDataResult<Object> l : new ArrayList<>(list)) l.bleDataResult(data);
        }
        message(key.hashCode(), data, arg1);
    }

    void message(int what, Serializable data, int arg1) {
        if (handler == null) return;
        Message m = handler.obtainMessage(what, arg1, 0);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        m.setData(bundle);
        handler.sendMessage(m);
    }
}
