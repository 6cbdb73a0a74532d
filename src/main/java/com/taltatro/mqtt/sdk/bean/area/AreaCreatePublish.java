/*
 * A write request, opcode w, for a room, whose opCmd the caller picks, so one class covers both
 * adding and editing. The room itself goes as a JSON string in config. AreaSecondary holds a
 * room's fields under their snake_case JSON keys and can be serialised to make that string.
 */
package com.taltatro.mqtt.sdk.bean.area;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

/**
 * Adds or edits a room; the room is sent as a JSON string in config.
 */
public class AreaCreatePublish extends DataPublish {

    /**
     * opCmd is stored unchecked; the caller picks the command number.
     */
    public AreaCreatePublish(String userId, String hostId, String areaString, String opCmd) {
        setUserId(userId);
        setHostId(hostId);
        // This empty value is overwritten below, so config ends as the caller's areaString.
        setConfig("");
        setOpCmd(opCmd);
        setOpCode("w");
        setSubtype("lmiot-config");
        setType("config");
        // A null areaString leaves config null, not empty.
        setConfig(areaString);
    }

    public static class AreaSecondary {
        @SerializedName("area_id")
        private String id;
        @SerializedName("parent_id")
        private String parentId;
        @SerializedName("area_name")
        private String name;
        @SerializedName("area_img")
        private String img;
        /**
         * level and remark have no SerializedName, so their JSON keys are the Java names.
         */
        private String level;
        @SerializedName("lock_flag")
        private String lockFlag;
        private String remark;
        @SerializedName("type_code")
        private String typeCode;
        @SerializedName("create_date")
        private String createDate;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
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

        /**
         * level, lockFlag, remark, typeCode and createDate can be set but have no getters.
         */
        public void setLevel(String level) {
            this.level = level;
        }

        public void setLockFlag(String lockFlag) {
            this.lockFlag = lockFlag;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
