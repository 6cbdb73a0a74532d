/*
 * Factory that returns a new JavaMqttService for each ConnectOption; it needs no Context, and a
 * null option gets the service's default.
 */
package com.taltatro.service;

import com.taltatro.mqtt.sdk.ConnectOption;
import com.taltatro.mqtt.sdk.IMqttService;
import com.taltatro.mqtt.sdk.IMqttServiceProvider;

/**
 * 实现create方法
 * 直接返回JavaMqttService对象
 */
public class JavaMqttServiceProvider implements IMqttServiceProvider {

    @Override
    public IMqttService createMqttService(ConnectOption connectOption) {
        return new JavaMqttService(connectOption);
    }
}
