/*
 * Callback taking a received message's host, topic and text content.
 */
package com.taltatro.mqtt.sdk.callback;

public interface OnMessageArrivedListener {
    void onMessageArrived(String host, String topic, String content);
}
