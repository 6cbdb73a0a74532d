package cn.com.oblenex.star.cloudtalk.general.configuration;

import android.content.Context;

/**
 * Stand-in for the intercom SDK's ConfigManage (the vendor SDK is not served): it keeps the
 * application context and names the intercom cloud's address. The app's setting "server_host"
 * (SharedPreferences "config") points that address at another host, with the same port.
 */
public class ConfigManage {
    private static final String CLOUD_ADDRESS = "http://cloudtalk.example:8890/";
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /** The cloud's base URL, read at each request so that a changed setting takes effect. */
    public static String getCloudAddress() {
        String host = context == null ? "" : context.getSharedPreferences("config", Context.MODE_PRIVATE).getString("server_host", "");
        return host == null || host.isEmpty() ? CLOUD_ADDRESS : CLOUD_ADDRESS.replace("cloudtalk.example", host);
    }
}
