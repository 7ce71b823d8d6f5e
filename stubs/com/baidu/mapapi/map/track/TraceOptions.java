// Stand-in for the Baidu map SDK's TraceOptions: settings of an animated trace overlay. The app builds
// them but never adds such an overlay, so they are only kept.
package com.baidu.mapapi.map.track;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class TraceOptions {

    public enum TraceAnimateType {
        TraceOverlayAnimationEasingCurveEaseIn
    }

    private int animationTime;
    private boolean animate;
    private TraceAnimateType animationType;
    private int color;
    private int width;
    private List<LatLng> points;

    public TraceOptions animationTime(int animationTime) {
        this.animationTime = animationTime;
        return this;
    }

    public TraceOptions animate(boolean animate) {
        this.animate = animate;
        return this;
    }

    public TraceOptions animationType(TraceAnimateType animationType) {
        this.animationType = animationType;
        return this;
    }

    public TraceOptions color(int color) {
        this.color = color;
        return this;
    }

    public TraceOptions width(int width) {
        this.width = width;
        return this;
    }

    public TraceOptions points(List<LatLng> points) {
        this.points = points;
        return this;
    }
}
