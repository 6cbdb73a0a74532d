/*
 * Writes the host's need_read flag and timeout on command 10055 with op code w. The read request
 * uses the same command with op code r.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

public class HostReadAttributeTimeoutPublish extends DataPublish {
    @SerializedName("need_read")
    private String needRead;
    private String timeout;

    public HostReadAttributeTimeoutPublish(String userId, String hostId, boolean needRead, int timeout) {
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("10055");
        setOpCode("w");
        setSubtype("lmiot-config");
        setType("config");
        // Turns the boolean into "1" or "0" and the int into its decimal text, so needRead true
        // with timeout 30 goes out as "1" and "30". The String setters skip this conversion.
        this.needRead = needRead ? "1" : "0";
        this.timeout = String.valueOf(timeout);
    }

    public String getNeedRead() {
        return needRead;
    }

    public void setNeedRead(String needRead) {
        this.needRead = needRead;
    }

    public String getTimeout() {
        return timeout;
    }

    public void setTimeout(String timeout) {
        this.timeout = timeout;
    }
}
