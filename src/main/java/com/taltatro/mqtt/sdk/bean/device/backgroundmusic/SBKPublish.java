/*
 * Request bean for background-music device commands, built on DataPublish and turned into JSON by
 * Gson. It has the same keys as _485Publish, but its value is an Object, so callers can attach a
 * structured payload. Field order has no effect on the JSON key names.
 */
package com.taltatro.mqtt.sdk.bean.device.backgroundmusic;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

public class SBKPublish extends DataPublish {
    private String seq;
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("device_subtype")
    private String deviceSubtype;
    @SerializedName("device_type")
    private String deviceType;
    @SerializedName("commu_mode")
    private String commMode;
    @SerializedName("subcmd")
    private String subCmd;
    /**
     * Declared as Object, so Gson serializes the runtime type of whatever is stored, for example a
     * map becomes a nested JSON object and a String becomes a JSON string. A null value is left
     * out under Gson's default settings.
     */
    private Object value;

    public String getCommMode() {
        return commMode;
    }

    public void setCommMode(String commMode) {
        this.commMode = commMode;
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

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getSubCmd() {
        return subCmd;
    }

    public void setSubCmd(String subCmd) {
        this.subCmd = subCmd;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
