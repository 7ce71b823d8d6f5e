// Stand-in for the Baidu trace SDK's LatestPointResponse (a latest point query; the app makes none).
package com.baidu.trace.api.track;

import com.baidu.trace.model.BaseResponse;

public class LatestPointResponse extends BaseResponse {
}
