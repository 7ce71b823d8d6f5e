// Stand-in for the Baidu trace SDK's query requests: an entity of a trace service and a time range
// (epoch seconds), the part its history and stay-point requests share.
package com.baidu.trace.model;

public class BaseRequest {

    private long serviceId;
    private String entityName;
    private long startTime;
    private long endTime;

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
}
