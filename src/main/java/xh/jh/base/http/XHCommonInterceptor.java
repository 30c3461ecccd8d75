/*
 * Appends a fixed set of query parameters to every request that passes through OkHttp. The Builder
 * fills the map, and intercept rebuilds each URL with these parameters added after any query it
 * already has, leaving the body untouched.
 */
package xh.jh.base.http;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Adds the common params as query parameters. */
public class XHCommonInterceptor implements Interceptor {

    /**
     * Keeps insertion order, so parameters appear in the order they were added; adding a key again
     * replaces its value but keeps its first position.
     */
    private final Map<String, String> params = new LinkedHashMap<>();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl.Builder url = request.url().newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            url.addQueryParameter(param.getKey(), param.getValue());
        }
        return chain.proceed(request.newBuilder().url(url.build()).build());
    }

    public static class Builder {

        private final XHCommonInterceptor interceptor = new XHCommonInterceptor();

        public Builder addParam(String key, String value) {
            interceptor.params.put(key, value);
            return this;
        }

        /**
         * Returns the same instance the builder keeps filling, so calling addParam after build
         * still changes the built interceptor.
         */
        public XHCommonInterceptor build() {
            return interceptor;
        }
    }
}
