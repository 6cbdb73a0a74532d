/*
 * Pairs the request and reply for reading one automation condition's details. Publish sends the
 * condition id with command "10023" and op code "r". Recv maps the reply, whose config is a list
 * of Config entries, each holding the condition detail list under cond_detail_list. Both are
 * static nested classes, so the outer class only groups them.
 */
package com.taltatro.mqtt.sdk.bean.auto;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

public class AutoConditionDetail {


    public static class Publish extends DataPublish {
        @SerializedName("cond_id")
        private String conditionId;

        /**
         * Config is set to the empty string and the condition id is the only request-specific
         * value besides user and host.
         */
        public Publish(String userId, String hostId, String conditionId) {
            this.conditionId = conditionId;
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("10023");
            setOpCode("r");
            setSubtype("lmiot-config");
            setType("config");
        }

        public String getConditionId() {
            return conditionId;
        }

        public void setConditionId(String conditionId) {
            this.conditionId = conditionId;
        }
    }

    public static class Recv extends DataRecv {
        /**
         * Gson fills this from the reply's config key as a list of Config objects. A reply without
         * that key leaves it null, not empty.
         */
        private List<Config> config;

        public List<Config> getConfig() {
            return config;
        }

        public void setConfig(List<Config> config) {
            this.config = config;
        }

        public static class Config {
            @SerializedName("cond_detail_list")
            private List<AutoConditionAction> conditionList;

            public List<AutoConditionAction> getConditionList() {
                return conditionList;
            }

            public void setConditionList(List<AutoConditionAction> conditionList) {
                this.conditionList = conditionList;
            }
        }


    }
}
