package com.belvivia.baoli.util;

import android.text.TextUtils;

import com.belvivia.baoli.model.UserInfo;
import com.google.gson.Gson;

import java.util.regex.Matcher;

/**
 * The values the app keeps in SpUtil's file: build type, server host, privacy flag and the user.
 */
public class SharePreferenceUtil {

    private static final String BUILD_TYPE = "build_type";
    private static final String SERVER_HOST = "server_host";
    private static final String PRIVACY = "privacy";
    private static final String USER_INFO = "user_info";

    /** 0 release, 1 test, 2 debug, 3 pre-release (ApiStore). */
    public static int getBuildType() {
        return SpUtil.getInt(BUILD_TYPE, 0);
    }

    public static void setBuildType(int buildType) {
        SpUtil.putInt(BUILD_TYPE, buildType);
    }

    /** The host that every address the code names is pointed at; empty = the code's own addresses. */
    public static String getServerHost() {
        return SpUtil.getString(SERVER_HOST, "");
    }

    public static void setServerHost(String host) {
        SpUtil.putString(SERVER_HOST, host);
    }

    /** "http://name:port/path" or "name:port" with the name replaced by the server host, if one is set. */
    public static String toServerHost(String address) {
        String host = getServerHost();
        if (TextUtils.isEmpty(host)) {
            return address;
        }
        return address.replaceFirst("^(\\w+://)?[^/:]+", "$1" + Matcher.quoteReplacement(host));
    }

    /** True until the user has agreed to the privacy policy. */
    public static boolean getPrivacy() {
        return SpUtil.getBoolean(PRIVACY, true);
    }

    public static void savePrivacy(boolean privacy) {
        SpUtil.putBoolean(PRIVACY, privacy);
    }

    public static void saveUserInfo(String json) {
        SpUtil.putString(USER_INFO, json);
    }

    /** Never null: an empty UserInfo when none is stored. */
    public static UserInfo getUserInfo() {
        String json = SpUtil.getString(USER_INFO, "");
        UserInfo userInfo = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserInfo.class);
        return userInfo == null ? new UserInfo() : userInfo;
    }
}
