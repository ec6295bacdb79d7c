package com.cy.itelring.bean;

/**
 * A music type (tag): its id, used as the type of getMusicInfoByTypeList, and its name.
 */
public class MusicListBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
