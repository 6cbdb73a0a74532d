package com.belvivia.baoli.model.req;

import com.belvivia.baoli.model.BasDeviceListRes;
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
     * Reuses the attribute type from the device list response, so items read from that list can be
     * sent back unchanged. Editing that nested class also changes this request's shape. Every
     * field stays null until its setter is called.
     */
    private List<BasDeviceListRes.ListBean.AttributeListBean> attributes;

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

    public List<BasDeviceListRes.ListBean.AttributeListBean> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<BasDeviceListRes.ListBean.AttributeListBean> attributes) {
        this.attributes = attributes;
    }

}
