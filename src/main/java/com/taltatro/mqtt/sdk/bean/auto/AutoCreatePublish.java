/*
 * Carries one automation's top-level fields for an add or edit under opcmd 10018 with opcode w.
 * The same opcmd is used with r to list and with u to change the name or status, so the opcode
 * alone tells these operations apart. The nested Config, Condition, Action and Scene classes are
 * not fields of the outer class, so Gson never writes them as part of it; a caller builds a
 * Config, serializes it, and passes the text to setConfig. AutoList's reply also parses its rows
 * into this class, so it serves as both request and list row.
 */
package com.taltatro.mqtt.sdk.bean.auto;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import java.util.List;

/**
 * Adds or edits an automation; its conditions, actions and scenes go as a JSON string in config.
 */
public class AutoCreatePublish extends DataPublish {
    @SerializedName("auto_id")
    private String autoId;
    @SerializedName("auto_name")
    private String autoName;
    @SerializedName("auto_type")
    private String autoType;
    @SerializedName("auto_push_msg")
    private String autoPushMsg;
    /**
     * status and the create fields are plain strings the caller fills; when this class is a list
     * row, Gson fills them from the reply.
     */
    private String status;
    @SerializedName("create_userid")
    private String createUserId;
    @SerializedName("create_date")
    private String createDate;

    /**
     * Unlike the other request constructors, this one sets none of user id, host id or config, so
     * the caller must set all three before sending; any left null are dropped from Gson's default
     * output.
     */
    public AutoCreatePublish() {
        setOpCmd("10018");
        setOpCode("w");
        setSubtype("lmiot-config");
        setType("config");
    }

    public String getAutoId() {
        return autoId;
    }

    public void setAutoId(String autoId) {
        this.autoId = autoId;
    }

    public String getAutoName() {
        return autoName;
    }

    public void setAutoName(String autoName) {
        this.autoName = autoName;
    }

    public String getAutoType() {
        return autoType;
    }

    public void setAutoType(String autoType) {
        this.autoType = autoType;
    }

    public String getAutoPushMsg() {
        return autoPushMsg;
    }

    public void setAutoPushMsg(String autoPushMsg) {
        this.autoPushMsg = autoPushMsg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Config's three lists serialize as cond_list, action_list and scene_list; a list left null is
     * omitted by Gson's default, while an empty list is written as an empty array.
     */
    public static class Config {
        @SerializedName("cond_list")
        private List<Condition> conditionList;
        @SerializedName("action_list")
        private List<Action> actionList;
        @SerializedName("scene_list")
        private List<Scene> sceneList;

        public List<Condition> getConditionList() {
            return conditionList;
        }

        public void setConditionList(List<Condition> conditionList) {
            this.conditionList = conditionList;
        }

        public List<Action> getActionList() {
            return actionList;
        }

        public void setActionList(List<Action> actionList) {
            this.actionList = actionList;
        }

        public List<Scene> getSceneList() {
            return sceneList;
        }

        public void setSceneList(List<Scene> sceneList) {
            this.sceneList = sceneList;
        }
    }

    /**
     * Condition, Scene and most of Action expose only setters: they are built to be serialized,
     * and Gson needs no getters to read private fields.
     */
    public static class Condition {
        @SerializedName("cond_id")
        private String id;
        @SerializedName("cond_name")
        private String name;
        private String img;
        /**
         * order_index is a String, and compared as text "10" comes before "9", so a numeric order
         * needs parsing first.
         */
        @SerializedName("order_index")
        private String orderIndex;

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setOrderIndex(String orderIndex) {
            this.orderIndex = orderIndex;
        }
    }

    public static class Action {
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
         * delay_time is also a String; this class puts no check on its format or range.
         */
        @SerializedName("delay_time")
        private String delayTime;
        @SerializedName("order_index")
        private String orderIndex;

        public void setId(String id) {
            this.id = id;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        /**
         * deviceType is the only Action field with a getter, so it is the only one code can read
         * back from an Action.
         */
        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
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

        public void setOrderIndex(String orderIndex) {
            this.orderIndex = orderIndex;
        }
    }

    public static class Scene {
        @SerializedName("scene_id")
        private String id;
        @SerializedName("scene_name")
        private String name;
        private String img;
        @SerializedName("order_index")
        private String orderIndex;

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setOrderIndex(String orderIndex) {
            this.orderIndex = orderIndex;
        }
    }
}
