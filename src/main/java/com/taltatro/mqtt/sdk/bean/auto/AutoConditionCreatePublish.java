/*
 * Holds an automation condition to be written, with its id, name, description and bookkeeping
 * fields mapped to snake_case JSON keys by Gson. Both constructors set command "10022", op code
 * "w", subtype and type, and default xor to "0", sceneStatus to "1" and remark to the empty
 * string. Only the two-argument constructor also sets the user, host and creator ids. The nested
 * ActionList wraps a list of AutoConditionAction under the action_list key.
 */
package com.taltatro.mqtt.sdk.bean.auto;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import java.util.List;

public class AutoConditionCreatePublish extends DataPublish {
    @SerializedName("cond_id")
    private String id;
    @SerializedName("cond_name")
    private String name;
    @SerializedName("cond_descrption")
    private String desc;
    /**
     * Has no SerializedName, so Gson writes it under its Java name "xor"; both constructors start
     * it at "0".
     */
    private String xor;
    @SerializedName("create_userid")
    private String createUserId;
    @SerializedName("scene_status")
    private String sceneStatus;
    @SerializedName("create_date")
    private String createDate;
    @SerializedName("update_date")
    private String updateDate;
    /**
     * Starts as the empty string rather than null, so with Gson's default settings, which omit
     * null fields, a remark key is still written.
     */
    private String remark;

    /**
     * Leaves user id, host id and createUserId unset, so a caller using this constructor must set
     * them before sending. Fields not assigned here stay null.
     */
    public AutoConditionCreatePublish() {
        setOpCmd("10022");
        setOpCode("w");
        setSubtype("lmiot-config");
        setType("config");
        xor = "0";
        sceneStatus = "1";
        remark = "";
    }

    /**
     * The same userId fills both the inherited user id and createUserId, so the creator is the
     * sender unless setCreateUserId is called later.
     */
    public AutoConditionCreatePublish(String userId, String hostId) {
        setUserId(userId);
        setHostId(hostId);
        setOpCmd("10022");
        setOpCode("w");
        setSubtype("lmiot-config");
        setType("config");
        this.createUserId = userId;
        xor = "0";
        sceneStatus = "1";
        remark = "";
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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getXor() {
        return xor;
    }

    public void setXor(String xor) {
        this.xor = xor;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getSceneStatus() {
        return sceneStatus;
    }

    public void setSceneStatus(String sceneStatus) {
        this.sceneStatus = sceneStatus;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    /**
     * Separate holder for a condition's action list. Being static, it can be built and serialized
     * without an enclosing AutoConditionCreatePublish instance.
     */
    public static class ActionList {
        @SerializedName("action_list")
        private List<AutoConditionAction> actionList;

        public List<AutoConditionAction> getActionList() {
            return actionList;
        }

        public void setActionList(List<AutoConditionAction> actionList) {
            this.actionList = actionList;
        }
    }
}
