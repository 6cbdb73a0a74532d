/*
 * Sends requests for a lock behind a host, each published to that host under "1010". The two
 * record queries hand the caller's callback directly to addCallback with a 20000 ms timeout. The
 * other five methods publish first and store the caller's callback in the MqttReportDispatcher
 * singleton, keyed by String.valueOf of the publish result. They then give addCallback a wrapper
 * whose onSuccess does nothing and whose onFailure forwards the failure and clears that dispatcher
 * entry. For those five, success can reach the caller only through the dispatcher registration.
 */
package com.taltatro.mqtt.sdk.api;

import com.taltatro.mqtt.sdk.BaseApi;
import com.taltatro.mqtt.sdk.MqttReportDispatcher;
import com.taltatro.mqtt.sdk.bean.device.jdlock.JDLockAddPasswordPublish;
import com.taltatro.mqtt.sdk.bean.device.jdlock.JDLockFreezePublish;
import com.taltatro.mqtt.sdk.bean.device.jdlock.JDLockGetPasswordPublish;
import com.taltatro.mqtt.sdk.bean.device.jdlock.JDLockGetRecord;
import com.taltatro.mqtt.sdk.bean.device.jdlock.JDLockPasswordRecv;
import com.taltatro.mqtt.sdk.bean.device.jdlock.JDLockRemovePasswordPublish;
import com.taltatro.mqtt.sdk.bean.device.jdlock.JDLockSyncRecord;
import com.taltatro.mqtt.sdk.bean.device.jdlock.JDLockSyncUserDataPublish;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;

public final class JdLockApi extends BaseApi{

    /**
     * request open lock record
     *
     * @param hostId   hostId
     * @param areaId   areaId
     * @param localId  localId
     * @param sortType sortType
     * @param callback IBaseCallback
     */
    public static long getOpenLockRecords(String hostId, String areaId, String localId,
                                          String sortType, IBaseCallback<JDLockGetRecord.Recv> callback) {
        return addCallback(657,
                publish(hostId, "1010", new JDLockGetRecord.Publish(getUserId(), hostId, areaId, localId, sortType)),
                20000L,
                callback, getCallbackType(JDLockGetRecord.Recv.class));
    }

    /**
     * request sync lock record
     *
     * @param hostId   hostId
     * @param areaId   areaId
     * @param localId  localId
     * @param sortType sortType
     * @param callback IBaseCallback
     */
    public static long syncOpenLockRecords(String hostId, String areaId, String localId,
                                           String sortType, IBaseCallback<JDLockSyncRecord.Recv> callback) {
        return addCallback(651,
                publish(hostId, "1010", new JDLockSyncRecord.Publish(getUserId(), hostId, areaId, localId, sortType)),
                20000L,
                callback, getCallbackType(JDLockSyncRecord.Recv.class));
    }

    /**
     * delete a user code
     *
     * @param hostId    hostId
     * @param deviceId  deviceId
     * @param userName  userName
     * @param pwd       pwd
     * @param pwdId     pwdId
     * @param pwdType   pwdType
     * @param callback  IBaseCallback
     */
    public static long deleteUser(String hostId, String deviceId, String userName, String pwd, String pwdId, String pwdType,
                                  IBaseCallback<String> callback) {
        // The removal bean carries a fixed 1 between pwdId and pwdType. Unlike the other
        // dispatcher-backed calls here, this one passes no timeout to addCallback.
        long publish = publish(hostId, "1010", new JDLockRemovePasswordPublish(getUserId(), hostId, deviceId, userName, pwd, pwdId, 1, pwdType));
        MqttReportDispatcher.getInstance().setDeleteCallback(String.valueOf(publish), callback);
        return addCallback(655, publish, new IBaseCallback<String>() {
            // A direct success response is dropped here; the dispatcher entry set above is left in
            // place so the result can arrive through it.
            @Override
            public void onSuccess(String data, int code, String message) {

            }

            @Override
            public void onFailure(int code, String message) {
                // The failure is forwarded before the entry is cleared, so the caller runs while
                // the dispatcher still holds it.
                callback.onFailure(code, message);
                MqttReportDispatcher.getInstance().setDeleteCallback(null, null);
            }
        }, getCallbackType(String.class));
    }


