/*
 * Start, end and single-point marker icons held as shared statics. They stay null until init runs,
 * and MapUtil.drawHistoryTrack reads them, so init must be called before any track is drawn.
 */
package com.drametra.cn.utils.baidu;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.drametra.cn.R;

/**
 * 轨迹起点、终点、单点图标
 */
public class BitmapUtil {

    public static BitmapDescriptor bmStart = null;
    public static BitmapDescriptor bmEnd = null;
    public static BitmapDescriptor bmPoint = null;

    public static void init() {
        bmStart = BitmapDescriptorFactory.fromResource(R.mipmap.icon_start);
        bmEnd = BitmapDescriptorFactory.fromResource(R.mipmap.icon_end);
        bmPoint = BitmapDescriptorFactory.fromResource(R.mipmap.icon_point);
    }
}
