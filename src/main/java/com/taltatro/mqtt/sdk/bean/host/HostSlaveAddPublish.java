/*
 * Builds the config request with opCmd 10054 and opCode w that adds a slave to a master host. The
 * constructor copies the slave's id, ZigBee MAC, IP, name, time and remark out of a HostSlave and
 * uses the addressed host id as the master id.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

public class HostSlaveAddPublish extends DataPublish {
    @SerializedName("master_id")
    private String masterId;
    @SerializedName("slave_id")
    //从机id
    private String slaveId;
    @SerializedName("slave_zmac")
    //从机 ZigBee MAC 地址
    private String slaveZigbeeMac;
    //从机 IP
    @SerializedName("slave_ip")
    private String slaveIp;
    @SerializedName("slave_name")
    private String slaveName;
    /**
     * time and remark carry no annotation, so they go out under their own field names.
     */
    private String time;
    /**
     * 备注
     */
    private String remark;

    /**
     * slave must not be null, since its getters are called at once. The values are copied at
     * construction, so later changes to slave are not seen here; hostId fills both the envelope
     * host and master_id, so setMasterId afterwards makes them differ.
     */
    public HostSlaveAddPublish(String userId, String hostId, HostSlave slave) {
        super();
        setUserId(userId);
        setHostId(hostId);
        setOpCmd("10054");
        setOpCode("w");
        setSubtype("lmiot-config");
        setType("config");
        setMasterId(hostId);
        setSlaveId(slave.getSlaveId());
        setSlaveZigbeeMac(slave.getSlaveZigbeeMac());
        setSlaveIp(slave.getSlaveIp());
        setSlaveName(slave.getSlaveName());
        setTime(slave.getTime());
        setRemark(slave.getRemark());
    }

    public String getMasterId() {
        return masterId;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    public String getSlaveId() {
        return slaveId;
    }

    public void setSlaveId(String slaveId) {
        this.slaveId = slaveId;
    }

    public String getSlaveZigbeeMac() {
        return slaveZigbeeMac;
    }

    public void setSlaveZigbeeMac(String slaveZigbeeMac) {
        this.slaveZigbeeMac = slaveZigbeeMac;
    }

    public String getSlaveIp() {
        return slaveIp;
    }

    public void setSlaveIp(String slaveIp) {
        this.slaveIp = slaveIp;
    }

    public String getSlaveName() {
        return slaveName;
    }

    public void setSlaveName(String slaveName) {
        this.slaveName = slaveName;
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
