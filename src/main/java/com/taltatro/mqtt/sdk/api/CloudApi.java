/*
 * Wraps cloud account, host, message, Wi-Fi device and backup requests as one static call each.
 * Most methods build a publish bean stamped with the current user id from getUserId() and publish
 * it under a four-digit code. They then register the caller's callback with addCallback under a
 * numeric mark and the reply class, and return its long. Login is different: it stores the
 * returned session id and subscribes with it before the caller hears of success. editRecordRead
 * fails at once without publishing when given an empty list. editWifiDeviceAttributes builds its
 * body as a Gson JsonObject instead of a bean.
 */
package com.taltatro.mqtt.sdk.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taltatro.mqtt.sdk.BaseApi;
import com.taltatro.mqtt.sdk.TaltatroMqtt;
import com.taltatro.mqtt.sdk.bean.cloud.CloudBackup;
import com.taltatro.mqtt.sdk.bean.cloud.CloudHostList;
import com.taltatro.mqtt.sdk.bean.cloud.CloudLogin;
import com.taltatro.mqtt.sdk.bean.cloud.CloudRegister;
import com.taltatro.mqtt.sdk.bean.device.WifiDevice;
import com.taltatro.mqtt.sdk.bean.device.WifiDeviceAdd;
import com.taltatro.mqtt.sdk.bean.device.WifiDeviceAdmin;
import com.taltatro.mqtt.sdk.bean.device.WifiDeviceAuthorizationPublish;
import com.taltatro.mqtt.sdk.bean.device.WifiDeviceList;
import com.taltatro.mqtt.sdk.bean.device.WifiDeviceRecord;
import com.taltatro.mqtt.sdk.bean.device.WifiDeviceRemovePublish;
import com.taltatro.mqtt.sdk.bean.device.WifiDeviceSettingNamePublish;
import com.taltatro.mqtt.sdk.bean.device.WifiDeviceStatus;
import com.taltatro.mqtt.sdk.bean.device.WifiDeviceUserList;
import com.taltatro.mqtt.sdk.bean.msg.Msg;
import com.taltatro.mqtt.sdk.bean.msg.MsgDealAllPublish;
import com.taltatro.mqtt.sdk.bean.msg.MsgDealPublish;
import com.taltatro.mqtt.sdk.bean.msg.MsgDevicePushSettingPublish;
import com.taltatro.mqtt.sdk.bean.msg.MsgList;
import com.taltatro.mqtt.sdk.bean.msg.MsgPushSettingList;
import com.taltatro.mqtt.sdk.bean.msg.MsgUnDealCount;
import com.taltatro.mqtt.sdk.bean.user.UserBindUnbind;
import com.taltatro.mqtt.sdk.bean.user.UserGetIdByPhoneNumber;
import com.taltatro.mqtt.sdk.bean.user.UserInfo;
import com.taltatro.mqtt.sdk.bean.user.UserVerificationCode;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;
import com.taltatro.mqtt.sdk.callback.OnMqttActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * configuration of api
 */
@SuppressWarnings({"CodeBlock2Expr", "unused"})
public final class CloudApi extends BaseApi {

    // Registers by phone number alone; the user id, the "phone" account type and "CN" are filled
    // in here, not by the caller.
    public static long register(
            String phoneNumber,
            IBaseCallback<CloudRegister.Recv> callback) {
        return addCallback(100,
                publish("3001",
                        new CloudRegister.Publish(
                                getUserId(), phoneNumber, "phone", "CN")),
                callback, getCallbackType(CloudRegister.Recv.class));
    }