    /**
     * isStart and pwdTypeId go straight into the freeze bean; the caller's callback is stored with
     * setFreezeCallback, and the request waits up to 20000 ms.
     */
    public static long setFreeze(String hostId, String deviceId, String userName, String pwdId,
                                 boolean isStart, String pwdTypeId, IBaseCallback<String> callback) {
        long publish = publish(hostId, "1010", new JDLockFreezePublish(getUserId(),
                hostId, deviceId, userName, pwdId, isStart, pwdTypeId));
        MqttReportDispatcher.getInstance().setFreezeCallback(String.valueOf(publish), callback);
        return addCallback(652, publish, 20000L, new IBaseCallback<String>() {
            @Override
            public void onSuccess(String s, int code, String message) {

            }

            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
                MqttReportDispatcher.getInstance().setFreezeCallback(null, null);
            }
        }, getCallbackType(String.class));
    }

    /**
     * add a user code
     *
     * @param hostId    hostId
     * @param deviceId  deviceId
     * @param userName  userName
     * @param pwdId     pwdId
     * @param pwd       pwd
     * @param pwdType   pwdType
     * @param dateStart dateStart
     * @param dateEnd   dateEnd
     * @param callback  callback
     */
    public static long addUser(String hostId, String deviceId, String userName, String pwdId, String pwd, String pwdType,
                               String dateStart, String dateEnd, IBaseCallback<String> callback) {
        // The builder takes pwdType as the permission, the start and end strings unchanged, and
        // fixed values of 1 for mode and 2 for option.
        long publish = publish(hostId, "1010", new JDLockAddPasswordPublish.Builder(getUserId(), hostId, deviceId,
                userName, pwdId).setPermission(pwdType).setPassword(pwd)
                .setStartTime(dateStart).setEndTime(dateEnd).setMode(1).setOption(2).build());
        // Stored with setAdditionCallback; as in the other wrapped calls, only onFailure below
        // clears it.
        MqttReportDispatcher.getInstance().setAdditionCallback(String.valueOf(publish), callback);
        return addCallback(653, publish, 20000L, new IBaseCallback<String>() {
            @Override
            public void onSuccess(String s, int code, String message) {

            }

            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
                MqttReportDispatcher.getInstance().setAdditionCallback(null, null);
            }
        }, getCallbackType(String.class));
    }

    /**
     * read lock circulate info
     *
     * @param hostId   hostId
     * @param deviceId deviceId
     * @param userId   userId
     * @param pwdId    pwdId
     * @param callback callback
     */
    public static long getCachedUse(String hostId, String deviceId, String userId, String pwdId,
                                    IBaseCallback<JDLockPasswordRecv> callback) {
        // userId here is the caller's argument and is distinct from getUserId(), which fills the
        // bean's first field.
        long publish = publish(hostId, "1010", new JDLockGetPasswordPublish(getUserId(), hostId, deviceId,
                userId,
                pwdId));
        // The password result goes through setJdLockPasswordCallback, typed to JDLockPasswordRecv
        // rather than String.
        MqttReportDispatcher.getInstance().setJdLockPasswordCallback(String.valueOf(publish), callback);
        return addCallback(656, publish, 20000L, new IBaseCallback<JDLockPasswordRecv>() {
            @Override
            public void onSuccess(JDLockPasswordRecv recv, int code, String message) {

            }

            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
                MqttReportDispatcher.getInstance().setJdLockPasswordCallback(null, null);
            }
        }, getCallbackType(JDLockPasswordRecv.class));
    }

    /**
     * read user code loop info
     *
     * @param hostId   hostId
     * @param deviceId deviceId
     * @param starNo   starNo
     * @param token    token
     * @param callback IBaseCallback
     */
    public static long syncUserData(String hostId, String deviceId, String starNo, String token, IBaseCallback<String> callback) {
        // starNo and token are passed into the bean unchanged; the caller's callback is stored
        // with setConfigCallback.
        long publish = publish(hostId, "1010", new JDLockSyncUserDataPublish(getUserId(), hostId, deviceId, starNo, token));
        MqttReportDispatcher.getInstance().setConfigCallback(String.valueOf(publish), callback);
        return addCallback(650, publish, 20000L, new IBaseCallback<String>() {
            @Override
            public void onSuccess(String s, int code, String message) {

            }

            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
                MqttReportDispatcher.getInstance().setConfigCallback(null, null);
            }
        }, getCallbackType(String.class));
    }
}
