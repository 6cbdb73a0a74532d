/*
 * Request and reply shapes, mapped by Gson, for reading all devices and scenes of one room.
 * Publish fills the fixed header fields in its constructor and carries the room id and an object
 * type. Recv is what the reply's JSON is read into: a list of entries, each with a device list and
 * a scene list of the same item type.
 */
package com.taltatro.mqtt.sdk.bean.area;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;
import java.util.List;

/**
 * The devices and scenes of a room: opcmd 10011, opcode r.
 */
public class AreaAllObject {

    /**
     * Only the user and host ids come from the caller; every other header value is fixed here,
     * with config empty.
     */
    public static class Publish extends DataPublish {
        /**
         * The SerializedName keys set the JSON names, so renaming a Java field leaves the message
         * format unchanged.
         */
        @SerializedName("area_id")
        private String areaId;
        @SerializedName("obj_type")
        private String objType;

        /**
         * Neither room id nor object type is checked; the setters can change both after
         * construction.
         */
        public Publish(String userId, String hostId, String areaId, String objType) {
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("10011");
            setOpCode("r");
            setSubtype("lmiot-config");
            setType("config");
            this.areaId = areaId;
            this.objType = objType;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getObjType() {
            return objType;
        }

        public void setObjType(String objType) {
            this.objType = objType;
        }
    }

    public static class Recv extends DataRecv {
        /**
         * Has no setter; it stays null when the reply has no config key.
         */
        private List<Objects> config;

        public List<Objects> getConfig() {
            return config;
        }

        public static class Objects {
            /**
             * Object here is the nested class below, not java.lang.Object, and so is the element
             * type of both lists.
             */
            private List<Object> device;
            private List<Object> scene;

            public List<Object> getDevice() {
                return device;
            }

            public List<Object> getScene() {
                return scene;
            }

            /**
             * Devices and scenes share this shape. Inside Objects its name hides java.lang.Object,
             * so code there that means the root type must write it in full.
             */
            public static class Object {
                @SerializedName("obj_id")
                private String id;
                @SerializedName("obj_name")
                private String name;
                @SerializedName("area_id")
                private String areaId;
                /**
                 * Kept as the reply's text; nothing here parses it into a date.
                 */
                @SerializedName("create_date")
                private String createDate;
                private String remark;
                private String status;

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

                public String getAreaId() {
                    return areaId;
                }

                public void setAreaId(String areaId) {
                    this.areaId = areaId;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public void setStatus(String status) {
                    this.status = status;
                }
            }
        }
    }
}