    public static long login(
            String phoneNumber,
            IBaseCallback<CloudLogin.Recv> callback) {
        // The caller's callback is not registered directly: a wrapper receives the reply and
        // forwards it only after the session subscription completes.
        return addCallback(101,
                publish("3002",
                        new CloudLogin.Publish(
                                getUserId(), phoneNumber, "phone", "CN")),
                new IBaseCallback<CloudLogin.Recv>() {
                    @Override
                    public void onSuccess(CloudLogin.Recv recv, int callBackMark, String errorCode) {
                        // set sessionId
                        final String sessionId = recv.getSessionId();
                        // The session id is stored before subscribing, so it stays set even when
                        // the subscription below fails.
                        CloudApi.setCloudSessionId(sessionId);
                        // Subscribes with an empty first argument and the new session id; the
                        // caller's onSuccess runs only from this listener's success path.
                        TaltatroMqtt.getInstance()
                                .subscribeAuto("", sessionId, new OnMqttActionListener() {
                                    @Override
                                    public void onSuccess() {
                                        callback.onSuccess(recv, callBackMark, errorCode);
                                    }

                                    @Override
                                    public void onFailure(Throwable throwable) {
                                        // A subscription failure reaches the caller as error code
                                        // "-1" with the login mark, even though the login reply
                                        // itself arrived as a success.
                                        callback.onFailure(callBackMark, "-1");
                                    }
                                });
                    }

                    @Override
                    public void onFailure(int callBackMark, String errorCode) {
                        // Login failures pass straight through, with the mark and error code
                        // unchanged.
                        callback.onFailure(callBackMark, errorCode);
                    }
                }, getCallbackType(CloudLogin.Recv.class));
    }

    public static long getPhoneInfo(
            IBaseCallback<UserInfo.Recv> callback) {
        return addCallback(103,
                publish("3006",
                        new UserInfo.Publish(getUserId())),
                callback, getCallbackType(UserInfo.Recv.class));
    }

    public static long getCheckCode(
            String phoneNumber,
            IBaseCallback<UserVerificationCode.Recv> callback) {
        // Only the phone number is sent; unlike most calls here, no user id goes into the body.
        return addCallback(106,
                publish("5001",
                        new UserVerificationCode.Publish(phoneNumber)),
                callback, getCallbackType(UserVerificationCode.Recv.class));
    }

    public static long bindPhone(
            String checkCode,
            IBaseCallback<UserBindUnbind.Recv> callback) {
        // Bind and unbind share the UserBindUnbind bean but use different codes ("3003" and
        // "3005") and action strings; unbind sends an empty check code.
        return addCallback(104,
                publish("3003",
                        new UserBindUnbind.Publish(getUserId(), "bind_user", checkCode)),
                callback, getCallbackType(UserBindUnbind.Recv.class));
    }

    public static long unbindPhone(
            IBaseCallback<UserBindUnbind.Recv> callback) {
        return addCallback(105,
                publish("3005",
                        new UserBindUnbind.Publish(getUserId(), "unbind_user", "")),
                callback, getCallbackType(UserBindUnbind.Recv.class));
    }

    // Looks up an id by phone number; the no-argument getUserId() calls throughout this class are
    // a different method, since this overload needs two arguments.
    public static long getUserId(
            String phoneNumber,
            IBaseCallback<UserGetIdByPhoneNumber.Recv> callback) {
        return addCallback(139,
                publish("3004",
                        new UserGetIdByPhoneNumber.Publish(phoneNumber)),
                callback, getCallbackType(UserGetIdByPhoneNumber.Recv.class));
    }

    /**
     * get host list
     */
    public static long getHostList(
            IBaseCallback<CloudHostList.Recv> callback) {
        return addCallback(102,
                publish("3010",
                        new CloudHostList.Publish(getUserId())),
                callback, getCallbackType(CloudHostList.Recv.class));
    }

    public static long getNotificationStatus(
            String hostId,
            IBaseCallback<MsgPushSettingList.Recv> callback) {
        return addCallback(111, publish("5003",
                new MsgPushSettingList.Publish(getUserId(), hostId))
                , callback, getCallbackType(MsgPushSettingList.Recv.class));
    }

    public static long editNotificationStatus(
            String hostId,
            MsgDevicePushSettingPublish.Config status,
            IBaseCallback<String> callback) {
        // The single config is wrapped in a new one-element list because the publish bean takes a
        // list of configs.
        List<MsgDevicePushSettingPublish.Config> configList = new ArrayList<>();
        configList.add(status);
        return addCallback(112,
                publish("5002",
                        new MsgDevicePushSettingPublish(getUserId(), hostId, configList))
                , callback, getCallbackType(String.class));
    }

