/*
 * Builds one shared Retrofit instance when the class first loads and hands out service proxies
 * from it. The static block fixes baseUrl and then calls createProxy, and the class loader runs
 * that block before createApi's first use.
 */
package com.belvivia.baoli.net;

import com.belvivia.baoli.util.SharePreferenceUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AbbApiStore
{

    public  static String   PROTOCOL_URL = "http://public.appvendor.example/protocol.html";
    public static final int DEBUG = 2;
    public static final int PRE_RELEASE = 3;

    public static final int RELEASE = 0;
    public static final int TEST = 1;

    /**
     * Read once, by createProxy during class loading; assigning it later does not change the
     * Retrofit instance already built.
     */
    public static String baseUrl;

    private static Retrofit  retrofit;

    static {
        // the same address is used for every build type
        SharePreferenceUtil.getBuildType();
        baseUrl = SharePreferenceUtil.toServerHost("http://203.0.113.10:8889");

        createProxy();
    }


    private static void createProxy() {
        OkHttpClient okHttpClient = new OkHttpClient();

        // Only the connect timeout is set, to 30 seconds, so read and write timeouts keep OkHttp's
        // defaults. AbbHeaderInterceptor runs before the logging interceptor on each request.
        OkHttpClient.Builder builder = okHttpClient.newBuilder()


            .connectTimeout(30000, TimeUnit.MILLISECONDS)
                .addInterceptor(new AbbHeaderInterceptor())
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
