package com.taltatro.mqtt.sdk.constant;

/**
 * The objects of a room; name() is sent.
 */
public enum AreaObjectType {
    all, device, scene
}
