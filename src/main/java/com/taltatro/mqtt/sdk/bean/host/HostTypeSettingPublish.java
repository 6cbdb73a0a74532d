/*
 * Builds the message that sets a gateway's type. It sends the new type under gateway_type, along
 * with fixed system-category command fields and an empty config.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

/**
 * @desc：设置主机类型
 */

public class HostTypeSettingPublish extends DataPublish {
    @SerializedName("gateway_type")
    private String hostType;

    public String getHostType() {
        return hostType;
    }

    public void setHostType(String hostType) {
        this.hostType = hostType;
    }

    /**
     * Same fixed fields as HostType.Publish except op code w, the only fixed value that separates
     * this message from that query.
     */
    public HostTypeSettingPublish(String accountId, String hostID, String hostType) {
        this.hostType = hostType;
        this.setUserId(accountId);
        this.setHostId(hostID);
        this.setConfig("");
        this.setOpCmd("30000");
        this.setOpCode("w");
        this.setSubtype("lmiot-system");
        this.setType("system");
    }
}
