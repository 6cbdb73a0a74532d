/*
 * Holds the data for a device operation request: the floor type, device key, system id and type
 * strings, plus a list of attribute entries, each pairing a string key with an int value. It
 * extends BaseReq and is a plain mutable bean, where each getter returns exactly what its setter
 * last stored.
 */
package com.belvivia.baoli.model;

import com.belvivia.baoli.model.base.BaseReq;

import java.util.List;

public class OperateDeviceReq extends BaseReq {

    /**
     * type : 1
     * attributes : [{"attKey":"开关","attValue":"关"}]
     */
    private String floorType;
    private String deviceKey;
    private String systemId;
    private String type;
    /**
     * Every field stays null until its setter is called.
     */
    private List<AttributesBean> attributes;

    public String getFloorType() {
        return floorType;
    }

    public void setFloorType(String floorType) {
        this.floorType = floorType;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public String getSystemId() {
        return systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<AttributesBean> getAttributes() {
        return attributes;
    }

    /**
     * The caller's list is stored without copying, so later changes to that list show through
     * getAttributes.
     */
    public void setAttributes(List<AttributesBean> attributes) {
        this.attributes = attributes;
    }

    /**
     * One attribute entry, which pairs a string key with an integer value.
     */
    public static class AttributesBean {

        private String key;
        /**
         * Since this is a primitive int, an entry whose value was never set reads as 0, not null.
         */
        private int value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
