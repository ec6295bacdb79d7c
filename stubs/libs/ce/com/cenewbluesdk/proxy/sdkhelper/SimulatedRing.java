// Stand-in only (no such class in the ring SDK): the simulated ring behind BluetoothHelper. A run makes it send
// records with the send... methods; it records the commands the app sends and answers them from what the run gave it.
package ce.com.cenewbluesdk.proxy.sdkhelper;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.K6_sleepData;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_BATTERY_INFO;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_FUNCTION_CONTROL;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_GESTURE_CONFIG;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HEART_AUTO_SWITCH;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_O2;
import ce.com.cenewbluesdk.entity.k6.K6_DevInfoStruct;
import ce.com.cenewbluesdk.entity.k6.K6_HeartStruct;
import ce.com.cenewbluesdk.entity.k6.K6_Mix_sport_Struct;
import ce.com.cenewbluesdk.entity.k6.K6_Sport;
import ce.com.cenewbluesdk.proxy.interfaces.IK6SendDataManager;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the ring behind BluetoothHelper. Records given to the send... methods reach the helper's
 * listeners and handler at once when connected; otherwise they wait in a list until sendSyncData
 * delivers them after a battery report. Each call of an IK6SendDataManager method is logged as a
 * string for getCommands. A measurement answers after three seconds with the value setMeasureValue
 * set for its kind, and gives nothing if that value is 0. startOta reports progress in steps of
 * ten, 200 ms apart, then reports the new version. All delayed work runs on the helper's
 * main-thread handler.
 */
public class SimulatedRing implements IK6SendDataManager {
    public static final String NAME = "Smart Ring", ADDRESS = "C8:0F:10:00:00:01";
    /** Message codes the app's presenters take, as the app's code gives them (no key name is known for these). */
    public static final int WHAT_DEV_INFO = -166844377, WHAT_BATTERY = -1062917059, WHAT_PAIRED = -2051982863,
            WHAT_FUNCTION_CONTROL = -1817426170;

    private final BluetoothHelper helper;
    private final List<String> commands = new ArrayList<>();
    private final List<Object[]> held = new ArrayList<>();
    private final int[] measureValues = new int[5];
    private Runnable measurement;
    private String version = "1.0.0";
    private int customerId = 1, battery = 80;
    private boolean charging;

    SimulatedRing(BluetoothHelper helper) {
        this.helper = helper;
    }

    /** The ring of this app process. */
    public static SimulatedRing get() {
        return BluetoothHelper.getInstance().ring;
    }

    /** Commands the app sent, oldest first (e.g. "sync", "measure 1", "gesture 2", "ota /path 1.0.1"). */
    public List<String> getCommands() {
        return commands;
    }

    public void sendHeart(List<K6_HeartStruct> samples) { send("RCVD_Daily_Heart_k6", new ArrayList<>(samples)); }

    public void sendHrv(List<K6_HeartStruct> samples) { send("RCVD_SPORT_HEARTV_FOR_SHOW", new ArrayList<>(samples)); }

    public void sendSpO2(List<K6_DATA_TYPE_REAL_O2> readings, boolean history) {
        send(history ? "RCVD_DATA_TYPE_REAL_O2_HISTORY" : "RCVD_DATA_TYPE_REAL_O2", new ArrayList<>(readings));
    }

    public void sendSteps(List<K6_Sport> steps) { send("RCVD_SPORT_DATA_k6", new ArrayList<>(steps)); }

    public void sendMixSport(List<K6_Mix_sport_Struct> sports) { send("RCVD_MIX_SPORT_DATA_k6", new ArrayList<>(sports)); }

    public void sendSleep(K6_sleepData sleep) { send("RCVD_K6_SLEEP_DATA", sleep); }

    public void sendBattery(int percent, boolean charging) {
        battery = percent;
        this.charging = charging;
        if (helper.isConnectOk()) battery();
    }

    public void sendDevInfo(String version, int customerId) {
        this.version = version;
        this.customerId = customerId;
        if (helper.isConnectOk()) devInfo();
    }

