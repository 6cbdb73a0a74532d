/*
 * Delete request (opcmd 10011, opcode d) whose data object carries an area id, a parent id, and an
 * object id and type, each filled through a setter after construction.
 */
package com.taltatro.mqtt.sdk.bean.area;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

public class AreaRemoveObjectPublish extends DataPublish {
    @SerializedName("area_id")
    private String areaId;
    @SerializedName("parent_id")
    private String parentId;
    @SerializedName("obj_id")
    private String objId;
    @SerializedName("obj_type")
    private String objType;

    public AreaRemoveObjectPublish(String userId, String hostId) {
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("10011");
        setOpCode("d");
        setSubtype("lmiot-config");
        setType("config");
    }

    /**
     * Only setters exist because Gson reads the private fields directly; any of the four left
     * unset stays null and, by Gson's default, is left out of the JSON.
     */
    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public void setObjType(String objType) {
        this.objType = objType;
    }
}
