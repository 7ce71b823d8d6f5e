// Stand-in for the Baidu map SDK's MapView (the real one is a native map renderer). It draws its BaiduMap
// plainly so a screenshot tells things apart: a background by map type (light for the standard map, dark
// green for satellite), polylines and markers (their icons, or a red dot without one) placed around the
// map status target with a flat projection (256 px per 360 degrees at zoom 0, doubling per level up to
// 21), and my location as a blue dot in its accuracy circle.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class MapView extends View {

    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LatLng target;
    private double scale;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(map.getMapType() == BaiduMap.MAP_TYPE_SATELLITE ? 0xFF2E4A2B : 0xFFF2EFE8);
        MapStatus status = map.getMapStatus();
        if (status == null || status.target == null) {
            return;
        }
        target = status.target;
        scale = 256 * Math.pow(2, Math.min(status.zoom, 21)) / 360;
        float density = getResources().getDisplayMetrics().density;
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof Polyline) {
                List<LatLng> points = ((Polyline) overlay).getPoints();
                Path path = new Path();
                for (int i = 0; i < points.size(); i++) {
                    if (i == 0) {
                        path.moveTo(x(points.get(i)), y(points.get(i)));
                    } else {
                        path.lineTo(x(points.get(i)), y(points.get(i)));
                    }
                }
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(((Polyline) overlay).getColor());
                paint.setStrokeWidth(((Polyline) overlay).getWidth());
                canvas.drawPath(path, paint);
            } else if (overlay instanceof Marker) {
                Marker marker = (Marker) overlay;
                Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap(getContext());
                float x = x(marker.getPosition());
                float y = y(marker.getPosition());
                if (icon != null) {
                    // anchored at the middle of its bottom edge
                    canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), null);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(0xFFE53935);
                    canvas.drawCircle(x, y, 8 * density, paint);
                }
            }
        }
        MyLocationData data = map.getLocationData();
        if (map.isMyLocationEnabled() && data != null) {
            LatLng me = new LatLng(data.latitude, data.longitude);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0x332196F3);
            // metres to degrees of latitude
            canvas.drawCircle(x(me), y(me), (float) (data.accuracy / 111320.0 * scale), paint);
            paint.setColor(0xFFFFFFFF);
            canvas.drawCircle(x(me), y(me), 9 * density, paint);
            paint.setColor(0xFF2196F3);
            canvas.drawCircle(x(me), y(me), 6 * density, paint);
        }
    }

    private float x(LatLng point) {
        return (float) (getWidth() / 2.0 + (point.longitude - target.longitude) * scale);
    }

    private float y(LatLng point) {
        return (float) (getHeight() / 2.0 - (point.latitude - target.latitude) * scale);
    }
}
