package com.taltatro.mqtt.sdk.bean.device.nblock;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

/**
 * A lock's request to be opened, pushed by the cloud.
 */
public class NBLockRequestUnlockRecv extends DataRecv {
    @SerializedName("device_code")
    private String deviceId;
    @SerializedName("user_code")
    private String userCode;

    public String getDeviceId() {
        return deviceId;
    }

    public String getUserCode() {
        return userCode;
    }
}
