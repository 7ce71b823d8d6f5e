// Stand-in for the Baidu trace SDK's PushMessage: a message the trace service pushes. The stand-in trace
// server pushes none and has no fences, so there is no fence alarm.
package com.baidu.trace.model;

public class PushMessage {

    private String message;

    public String getMessage() {
        return message;
    }

    public Object getFenceAlarmPushInfo() {
        return null;
    }
}
