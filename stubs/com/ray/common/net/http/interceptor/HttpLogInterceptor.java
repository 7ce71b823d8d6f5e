// Stand-in for the HTTP log interceptor of the maker's common library (com.ray.common); hands the work
// to OkHttp's HttpLoggingInterceptor, writing to the Android log.
package com.ray.common.net.http.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogInterceptor implements Interceptor {

    public enum Level { NONE }

    private final HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> Log.d("HttpLog", message));

    public HttpLogInterceptor setLevel(Level level) {
        logging.setLevel(HttpLoggingInterceptor.Level.valueOf(level.name()));
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return logging.intercept(chain);
    }
}
