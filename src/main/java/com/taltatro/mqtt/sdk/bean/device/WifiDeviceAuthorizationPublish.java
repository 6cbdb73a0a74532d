/*
 * Builds the wifi_check request, which names a device, the account waiting to be checked and an
 * action string. The constructor sets every field, including the inherited routing fields from
 * DataPublish. The setters can change the values afterwards, before the object is serialized.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

public class WifiDeviceAuthorizationPublish extends DataPublish {

    /**
     * 设备代码
     */
    @SerializedName("device_code")
    private String deviceId;

    /**
     * 子帐户id(用户id)
     */
    @SerializedName("account_id")
    private String waitCheckUserId;

    /**
     * Sent as check_action exactly as given, with no validation here, so the caller must pass a
     * value the receiver accepts.
     */
    @SerializedName("check_action")
    private String checkAction;

    /**
     * userId identifies the sender and goes to the inherited user id. waitCheckUserId is the
     * account being acted on and goes to account_id. Both are Strings, so mixing them up compiles.
     */
    public WifiDeviceAuthorizationPublish(String userId,
                                          String hostId,
                                          String deviceId,
                                          String waitCheckUserId,
                                          String checkAction) {
        this.deviceId = deviceId;
        this.waitCheckUserId = waitCheckUserId;
        this.checkAction = checkAction;
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        // The operation is chosen by opCode wifi_check, while opCmd stays "01" as in the other
        // requests.
        setOpCmd("01");
        setOpCode("wifi_check");
        setSubtype("");
        setType("");
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getWaitCheckUserId() {
        return waitCheckUserId;
    }

    public void setWaitCheckUserId(String waitCheckUserId) {
        this.waitCheckUserId = waitCheckUserId;
    }

    public String getCheckAction() {
        return checkAction;
    }

    public void setCheckAction(String checkAction) {
        this.checkAction = checkAction;
    }


}
