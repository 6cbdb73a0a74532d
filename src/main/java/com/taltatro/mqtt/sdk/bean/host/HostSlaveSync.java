/*
 * Pairs a device-list request with its reply. Publish carries data_type and opt, both chosen by
 * the caller, plus fixed app-level command fields. Recv brings back data_type and a list of
 * devices; each device is a DeviceList.Recv.Device with an added gateway_mac.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;
import com.taltatro.mqtt.sdk.bean.device.DeviceList;

import java.util.List;

public class HostSlaveSync {

    //设备列表返回
    public static class Recv extends DataRecv {
        @SerializedName("data_type")
        private String dataType;

        /**
         * Unannotated, so with default Gson naming it is read from the config key; it stays null
         * when the reply has no such key.
         */
        private List<SlaveHostDevice> config;

        public String getDataType() {
            return dataType;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public List<SlaveHostDevice> getConfig() {
            return config;
        }

        public void setConfig(List<SlaveHostDevice> config) {
            this.config = config;
        }

        /**
         * Inherits the fields of DeviceList.Recv.Device and adds only the gateway MAC, which is
         * read from gateway_mac into hostMac.
         */
        public static class SlaveHostDevice extends DeviceList.Recv.Device {
            @SerializedName("gateway_mac")
            private String hostMac;

            public String getHostMac() {
                return hostMac;
            }

            public void setHostMac(String hostMac) {
                this.hostMac = hostMac;
            }
        }
    }

    //发布内容
    public static class Publish extends DataPublish {
        @SerializedName("data_type")
        private String dataType;
        private String opt;

        /**
         * Unlike the config-type messages, type and subtype are both app here, and this
         * constructor does not set config. dataType and opt are stored unchecked.
         */
        public Publish(String accountId, String hostID, String dataType, String opt) {
            this.setUserId(accountId);
            this.setHostId(hostID);
            this.setOpCmd("01017");
            this.setOpCode("s");
            this.setSubtype("app");
            this.setType("app");

            this.dataType = dataType;
            this.opt = opt;
        }

        public String getDataType() {
            return dataType;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public String getOpt() {
            return opt;
        }

        public void setOpt(String opt) {
            this.opt = opt;
        }
    }


}
