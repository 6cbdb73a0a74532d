/*
 * Request removing one child host. It has the same type, subtype and opCmd as the child-list read,
 * but uses opCode d and adds the child's id under slave_id.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

public class HostSlaveRemovePublish extends DataPublish {
    @SerializedName("slave_id")
    private String slaveId;

    public HostSlaveRemovePublish(String userId, String hostId, String slaveId) {
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("10054");
        setOpCode("d");
        setSubtype("lmiot-config");
        setType("config");
        // slaveId is stored as given, and the constructor does no check for null or empty.
        this.slaveId = slaveId;
    }

    public String getSlaveId() {
        return slaveId;
    }

    public void setSlaveId(String slaveId) {
        this.slaveId = slaveId;
    }
}
