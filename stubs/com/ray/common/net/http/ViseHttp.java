// Stand-in for the HTTP client of the maker's common library (com.ray.common): Retrofit over OkHttp with
// RxJava 3 calls, one global configuration, and calls grouped by tag so that cancelTag can stop them.
// The system property `app.server`, when set, is used instead of the configured base URL.
package com.ray.common.net.http;

import android.content.Context;

import com.ray.common.net.http.config.HttpGlobalConfig;
import com.ray.common.net.http.request.RetrofitRequest;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

public class ViseHttp {

    private static final HttpGlobalConfig CONFIG = new HttpGlobalConfig();
    private static final Map<String, Set<Disposable>> CALLS = new HashMap<>();
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static HttpGlobalConfig CONFIG() {
        return CONFIG;
    }

    public static RetrofitRequest RETROFIT() {
        return new RetrofitRequest();
    }

    /** The configured base URL, or the one the system property `app.server` names. */
    public static String baseUrl() {
        String server = System.getProperty("app.server");
        return server != null && !server.isEmpty() ? server : CONFIG.getBaseUrl();
    }

    /**
     * Files the subscription of a call made under a tag until it ends, so that cancelTag can dispose
     * it. Called by ApiTransformer on the finished chain, so a cancelled call delivers nothing.
     */
    public static <T> Observable<T> track(String tag, Observable<T> call) {
        AtomicReference<Disposable> subscription = new AtomicReference<>();
        return call.doOnSubscribe(d -> {
            subscription.set(d);
            synchronized (CALLS) {
                CALLS.computeIfAbsent(tag, k -> new HashSet<>()).add(d);
            }
        }).doFinally(() -> {
            synchronized (CALLS) {
                Set<Disposable> calls = CALLS.get(tag);
                if (calls != null && calls.remove(subscription.get()) && calls.isEmpty()) {
                    CALLS.remove(tag);
                }
            }
        });
    }

    /** Disposes the calls of this tag that are still queued or running; they deliver nothing. */
    public static void cancelTag(String tag) {
        Set<Disposable> calls;
        synchronized (CALLS) {
            calls = CALLS.remove(tag);
        }
        if (calls != null) {
            for (Disposable d : calls) {
                d.dispose();
            }
        }
    }
}
