// Stand-in for the Baidu map SDK's TraceAnimationListener: callbacks of an animated trace overlay (the
// stand-in map animates nothing, so they are never raised).
package com.baidu.mapapi.map.track;

import com.baidu.mapapi.model.LatLng;

public interface TraceAnimationListener {

    void onTraceAnimationUpdate(int percent);

    void onTraceUpdatePosition(LatLng position);

    void onTraceAnimationFinish();
}
