/*
 * Sends a device id, a star number and a token to the lock as an app request on command 01015 with
 * op code x and the zigbee subtype. All of these are fixed in the constructor.
 */
package com.taltatro.mqtt.sdk.bean.device.jdlock;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

public class JDLockSyncUserDataPublish extends DataPublish {
    @SerializedName("device_id")
    private String deviceId;
    /**
     * The field is starNo and its key is star_no; rename one without the other and the key on the
     * wire no longer matches.
     */
    @SerializedName("star_no")
    private String starNo;
    private String token;

    public JDLockSyncUserDataPublish(String userId, String hostId, String deviceId, String starNo, String token) {
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("01015");
        setOpCode("x");
        setSubtype("zigbee");
        setType("app");
        this.deviceId = deviceId;
        this.starNo = starNo;
        this.token = token;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getStarNo() {
        return starNo;
    }

    public void setStarNo(String starNo) {
        this.starNo = starNo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
