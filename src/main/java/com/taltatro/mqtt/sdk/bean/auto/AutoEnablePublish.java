/*
 * Update request (opcmd 10018, opcode u) that sets an automation's status.
 */
package com.taltatro.mqtt.sdk.bean.auto;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

/**
 * Sends no host id: the auto id names the automation.
 */
public class AutoEnablePublish extends DataPublish {
    @SerializedName("auto_id")
    private String autoId;
    private String status;

    /**
     * Uses the same opcmd and opcode as AutoSettingNamePublish but carries status instead of
     * auto_name; hostId is never set, so it stays null and is dropped under Gson's default
     * settings.
     */
    public AutoEnablePublish(String userId, String autoId, String status) {
        setUserId(userId);
        setOpCmd("10018");
        setConfig("");
        setOpCode("u");
        setSubtype("lmiot-config");
        setType("config");
        this.autoId = autoId;
        this.status = status;
    }

    public String getAutoId() {
        return autoId;
    }

    public void setAutoId(String autoId) {
        this.autoId = autoId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
