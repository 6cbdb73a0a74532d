/*
 * Builds the message that turns message pushing on or off per object. Like MsgDealPublish, it
 * declares its own opcmd, opcode, account_id and host_id fields instead of extending DataPublish,
 * and it fixes opcode to msg_config. Its config is a list of Config entries. Callers can make
 * these through the two static factories, each of which returns a new entry for one object id with
 * a yes or no setting; the two factories differ only in obj_type.
 */
package com.taltatro.mqtt.sdk.bean.msg;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MsgDevicePushSettingPublish {

    /**
     * opcmd : 01
     * opcode : msg_config
     * account_id : 30
     * host_id : 00124B001884A126
     * config : [{"msg_type":"news","obj_type":"hostupdate","obj_id":"1","msg_config":"no"},{"msg_type":"news","obj_type":"hostupdate","obj_id":"2","msg_config":"no"},{"msg_type":"news","obj_type":"hostupdate","obj_id":"3","msg_config":"no"}]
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
     * Kept by reference and unchecked, so null or an empty list is sent as given.
     */
    private List<Config> config;

    /**
     * Sets opcmd to 01, the same value used by MsgDealPublish, MsgDealAllPublish and
     * MsgList.Publish; what sets this message apart is the opcode msg_config and the shape of its
     * config list.
     */
    public MsgDevicePushSettingPublish(String accountId, String hostId, List<Config> config) {
        this.accountId = accountId;
        this.hostId = hostId;
        this.config = config;
        this.opCmd = "01";
        this.opCode = "msg_config";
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

    public List<Config> getConfig() {
        return config;
    }

    public void setConfig(List<Config> config) {
        this.config = config;
    }

    /**
     * One per-object setting, serialized with the four keys msg_type, obj_type, obj_id and
     * msg_config.
     */
    public static class Config {
        /**
         * msg_type : news
         * obj_type : hostupdate
         * obj_id : 1
         * msg_config : no
         */

        @SerializedName("msg_type")
        private String msgType;
        @SerializedName("obj_type")
        private String objType;
        @SerializedName("obj_id")
        private String objId;
        @SerializedName("msg_config")
        private String msgConfig;

        /**
         * For example, getPushConfig("5", true) gives msg_type alarm, obj_type hostconfig, obj_id
         * 5 and msg_config yes; with false, msg_config becomes no. Each call returns a fresh
         * object.
         */
        public static Config getPushConfig(String objId, boolean isEnable) {
            Config config = new Config();
            config.setMsgType("alarm");
            config.setMsgConfig(isEnable ? "yes" : "no");
            config.setObjId(objId);
            config.setObjType("hostconfig");
            return config;
        }

        /**
         * Same as getPushConfig except that obj_type is hostupdate. One object id can therefore
         * appear in two separate entries, one for each obj_type.
         */
        public static Config getUpdateConfig(String objId, boolean isEnable) {
            Config config = new Config();
            config.setMsgType("alarm");
            config.setMsgConfig(isEnable ? "yes" : "no");
            config.setObjId(objId);
            config.setObjType("hostupdate");
            return config;
        }

        public String getMsgType() {
            return msgType;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }

        public String getMsgConfig() {
            return msgConfig;
        }

        public void setMsgConfig(String msgConfig) {
            this.msgConfig = msgConfig;
        }

        public String getObjId() {
            return objId;
        }

        public void setObjId(String objId) {
            this.objId = objId;
        }

        public String getObjType() {
            return objType;
        }

        public void setObjType(String objType) {
            this.objType = objType;
        }
    }
}
