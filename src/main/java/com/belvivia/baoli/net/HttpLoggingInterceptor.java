/*
 * Writes one debug line per request with its method, URL and response code.
 */
package com.belvivia.baoli.net;

import com.belvivia.baoli.util.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request and the status it got.
 */
public class HttpLoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // Logging runs only after proceed returns, so a call that fails with an IOException is
        // never logged and the exception passes on to the caller.
        LogUtils.d(request.method() + " " + request.url() + " -> " + response.code());
        return response;
    }
}
