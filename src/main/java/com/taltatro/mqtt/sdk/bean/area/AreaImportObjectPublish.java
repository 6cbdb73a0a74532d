/*
 * Builds the outgoing message that imports an area or floor object. The constructor takes the
 * account and host ids and fixes the routing values: command "10011", op code "w", subtype
 * "lmiot-config" and type "config". Callers then fill the area, parent and object-type fields,
 * which Gson writes under snake_case keys, and pass the object's JSON payload through setObjJson.
 */
package com.taltatro.mqtt.sdk.bean.area;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

/**
 * 导入区域、楼层实体类
 */
public class AreaImportObjectPublish extends DataPublish {

    /**
     * The accountId is stored as the inherited user id. Every instance gets the same command, op
     * code, subtype and type, so one class serves exactly one kind of request.
     */
    public AreaImportObjectPublish(String accountId, String hostId) {
        setUserId(accountId);
        setHostId(hostId);
        setOpCmd("10011");
        setOpCode("w");
        setSubtype("lmiot-config");
        setType("config");
    }

    @SerializedName("area_id")
    private String areaId;
    @SerializedName("parent_id")
    private String parentId;
    @SerializedName("obj_type")
    private String objType;

    /**
     * The object JSON has no field of its own: it is read and written through the inherited config
     * property, so setObjJson and setConfig change the same value.
     */
    public String getObjJson() {
        return getConfig();
    }

    public void setObjJson(String objJson) {
        setConfig(objJson);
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

    public String getObjType() {
        return objType;
    }

    public void setObjType(String objType) {
        this.objType = objType;
    }
}
