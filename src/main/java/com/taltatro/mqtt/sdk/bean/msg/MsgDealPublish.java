/*
 * Builds the message that marks a chosen set of messages as handled. Unlike the publish types that
 * extend DataPublish, it declares opcmd, opcode, account_id and host_id itself. Its config is a
 * list of Msg entries, as in the sample in its class comment.
 */
package com.taltatro.mqtt.sdk.bean.msg;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MsgDealPublish {

    /**
     * opcmd : 01
     * opcode : msg_proc
     * account_id : 30
     * host_id : 00124B001884A126
     * config : [{"obj_type":"hostupdate","msg_id":"29"},{"obj_type":"hostconfig","msg_id":"3"},{"obj_type":"hostconfig","msg_id":"2"}]
     */

    @SerializedName("opcmd")
    private String opCmd;
    @SerializedName("opcode")
    private String opCode;
    @SerializedName("account_id")
    private String accountId;
    @SerializedName("host_id")
    private String hostId;
    /**
     * Holds the caller's list by reference, so changes made to that list after construction show
     * up in what is serialized.
     */
    private List<Msg> config;

    /**
     * Fixes opcmd to 01 and opcode to msg_proc; a null or empty config is stored as given.
     */
    public MsgDealPublish(String accountId, String hostId, List<Msg> config) {
        this.accountId = accountId;
        this.hostId = hostId;
        this.config = config;
        this.opCmd = "01";
        this.opCode = "msg_proc";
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

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public List<Msg> getConfig() {
        return config;
    }

    public void setConfig(List<Msg> config) {
        this.config = config;
    }

}
