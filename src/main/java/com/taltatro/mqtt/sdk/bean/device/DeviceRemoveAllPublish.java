/*
 * Builds a host-wide request with op command "01003" and op code "x" that names no device, only
 * the user and the host.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

public class DeviceRemoveAllPublish extends DataPublish {

    public DeviceRemoveAllPublish(String userId, String hostId) {
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("01003");
        setOpCode("x");
        setSubtype("zigbee");
        setType("app");
    }
}
