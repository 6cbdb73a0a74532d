/*
 * Builds the request that removes one account from a lock: the sender goes into the base user id
 * while the account to drop travels as account_id, with opCode fixed to wifi_del.
 */
package com.taltatro.mqtt.sdk.bean.device.nblock;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

public class NBLockRemoveUserPublish extends DataPublish {
    @SerializedName("device_code")
    private String deviceId;
    @SerializedName("account_id")
    private String targetUserId;

    /**
     * userId is who sends the request and targetUserId who is removed; both are Strings, so
     * swapping them compiles but sends the wrong account in account_id.
     */
    public NBLockRemoveUserPublish(String userId, String hostId, String deviceId, String targetUserId) {
        super();
        this.deviceId = deviceId;
        this.targetUserId = targetUserId;
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("01");
        setOpCode("wifi_del");
        setSubtype("");
        setType("");
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }
}
