/*
 * Pairs a request and its reply for op code "ir_fit" under op command "01". Publish sends a tip, a
 * class name and a type id with empty subtype and type. Recv exposes a list of strings from the
 * reply's config key.
 */
package com.taltatro.mqtt.sdk.bean.device.infraredforwarder;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;
import java.util.List;

public class InfraredForwarderFit {

    public static class Publish extends DataPublish {
        private String tip;
        @SerializedName("class_name")
        private String className;
        @SerializedName("type_id")
        private String typeId;

        /**
         * Unlike the code request, all three body values come from the constructor, so nothing has
         * to be set afterwards.
         */
        public Publish(String userId, String hostId, String tip, String className, String typeId) {
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("01");
            setOpCode("ir_fit");
            setSubtype("");
            setType("");
            this.tip = tip;
            this.className = className;
            this.typeId = typeId;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }
    }

    public static class Recv extends DataRecv {
        /**
         * The reply's config is an array of strings, and Gson leaves this field null when the key
         * is absent.
         */
        private List<String> config;

        public List<String> getConfig() {
            return config;
        }
    }
}
