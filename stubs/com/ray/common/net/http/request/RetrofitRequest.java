// Stand-in for the Retrofit request builder of the maker's common library (com.ray.common): a tag and
// headers for the calls of one service made with create(). The calls answer fastjson objects.
package com.ray.common.net.http.request;

import com.ray.common.net.http.ViseHttp;
import com.ray.common.net.http.convert.FastJsonConverterFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public class RetrofitRequest {

    private String tag;
    private final Map<String, String> headers = new LinkedHashMap<>();

    public RetrofitRequest tag(String tag) {
        this.tag = tag;
        return this;
    }

    public RetrofitRequest addHeaders(Map<String, String> headers) {
        if (headers != null) {
            this.headers.putAll(headers);
        }
        return this;
    }

    public <T> T create(Class<T> service) {
        Map<String, String> sent = new LinkedHashMap<>(headers);
        OkHttpClient.Builder client = ViseHttp.CONFIG().client().newBuilder();
        // First, so that the configured interceptors (the log) see these headers too.
        client.interceptors().add(0, chain -> {
            Request.Builder request = chain.request().newBuilder();
            for (Map.Entry<String, String> header : sent.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
            return chain.proceed(request.build());
        });
        T api = new Retrofit.Builder()
                .baseUrl(ViseHttp.baseUrl())
                .client(client.build())
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(service);
        if (tag == null) {
            return api;
        }
        String callTag = tag;
        return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> {
                    Object result;
                    try {
                        result = method.invoke(api, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    return result instanceof Observable ? new Tagged<>((Observable<?>) result, callTag) : result;
                }));
    }

    /** A call of a tagged request; ApiTransformer hands its tag to ViseHttp.track. */
    public static final class Tagged<T> extends Observable<T> {
        private final Observable<T> call;
        public final String tag;

        Tagged(Observable<T> call, String tag) {
            this.call = call;
            this.tag = tag;
        }

        @Override
        protected void subscribeActual(Observer<? super T> observer) {
            call.subscribe(observer);
        }
    }
}
