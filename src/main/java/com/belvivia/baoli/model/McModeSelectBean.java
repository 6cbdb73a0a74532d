/*
 * A device's id, name and type, all set together by the only constructor. Being Serializable, it
 * can travel in an Intent extra or a Bundle, and its three string fields serialize with it.
 */
package com.belvivia.baoli.model;

import java.io.Serializable;

public class McModeSelectBean implements Serializable {

    private String deviceId;
    private String deviceName;
    private String deviceType;

    public McModeSelectBean(String deviceId, String deviceName, String deviceType) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.deviceType = deviceType;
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

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
