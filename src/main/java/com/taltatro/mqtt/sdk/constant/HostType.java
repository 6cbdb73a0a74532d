package com.taltatro.mqtt.sdk.constant;

/**
 * A host's deployment type (an old-style host or a smart centre); name() is sent as gateway_type.
 */
public enum HostType {
    normal, smart_center
}
