/*
 * Picks a client-api base URL from the stored build type, passes it through
 * SharePreferenceUtil.toServerHost, and builds one Retrofit instance from it when the class loads.
 * createApi then returns service proxies that all share that client, its 30-second timeouts and
 * its interceptors.
 */
package com.belvivia.baoli.net;

import com.belvivia.baoli.util.SharePreferenceUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiStore
{

    public static final int DEBUG = 2;
    public static final int PRE_RELEASE = 3;

    public static final int RELEASE = 0;
    public static final int TEST = 1;

    public static String baseUrl;

    private static Retrofit  retrofit;

    static {
            int buildType = SharePreferenceUtil.getBuildType();
            // The constants choose the host: RELEASE 0, TEST 1, DEBUG 2, PRE_RELEASE 3. For
            // example, a stored build type of 1 selects the test host.
            if (buildType == RELEASE)
            {
                // Each URL ends with a slash because Retrofit requires a base URL that has a path
                // to end in '/'.
                baseUrl = "http://203.0.113.20:7013/client-api/";
            } else if (buildType == TEST)
            {
                baseUrl = "http://test.appvendor.example:7013/client-api/";
            } else if (buildType == DEBUG)
            {
                baseUrl = "http://dev.appvendor.example:7013/client-api/";
            }else if (buildType == PRE_RELEASE)
            {
                baseUrl = "http://pre.appvendor.example:7013/client-api/";

            }

        // The URL from every branch goes through toServerHost before Retrofit is built, so that
        // call's result, not the literal above, is the address used.
        baseUrl = SharePreferenceUtil.toServerHost(baseUrl);
        createProxy();
    }


    private static void createProxy() {
        OkHttpClient okHttpClient = new OkHttpClient();

        // Connect, read and write timeouts are each 30 seconds, and HeaderInterceptor runs before
        // the logging interceptor in the chain.
        OkHttpClient.Builder builder = okHttpClient.newBuilder()


                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new HttpLoggingInterceptor());

        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .build();
    }


    public static <T> T createApi(Class<T> clazz) {
        return retrofit.create(clazz);
    }

}
