/*
 * Groups the two message shapes of one exchange. Publish is the outgoing request, built entirely
 * in its constructor. Recv is the reply that Gson fills from the JSON keys slave_id, slave_zmac,
 * slave_ip and slave_name. The two nested types share no state, and the outer class has no members
 * of its own.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

public class HostSlaveSearch {


    //从网关搜索返回
    public static class Recv extends DataRecv {
        @SerializedName("slave_id")
        private String slaveId;
        @SerializedName("slave_zmac")
        private String slaveZigbeeMac;
        @SerializedName("slave_ip")
        private String slaveIp;

        @SerializedName("slave_name")
        private String slaveName;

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

        @Override
        public String toString() {
            return "Recv{" +
                    "slaveId='" + slaveId + '\'' +
                    ", slaveZigbeeMac='" + slaveZigbeeMac + '\'' +
                    ", slaveIp='" + slaveIp + '\'' +
                    ", slaveName='" + slaveName + '\'' +
                    '}';
        }
    }

    //发布内容
    public static class Publish extends DataPublish {

        /**
         * Has no SerializedName, so with default Gson naming it is written under the key status as
         * true or false.
         */
        private boolean status;

        /**
         * isCall becomes status and config is set to an empty string. The command, op code, type
         * and subtype are fixed, so a caller chooses only the account, the host and the flag.
         */
        public Publish(String accountId, String hostID, boolean isCall) {
            this.setUserId(accountId);
            this.setHostId(hostID);
            this.setConfig("");
            this.setOpCmd("10053");
            this.setOpCode("x");
            this.setSubtype("lmiot-config");    // 子类型：lmiot-config
            this.setType("config");    // 类型：config
            this.setStatus(isCall);
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }


}
