/*
 * Pairs the paged get_log_list request with its reply. Publish names a device and a page number.
 * Recv returns a list of log entries that reuse WifiDeviceStatus.Recv as their type, so each entry
 * is read with the status field keys.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

public class WifiDeviceRecord {

    public static class Recv extends DataRecv {

        /**
         * 门锁日志
         */
        @SerializedName("loglist")
        private List<WifiDeviceStatus.Recv> logList;

        public List<WifiDeviceStatus.Recv> getLogList() {
            return logList;
        }

        public void setLogList(List<WifiDeviceStatus.Recv> logList) {
            this.logList = logList;
        }
    }

    public static class Publish extends DataPublish {

        /**
         * 设备代码
         */
        @SerializedName("device_code")
        private String deviceId;

        /**
         * 页码
         */
        @SerializedName("page_num")
        private int pageIndex;

        /**
         * The code argument becomes the inherited user id, and pageIndex is sent as page_num
         * unchanged, with no range check here.
         */
        public Publish(String code, String hostId, String deviceId, int pageIndex) {
            this.deviceId = deviceId;
            this.pageIndex = pageIndex;
            setUserId(code);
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
