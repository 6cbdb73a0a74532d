/*
 * Response bean for RS-485 device messages, built on DataRecv and filled by Gson from JSON. The
 * generic T lets each device give "value" its own object shape. Subclasses fix T, for example
 * AirControllerState.Recv extends _485Recv<Value>.
 */
package com.taltatro.mqtt.sdk.bean.device._485;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

/**
 * Deserialize into a subclass that binds T, so Gson can resolve T from the generic superclass;
 * with the raw type, value comes back as a generic map instead of a typed object.
 */
public class _485Recv<T> extends DataRecv {
    /**
     * Unlike _485Publish, this class has no commu_mode field, so that key is dropped if a reply
     * carries it.
     */
    private String seq;
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("device_subtype")
    private String deviceSubtype;
    @SerializedName("device_type")
    private String deviceType;
    @SerializedName("subcmd")
    private String subCmd;
    /**
     * Filled from the JSON "value" key and typed by T, while the request side sends value as a
     * String.
     */
    private T value;

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceSubtype() {
        return deviceSubtype;
    }

    public void setDeviceSubtype(String deviceSubtype) {
        this.deviceSubtype = deviceSubtype;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getSubCmd() {
        return subCmd;
    }

    public void setSubCmd(String subCmd) {
        this.subCmd = subCmd;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
