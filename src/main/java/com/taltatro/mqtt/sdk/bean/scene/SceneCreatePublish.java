/*
 * Request writing a scene, plus the action records that describe it. The publish carries the
 * scene's own fields under snake_case keys. It uses opCmd 10014 with opCode w, the same opCmd that
 * SceneList reads with opCode r. Content wraps a list of Action entries, and nothing in this class
 * links a Content to the publish. The caller must therefore serialize it and pass the result to
 * setConfig, replacing the empty string the constructor sets. Every field starts null and has a
 * setter only.
 */
package com.taltatro.mqtt.sdk.bean.scene;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import java.util.List;

/**
 * Adds or edits a scene; its actions go as a JSON string in config.
 */
public class SceneCreatePublish extends DataPublish {
    @SerializedName("scene_id")
    private String sceneId;
    @SerializedName("scene_name")
    private String sceneName;
    @SerializedName("scene_img")
    private String sceneImg;
    @SerializedName("scene_user_id")
    private String sceneUserId;
    @SerializedName("create_date")
    private String createDate;
    @SerializedName("update_date")
    private String updateDate;
    /**
     * remark and status carry no annotation, so they go out under their own names.
     */
    private String remark;
    private String status;

    /**
     * Only the base fields are set here; every scene field stays null until its setter runs.
     */
    public SceneCreatePublish(String userId, String hostId) {
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("10014");
        setOpCode("w");
        setSubtype("lmiot-config");
        setType("config");
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setSceneImg(String sceneImg) {
        this.sceneImg = sceneImg;
    }

    public void setSceneUserId(String sceneUserId) {
        this.sceneUserId = sceneUserId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Has only a setter, so actionList stays null until setActionList is called.
     */
    public static class Content {
        @SerializedName("action_list")
        private List<Action> actionList;

        public void setActionList(List<Action> actionList) {
            this.actionList = actionList;
        }

        /**
         * One action of the scene. Every value, including delay_time and order, is a String, so
         * the caller must format any numbers.
         */
        public static class Action {
            @SerializedName("action_id")
            private String actionId;
            @SerializedName("attr_id")
            private String attrId;
            @SerializedName("attr_value")
            private String attrValue;
            @SerializedName("delay_time")
            private String delayTime;
            @SerializedName("device_id")
            private String deviceId;
            @SerializedName("device_type")
            private String deviceType;
            private String remark;
            /**
             * order carries no annotation and is sent under its field name.
             */
            private String order;
            /**
             * Sent under cond_id.
             */
            @SerializedName("cond_id")
            private String condId;

            public void setActionId(String actionId) {
                this.actionId = actionId;
            }

            public void setAttrId(String attrId) {
                this.attrId = attrId;
            }

            public void setAttrValue(String attrValue) {
                this.attrValue = attrValue;
            }

            public void setDelayTime(String delayTime) {
                this.delayTime = delayTime;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public void setDeviceType(String deviceType) {
                this.deviceType = deviceType;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setOrder(String order) {
                this.order = order;
            }

            public void setCondId(String condId) {
                this.condId = condId;
            }
        }
    }
}
