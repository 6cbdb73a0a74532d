/*
 * Holds the routing keys shared by every request's data object as plain strings mapped to
 * snake-case JSON names. Subclasses set these keys in their constructors and add their own fields,
 * which Gson writes into the same JSON object.
 */
package com.taltatro.mqtt.sdk.bean.base;

import com.google.gson.annotations.SerializedName;

/**
 * The keys that every request's data object carries; subclasses add their own.
 */
public class DataPublish {
    @SerializedName("user_id")
    private String userId;
    @SerializedName("host_id")
    private String hostId;
    /**
     * opcmd picks the feature and opcode the operation: requests here pair 10018 with w, r or u,
     * and 10010 with r, so both values are needed to tell two requests apart.
     */
    @SerializedName("opcmd")
    private String opCmd;
    @SerializedName("opcode")
    private String opCode;
    private String type;
    private String subtype;
    private String config;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public String getOpCmd() {
        return opCmd;
    }

    public void setOpCmd(String opCmd) {
        this.opCmd = opCmd;
    }

    public String getOpCode() {
        return opCode;
    }

    public void setOpCode(String opCode) {
        this.opCode = opCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }
}
