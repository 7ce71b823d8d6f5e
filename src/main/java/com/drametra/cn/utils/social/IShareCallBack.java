/*
 * Reports a social login's user fields, a share's success, or a failure or cancellation.
 */
package com.drametra.cn.utils.social;

public interface IShareCallBack {
    void loginSuccess(String openid, String token, String nickname, String headImg, String unionid);

    void shareSuccess(String text);

    void Fail(String msg);

    void Cancel();

}
