/*
 * Builds a request with op command "01" and op code "wifi_upd" that names a wifi device on a host.
 * The device id is written under device_code and the name under device_nice_name.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

public class WifiDeviceSettingNamePublish extends DataPublish {
    @SerializedName("account_id")
    private String accountId;
    @SerializedName("device_code")
    private String deviceId;
    @SerializedName("device_nice_name")
    private String deviceName;

    public WifiDeviceSettingNamePublish(String accountId, String hostId, String deviceId) {
        this.accountId = accountId;
        this.deviceId = deviceId;
        // As in cloud registration, the account id is also used as the inherited user id, and
        // subtype and type are left empty.
        setUserId(accountId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("01");
        setOpCode("wifi_upd");
        setSubtype("");
        setType("");
    }

    /**
     * Delegates to the three-argument form first and then adds the name; without this form the
     * name stays null.
     */
    public WifiDeviceSettingNamePublish(String accountId, String hostId, String deviceId, String deviceName) {
        this(accountId, hostId, deviceId);
        this.deviceName = deviceName;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
