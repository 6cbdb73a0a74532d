/*
 * Carries three string ids, a host, a device and a device type; there is no constructor, so each
 * is null until its setter runs.
 */
package com.belvivia.baoli.model.abb;

public class AbbModeReq {

    private String hostId;
    private String deviceId;
    private String mcDeviceTypeId;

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

    public String getMcDeviceTypeId() {
        return mcDeviceTypeId;
    }

    public void setMcDeviceTypeId(String mcDeviceTypeId) {
        this.mcDeviceTypeId = mcDeviceTypeId;
    }
}
