package com.taltatro.mqtt.sdk.callback;

/**
 * The result of one publish, subscribe or unsubscribe.
 */
public interface OnMqttActionListener {
    void onSuccess();

    void onFailure(Throwable cause);
}
