// Stand-in for the request callback of the maker's common library (com.ray.common).
package com.ray.common.net.http.callback;

public abstract class ACallback<T> {

    /** Gets the whole answer; the return value is not used. */
    public abstract Object onSuccess(T data);

    /** A network or HTTP failure, or an answer that could not be read. */
    public abstract void onFail(int errCode, String errMsg);
}
