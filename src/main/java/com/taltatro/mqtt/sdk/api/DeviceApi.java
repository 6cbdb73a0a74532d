/*
 * Builds device-management requests for a host and sends them with publish, mostly on channel
 * "1010". For each request it passes the returned sequence number, the caller's callback and a
 * per-operation number to addCallback, and returns that call's result. Most operations first
 * derive a mode type and subtype from deviceType joined with zoneId. They then either publish a
 * bean directly or serialize it to JSON and add extra top-level fields. Search and close-search
 * also keep the callback in the shared MqttReportDispatcher, keyed by the sequence. A few
 * operations report success at once without waiting for a reply and return the current time
 * instead of a sequence.
 */
package com.taltatro.mqtt.sdk.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taltatro.mqtt.sdk.BaseApi;
import com.taltatro.mqtt.sdk.MqttReportDispatcher;
import com.taltatro.mqtt.sdk.bean.device.DeviceAdd;
import com.taltatro.mqtt.sdk.bean.device.DeviceAdd2Publish;
import com.taltatro.mqtt.sdk.bean.device.DeviceAttributesChangePublish;
import com.taltatro.mqtt.sdk.bean.device.DeviceControl;
import com.taltatro.mqtt.sdk.bean.device.DeviceDate;
import com.taltatro.mqtt.sdk.bean.device.DeviceList;
import com.taltatro.mqtt.sdk.bean.device.DeviceMutualControl;
import com.taltatro.mqtt.sdk.bean.device.DeviceOta;
import com.taltatro.mqtt.sdk.bean.device.DeviceOtaProgress;
import com.taltatro.mqtt.sdk.bean.device.DeviceRebootPublish;
import com.taltatro.mqtt.sdk.bean.device.DeviceRemoveAllPublish;
import com.taltatro.mqtt.sdk.bean.device.DeviceRemovePublish;
import com.taltatro.mqtt.sdk.bean.device.DeviceSettingNamePublish;
import com.taltatro.mqtt.sdk.bean.device.DeviceState;
import com.taltatro.mqtt.sdk.bean.host.HostControlAllDevicesPublish;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DeviceApi extends BaseApi {

    /**
     * 搜索设备
     */
    public static long search(String hostId, String deviceType, String zoneId, IBaseCallback<DeviceAdd.Recv> callback) {
        // The key for getModeType and getModeSubtype is plain string concatenation: deviceType
        // "0162" with zoneId "01" gives "016201", and a null part becomes the text "null".
        String type = deviceType + zoneId;
        String modeType = getModeType(type);
        String modeSubType = getModeSubtype(type);
        DeviceAdd.Publish pubData = new DeviceAdd.Publish(getUserId(), hostId, "01001", modeType, modeSubType);
        pubData.setDeviceType(deviceType);
        pubData.setZoneId(zoneId);
        long seq = publish(hostId, "1010", pubData);
        // The caller's callback is stored in the dispatcher under the sequence as text. The
        // wrapper below never passes success on to it, so any success delivery depends on this
        // stored entry.
        MqttReportDispatcher.getInstance().setAddDeviceCallback(String.valueOf(seq), callback);
        return addCallback(607, seq, new IBaseCallback<DeviceAdd.Recv>() {
            // Success replies matched through addCallback are dropped here.
            @Override public void onSuccess(DeviceAdd.Recv recv, int code, String msg) {

            }

            @Override public void onFailure(int code, String msg) {
                // The caller is told of the failure first. Then the dispatcher's stored add-device
                // callback and its key are both cleared to null.
                callback.onFailure(code, msg);
                MqttReportDispatcher.getInstance().setAddDeviceCallback(null, null);
            }
        }, getCallbackType(DeviceAdd.Recv.class));
    }

    /**
     * 关闭添加设备
     */
    public static long closeSearch(String hostId, IBaseCallback<DeviceAdd.Recv> callback) {
        // Follows the same pattern as search, but with op "01002", no mode fields, a separate
        // dispatcher slot (setAddDevice2Callback) and number 608.
        long seq = publish(hostId, "1010", new DeviceAdd.Publish(getUserId(), hostId, "01002"));
        MqttReportDispatcher.getInstance().setAddDevice2Callback(String.valueOf(seq), callback);
        return addCallback(608, seq, new IBaseCallback<DeviceAdd.Recv>() {
            @Override public void onSuccess(DeviceAdd.Recv recv, int code, String msg) {

            }

            @Override public void onFailure(int code, String msg) {
                callback.onFailure(code, msg);
                MqttReportDispatcher.getInstance().setAddDevice2Callback(null, null);
            }
        }, getCallbackType(DeviceAdd.Recv.class));
    }

    /**
     * 删除设备
     */
    public static long delete(String hostId, String deviceId, String deviceType, String zoneId, IBaseCallback<String> callback) {
        // An empty linkType never equals "zigbee", so this overload always keeps the derived
        // subtype.
        return delete(hostId, deviceId, deviceType, zoneId, "", callback);
    }

    public static long delete(String hostId, String deviceId, String deviceType, String zoneId, String linkType, IBaseCallback<String> callback) {
        String type = deviceType + zoneId;
        String modeType = getModeType(type);
        String modeSubtype = getModeSubtype(type);
        // The derived subtype is replaced by "lmiot-zigbee" only for device types "0162", "417"
        // and "416" with linkType exactly "zigbee" (case-sensitive). Every other combination keeps
        // getModeSubtype's result.
        if ("0162".equals(deviceType) || "417".equals(deviceType) || "416".equals(deviceType)) {
            if ("zigbee".equals(linkType)) {
                modeSubtype = "lmiot-zigbee";
            }
        }
        long seq = publish(hostId, "1010", new DeviceRemovePublish(getUserId(), hostId, deviceId, modeType, modeSubtype));
        return addCallback(604, seq, callback, getCallbackType(String.class));
    }

    /**
     * 删除所有设备
     */
    public static long deleteAll(String hostId, IBaseCallback<String> callback) {
        long seq = publish(hostId, "1010", new DeviceRemoveAllPublish(getUserId(), hostId));
        return addCallback(606, seq, callback, getCallbackType(String.class));
    }

    /**
     * 获取设备列表
     * @param callback 返回 DeviceList.Recv
     */
    public static long getDeviceList(String hostId, IBaseCallback<DeviceList.Recv> callback) {
        long seq = publish(hostId, "1010", new DeviceList.Publish(getUserId(), hostId));
        return addCallback(600, seq, callback, getCallbackType(DeviceList.Recv.class));
    }

    /**
     * 设备控制
     */
    public static long control(String hostId, String deviceId, String deviceType, String zoneId, String key, String val, IBaseCallback<String> callback) {
        // Wraps the single key/value pair in a map so both overloads share one path.
        HashMap<String, String> keys = new HashMap<>();
        keys.put(key, val);
        return control(hostId, deviceId, deviceType, zoneId, keys, callback);
    }

    public static long control(String hostId, String deviceId, String deviceType, String zoneId, HashMap<String, String> controlInfo, IBaseCallback<String> callback) {
        String type = deviceType + zoneId;
        String modeType = getModeType(type);
        String modeSubtype = getModeSubtype(type);
        // The bean is serialized and parsed back into a JsonObject so that any control keys can be
        // added as top-level fields beside the bean's own. The combined type string is also passed
        // into the bean.
        String str = toJson(new DeviceControl.Publish(getUserId(), hostId, deviceId, type, modeType, modeSubtype));
        JsonObject jsonObject = JsonParser.parseString(str).getAsJsonObject();
        // Each entry becomes a JSON string field, and a key equal to an existing field replaces it
        // because JsonObject.add overwrites. HashMap order is unspecified, so field order can
        // vary. An empty map sends only the base fields, and a null map throws
        // NullPointerException.
        for (Map.Entry<String, String> item : controlInfo.entrySet()) {
            jsonObject.add(item.getKey(), toJsonTree(item.getValue()));
        }
        long seq = publish(hostId, "1010", jsonObject);
        return addCallback(601, seq, callback, getCallbackType(String.class));
    }

    /**
     * 主机打开全部设备
     */
    public static long controlOpenAll(String hostId, IBaseCallback<String> callback) {
        // No reply is awaited and the publish sequence is discarded. Success is reported at once
        // with data "", code 0 and message "0". The return value is the current time in
        // milliseconds, not a sequence.
        publish(hostId, "1010", new HostControlAllDevicesPublish(getUserId(), hostId, "0100A"));
        callback.onSuccess("", 0, "0");
        return System.currentTimeMillis();
    }

    /**
     * 主机关闭全部设备
     */
    public static long controlCloseAll(String hostId, IBaseCallback<String> callback) {
        // Works like controlOpenAll, with op "0100B".
        publish(hostId, "1010", new HostControlAllDevicesPublish(getUserId(), hostId, "0100B"));
        callback.onSuccess("", 0, "0");
        return System.currentTimeMillis();
    }

    /**
     * 设备命名
     */
    public static long editName(String hostId, String deviceId, String newName, IBaseCallback<String> callback) {
        long seq = publish(hostId, "1010", new DeviceSettingNamePublish(getUserId(), hostId, deviceId, newName));
        return addCallback(603, seq, callback, getCallbackType(String.class));
    }

    /**
     * 设置设备图标
     */
    public static long editImage(String hostId, String deviceId, String url, IBaseCallback<String> callback) {
        // Reuses the rename bean, built without a name, and adds "device_img" as an extra field.
        // It shares number 603 with editName.
        String str = toJson(new DeviceSettingNamePublish(getUserId(), hostId, deviceId));
        JsonObject jsonObject = JsonParser.parseString(str).getAsJsonObject();
        jsonObject.add("device_img", toJsonTree(url));
        long seq = publish(hostId, "1010", jsonObject);
        return addCallback(603, seq, callback, getCallbackType(String.class));
    }

    /**
     * 修改设备信息
     */
    public static long editInfo(String hostId, String deviceId, String deviceType, String zoneId, String key, String val, IBaseCallback<String> callback) {
        String type = deviceType + zoneId;
        String modeType = getModeType(type);
        String modeSubType = getModeSubtype(type);
        // key is added after serialization, so it can overwrite one of the bean's own fields with
        // val.
        String str = toJson(new DeviceAttributesChangePublish(getUserId(), hostId, deviceId, modeType, modeSubType));
        JsonObject jsonObject = JsonParser.parseString(str).getAsJsonObject();
        jsonObject.add(key, toJsonTree(val));
        long seq = publish(hostId, "1010", jsonObject);
        return addCallback(648, seq, callback, getCallbackType(String.class));
    }

    /**
     * 获取设备状态
     * @param callback 返回 DeviceState.Recv
     */
    public static long getStatus(String hostId, String deviceId, String deviceType, String zoneId, IBaseCallback<DeviceState.Recv> callback) {
        // Wraps one device in a single-element list for the batch overload.
        List<DeviceState.Publish.DeviceInfo> list = new ArrayList<>();
        DeviceState.Publish.DeviceInfo info = new DeviceState.Publish.DeviceInfo();
        info.setId(deviceId);
        info.setDeviceType(deviceType);
        info.setZoneId(zoneId);
        list.add(info);
        return getStatus(hostId, list, callback);
    }

    public static long getStatus(String hostId, List<DeviceState.Publish.DeviceInfo> ids, IBaseCallback<DeviceState.Recv> callback) {
        // A null or empty list fails at once with 602 and "-30004", publishes nothing and returns
        // -1.
        if (ids == null || ids.isEmpty()) {
            callback.onFailure(602, "-30004");
            return -1;
        }
        // Devices are grouped by the subtype derived from deviceType + zoneId, giving one request
        // object per distinct subtype. For example, three devices whose types map to subtypes A, A
        // and B produce two Publish objects: one with two entries, one with one.
        Map<String, List<DeviceState.Publish.DeviceInfo>> map = new HashMap<>();
        for (DeviceState.Publish.DeviceInfo info : ids) {
            String type = info.getDeviceType() + info.getZoneId();
            String modeSubType = getModeSubtype(type);
            List<DeviceState.Publish.DeviceInfo> list = map.get(modeSubType);
            if (list == null) {
                list = new ArrayList<>();
                map.put(modeSubType, list);
            }
            // The caller's DeviceInfo objects are changed in place: deviceType and zoneId are set
            // to null once the subtype has been derived.
            info.setDeviceType(null);
            info.setZoneId(null);
            list.add(info);
        }
        List<DeviceState.Publish> infos = new ArrayList<>();
        for (Map.Entry<String, List<DeviceState.Publish.DeviceInfo>> item : map.entrySet()) {
            DeviceState.Publish pub = new DeviceState.Publish(getUserId(), hostId, item.getValue());
            pub.setSubtype(item.getKey());
            infos.add(pub);
        }
        // All per-subtype objects go out as one array in a single message with one sequence, so
        // one callback covers the whole batch. The array order follows HashMap iteration and is
        // unspecified.
        long seq = publish(hostId, "1010", infos.toArray());
        return addCallback(602, seq, callback, getCallbackType(DeviceState.Recv.class));
    }

    /**
     * 添加其他设备
     */
    public static long addOtherDevice(String hostId, DeviceAdd2Publish.Config info, IBaseCallback<String> callback) {
        // The config is serialized to a JSON string and handed to the bean as a string value, not
        // as a nested object.
        String hostInfo = toJson(info);
        long seq = publish(hostId, "1010", new DeviceAdd2Publish(getUserId(), hostId, hostInfo));
        return addCallback(660, seq, callback, getCallbackType(String.class));
    }

    /**
     * 删除其他设备
     */
    public static long deleteOtherDevice(String hostId, String deviceId, String deviceType, String zoneId, IBaseCallback<String> callback) {
        DeviceRemovePublish pubDate =new DeviceRemovePublish(getUserId(), hostId, deviceId);
        // The request uses fixed type "config", subtype "lmiot-config" and op code "d", not a mode
        // derived from deviceType and zoneId. It shares number 604 with delete.
        pubDate.setType("config");
        pubDate.setSubtype("lmiot-config");
        pubDate.setOpCode("d");
        long seq = publish(hostId, "1010", pubDate);
        return addCallback(604, seq, callback, getCallbackType(String.class));
    }

    /**
     * 更新设备信息
     */
    public static long updateDeviceInfo(String hostId, String deviceId, String deviceType, String zoneId, IBaseCallback<String> callback) {
        // Sent on "2003" instead of "1010". Like controlOpenAll, it reports success immediately
        // and returns the current time.
        publish(hostId, "2003", new DeviceDate.Publish(getUserId(), hostId, deviceId, deviceType, zoneId));
        callback.onSuccess("", 0, "0");
        return System.currentTimeMillis();
    }

    /**
     * 获取所有联动控制组
     */
    public static long getMutualControlGroup(String hostId, IBaseCallback<DeviceMutualControl.GroupsRecv> callback) {
        // The wrapper turns the reply's flat device list into groups before calling the caller's
        // callback.
        IBaseCallback<DeviceMutualControl.GroupsDevicesRecv> cb = new IBaseCallback<DeviceMutualControl.GroupsDevicesRecv>() {
            @Override public void onSuccess(DeviceMutualControl.GroupsDevicesRecv recv, int code, String msg) {
                if (recv.getConfig() != null) {
                    Map<String, List<DeviceMutualControl.Device>> maps = new HashMap<>();
                    for (DeviceMutualControl.Device item : recv.getConfig()) {
                        // The grouping key joins id and name with "-@@@-", so devices that share
                        // an id but differ in name land in separate groups.
                        String tag = item.getGroupId() + "-@@@-" + item.getGroupName();
                        List<DeviceMutualControl.Device> list = maps.get(tag);
                        if (list == null) {
                            list = new ArrayList<>();
                            maps.put(tag, list);
                        }
                        list.add(item);
                    }
                    List<DeviceMutualControl.Group> groups = new ArrayList<>();
                    for (Map.Entry<String, List<DeviceMutualControl.Device>> item : maps.entrySet()) {
                        DeviceMutualControl.Group group = new DeviceMutualControl.Group();
                        // Limit -1 keeps a trailing empty part, so key "g2-@@@-" yields id "g2"
                        // and name "" rather than a one-element array, which would fail at
                        // groupInfo[1]. For example, devices (g1, Hall), (g1, Hall) and (g2, "")
                        // give group g1 with two devices and group g2 with one. Group order is
                        // unspecified.
                        String[] groupInfo = item.getKey().split("-@@@-", -1);
                        group.setId(groupInfo[0]);
                        group.setName(groupInfo[1]);
                        group.setDeviceList(item.getValue());
                        groups.add(group);
                    }
                    callback.onSuccess(new DeviceMutualControl.GroupsRecv(groups), code, msg);
                    return;
                }
                // A reply without config becomes a failure with the reply's code and "-30002",
                // passed on through onFailure below.
                onFailure(code, "-30002");
            }

            @Override public void onFailure(int code, String msg) {
                callback.onFailure(code, msg);
            }
        };
        long seq = publish(hostId, "1010", new DeviceMutualControl.GroupsDevicesPublish(getUserId(), hostId));
        return addCallback(643, seq, cb, getCallbackType(DeviceMutualControl.GroupsDevicesRecv.class));
    }

    /**
     * 创建联动控制组
     */
    public static long createMutualControlGroup(String hostId, String groupId, String groupName, IBaseCallback<String> callback) {
        DeviceMutualControl.CreateGroupPublish pubData = new DeviceMutualControl.CreateGroupPublish(getUserId(), hostId);
        pubData.setGroupId(groupId);
        pubData.setGroupName(groupName);
        pubData.setCreateTime(getCurrentTime());
        long seq = publish(hostId, "1010", pubData);
        return addCallback(645, seq, callback, getCallbackType(String.class));
    }

    /**
     * 删除联动控制组
     */
    public static long deleteMutualControlGroup(String hostId, String groupId, IBaseCallback<String> callback) {
        long seq = publish(hostId, "1010", new DeviceMutualControl.DeleteGroupPublish(getUserId(), hostId, groupId));
        return addCallback(644, seq, callback, getCallbackType(String.class));
    }

    /**
     * 联动设备控制组中添加设备
     */
    public static long addMutualControlDevices(String hostId, String groupId, List<String> deviceIds, IBaseCallback<String> callback) {
        List<DeviceMutualControl.GroupAddDevicesPublish.AddDevice> addDeviceList = new ArrayList<>();
        // Each device gets its own entry with the group id, the user id and a creation time from a
        // separate getCurrentTime call. An empty list publishes an empty request, and a null list
        // throws NullPointerException.
        for (String item : deviceIds) {
            DeviceMutualControl.GroupAddDevicesPublish.AddDevice addDevice = new DeviceMutualControl.GroupAddDevicesPublish.AddDevice();
            addDevice.setDeviceId(item);
            addDevice.setGroupId(groupId);
            addDevice.setCreateTime(getCurrentTime());
            addDevice.setUserId(getUserId());
            addDeviceList.add(addDevice);
        }
        // hostId only addresses the publish; the bean itself is built from the entry list alone.
        long seq = publish(hostId, "1010", new DeviceMutualControl.GroupAddDevicesPublish(addDeviceList));
        return addCallback(646, seq, callback, getCallbackType(String.class));
    }

    /**
     * 从联动控制组中删除设备
     */
    public static long deleteMutualControlDevices(String hostId, String groupId, List<String> deviceIds, IBaseCallback<String> callback) {
        List<DeviceMutualControl.GroupRemoveDevicePublish.RemoveDevice> removeDeviceList = new ArrayList<>();
        for (String item : deviceIds) {
            // Adds one entry per device id, each paired with the same group id.
            removeDeviceList.add(new DeviceMutualControl.GroupRemoveDevicePublish.RemoveDevice(groupId, item));
        }
        long seq = publish(hostId, "1010", new DeviceMutualControl.GroupRemoveDevicePublish(removeDeviceList));
        return addCallback(647, seq, callback, getCallbackType(String.class));
    }

    /**
     * 修改离线联动
     */
    public static long editOfflineMutualControl(String hostId, String deviceId, String deviceType, String zoneId, String newVal, IBaseCallback<String> callback) {
        // Offline linkage is edited as the attribute "switch_bind_0" through editInfo, so it uses
        // editInfo's mode derivation and number 648.
        return editInfo(hostId, deviceId, deviceType, zoneId, "switch_bind_0", newVal, callback);
    }

    /**
     * 设备重启
     */
    public static long restart(String hostId, String deviceId, String deviceType, String zoneId, IBaseCallback<String> callback) {
        // The combined deviceType + zoneId string is passed as is, not mapped to a mode type.
        long seq = publish(hostId, "1010", new DeviceRebootPublish(getUserId(), hostId, deviceId, deviceType + zoneId));
        return addCallback(658, seq, callback, getCallbackType(String.class));
    }

    /**
     * OTA升级
     */
    public static long ota(String hostId, DeviceOta.OtaInfo otaInfo, IBaseCallback<String> callback) {
        long seq = publish(hostId, "1010", new DeviceOta.Publish(getUserId(), hostId, otaInfo));
        return addCallback(673, seq, callback, getCallbackType(String.class));
    }

    /**
     * 获取升级进度
     */
    public static long getOtaProgress(String hostId, String deviceId, String deviceType, String zoneId, IBaseCallback<DeviceOtaProgress.Recv> callback) {
        // deviceType and zoneId go to the bean separately, not joined.
        long seq = publish(hostId, "1010", new DeviceOtaProgress.Publish(getUserId(), hostId, deviceId, deviceType, zoneId));
        return addCallback(674, seq, callback, getCallbackType(DeviceOtaProgress.Recv.class));
    }

    /**
     * 删除所有设备
     */
    public static long removeAllDevices(String hostId, IBaseCallback<String> callback) {
        // Publishes the same request and uses the same number 606 as deleteAll.
        long seq = publish(hostId, "1010", new DeviceRemoveAllPublish(getUserId(), hostId));
        return addCallback(606, seq, callback, getCallbackType(String.class));
    }
}
