/*
 * Pairs a paged log request for one lock with its reply: Publish fills the base envelope with
 * fixed command values plus the device code and page number, and Recv reads the returned entries,
 * each parsed as an NBLockState.Recv.
 */
package com.taltatro.mqtt.sdk.bean.device.nblock;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

public class NBLockRecord {


    public static class Recv extends DataRecv {
        /**
         * Null when the reply has no loglist key; each element uses the same field mapping as a
         * single state reply.
         */
        @SerializedName("loglist")
        private List<NBLockState.Recv> logList;

        public List<NBLockState.Recv> getLogList() {
            return logList;
        }

        public void setLogList(List<NBLockState.Recv> logList) {
            this.logList = logList;
        }
    }


    public static class Publish extends DataPublish {
        @SerializedName("device_code")
        private String deviceId;

        /**
         * A primitive, so Gson always writes it, as 0 when it was never set.
         */
        @SerializedName("page_num")
        private int pageIndex;


        public Publish(String userId, String hostId, String deviceId, int pageIndex) {
            super();
            this.deviceId = deviceId;
            this.pageIndex = pageIndex;
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("01");
            setOpCode("get_log_list");
            setSubtype("");
            setType("");
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }
    }
}
