/*
 * Holds the messages for mutual control groups on a host: a read request and its flat reply,
 * create and delete requests for a group, and add and remove requests for group members. Reading,
 * creating and deleting a group share op command "10020" and differ by op code "r", "w" or "d".
 * Membership changes use "10024" with "w" or "d". Group and GroupsRecv give a nested
 * groups-of-devices shape, filled through setters and a constructor, separate from the flat rows
 * that GroupsDevicesRecv returns.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;
import java.util.List;

/**
 * Mutual control groups: switches that follow each other (opcmd 10020).
 */
public class DeviceMutualControl {

    public static class GroupsDevicesPublish extends DataPublish {

        /**
         * Sends op code "r" on "10020" with subtype "lmiot-config" and type "config", and has no
         * body fields of its own.
         */
        public GroupsDevicesPublish(String userId, String hostId) {
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("10020");
            setOpCode("r");
            setSubtype("lmiot-config");
            setType("config");
        }
    }

    public static class GroupsDevicesRecv extends DataRecv {
        /**
         * Gson fills this from the reply's config key. Each Device row carries its own group id
         * and name rather than being nested under a group.
         */
        private List<Device> config;

        public List<Device> getConfig() {
            return config;
        }
    }

    /**
     * One member row as read back; key and value are kept as raw strings and are not parsed.
     */
    public static class Device {
        @SerializedName("group_id")
        private String groupId;
        @SerializedName("group_name")
        private String groupName;
        private String key;
        private String value;

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Nested form of a group: id and name map to group_id and group_name, and device_list holds
     * the members as Device rows. It exposes setters only.
     */
    public static class Group {
        @SerializedName("group_id")
        private String id;
        @SerializedName("group_name")
        private String name;
        @SerializedName("device_list")
        private List<Device> deviceList;

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDeviceList(List<Device> deviceList) {
            this.deviceList = deviceList;
        }
    }

    /**
     * Keeps the list it is given as the same reference; the list is not copied.
     */
    public static class GroupsRecv {
        private List<Group> groups;

        public GroupsRecv(List<Group> groups) {
            this.groups = groups;
        }

        public List<Group> getGroups() {
            return groups;
        }
    }

    public static class CreateGroupPublish extends DataPublish {
        @SerializedName("group_id")
        private String groupId;
        @SerializedName("group_name")
        private String groupName;
        @SerializedName("create_time")
        private String createTime;

        /**
         * Write request on "10020" with op code "w". Group id, name and create time start null and
         * are set only through the setters.
         */
        public CreateGroupPublish(String userId, String hostId) {
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("10020");
            setOpCode("w");
            setSubtype("lmiot-config");
            setType("config");
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }

    public static class DeleteGroupPublish extends DataPublish {
        @SerializedName("group_id")
        private String groupId;

        /**
         * Uses the same op command as create but op code "d", and names the group only by groupId.
         */
        public DeleteGroupPublish(String userId, String hostId, String groupId) {
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("10020");
            setOpCode("d");
            setSubtype("lmiot-config");
            setType("config");
            this.groupId = groupId;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }
    }

    public static class GroupAddDevicesPublish extends DataPublish {
        private List<AddDevice> devices;

        /**
         * Stores the list as given and sets op command "10024" with op code "w". Unlike the group
         * requests, this constructor sets no user id, host id or config.
         */
        public GroupAddDevicesPublish(List<AddDevice> devices) {
            this.devices = devices;
            setOpCmd("10024");
            setOpCode("w");
            setSubtype("lmiot-config");
            setType("config");
        }

        public List<AddDevice> getDevices() {
            return devices;
        }

        /**
         * One membership to add: it names the device, the target group, the creation time and the
         * user, and each stays null until its setter is called.
         */
        public static class AddDevice {
            @SerializedName("device_id")
            private String deviceId;
            @SerializedName("group_id")
            private String groupId;
            @SerializedName("create_time")
            private String createTime;
            @SerializedName("user_id")
            private String userId;

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }

    public static class GroupRemoveDevicePublish extends DataPublish {
        private List<RemoveDevice> devices;

        /**
         * Uses the same op command "10024" as adding, with op code "d"; each RemoveDevice names
         * the group and the device to unlink.
         */
        public GroupRemoveDevicePublish(List<RemoveDevice> devices) {
            this.devices = devices;
            setOpCmd("10024");
            setOpCode("d");
            setSubtype("lmiot-config");
            setType("config");
        }

        public List<RemoveDevice> getDevices() {
            return devices;
        }

        public static class RemoveDevice {
            @SerializedName("group_id")
            private String groupId;
            @SerializedName("device_id")
            private String deviceId;

            /**
             * Both ids come only from this constructor and have no setters, so an entry cannot
             * change after it is created.
             */
            public RemoveDevice(String groupId, String deviceId) {
                this.groupId = groupId;
                this.deviceId = deviceId;
            }

            public String getGroupId() {
                return groupId;
            }

            public String getDeviceId() {
                return deviceId;
            }
        }
    }
}
