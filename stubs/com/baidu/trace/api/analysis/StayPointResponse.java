// Stand-in for the Baidu trace SDK's StayPointResponse: the stays found, in time order.
package com.baidu.trace.api.analysis;

import com.baidu.trace.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class StayPointResponse extends BaseResponse {

    private List<StayPoint> stayPoints = new ArrayList<>();

    public int getStayPointNum() {
        return stayPoints.size();
    }

    public List<StayPoint> getStayPoints() {
        return stayPoints;
    }

    public void setStayPoints(List<StayPoint> stayPoints) {
        this.stayPoints = stayPoints;
    }
}
