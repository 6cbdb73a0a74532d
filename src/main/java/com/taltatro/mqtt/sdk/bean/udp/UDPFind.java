/*
 * Message types for finding hosts on the local network. Publish is a type app request with an
 * empty hostId, and Recv is a standalone reply record, not a DataRecv.
 */
package com.taltatro.mqtt.sdk.bean.udp;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

/**
 * LAN discovery: the app's multicast request and a host's answer.
 */
public class UDPFind {

    public static class Publish extends DataPublish {

        /**
         * Takes only a userId; hostId and the remaining base strings are empty, and type is app.
         */
        public Publish(String userId) {
            setUserId(userId);
            setHostId("");
            setConfig("");
            setOpCmd("");
            setOpCode("");
            setSubtype("");
            setType("app");
        }
    }

    /**
     * Does not extend DataRecv, so it has none of the base reply fields. host_mac, host_ip and
     * group_id map to camelCase fields.
     */
    public static class Recv {
        private String id;
        @SerializedName("host_mac")
        private String hostMac;
        @SerializedName("host_ip")
        private String hostIp;
        private String cmd;
        @SerializedName("group_id")
        private String groupId;

        /**
         * id, MAC and IP are fixed at construction, while cmd and groupId stay null until their
         * setters run.
         */
        public Recv(String id, String hostMac, String hostIp) {
            this.id = id;
            this.hostMac = hostMac;
            this.hostIp = hostIp;
        }

        public String getId() {
            return id;
        }

        public String getHostMac() {
            return hostMac;
        }

        public String getHostIp() {
            return hostIp;
        }

        public String getCmd() {
            return cmd;
        }

        public void setCmd(String cmd) {
            this.cmd = cmd;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }
    }
}
