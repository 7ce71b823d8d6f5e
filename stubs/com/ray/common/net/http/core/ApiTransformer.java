// Stand-in for the Rx transformer of the maker's common library (com.ray.common): the call runs on an
// I/O thread and is delivered on the main thread; a call made under a tag can be cancelled by the tag.
package com.ray.common.net.http.core;

import com.ray.common.net.http.ViseHttp;
import com.ray.common.net.http.request.RetrofitRequest;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ApiTransformer {

    public static <T> ObservableTransformer<T, T> norTransformer() {
        return upstream -> {
            Observable<T> call = upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            return upstream instanceof RetrofitRequest.Tagged
                    ? ViseHttp.track(((RetrofitRequest.Tagged<?>) upstream).tag, call) : call;
        };
    }
}
