/*
 * Request for the host's time and its reply. Publish uses type app with opCode r and otherwise
 * empty strings; Recv holds the time string.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

public class HostTime {

    public static class Publish extends DataPublish {
        /**
         * The constructor does not set this field, so it stays null unless setTime is called
         * before sending.
         */
        private String time;

        public Publish(String userId, String hostId) {
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("");
            setOpCode("r");
            setSubtype("");
            setType("app");
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    public static class Recv extends DataRecv {
        private String time;

        public String getTime() {
            return time;
        }
    }
}
