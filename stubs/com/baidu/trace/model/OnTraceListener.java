// Stand-in for the Baidu trace SDK's OnTraceListener: LBSTraceClient's service, gather and upload
// callbacks, on the main thread (status 0 on success).
package com.baidu.trace.model;

public interface OnTraceListener {

    void onBindServiceCallback(int status, String message);

    void onStartTraceCallback(int status, String message);

    void onStopTraceCallback(int status, String message);

    void onStartGatherCallback(int status, String message);

    void onStopGatherCallback(int status, String message);

    void onPushCallback(byte messageType, PushMessage message);

    void onInitBOSCallback(int status, String message);

    void onTraceDataUploadCallBack(int status, String message, int length, int time);
}
