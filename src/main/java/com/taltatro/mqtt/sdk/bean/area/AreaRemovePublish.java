/*
 * Delete request (opcode d) for an area, with the area id and level set in the constructor.
 */
package com.taltatro.mqtt.sdk.bean.area;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

public class AreaRemovePublish extends DataPublish {
    @SerializedName("area_id")
    private String areaId;
    private String level;

    /**
     * Unlike the other requests here, opCmd comes from the caller, so one class serves whatever
     * delete command the caller names; a null opCmd leaves opcmd out of the default Gson output.
     */
    public AreaRemovePublish(String userId, String hostId, String areaId, String level, String opCmd) {
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd(opCmd);
        setOpCode("d");
        setSubtype("lmiot-config");
        setType("config");
        this.areaId = areaId;
        this.level = level;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
