/*
 * Gson builds it from the JSON that the map page passes to the bridge's show methods, and the
 * result goes to the dialog's constructor; any field the JSON lacks stays null.
 */
package com.belvivia.baoli.model;

import java.util.List;

/**
 * A device as the map page hands it to a control dialog.
 */
public class DeviceControlBeanEvent {

    private String deviceId;
    private String deviceType;
    private String deviceName;
    private String deviceState;
    /**
     * Key and value strings, e.g. OC and S for a lamp or SET and MS for an air conditioner, as the
     * bridge's comments list them; null when the JSON has none.
     */
    private List<AttributeListBean> attributeList;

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

    public String getDeviceState() {
        return deviceState;
    }

    public void setDeviceState(String deviceState) {
        this.deviceState = deviceState;
    }

    public List<AttributeListBean> getAttributeList() {
        return attributeList;
    }

    public void setAttributeList(List<AttributeListBean> attributeList) {
        this.attributeList = attributeList;
    }

    /**
     * Same shape as the attribute pair in BasDeviceListRes but a separate type, so the two cannot
     * be swapped.
     */
    public static class AttributeListBean {

        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
