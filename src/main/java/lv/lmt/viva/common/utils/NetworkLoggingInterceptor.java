/*
 * OkHttp interceptor that logs each request's URL through Timber at debug level before it
 * proceeds. It then logs the outcome with the elapsed time and marks responses served from cache.
 * Failures are logged and rethrown, so the chain still sees them.
 */
package lv.lmt.viva.common.utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class NetworkLoggingInterceptor implements Interceptor {

    /**
     * Turns a System.nanoTime difference into milliseconds: 12,345,678 ns becomes 12.3, which %.0f
     * prints as 12ms.
     */
    private static final double NANOSECONDS_PER_MILLISECOND = 1e6;
    private String customText = "INTERCEPTOR";

    public NetworkLoggingInterceptor() {
    }

    public NetworkLoggingInterceptor(String customText) {
        this.customText = customText;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Timber.d("%s - %s", customText, originalRequest.url());
        long t1 = System.nanoTime();

        Response response;
        try {
            response = chain.proceed(originalRequest);
        } catch (IOException e) {
            long t2 = System.nanoTime();
            Timber.d("%s - %s exception in %.0fms", customText, originalRequest.url(),
                    (t2 - t1) / NANOSECONDS_PER_MILLISECOND);
            throw e; // Don't eat the exception.
        }

        long t2 = System.nanoTime();
        // The URL here is taken from the response's request, so it can differ from the one logged
        // first.
        Timber.d("%s - %s%s (%d) in %.0fms", customText, response.request().url(),
                response.cacheResponse() != null ? " (cached)" : "", response.code(),
                (t2 - t1) / NANOSECONDS_PER_MILLISECOND);

        return response;
    }
}
