// Stand-in for the Baidu trace SDK's DistanceResponse (a track distance query; the app makes none).
package com.baidu.trace.api.track;

import com.baidu.trace.model.BaseResponse;

public class DistanceResponse extends BaseResponse {
}
