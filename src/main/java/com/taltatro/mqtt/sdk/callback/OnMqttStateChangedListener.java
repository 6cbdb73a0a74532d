package com.taltatro.mqtt.sdk.callback;

/**
 * Connection states: 20001 init, 20002 connecting, 20003 connected, 20004 connect failed, 20005
 * connection lost, 20010 destroyed, 20011 user id subscribed, 20012 user id subscribe failed.
 */
public interface OnMqttStateChangedListener {
    void onStateChanged(String serverIp, int state, Throwable cause);
}
