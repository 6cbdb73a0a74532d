/*
 * Manages floors, rooms, and the devices or scenes placed in rooms. Each public method builds a
 * publish bean with the user id and host id, publishes it under "1012", "1013" or "1016", and
 * returns the result of addCallback, registered under an operation-specific code. The two builders
 * gather fields and are turned into JSON with toJson before sending. Invalid input is rejected
 * before anything is published by calling callback.onFailure and returning -1L. Callers can tell a
 * rejection apart by that value, but the callback must not be null.
 */
package com.taltatro.mqtt.sdk.api;

import com.taltatro.mqtt.sdk.BaseApi;
import com.taltatro.mqtt.sdk.bean.area.AreaAllObject;
import com.taltatro.mqtt.sdk.bean.area.AreaControlAllPublish;
import com.taltatro.mqtt.sdk.bean.area.AreaCreatePublish;
import com.taltatro.mqtt.sdk.bean.area.AreaImportObjectPublish;
import com.taltatro.mqtt.sdk.bean.area.AreaPrimaryList;
import com.taltatro.mqtt.sdk.bean.area.AreaRemoveObjectPublish;
import com.taltatro.mqtt.sdk.bean.area.AreaRemovePublish;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;
import com.taltatro.mqtt.sdk.constant.AreaObjectType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * 区域api
 * <li> 区域分为两级
 * <li> 为区域导入(或移除)设备或场景
 */
public final class AreaApi extends BaseApi {

    /**
     * 获取楼层
     */
    public static long getFloorList(String hostId, IBaseCallback<AreaPrimaryList.Recv> callback) {
        // The floor list request carries only the user id and host id. The reply is delivered as
        // AreaPrimaryList.Recv.
        final long topic = publish(hostId, "1012", new Object[]{new AreaPrimaryList.Publish(getUserId(), hostId)});
        return addCallback(402, topic, callback, getCallbackType(AreaPrimaryList.Recv.class));
    }

    ///////////////////////////////////////////////////////////////////////////
    // begin 房间操作

    /**
     * 新增房间或编辑房间
     *
     * @param builder 工具建造者
     */
    public static long editRoom(String hostId, AreaBuilder builder, IBaseCallback<String> callback) {
        // A null builder fails with code 404 and "-30003", the same code the success path
        // registers under.
        if (null == builder) {
            callback.onFailure(404, "-30003");
            return -1L;
        }
        // build() fills in fixed fields first, then the room is embedded in the create message as
        // a JSON string rather than as a nested object.
        final String areaString = toJson(builder.build());
        AreaCreatePublish publish = new AreaCreatePublish(getUserId(), hostId, areaString, "10010");
        final long topic = publish(hostId, "1016", new Object[]{publish});
        return addCallback(404, topic, callback, getCallbackType(String.class));
    }

    /**
     * Wraps an AreaSecondary. The one-argument constructor creates a new room, and the
     * two-argument one targets an existing room id for editing.
     */
    public static class AreaBuilder {

        /**
         * Every setter and build() change this one instance, so later setter calls also affect an
         * object already returned by build().
         */
        private final AreaCreatePublish.AreaSecondary target;

        public AreaBuilder(String parentId) {
            // A new room gets a random UUID as its id and the current time as its creation date.
            this.target = new AreaCreatePublish.AreaSecondary();
            target.setId(UUID.randomUUID().toString());
            target.setParentId(parentId);
            target.setCreateDate(getCurrentTime());
        }

        public AreaBuilder(String parentId, String areaId) {
            // When editing, the given id is kept and no creation date is set unless setCreateDate
            // is called.
            this.target = new AreaCreatePublish.AreaSecondary();
            target.setId(areaId);
            target.setParentId(parentId);
        }

        public AreaBuilder setImg(String imgName) {
            this.target.setImg(imgName);
            return this;
        }

        public AreaBuilder setName(String name) {
            this.target.setName(name);
            return this;
        }

        public AreaBuilder setCreateDate(Date date) {
            // The Date goes through the same getCurrentTime formatting used for new rooms.
            this.target.setCreateDate(getCurrentTime(date));
            return this;
        }

        /**
         * Overwrites level "1", lock flag "on", an empty remark and type code "003" on each call,
         * so these values cannot be set through the builder.
         */
        public AreaCreatePublish.AreaSecondary build() {
            this.target.setLevel("1");
            this.target.setLockFlag("on");
            this.target.setRemark("");
            this.target.setTypeCode("003");
            return target;
        }
    }

    /**
     * 删除房间
     *
     * @param areaId   要删除的区域id
     * @param parentId 要删除的区域的父节点
     */
    public static long deleteRoom(String hostId, String areaId, String parentId, IBaseCallback<String> callback) {
        // Sends the area id with "1" and the same "10010" value editRoom uses, on channel "1016".
        AreaRemovePublish publish = new AreaRemovePublish(getUserId(), hostId, areaId, "1", "10010");
        final long topic = publish(hostId, "1016", new Object[]{publish});
        return addCallback(406, topic, callback, getCallbackType(String.class));
    }

    /**
     * 控制某个房间下所有设备
     *
     * @param areaId   要控制的区域id
     * @param parentId 要控制的区域的父节点
     * @param isOn     true表示打开,false表示关闭
     */
    public static long controlRoom(String hostId, String areaId, String parentId, boolean isOn, IBaseCallback<String> callback) {
        // true is sent as "on" and false as "off" for every device under the room.
        final String value = isOn ? "on" : "off";
        AreaControlAllPublish publish = new AreaControlAllPublish(getUserId(), hostId, areaId, parentId, value);
        final long topic = publish(hostId, "1013", new Object[]{publish});
        return addCallback(407, topic, callback, getCallbackType(String.class));
    }

