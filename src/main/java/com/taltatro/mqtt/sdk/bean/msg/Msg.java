/*
 * One message entry with its object type and message id, read from obj_type and msg_id; both stay
 * null if those keys are absent.
 */
package com.taltatro.mqtt.sdk.bean.msg;

import com.google.gson.annotations.SerializedName;

/**
 * One message record.
 */
public class Msg {
    @SerializedName("obj_type")
    private String objType;
    @SerializedName("msg_id")
    private String msgId;

    public String getObjType() {
        return objType;
    }

    public void setObjType(String objType) {
        this.objType = objType;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
