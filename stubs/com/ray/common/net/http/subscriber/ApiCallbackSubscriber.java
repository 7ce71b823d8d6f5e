// Stand-in for the Rx observer of the maker's common library (com.ray.common): hands the answer to
// ACallback.onSuccess and a failure to ACallback.onFail with a readable message.
package com.ray.common.net.http.subscriber;

import com.ray.common.net.http.callback.ACallback;

import java.io.IOException;
import java.net.SocketTimeoutException;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import retrofit2.HttpException;

public class ApiCallbackSubscriber<T> implements Observer<T> {

    private final ACallback<T> callBack;

    public ApiCallbackSubscriber(ACallback<T> callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        callBack.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            HttpException http = (HttpException) e;
            callBack.onFail(http.code(), "服务器错误 HTTP " + http.code() + " " + http.message());
        } else if (e instanceof SocketTimeoutException) {
            callBack.onFail(-2, "网络连接超时");
        } else if (e instanceof IOException) {
            callBack.onFail(-1, "网络连接失败: " + e.getMessage());
        } else {
            callBack.onFail(-3, "数据解析失败: " + e);
        }
    }

    @Override
    public void onComplete() {
    }
}
