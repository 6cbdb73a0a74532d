/*
 * Factory interface that builds an IMqttService from a ConnectOption.
 */
package com.taltatro.mqtt.sdk;

public interface IMqttServiceProvider {
    IMqttService createMqttService(ConnectOption connectOption);
}
