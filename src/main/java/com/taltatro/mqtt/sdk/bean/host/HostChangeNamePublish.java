/*
 * Builds the config request that renames a host: the new name goes under host_name, with opCmd
 * 10017 and opCode u.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

public class HostChangeNamePublish extends DataPublish {
    @SerializedName("host_name")
    private String hostName;

    /**
     * Takes hostId before userId; both are Strings, so swapping them still compiles.
     */
    public HostChangeNamePublish(String hostId, String userId, String hostName) {
        super();
        this.hostName = hostName;
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("10017");
        setOpCode("u");
        setSubtype("lmiot-config");
        setType("config");
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }
}
