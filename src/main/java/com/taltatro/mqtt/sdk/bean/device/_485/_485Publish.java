/*
 * Request bean for commands sent to devices on an RS-485 link, built on DataPublish and turned
 * into JSON by Gson. Gson takes each JSON key from @SerializedName where present and from the Java
 * field name otherwise. Subclasses such as AirControllerState.Publish fill the fields in their
 * constructors.
 */
package com.taltatro.mqtt.sdk.bean.device._485;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

public class _485Publish extends DataPublish {

    /**
     * The wire key is "commu_mode", not the field name, so renaming the Java field does not change
     * the JSON, but changing this annotation does.
     */
    @SerializedName("commu_mode")
    private String commMode;

    @SerializedName("device_id")
    private String deviceId;

    @SerializedName("device_subtype")
    private String deviceSubtype;

    @SerializedName("device_type")
    private String deviceType;

    /**
     * There is no annotation here, so the JSON key is the field name "seq", and renaming this
     * field changes the wire format.
     */
    private String seq;

    @SerializedName("subcmd")
    private String subCmd;

    /**
     * The payload is a plain String here, so structured data cannot be sent through this class;
     * the state requests in this package set it to "".
     */
    private String value;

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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
