// Stand-in for the GPS library's PointData: one track point (time in ms, degrees, speed in m/s).
package com.yuedong.v2.gps.map.loc;

public class PointData {
    private final long currentTime;
    private final double lat, lng, speed;

    public PointData(long currentTime, double lat, double lng, double speed) {
        this.currentTime = currentTime;
        this.lat = lat;
        this.lng = lng;
        this.speed = speed;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public double getSpeed() {
        return speed;
    }
}
