/*
 * Carries one host id and a list of device entries as a single object with plain getters and
 * setters; each entry has an id, name, type id, zone id and area id.
 */
package com.belvivia.baoli.model;

import java.util.List;

public class AddMcDeviceReq {

    private String hostId;
    /**
     * Null until setDeviceList is called; the list is stored as given, not copied.
     */
    private List<DeviceListDTO> deviceList;

    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public List<DeviceListDTO> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<DeviceListDTO> deviceList) {
        this.deviceList = deviceList;
    }

    /**
     * One device entry; all five fields are strings that stay null until set.
     */
    public static class DeviceListDTO {

        private String deviceId;
        private String deviceName;
        private String mcDeviceTypeId;
        /**
         * zoneId and areaId are separate strings, with no link between them kept here.
         */
        private String zoneId;
        private String areaId;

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

        public String getMcDeviceTypeId() {
            return mcDeviceTypeId;
        }

        public void setMcDeviceTypeId(String mcDeviceTypeId) {
            this.mcDeviceTypeId = mcDeviceTypeId;
        }

        public String getZoneId() {
            return zoneId;
        }

        public void setZoneId(String zoneId) {
            this.zoneId = zoneId;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }
    }
}
