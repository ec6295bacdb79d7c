// Stand-in for the GPS library's HhMmSs: a sport duration, held in whole seconds.
package com.yuedong.v2.gps.map.gpsutils;

public class HhMmSs {
    private final int s;

    public HhMmSs(int seconds) {
        s = seconds;
    }

    public int getS() {
        return s;
    }
}
