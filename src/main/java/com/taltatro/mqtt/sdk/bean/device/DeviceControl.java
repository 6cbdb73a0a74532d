/*
 * Holds one outgoing request, Publish, which sends command 01005 with opcode x to a device
 * identified by id and device_type. Neither constructor sets onoff or color_temp, so they stay
 * null until a setter is called. Under Gson's default settings they are left out of the JSON until
 * then.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

public class DeviceControl {




    /**
     * 控制指定设备的开关状态
     */
    public static class Publish extends DataPublish {

        private String id;


        /**
         * Written as onoff, while the Java name is spelled onOfOff and its getter and setter
         * follow that spelling.
         */
        @SerializedName("onoff")
        private String onOfOff;

        @SerializedName("device_type")
        private String deviceType;

        @SerializedName("color_temp")
        private String colorTemp;

        public Publish(String userId, String hostId, String id, String deviceType) {
            this.id = id;
            this.deviceType = deviceType;
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("01005");
            setOpCode("x");
            setSubtype("zigbee");
            setType("app");
        }

        /**
         * Differs from the first constructor only in taking type and subtype from the caller
         * instead of app and zigbee.
         */
        public Publish(String userId, String hostId, String id, String deviceType, String type, String subtype) {
            this.id = id;
            this.deviceType = deviceType;
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("01005");
            setOpCode("x");
            setSubtype(subtype);
            setType(type);
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOnOfOff() {
            return onOfOff;
        }

        public void setOnOfOff(String onOfOff) {
            this.onOfOff = onOfOff;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getColorTemp() {
            return colorTemp;
        }

        public void setColorTemp(String colorTemp) {
            this.colorTemp = colorTemp;
        }
    }

}
