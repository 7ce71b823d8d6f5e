/*
 * Draws one history track at a time on a Baidu map through a single shared instance. init must run
 * first with the MapView, because drawHistoryTrack and moveMap use its BaiduMap. Each draw removes
 * the overlays remembered from the previous draw before adding new ones, and ends by moving the
 * camera over the result. Marker icons come from BitmapUtil.
 */
package com.drametra.cn.utils.baidu;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.model.SortType;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图工具：绘制历史轨迹
 */
public class MapUtil {

    private static final MapUtil INSTANCE = new MapUtil();

    private BaiduMap baiduMap = null;

    /**
     * 当前轨迹的覆盖物（路线、起点、终点）
     */
    private final List<Overlay> trackOverlays = new ArrayList<>();

    private MapUtil() {
    }

    public static MapUtil getInstance() {
        return INSTANCE;
    }

    public void init(MapView view) {
        baiduMap = view.getMap();
        // Overlays kept from a previous MapView are dropped from the list without being removed.
        trackOverlays.clear();
    }

    /**
     * 将轨迹坐标对象转换为地图坐标对象
     */
    public static LatLng convertTrace2Map(com.baidu.trace.model.LatLng traceLatLng) {
        return new LatLng(traceLatLng.latitude, traceLatLng.longitude);
    }

    /**
     * 绘制历史轨迹：清除上一条轨迹，画出路线和起点、终点（只有一个点时画一个点），并移动地图显示整条轨迹
     */
    public void drawHistoryTrack(List<LatLng> points, SortType sortType) {
        for (Overlay overlay : trackOverlays) {
            overlay.remove();
        }
        trackOverlays.clear();
        // A null or empty list still clears the old track, so the map is left blank and the camera
        // does not move.
        if (points == null || points.isEmpty()) {
            return;
        }
        if (points.size() == 1) {
            // A single point gets only the point marker, with no line, and the camera goes to that
            // point at zoom 19.
            trackOverlays.add(baiduMap.addOverlay(new MarkerOptions().position(points.get(0)).icon(BitmapUtil.bmPoint)));
            moveMap(points.get(0), 19.0f);
            return;
        }
        // 升序时第一个点为起点，降序时最后一个点为起点
        LatLng startPoint = SortType.asc == sortType ? points.get(0) : points.get(points.size() - 1);
        LatLng endPoint = SortType.asc == sortType ? points.get(points.size() - 1) : points.get(0);
        trackOverlays.add(baiduMap.addOverlay(new PolylineOptions().width(10).color(0xAAFF0000).points(points)));
        trackOverlays.add(baiduMap.addOverlay(new MarkerOptions().position(startPoint).icon(BitmapUtil.bmStart)));
        trackOverlays.add(baiduMap.addOverlay(new MarkerOptions().position(endPoint).icon(BitmapUtil.bmEnd)));

        // Each bound starts at the opposite extreme, so the first point sets all four bounds.
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (LatLng point : points) {
            minLat = Math.min(minLat, point.latitude);
            maxLat = Math.max(maxLat, point.latitude);
            minLng = Math.min(minLng, point.longitude);
            maxLng = Math.max(maxLng, point.longitude);
        }
        // 缩放级别z下360度约为256*2^z像素，使轨迹的跨度落在256~512像素之内
        double span = Math.max(Math.max(maxLat - minLat, maxLng - minLng), 0.000001);
        // The span is the larger of the latitude and longitude extents, floored at 0.000001 so the
        // log never sees zero. For a span of 0.01, 720/0.01 = 72000 and log2 is about 16.1, which
        // floors to 16. A span of 360 gives log2(2) = 1, which the clamp raises to 3.
        float zoom = (float) Math.max(3, Math.min(19, Math.floor(Math.log(720 / span) / Math.log(2))));
        // The camera is centred on the midpoint of the bounding box.
        moveMap(new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2), zoom);
    }

    private void moveMap(LatLng target, float zoom) {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(target).zoom(zoom);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }
}
