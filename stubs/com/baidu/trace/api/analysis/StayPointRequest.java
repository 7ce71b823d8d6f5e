// Stand-in for the Baidu trace SDK's StayPointRequest: an entity's stays in a time range (epoch seconds),
// each at least stayTime seconds within stayRadius metres.
package com.baidu.trace.api.analysis;

public class StayPointRequest {

    private long serviceId;
    private String entityName;
    private long startTime;
    private long endTime;
    private int stayRadius;
    private long stayTime;

    public long getServiceId() {
        return serviceId;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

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
