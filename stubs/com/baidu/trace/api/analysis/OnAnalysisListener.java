// Stand-in for the Baidu trace SDK's OnAnalysisListener: answers of analysis queries, on the main thread.
package com.baidu.trace.api.analysis;

public interface OnAnalysisListener {

    void onStayPointCallback(StayPointResponse response);

    void onDrivingBehaviorCallback(DrivingBehaviorResponse response);
}
