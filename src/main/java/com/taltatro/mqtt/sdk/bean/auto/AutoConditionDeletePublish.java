/*
 * Builds the message that deletes one automation condition, identified by cond_id, for a given
 * user and host.
 */
package com.taltatro.mqtt.sdk.bean.auto;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

public class AutoConditionDeletePublish extends DataPublish {
    @SerializedName("cond_id")
    private String conditionId;

    /**
     * Uses the same command "10022" as the create message but op code "d". It also sets the
     * inherited config to the empty string rather than leaving it unset.
     */
    public AutoConditionDeletePublish(String userId, String hostId, String conditionId) {
        this.conditionId = conditionId;
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("10022");
        setOpCode("d");
        setSubtype("lmiot-config");
        setType("config");
    }

    public String getConditionId() {
        return conditionId;
    }

    public void setConditionId(String conditionId) {
        this.conditionId = conditionId;
    }
}
