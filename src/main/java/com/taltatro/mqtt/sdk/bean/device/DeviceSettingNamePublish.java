/*
 * Request for command 10026 with opcode u, subtype lmiot-config and type config. It carries a
 * device id under device_id and, when given, a name under device_name.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

public class DeviceSettingNamePublish extends DataPublish {

    @SerializedName("device_id")
    private String id;

    @SerializedName("device_name")
    private String name;


    /**
     * Leaves name null, and under Gson's default settings the device_name key is then omitted.
     * Call setName before sending if a name should go out.
     */
    public DeviceSettingNamePublish(String userId, String hostId, String id) {
        this.id = id;
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("10026");
        setOpCode("u");
        setSubtype("lmiot-config");
        setType("config");
    }

    /**
     * Uses the same header values as the three-argument constructor and also fills in the name.
     */
    public DeviceSettingNamePublish(String userId, String hostId, String id, String name) {
        this.id = id;
        this.name = name;
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("10026");
        setOpCode("u");
        setSubtype("lmiot-config");
        setType("config");
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
