/*
 * Fetches the full content of one automation (opcmd 10019, opcode r) and maps the reply. Publish
 * sends the automation's id as auto_id next to the common keys. Recv is filled by Gson: config is
 * a list of Content objects, each holding the automation's condition, action and scene lists.
 * Unlike AutoCreatePublish's nested classes, which mostly expose setters for building a request,
 * these reply classes expose getters, and Action and Scene add auto_id so each row names the
 * automation it belongs to.
 */
package com.taltatro.mqtt.sdk.bean.auto;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;
import java.util.List;

public class AutoDetail {

    public static class Publish extends DataPublish {
        @SerializedName("auto_id")
        private String autoId;

        public Publish(String userId, String hostId, String autoId) {
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("10019");
            setOpCode("r");
            setSubtype("lmiot-config");
            setType("config");
            // autoId is set last because the common setters above do not touch it; passing null
            // leaves auto_id out of the default Gson output.
            this.autoId = autoId;
        }

        public String getAutoId() {
            return autoId;
        }

        public void setAutoId(String autoId) {
            this.autoId = autoId;
        }
    }

    public static class Recv extends DataRecv {
        /**
         * config is a list even for one automation, so a caller has to index into it and should
         * check for null or an empty list first; a missing config key leaves it null.
         */
        private List<Content> config;

        public List<Content> getConfig() {
            return config;
        }

        public static class Content {
            /**
             * Each of the three lists is null when its key is absent from the reply and empty when
             * the reply sends an empty array.
             */
            @SerializedName("cond_list")
            private List<Condition> conditionList;
            @SerializedName("action_list")
            private List<Action> actionList;
            @SerializedName("scene_list")
            private List<Scene> sceneList;

            public List<Condition> getConditionList() {
                return conditionList;
            }

            public List<Action> getActionList() {
                return actionList;
            }

            public List<Scene> getSceneList() {
                return sceneList;
            }

            /**
             * Conditions come back with only their id; Gson skips any other keys in each condition
             * object because no field maps them.
             */
            public static class Condition {
                @SerializedName("cond_id")
                private String id;

                public String getId() {
                    return id;
                }
            }

            public static class Action {
                /**
                 * auto_id repeats the owning automation's id on each action row, so an action can
                 * still be matched to its automation after the lists are split apart.
                 */
                @SerializedName("auto_id")
                private String autoId;
                @SerializedName("action_id")
                private String id;
                @SerializedName("device_id")
                private String deviceId;
                @SerializedName("device_type")
                private String deviceType;
                @SerializedName("attr_id")
                private String attrId;
                @SerializedName("attr_value")
                private String attrValue;
                /**
                 * delay_time and order_index are strings; any numeric use means parsing them, and
                 * a non-numeric value fails at that point, not here, because Gson keeps the raw
                 * text.
                 */
                @SerializedName("delay_time")
                private String delayTime;
                @SerializedName("order_index")
                private String orderIndex;

                public String getAutoId() {
                    return autoId;
                }

                public void setAutoId(String autoId) {
                    this.autoId = autoId;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getDeviceId() {
                    return deviceId;
                }

                public void setDeviceId(String deviceId) {
                    this.deviceId = deviceId;
                }

                public String getDeviceType() {
                    return deviceType;
                }

                public void setDeviceType(String deviceType) {
                    this.deviceType = deviceType;
                }

                public String getAttrId() {
                    return attrId;
                }

                public void setAttrId(String attrId) {
                    this.attrId = attrId;
                }

                public String getAttrValue() {
                    return attrValue;
                }

                public void setAttrValue(String attrValue) {
                    this.attrValue = attrValue;
                }

                public String getDelayTime() {
                    return delayTime;
                }

                public void setDelayTime(String delayTime) {
                    this.delayTime = delayTime;
                }

                public String getOrderIndex() {
                    return orderIndex;
                }

                public void setOrderIndex(String orderIndex) {
                    this.orderIndex = orderIndex;
                }
            }

            /**
             * Scene rows use AutoCreatePublish.Scene's keys (scene_id, scene_name, img,
             * order_index) plus auto_id, so a scene list read here has the same shape the create
             * request writes.
             */
            public static class Scene {
                @SerializedName("auto_id")
                private String autoId;
                @SerializedName("scene_id")
                private String id;
                @SerializedName("scene_name")
                private String name;
                private String img;
                @SerializedName("order_index")
                private String orderIndex;

                public String getAutoId() {
                    return autoId;
                }

                public void setAutoId(String autoId) {
                    this.autoId = autoId;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getOrderIndex() {
                    return orderIndex;
                }

                public void setOrderIndex(String orderIndex) {
                    this.orderIndex = orderIndex;
                }
            }
        }
    }
}