    ///////////////////////////////////////////////////////////////////////////
    // begin 设备或情景操作

    /**
     * 为区域导入某个设备或情景
     *
     * @param areaId   将要导入的区域id
     * @param parentId 将要导入的区域的父节点
     * @param type     导入的类型
     * @param builder  工具建造者
     * @see #importRoomObjects(String, String, String, AreaObjectType, List, IBaseCallback)
     */
    public static long importRoomObject(String hostId, String areaId, String parentId, AreaObjectType type, AreaObjectBuilder builder, IBaseCallback<String> callback) {
        // Rejects null here with the same 409/"-30003" pair, then wraps the builder in a
        // one-element list so validation and publishing live only in importRoomObjects.
        if (null == builder) {
            callback.onFailure(409, "-30003");
            return -1L;
        }
        List<AreaObjectBuilder> builders = new ArrayList<>();
        builders.add(builder);
        return importRoomObjects(hostId, areaId, parentId, type, builders, callback);
    }

    /**
     * 为区域导入设备或情景
     *
     * @param areaId   将要导入的区域id
     * @param parentId 将要导入的区域的父节点
     * @param type     导入的类型
     * @param builders 工具建造者
     * @see #importRoomObject(String, String, String, AreaObjectType, AreaObjectBuilder, IBaseCallback)
     */
    public static long importRoomObjects(String hostId, String areaId, String parentId, AreaObjectType type, List<AreaObjectBuilder> builders, IBaseCallback<String> callback) {
        // The list check runs before the type check, so an empty list with a bad type reports
        // 409/"-30003", not 410.
        if (null == builders || builders.isEmpty()) {
            callback.onFailure(409, "-30003");
            return -1L;
        }
        // Only device and scene pass. A null type also fails here with 410/"-30004", since null
        // equals neither constant.
        if (type != AreaObjectType.device && type != AreaObjectType.scene) {
            callback.onFailure(410, "-30004");
            return -1L;
        }
        final AreaImportObjectPublish publish = new AreaImportObjectPublish(getUserId(), hostId);
        publish.setAreaId(areaId);
        publish.setParentId(parentId);
        // The enum constant's name is the wire value, for example "device" or "scene".
        publish.setObjType(type.name());
        final List<AreaAllObject.Recv.Objects.Object> objects = new ArrayList<>();
        // Builders are built in list order, and all objects go out in one message as a single JSON
        // array string in objJson.
        for (AreaObjectBuilder builder : builders) {
            objects.add(builder.build());
        }
        publish.setObjJson(toJson(objects));
        final long topic = publish(hostId, "1016", new Object[]{publish});
        return addCallback(409, topic, callback, getCallbackType(String.class));
    }

    /**
     * Wraps one area object record. The area id and current creation time are fixed at
     * construction, and build() blanks remark and status before returning the same instance.
     */
    public static class AreaObjectBuilder {
        private final AreaAllObject.Recv.Objects.Object target;

        public AreaObjectBuilder(String areaId) {
            this.target = new AreaAllObject.Recv.Objects.Object();
            target.setAreaId(areaId);
            target.setCreateDate(getCurrentTime());
        }

        public AreaObjectBuilder setId(String id) {
            target.setId(id);
            return this;
        }

        public AreaObjectBuilder setName(String name) {
            target.setName(name);
            return this;
        }

        public AreaAllObject.Recv.Objects.Object build() {
            // The empty remark and status are set on each build, replacing anything set earlier on
            // the target.
            this.target.setRemark("");
            this.target.setStatus("");
            return target;
        }
    }

    /**
     * 获取某个区域下的指定类型(设备,情景)
     *
     * @param areaId   要查询的区域id
     * @param parentId 要查询的区域的父节点
     * @param type     设备或情景
     */
    public static long getRoomObjects(String hostId, String areaId, String parentId, AreaObjectType type, IBaseCallback<AreaAllObject.Recv> callback) {
        // The type's enum name is sent as the object type, with no device/scene check like the
        // import and delete paths have.
        AreaAllObject.Publish publish = new AreaAllObject.Publish(getUserId(), hostId, areaId, type.name());
        final long topic = publish(hostId, "1016", new Object[]{publish});
        return addCallback(408, topic, callback, getCallbackType(AreaAllObject.Recv.class));
    }

    /**
     * 为区域移除某个设备或情景
     *
     * @param areaId   将要移除对象的区域id
     * @param parentId 将要移除对象的区域的父节点
     * @param type     设备或情景
     * @param objectID 将要移除的设备或情景id
     */
    public static long deleteRoomObjects(String hostId, String areaId, String parentId, AreaObjectType type, String objectID, IBaseCallback<String> callback) {
        // Same device/scene check and 410/"-30004" failure as importRoomObjects. Only one object
        // id is removed per call.
        if (type != AreaObjectType.device && type != AreaObjectType.scene) {
            callback.onFailure(410, "-30004");
            return -1L;
        }
        final AreaRemoveObjectPublish publish = new AreaRemoveObjectPublish(getUserId(), hostId);
        publish.setAreaId(areaId);
        publish.setParentId(parentId);
        publish.setObjId(objectID);
        publish.setObjType(type.name());
        final long topic = publish(hostId, "1016", new Object[]{publish});
        return addCallback(410, topic, callback, getCallbackType(String.class));
    }

    // end 设备或情景操作
    ///////////////////////////////////////////////////////////////////////////

}
