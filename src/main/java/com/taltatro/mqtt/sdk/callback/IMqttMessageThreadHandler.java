package com.taltatro.mqtt.sdk.callback;

/**
 * Runs the SDK's callbacks on the caller's message thread (on Android, a Handler's post).
 */
public interface IMqttMessageThreadHandler {
    void execute(Runnable runnable);
}
