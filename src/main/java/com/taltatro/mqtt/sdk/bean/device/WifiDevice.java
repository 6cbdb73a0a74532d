/*
 * Holds one device entry as Gson reads and writes it, with each field tied to its JSON key by
 * @SerializedName. The constructor fills the identity fields: user, host, device code, name and
 * type. The address, state, password and Wi-Fi fields start as empty strings. A freshly built
 * instance therefore writes "" for them, where Gson would skip a null. The class has no
 * no-argument constructor, so Gson may build instances without running the constructor or these
 * initializers. When that happens, keys missing from the incoming JSON leave the fields null.
 * WifiDeviceList.Recv deserializes lists of these entries.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.google.gson.annotations.SerializedName;

public class WifiDevice {

    /**
     * 管理员及用户
     */
    @SerializedName("account_type_code")
    private String accountTypeCode;

    /**
     * 主帐户ID (管理员)
     */
    @SerializedName("host_id")
    private String hostId;

    /**
     * 设备代码
     */
    @SerializedName("device_code")
    private String deviceId;

    /**
     * 设备类型
     */
    @SerializedName("device_type")
    private String deviceType;

    /**
     * 昵称
     */
    @SerializedName("device_nice_name")
    private String deviceName;

    /**
     * This empty default, and those that follow, only hold for objects built through the
     * constructor, not for ones Gson creates directly.
     */
    @SerializedName("device_ip")
    private String deviceIp = "";

    @SerializedName("device_port")
    private String devicePort = "";

    @SerializedName("device_mac")
    private String deviceMac = "";

    @SerializedName("device_state")
    private String deviceState = "";

    @SerializedName("device_pwd")
    private String devicePwd = "";

    /**
     * 子帐户ID（用户）
     */
    @SerializedName("device_user")
    private String deviceUser;

    @SerializedName("wifi_name")
    private String wifiName = "";

    @SerializedName("wifi_user")
    private String wifiUser = "";

    @SerializedName("wifi_pwd")
    private String wifiPwd = "";

    /**
     * The parameter order (user, host, device, name, type) differs from the field order. All five
     * are Strings, so swapped arguments still compile and silently land in the wrong JSON keys.
     */
    public WifiDevice(String deviceUser,
                      String hostId,
                      String deviceId,
                      String deviceName,
                      String deviceType) {
        this.deviceUser = deviceUser;
        this.hostId = hostId;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.deviceType = deviceType;
    }

    public String getAccountTypeCode() {
        return accountTypeCode;
    }

    public void setAccountTypeCode(String accountTypeCode) {
        this.accountTypeCode = accountTypeCode;
    }

    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public String getDevicePort() {
        return devicePort;
    }

    public void setDevicePort(String devicePort) {
        this.devicePort = devicePort;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getDeviceState() {
        return deviceState;
    }

    public void setDeviceState(String deviceState) {
        this.deviceState = deviceState;
    }

    public String getDevicePwd() {
        return devicePwd;
    }

    public void setDevicePwd(String devicePwd) {
        this.devicePwd = devicePwd;
    }

    public String getDeviceUser() {
        return deviceUser;
    }

    public void setDeviceUser(String deviceUser) {
        this.deviceUser = deviceUser;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public String getWifiUser() {
        return wifiUser;
    }

    public void setWifiUser(String wifiUser) {
        this.wifiUser = wifiUser;
    }

    public String getWifiPwd() {
        return wifiPwd;
    }

    public void setWifiPwd(String wifiPwd) {
        this.wifiPwd = wifiPwd;
    }
}
