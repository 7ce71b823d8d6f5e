// Stand-in for the Baidu map SDK's Overlay: something BaiduMap.addOverlay put on the map; remove() takes
// it off again.
package com.baidu.mapapi.map;

public class Overlay {

    BaiduMap map;

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
        }
    }
}
