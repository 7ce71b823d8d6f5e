// Stand-in for the Baidu location SDK's BDLocation: one fix as LocationClient reports it, taken from a
// platform android.location.Location (coordinates as the platform gives them, no datum conversion).
package com.baidu.location;

import android.location.Location;

public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final float radius;
    private final float direction;
    private final float speed;
    private final long timeStamp;

    BDLocation(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        radius = location.getAccuracy();
        direction = location.getBearing();
        speed = location.getSpeed();
        // seconds; -1 when the fix carries no time
        timeStamp = location.getTime() > 0 ? location.getTime() / 1000 : -1;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public float getDirection() {
        return direction;
    }

    public float getSpeed() {
        return speed;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    @Override
    public String toString() {
        return "BDLocation{" + latitude + "," + longitude + " radius=" + radius + " time=" + timeStamp + "}";
    }
}