    public static long getRecordList(
            String hostId, String cursor, int rows,
            IBaseCallback<MsgList.Recv> callback) {
        // The cursor and row count go through as given for paging; nothing here checks that rows
        // is positive.
        return addCallback(1072, publish("5005",
                new MsgList.Publish(getUserId(), hostId, cursor, rows))
                , callback, getCallbackType(MsgList.Recv.class));
    }

    public static long getRecordUnreadCount(
            String hostId,
            IBaseCallback<MsgUnDealCount.Recv> callback) {
        return addCallback(108,
                publish("5008",
                        new MsgUnDealCount.Publish(getUserId(), hostId))
                , callback, getCallbackType(MsgUnDealCount.Recv.class));
    }

    public static long editRecordRead(
            String hostId, List<Msg> recordIds,
            IBaseCallback<String> callback) {
        // A null or empty list is rejected before anything is published. The callback fails at
        // once, on the calling thread, with mark 110 (the same mark addCallback would get) and
        // error code "-30003".
        if (recordIds == null || recordIds.isEmpty()) {
            callback.onFailure(110, "-30003");
            // On this path the method returns -1 instead of an addCallback result.
            return -1;
        }
        return addCallback(110,
                publish("5006",
                        new MsgDealPublish(getUserId(), hostId, recordIds))
                , callback, getCallbackType(String.class));
    }

    public static long editRecordReadAll(
            String hostId,
            IBaseCallback<String> callback) {
        return addCallback(109,
                publish("5009",
                        new MsgDealAllPublish(getUserId(), hostId))
                , callback, getCallbackType(String.class));
    }

    public static long addWifiDevice(
            String hostId, String deviceId, String deviceName, String deviceNo,
            IBaseCallback<WifiDeviceAdd.Recv> callback) {
        // Builds a one-element list from the separate fields; the user id is set both on the
        // device and on the publish bean.
        List<WifiDevice> deviceList = new ArrayList<>();
        deviceList.add(new WifiDevice(getUserId(), hostId, deviceId, deviceName, deviceNo));
        return addCallback(116,
                publish("6001",
                        new WifiDeviceAdd.Publish(getUserId(), hostId, deviceList))
                , callback, getCallbackType(WifiDeviceAdd.Recv.class));
    }

    // Uses the same mark 116 and code "6001" as the overload above, but the caller supplies the
    // WifiDevice, so its user id is whatever the caller set on it.
    public static long addWifiDevice(
            String hostId, WifiDevice device,
            IBaseCallback<WifiDeviceAdd.Recv> callback) {
        List<WifiDevice> deviceList = new ArrayList<>();
        deviceList.add(device);
        return addCallback(116,
                publish("6001",
                        new WifiDeviceAdd.Publish(getUserId(), hostId, deviceList))
                , callback, getCallbackType(WifiDeviceAdd.Recv.class));
    }

    /**
     * get wifi device list
     */
    public static long getWifiDevice(
            String hostId,
            IBaseCallback<WifiDeviceList.Recv> callback) {
        return addCallback(1152,
                publish("6002",
                        new WifiDeviceList.Publish(getUserId(), hostId))
                , callback, getCallbackType(WifiDeviceList.Recv.class));
    }

    public static long editWifiDeviceName(
            String hostId, String deviceId, String name,
            IBaseCallback<String> callback) {
        return addCallback(117,
                publish("6003",
                        new WifiDeviceSettingNamePublish(getUserId(), hostId, deviceId, name))
                , callback, getCallbackType(String.class));
    }

    public static long editWifiDeviceAttributes(
            String hostId, String deviceId, String field, String value,
            IBaseCallback<String> callback) {
        // Serializes the base bean with toJson and parses it back into a Gson JsonObject, so that
        // one extra member of any name can be added.
        JsonObject jsonObject = JsonParser.parseString(
                        toJson(new WifiDeviceSettingNamePublish(getUserId(), hostId, deviceId)))
                .getAsJsonObject();
        // The caller's field name becomes a member key holding the converted value. Gson's
        // JsonObject.add replaces any member already under that key, so field "name" with value
        // "Lamp" leaves a single "name" member built from "Lamp".
        jsonObject.add(field, toJsonTree(value));
        // Shares mark 117 and code "6003" with editWifiDeviceName, so the two edits send the same
        // kind of request and differ only in the body.
        return addCallback(117,
                publish("6003", jsonObject), callback, getCallbackType(String.class));
    }

