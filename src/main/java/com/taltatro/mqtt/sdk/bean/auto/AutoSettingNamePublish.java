/*
 * Update request (opcmd 10018, opcode u) that renames an automation. The constructor sets the
 * common keys along with auto_id and auto_name, so the object is ready to send once built. It
 * shares opcmd and opcode with AutoEnablePublish, which carries status instead of auto_name.
 */
package com.taltatro.mqtt.sdk.bean.auto;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

public class AutoSettingNamePublish extends DataPublish {
    @SerializedName("auto_id")
    private String autoId;
    @SerializedName("auto_name")
    private String autoName;

    public AutoSettingNamePublish(String userId, String hostId, String autoId, String autoName) {
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("10018");
        setOpCode("u");
        setSubtype("lmiot-config");
        setType("config");
        this.autoId = autoId;
        this.autoName = autoName;
    }

    public String getAutoId() {
        return autoId;
    }

    public void setAutoId(String autoId) {
        this.autoId = autoId;
    }

    public String getAutoName() {
        return autoName;
    }

    public void setAutoName(String autoName) {
        this.autoName = autoName;
    }
}
