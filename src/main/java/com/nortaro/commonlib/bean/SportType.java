package com.nortaro.commonlib.bean;

import java.io.Serializable;

/**
 * A sport the user can start: icons, sport code, name string resource and colour.
 */
public class SportType implements Serializable {
    public int icon;
    public int icon2;
    public int type;
    public int name;
    public int color;

    public SportType(int icon, int icon2, int type, int name, int color) {
        this.icon = icon;
        this.icon2 = icon2;
        this.type = type;
        this.name = name;
        this.color = color;
    }
}
