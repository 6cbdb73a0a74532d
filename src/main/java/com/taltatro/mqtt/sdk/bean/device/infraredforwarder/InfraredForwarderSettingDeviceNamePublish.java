/*
 * Sends a zone id, type id and type name as a config request on command 10041 with op code u. This
 * is the same command the device-removal request uses with op code d.
 */
package com.taltatro.mqtt.sdk.bean.device.infraredforwarder;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

public class InfraredForwarderSettingDeviceNamePublish extends DataPublish {
    @SerializedName("zone_id")
    private String zoneId;
    @SerializedName("type_id")
    private String typeId;
    @SerializedName("type_name")
    private String typeName;

    /**
     * All three body values are required at construction. The setters only replace them before the
     * request is sent.
     */
    public InfraredForwarderSettingDeviceNamePublish(String userId, String hostId, String zoneId, String typeId, String typeName) {
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("10041");
        setOpCode("u");
        setSubtype("lmiot-config");
        setType("config");
        this.zoneId = zoneId;
        this.typeId = typeId;
        this.typeName = typeName;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
