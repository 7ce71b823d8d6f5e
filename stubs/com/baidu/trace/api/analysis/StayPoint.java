// Stand-in for the Baidu trace SDK's StayPoint: a place where an entity stayed, from its start time
// (epoch seconds).
package com.baidu.trace.api.analysis;

import com.baidu.trace.model.Point;

public class StayPoint extends Point {

    private long startTime;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