    /** What the next measurement of a kind (1 heart rate, 2 SpO2, 3 HRV, 4 pressure as HRV ms) gives; 0 none. */
    public void setMeasureValue(int kind, int value) {
        measureValues[kind] = value;
    }

    /** Sent now when connected, else held until the app syncs. */
    private void send(String key, Serializable data) {
        if (helper.isConnectOk()) helper.deliver(key, data, 0);
        else held.add(new Object[]{key, data});
    }

    private void battery() {
        CEBlueSharedPreference.put("battery", String.valueOf(battery));
        helper.message(WHAT_BATTERY, new K6_DATA_TYPE_BATTERY_INFO(battery, charging), battery);
    }

    private void devInfo() {
        CEBlueSharedPreference.put("softwareVersion", version);
        helper.message(WHAT_DEV_INFO, new K6_DevInfoStruct(version, customerId), 0);
    }

    void pairAndSync() {
        if (CEBlueSharedPreference.getAppPairFinish() != 1) {
            CEBlueSharedPreference.put("pairFinish", "1");
            helper.message(WHAT_PAIRED, null, 0);
        }
        devInfo();
        helper.message(WHAT_FUNCTION_CONTROL, new K6_DATA_TYPE_FUNCTION_CONTROL(true), 0);
        sendSyncData();
    }

    @Override
    public void sendSyncData() {
        commands.add("sync");
        if (!helper.isConnectOk()) return;
        battery();
        List<Object[]> records = new ArrayList<>(held);
        held.clear();
        for (Object[] r : records) helper.deliver((String) r[0], (Serializable) r[1], 0);
    }

    @Override
    public void sendRealMeasure(int kind) {
        commands.add("measure " + kind);
        helper.getBlueHandler().removeCallbacks(measurement);
        if (kind == 0 || !helper.isConnectOk() || measureValues[kind] == 0) return;
        int value = measureValues[kind];
        measurement = () -> {
            long now = System.currentTimeMillis();
            ArrayList<Serializable> result = new ArrayList<>();
            if (kind == 2) result.add(new K6_DATA_TYPE_REAL_O2(now / 1000, value, false));
            else result.add(new K6_HeartStruct(now, value));
            helper.deliver(kind == 1 ? "RCVD_SPORT_HEART_FOR_SHOW" : kind == 2 ? "RCVD_DATA_TYPE_REAL_O2" : "RCVD_SPORT_HEARTV_FOR_SHOW", result, 0);
        };
        helper.getBlueHandler().postDelayed(measurement, 3000);
    }

    @Override
    public void sendGestureConfig(K6_DATA_TYPE_GESTURE_CONFIG config) {
        commands.add("gesture " + config.getGesture());
    }

    @Override
    public void sendHeartAutoSwitch(K6_DATA_TYPE_HEART_AUTO_SWITCH autoSwitch, int intervalMinutes) {
        commands.add("autoHeart " + autoSwitch.getAutoHROnoff() + " " + intervalMinutes);
    }

    @Override
    public void sendGsDataTrans(boolean enable) {
        commands.add("gsensor " + enable);
    }

    @Override
    public void setVolume(int volume) {
        commands.add("volume " + volume);
    }

    /** The ring drops the records it still holds. */
    @Override
    public void clearDevData() {
        commands.add("clear");
        held.clear();
    }

    /** Takes the file in ten steps of 200 ms, then runs the new version and reports it. */
    @Override
    public void startOta(String filePath, String version) {
        commands.add("ota " + filePath + " " + version);
        if (!helper.isConnectOk() || !new File(filePath).isFile()) {
            helper.deliver(BluetoothHelper.RCVD_OTA_PROGRESS, -1, -1);
            return;
        }
        for (int p = 0; p <= 100; p += 10) {
            int percent = p;
            helper.getBlueHandler().postDelayed(() -> {
                helper.deliver(BluetoothHelper.RCVD_OTA_PROGRESS, percent, percent);
                if (percent == 100) sendDevInfo(version, customerId);
            }, p * 20L);
        }
    }
}
