/*
 * Record for one entry of a host's child list as it appears in JSON, with snake_case keys mapped
 * to camelCase fields by SerializedName; HostSlaveList.Recv returns a list of these.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.google.gson.annotations.SerializedName;

/**
 * A child host (a "smart centre" slave) of a main host.
 */
public class HostSlave {
    /**
     * Write-only here: masterId has a setter but no getter.
     */
    @SerializedName("master_id")
    private String masterId;
    @SerializedName("slave_id")
    private String slaveId;
    @SerializedName("slave_name")
    private String slaveName;
    @SerializedName("slave_ip")
    private String slaveIp;
    /**
     * The JSON key slave_zmac differs from the field name, so keep the annotation if the field is
     * renamed or the wire format changes.
     */
    @SerializedName("slave_zmac")
    private String slaveZigbeeMac;
    /**
     * time and remark carry no annotation, so their JSON keys are the field names themselves.
     */
    private String time;
    private String remark;

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    public String getSlaveId() {
        return slaveId;
    }

    public void setSlaveId(String slaveId) {
        this.slaveId = slaveId;
    }

    public String getSlaveName() {
        return slaveName;
    }

    public void setSlaveName(String slaveName) {
        this.slaveName = slaveName;
    }

    public String getSlaveIp() {
        return slaveIp;
    }

    public void setSlaveIp(String slaveIp) {
        this.slaveIp = slaveIp;
    }

    public String getSlaveZigbeeMac() {
        return slaveZigbeeMac;
    }

    public void setSlaveZigbeeMac(String slaveZigbeeMac) {
        this.slaveZigbeeMac = slaveZigbeeMac;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
