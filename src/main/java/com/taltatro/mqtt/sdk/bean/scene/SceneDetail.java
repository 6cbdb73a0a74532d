/*
 * Request for one scene's details and its reply. Publish sends the scene id under scene_id with
 * opCmd 10015 and opCode r. Recv reads the reply's config array as Scene entries, each with an id,
 * a name and an action list. A single requested scene still arrives as a list, so callers pick the
 * entry they need and must handle an empty or null list.
 */
package com.taltatro.mqtt.sdk.bean.scene;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;
import java.io.Serializable;
import java.util.List;

public class SceneDetail {

    public static class Publish extends DataPublish {
        @SerializedName("scene_id")
        private String sceneId;

        /**
         * userId, hostId and sceneId are stored as given, with no check; the other base strings
         * are fixed.
         */
        public Publish(String userId, String hostId, String sceneId) {
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("10015");
            setOpCode("r");
            setSubtype("lmiot-config");
            setType("config");
            this.sceneId = sceneId;
        }

        public String getSceneId() {
            return sceneId;
        }

        public void setSceneId(String sceneId) {
            this.sceneId = sceneId;
        }
    }

    public static class Recv extends DataRecv {
        /**
         * This is null if the reply has no config key and empty if that key holds an empty array.
         */
        private List<Scene> config;

        public List<Scene> getConfig() {
            return config;
        }

        /**
         * Read-only: its fields are filled from the JSON keys scene_id, scene_name and action_list
         * and are exposed by getters alone.
         */
        public static class Scene {
            @SerializedName("scene_id")
            private String id;
            @SerializedName("scene_name")
            private String name;
            @SerializedName("action_list")
            private List<Action> actionList;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<Action> getActionList() {
                return actionList;
            }

            /**
             * Implements Serializable, so an action can pass through Java serialization, and all
             * its fields are strings. Device and attribute fields have setters, but actionId has
             * only a getter, so code can change an action's target and value but not its id.
             */
            public static class Action implements Serializable {
                @SerializedName("action_id")
                private String actionId;
                @SerializedName("device_id")
                private String deviceId;
                @SerializedName("device_type")
                private String deviceType;
                private String remark;
                @SerializedName("attr_id")
                private String attrId;
                @SerializedName("attr_value")
                private String attrValue;

                public String getActionId() {
                    return actionId;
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

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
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
            }
        }
    }
}
