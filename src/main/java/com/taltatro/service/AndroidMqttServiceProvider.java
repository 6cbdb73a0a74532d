/*
 * Factory that builds a new AndroidMqttService for each ConnectOption and hands every service the
 * Context given at construction.
 */
package com.taltatro.service;

import android.content.Context;

import com.taltatro.mqtt.sdk.ConnectOption;
import com.taltatro.mqtt.sdk.IMqttService;
import com.taltatro.mqtt.sdk.IMqttServiceProvider;

/**
 * 实现create方法
 * 直接返回AndroidMqttService对象
 */
public class AndroidMqttServiceProvider implements IMqttServiceProvider {
    private final Context mContext;

    public AndroidMqttServiceProvider(Context context) {
        mContext = context;
    }

    @Override
    public IMqttService createMqttService(ConnectOption connectOption) {
        // A null connectOption is accepted, because AndroidMqttService then falls back to a
        // default ConnectOption.
        return new AndroidMqttService(mContext, connectOption);
    }
}
