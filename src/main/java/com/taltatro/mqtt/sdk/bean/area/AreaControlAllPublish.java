/*
 * Builds the request that switches all devices of one room, with header values fixed as opcmd
 * 20001, opcode x, subtype area, type app and an empty config.
 */
package com.taltatro.mqtt.sdk.bean.area;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

/**
 * Turns every device of a room on or off.
 */
public class AreaControlAllPublish extends DataPublish {
    @SerializedName("area_id")
    private String areaId;
    @SerializedName("parent_id")
    private String parentId;
    /**
     * Sent as given under the key value; nothing here checks which strings mean on or off.
     */
    private String value;

    /**
     * Header fields go through the inherited setters first; the three body fields are assigned
     * last.
     */
    public AreaControlAllPublish(String userId, String hostId, String areaId, String parentId, String value) {
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("20001");
        setOpCode("x");
        setSubtype("area");
        setType("app");
        this.areaId = areaId;
        this.parentId = parentId;
        this.value = value;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
