/*
 * Asks the host to hand admin to another user. That user goes under new_admin_id and data carries
 * an extra string, sent as an app request with op code u and a blank command.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

public class HostAdminTransferPublish extends DataPublish {
    @SerializedName("new_admin_id")
    private String otherUserId;
    private String data;

    /**
     * Takes the host id first and then the user id, the reverse of most requests here; swapping
     * them sends both ids to the wrong keys.
     */
    public HostAdminTransferPublish(String hostId, String userId, String otherUserId, String data) {
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("");
        setOpCode("u");
        setSubtype("");
        setType("app");
        this.otherUserId = otherUserId;
        this.data = data;
    }

    public String getOtherUserId() {
        return otherUserId;
    }

    public void setOtherUserId(String otherUserId) {
        this.otherUserId = otherUserId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
