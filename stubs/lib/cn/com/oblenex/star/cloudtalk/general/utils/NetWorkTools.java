package cn.com.oblenex.star.cloudtalk.general.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for the intercom SDK's NetWorkTools (the vendor SDK is not served).
 */
public class NetWorkTools {
    public static boolean isNetWorkConnect(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
