// Stand-in for the ring SDK's K6_sleepData (ce.com.cenewbluesdk): a sleep record and its sessions.
package ce.com.cenewbluesdk.entity;

import ce.com.cenewbluesdk.entity.k6.K6_Sleep;

import java.util.ArrayList;
import java.util.List;

public class K6_sleepData implements java.io.Serializable {
    private List<K6_sleepData> k6SleepData = new ArrayList<>();
    private ArrayList<K6_Sleep> k6_sleeps = new ArrayList<>();
    private String userId, sleepDetail, devId;
    private int uploadTime, deepTime, lightTime, sleepTime, movementTime;
    /** Times in s. */
    private long startTime, endTime, sleepDay;

    public List<K6_sleepData> getK6SleepData() { return k6SleepData; }

    public ArrayList<K6_Sleep> getK6_sleeps() { return k6_sleeps; }

    public void setK6_sleeps(ArrayList<K6_Sleep> k6_sleeps) { this.k6_sleeps = k6_sleeps; }

    public String getUserId() { return userId; }

    public void setUserId(String userId) { this.userId = userId; }

    public int getUploadTime() { return uploadTime; }

    public void setUploadTime(int uploadTime) { this.uploadTime = uploadTime; }

    public int getDeepTime() { return deepTime; }

    public void setDeepTime(int deepTime) { this.deepTime = deepTime; }

    public int getLightTime() { return lightTime; }

    public void setLightTime(int lightTime) { this.lightTime = lightTime; }

    public int getSleepTime() { return sleepTime; }

    public void setSleepTime(int sleepTime) { this.sleepTime = sleepTime; }

    public int getMovementTime() { return movementTime; }

    public void setMovementTime(int movementTime) { this.movementTime = movementTime; }

    public long getStartTime() { return startTime; }

    public void setStartTime(long startTime) { this.startTime = startTime; }

    public void setEndTime(long endTime) { this.endTime = endTime; }

    public long getEndTime() { return endTime; }

    public void setSleepDay(long sleepDay) { this.sleepDay = sleepDay; }

    public long getSleepDay() { return sleepDay; }

    public String getSleepDetail() { return sleepDetail; }

    public void setSleepDetail(String sleepDetail) { this.sleepDetail = sleepDetail; }

    public String getDevId() { return devId; }

    public void setDevId(String devId) { this.devId = devId; }
}
