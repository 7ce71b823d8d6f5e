// Stand-in for the Baidu trace SDK's StayPointRequest: an entity's stays in a time range (epoch seconds),
// each at least stayTime seconds within stayRadius metres.
package com.baidu.trace.api.analysis;

import com.baidu.trace.model.BaseRequest;

public class StayPointRequest extends BaseRequest {

    private int stayRadius;
    private long stayTime;

    public int getStayRadius() {
        return stayRadius;
    }

    public void setStayRadius(int stayRadius) {
        this.stayRadius = stayRadius;
    }

    public long getStayTime() {
        return stayTime;
    }

    public void setStayTime(long stayTime) {
        this.stayTime = stayTime;
    }
}
