/*
 * Queries a host about firmware updates on its devices and reads back a device's progress. Publish
 * fills the envelope with fixed app-side command values and the SDK's own user id; Recv exposes
 * the device id, percent and status as raw strings.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.TaltatroMqtt;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

public class HasDeviceOtaUpdating {
    /**
     * Has getters only; Gson sets the private fields by reflection, so no setters are needed to
     * parse a reply.
     */
    public static class Recv extends DataRecv {
        @SerializedName("id")
        private String deviceId;


        @SerializedName("percent")
        private String percent;

        @SerializedName("status")
        private String status;

        public String getPercent() {
            return percent;
        }

        public String getDeviceId(){
            return deviceId;
        }
        public String getStatus() {
            return status;
        }
    }

    public static class Publish extends DataPublish {


        public Publish(String hostId) {
            super();
            setHostId(hostId);
            // This constructor takes no user id: it is the SDK's.
            setUserId(TaltatroMqtt.getInstance().getUserId());
            setConfig("");
            setOpCmd("0101E");
            setOpCode("x");
            setType("app");
            setSubtype("lmiot-zigbee");
        }


    }

}
