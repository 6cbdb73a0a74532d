package com.taltatro.mqtt.sdk.constant;

/**
 * How an automation's conditions combine; name() is sent as auto_type.
 */
public enum AutoType {
    all, any
}
