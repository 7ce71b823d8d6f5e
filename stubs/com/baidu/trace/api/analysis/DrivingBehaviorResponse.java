// Stand-in for the Baidu trace SDK's DrivingBehaviorResponse (a driving analysis; the app asks for none).
package com.baidu.trace.api.analysis;

import com.baidu.trace.model.BaseResponse;

public class DrivingBehaviorResponse extends BaseResponse {
}
