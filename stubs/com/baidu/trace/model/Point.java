// Stand-in for the Baidu trace SDK's Point: the base of track and stay points, a location.
package com.baidu.trace.model;

public class Point {

    private LatLng location;

    public LatLng getLocation() {
        return location;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }
}
