// Stand-in for the ring SDK's send manager (ce.com.cenewbluesdk.proxy.interfaces.IK6SendDataManager): commands to the ring.
package ce.com.cenewbluesdk.proxy.interfaces;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_GESTURE_CONFIG;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HEART_AUTO_SWITCH;

public interface IK6SendDataManager {
    /** Asks the ring for the records it holds. */
    void sendSyncData();

    /** Starts a measurement (1 heart rate, 2 SpO2, 3 HRV, 4 pressure) or stops it (0). */
    void sendRealMeasure(int kind);

    void sendGestureConfig(K6_DATA_TYPE_GESTURE_CONFIG config);

    void sendHeartAutoSwitch(K6_DATA_TYPE_HEART_AUTO_SWITCH autoSwitch, int intervalMinutes);

    /** Turns the ring's motion-sensor stream (for phone-tracked sport) on or off. */
    void sendGsDataTrans(boolean enable);

    /** The phone's music volume on the ring's scale. */
    void setVolume(int volume);

    void clearDevData();

    /** Sends a firmware file; the ring reports progress under RCVD_OTA_PROGRESS. */
    void startOta(String filePath, String version);
}
