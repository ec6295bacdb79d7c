package com.cy.itelring.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A mental-state record (recordType, userEmotions, mood, effect, recordingTime) or a day of them
 * (list, newest first). The record screens also use it as a choice (stateId, name) and carry their
 * picks in time, l2Id and l3Str. Two beans are equal when their stateId is.
 */
public class MentalHealthBean implements Serializable {
    private int stateId;
    private String name;
    private long time;
    private int l2Id;
    private String l3Str;
    private int recordType;
    private int userEmotions;
    private String mood;
    private String effect;
    private long recordingTime;
    private List<MentalHealthBean> list;

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getL2Id() {
        return l2Id;
    }

    public void setL2Id(int l2Id) {
        this.l2Id = l2Id;
    }

    public String getL3Str() {
        return l3Str;
    }

    public void setL3Str(String l3Str) {
        this.l3Str = l3Str;
    }

    public int getRecordType() {
        return recordType;
    }

    public int getUserEmotions() {
        return userEmotions;
    }

    public String getMood() {
        return mood;
    }

    public String getEffect() {
        return effect;
    }

    public long getRecordingTime() {
        return recordingTime;
    }

    public List<MentalHealthBean> getList() {
        return list;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MentalHealthBean && ((MentalHealthBean) o).stateId == stateId;
    }

    @Override
    public int hashCode() {
        return stateId;
    }
}
