/*
 * Builds the config request with opCmd 10052 and opCode u that sends a boolean mode and a
 * caller-supplied update time for a host.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

public class HostSecuritySettingPublish extends DataPublish {


    /**
     * Unannotated, so it goes out as mode: true or false; being primitive it is always sent, false
     * by default.
     */
    private boolean mode;
    @SerializedName("update_time")
    private String updateTime;

    public HostSecuritySettingPublish(String userid, String hostId, boolean mode, String updateTime) {
        super();
        setUserId(userid);
        setHostId(hostId);
        setOpCode("u");
        setOpCmd("10052");
        setSubtype("lmiot-config");
        setType("config");
        this.mode = mode;
        this.updateTime = updateTime;
    }

    public boolean isMode() {
        return mode;
    }

    public void setMode(boolean mode) {
        this.mode = mode;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
