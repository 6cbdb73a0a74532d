/*
 * Asks the host to delete another user, named under del_user_id, as an app request with op code d,
 * a blank command and an empty subtype.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

public class HostAdminDeleteUserPublish extends DataPublish {
    /**
     * Stored as otherUserId but sent as del_user_id.
     */
    @SerializedName("del_user_id")
    private String otherUserId;

    public HostAdminDeleteUserPublish(String hostId, String otherUserId) {
        setHostId(hostId);
        setOpCmd("");
        setConfig("");
        setOpCode("d");
        setSubtype("");
        setType("app");
        this.otherUserId = otherUserId;
    }

    public String getOtherUserId() {
        return otherUserId;
    }

    public void setOtherUserId(String otherUserId) {
        this.otherUserId = otherUserId;
    }
}