    public static long deleteWifiDevice(
            String hostId, String deviceId,
            IBaseCallback<String> callback) {
        return addCallback(118,
                publish("6004",
                        new WifiDeviceRemovePublish(getUserId(), hostId, getUserId(), deviceId))
                , callback, getCallbackType(String.class));
    }

    public static long dealWifiDeviceAuthorization(
            String hostId, String deviceId, String pushId, boolean isRefuse,
            IBaseCallback<String> callback) {
        // isRefuse true sends "refuse" and false sends "agree"; no other value can be produced.
        String type = isRefuse ? "refuse" : "agree";
        return addCallback(121,
                publish("6005",
                        new WifiDeviceAuthorizationPublish(
                                getUserId(), deviceId, pushId, hostId, type))
                , callback, getCallbackType(String.class));
    }

    public static long getWifiDeviceManager(
            String hostId, String deviceId, IBaseCallback<WifiDeviceAdmin.Recv> callback) {
        return addCallback(119,
                publish("6006", new WifiDeviceAdmin.Publish(getUserId(), hostId, deviceId))
                , callback, getCallbackType(WifiDeviceAdmin.Recv.class));
    }

    public static long getWifiDeviceUserList(
            String hostId, String deviceId, IBaseCallback<WifiDeviceUserList.Recv> callback) {
        return addCallback(120,
                publish("6007", new WifiDeviceUserList.Publish(getUserId(), hostId, deviceId))
                , callback, getCallbackType(WifiDeviceUserList.Recv.class));
    }

    /**
     * push days, including today
     */
    public static long getWifiDeviceRecord(
            String hostId, String deviceId, int pushDays,
            IBaseCallback<WifiDeviceRecord.Recv> callback) {
        // pushDays is sent as given; by the method's doc the count includes today, so 3 covers
        // today and the two days before it.
        return addCallback(125,
                publish("6008", new WifiDeviceRecord.Publish(getUserId(), hostId, deviceId, pushDays))
                , callback, getCallbackType(WifiDeviceRecord.Recv.class));
    }

    /**
     * get wifi device status
     */
    public static long getWifiDeviceStatus(
            String hostId, String deviceId,
            IBaseCallback<WifiDeviceStatus.Recv> callback) {
        return addCallback(124,
                publish("6009", new WifiDeviceStatus.Publish(getUserId(), hostId, deviceId))
                , callback, getCallbackType(WifiDeviceStatus.Recv.class));
    }

    public static long uploadBackupData(
            String hostId, String backupTime, String data,
            IBaseCallback<CloudBackup.UploadRecv> callback) {
        // backupTime and data are sent as the given strings; this layer neither formats the time
        // nor checks the data.
        return addCallback(134,
                publish("7001",
                        new CloudBackup.UploadPublish(getUserId(), hostId, backupTime, data))
                , callback, getCallbackType(CloudBackup.UploadRecv.class));
    }

    public static long getBackupDataList(
            String hostId, IBaseCallback<CloudBackup.CheckRecv> callback) {
        return addCallback(136,
                publish("7002", new CloudBackup.CheckPublish(getUserId(), hostId))
                , callback, getCallbackType(CloudBackup.CheckRecv.class));
    }

    public static long deleteBackupData(String backupId, IBaseCallback<String> callback) {
        // Deleting a backup, like fetching its detail below, is keyed by backup id alone, with no
        // user or host id in the body.
        return addCallback(137, publish("7003", new CloudBackup.DeletePublish(backupId))
                , callback, getCallbackType(String.class));
    }

    public static long getBackupDataDetail(
            String backupId, IBaseCallback<CloudBackup.DownloadRecv> callback) {
        return addCallback(138, publish("7004", new CloudBackup.DownloadPublish(backupId))
                , callback, getCallbackType(CloudBackup.DownloadRecv.class));
    }
}
