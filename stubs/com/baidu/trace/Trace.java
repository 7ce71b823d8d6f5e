// Stand-in for the Baidu trace SDK's Trace: the trace service id and the entity (device) name that
// gathered points are uploaded under.
package com.baidu.trace;

import android.app.Notification;

public class Trace {

    private final long serviceId;
    private final String entityName;
    private final boolean isNeedObjectStorage;
    private Notification notification;

    public Trace(long serviceId, String entityName, boolean isNeedObjectStorage) {
        this.serviceId = serviceId;
        this.entityName = entityName;
        this.isNeedObjectStorage = isNeedObjectStorage;
    }

    public long getServiceId() {
        return serviceId;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }
}
