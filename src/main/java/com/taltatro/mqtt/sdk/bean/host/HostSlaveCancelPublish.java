/*
 * Builds an outgoing message that adds one field, host_sub, to the common publish fields, whose
 * command, op code, type and subtype the constructor fixes.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

/**
 * @desc：从网关取消关联上报包
 */
public class HostSlaveCancelPublish extends DataPublish {
    @SerializedName("host_sub")
    private String hostSub;

    /**
     * The account id becomes the common user id, while hostSub is sent only under host_sub.
     */
    public HostSlaveCancelPublish(String accountId, String hostID, String hostSub) {
        this.setUserId(accountId);
        this.setHostId(hostID);
        this.setOpCmd("10017");
        this.setOpCode("u");
        this.setSubtype("lmiot-config");    // 子类型：lmiot-config
        this.setType("config");    // 类型：config
        this.hostSub = hostSub;
    }

    public String getHostSub() {
        return hostSub;
    }

    public void setHostSub(String hostSub) {
        this.hostSub = hostSub;
    }

}
