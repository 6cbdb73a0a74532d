/*
 * Request that carries one device id under the id key for command 01004 with opcode x and an empty
 * config.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

/**
 * 注销指定的子设备
 */
public class DeviceRemovePublish extends DataPublish {


    private String id;


    public DeviceRemovePublish(String userId, String hostId, String id) {
        this.id = id;
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("01004");
        setOpCode("x");
        setSubtype("zigbee");
        setType("app");
    }

    /**
     * Keeps the same command and opcode, but type and subtype come from the caller instead of app
     * and zigbee.
     */
    public DeviceRemovePublish(String userId, String hostId, String id, String type, String subtype) {
        this.id = id;
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("01004");
        setOpCode("x");
        setSubtype(subtype);
        setType(type);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
