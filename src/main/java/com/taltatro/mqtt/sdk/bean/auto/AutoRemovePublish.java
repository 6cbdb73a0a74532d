/*
 * Builds the message that deletes one automation, sending its id under the link_id key with
 * command "10018", op code "d" and an empty config.
 */
package com.taltatro.mqtt.sdk.bean.auto;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

/**
 * 删除自动化发布实体类
 */
public class AutoRemovePublish extends DataPublish {
    @SerializedName("link_id")
    private String autoId;

    /**
     * Every routing value is fixed here; only the user, host and automation ids vary between
     * instances.
     */
    public AutoRemovePublish(String userId, String hostId, String autoId) {
        this.autoId = autoId;
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("10018");
        setOpCode("d");
        setSubtype("lmiot-config");
        setType("config");
    }

    public String getAutoId() {
        return autoId;
    }

    public void setAutoId(String autoId) {
        this.autoId = autoId;
    }
}
