// Stand-in for the Baidu map SDK's MapStatusUpdate: the status BaiduMap.setMapStatus moves the map to.
package com.baidu.mapapi.map;

public class MapStatusUpdate {

    final MapStatus mapStatus;

    MapStatusUpdate(MapStatus mapStatus) {
        this.mapStatus = mapStatus;
    }
}
