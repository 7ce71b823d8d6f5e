// Stand-in for the global HTTP settings of the maker's common library (com.ray.common): base URL,
// connect timeout (milliseconds), cookies kept in memory, and extra OkHttp interceptors.
package com.ray.common.net.http.config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class HttpGlobalConfig {

    private final OkHttpClient.Builder okHttp = new OkHttpClient.Builder();
    private String baseUrl;

    public HttpGlobalConfig baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public HttpGlobalConfig connectTimeout(int timeout) {
        okHttp.connectTimeout(timeout, TimeUnit.MILLISECONDS);
        return this;
    }

    public HttpGlobalConfig setCookie(boolean cookie) {
        okHttp.cookieJar(cookie ? new MemoryCookieJar() : CookieJar.NO_COOKIES);
        return this;
    }

    public HttpGlobalConfig interceptor(Interceptor interceptor) {
        okHttp.addInterceptor(interceptor);
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /** A client with the settings made so far; all clients share one dispatcher and connection pool. */
    public OkHttpClient client() {
        return okHttp.build();
    }

    private static class MemoryCookieJar implements CookieJar {
        private final List<Cookie> cookies = new ArrayList<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
            for (Cookie c : received) {
                cookies.removeIf(old -> old.name().equals(c.name()) && old.domain().equals(c.domain())
                        && old.path().equals(c.path()));
                cookies.add(c);
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (Cookie c : cookies) {
                if (c.expiresAt() > now && c.matches(url)) {
                    result.add(c);
                }
            }
            return result;
        }
    }
}
