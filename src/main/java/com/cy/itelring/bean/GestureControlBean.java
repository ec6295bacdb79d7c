package com.cy.itelring.bean;

/** A gesture the ring can be set to: its id (sent to the ring and saved), its name and whether it is chosen. */
public class GestureControlBean {
    private final int itemId;
    private final int nameRes;
    private boolean selected;

    public GestureControlBean(int itemId, int nameRes, boolean selected) {
        this.itemId = itemId;
        this.nameRes = nameRes;
        this.selected = selected;
    }

    public int getItemId() {
        return itemId;
    }

    public int getNameRes() {
        return nameRes;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
