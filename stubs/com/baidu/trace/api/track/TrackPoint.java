// Stand-in for the Baidu trace SDK's TrackPoint: one point of an entity's track and its time.
package com.baidu.trace.api.track;

import com.baidu.trace.model.Point;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TrackPoint extends Point {

    private long locTime;

    /** Epoch seconds. */
    public void setLocTime(long locTime) {
        this.locTime = locTime;
    }

    /** The point's time as "yyyy-MM-dd HH:mm:ss", null for a point without one. */
    public String getCreateTime() {
        return locTime == 0 ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(locTime * 1000));
    }
}
