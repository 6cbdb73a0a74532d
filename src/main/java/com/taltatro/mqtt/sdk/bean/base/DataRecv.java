package com.taltatro.mqtt.sdk.bean.base;

import com.google.gson.annotations.SerializedName;

/**
 * The keys that every reply's data object may carry. No "config" here: subclasses declare their
 * own. code and msg are the cloud's result, both strings.
 */
public class DataRecv {
    @SerializedName("host_id")
    private String hostId;
    @SerializedName("opcmd")
    private String opCmd;
    private String code;
    private String msg;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
