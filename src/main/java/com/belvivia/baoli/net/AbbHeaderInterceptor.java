/*
 * Reads the token from UserManager on every request, so a changed token applies to the next call.
 */
package com.belvivia.baoli.net;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the user's ABB token with every AbbApiStore request.
 */
public class AbbHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        String abbToken = UserManager.getInstance().getAbbToken();
        // OkHttp's header() replaces any earlier token header and rejects a null value, so a null
        // or empty token is sent as an empty string instead.
        return chain.proceed(chain.request().newBuilder()
                .header("token", TextUtils.isEmpty(abbToken) ? "" : abbToken)
                .build());
    }
}
