/*
 * Carries one track's id, name, cover and file URLs, subject list, price and collected state. Only
 * state has a setter, so it is the one value that can be changed through a method on an existing
 * bean.
 */
package com.cy.itelring.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A sleep-music track. state is 1 when the user has collected it.
 */
public class MusicBean implements Serializable {
    private int musicId;
    private String musicName;
    public String imgUrl;
    private String fileUrl;
    private List<String> subiectList;
    private int price;
    private int state;
    /**
     * Public and without accessors, so callers read and set it directly; imgUrl is public as well
     * as having a getter.
     */
    public boolean isOnlineMusic;

    public int getMusicId() {
        return musicId;
    }

    public String getMusicName() {
        return musicName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public List<String> getSubiectList() {
        return subiectList;
    }

    public int getPrice() {
        return price;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
