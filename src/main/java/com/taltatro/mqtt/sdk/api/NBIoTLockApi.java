/*
 * Sends NB lock requests without a host argument to publish, on "1010" for unlocking and on
 * "6008", "6009", "6011", "6012", "6013" and "6015" for records, state, user edits and admin
 * transfer. Each request goes through addCallback with the class's 20000 ms timeout. Unlocking
 * first turns the PIN into a hex string with lockPasswordXor. When that gives an empty string, it
 * fails through the callback with code 122 and returns -1.
 */
package com.taltatro.mqtt.sdk.api;

import com.taltatro.mqtt.sdk.BaseApi;
import com.taltatro.mqtt.sdk.bean.device.nblock.NBLockRecord;
import com.taltatro.mqtt.sdk.bean.device.nblock.NBLockRemarkUserPublish;
import com.taltatro.mqtt.sdk.bean.device.nblock.NBLockRemoveUserPublish;
import com.taltatro.mqtt.sdk.bean.device.nblock.NBLockState;
import com.taltatro.mqtt.sdk.bean.device.nblock.NBLockTransferPublish;
import com.taltatro.mqtt.sdk.bean.device.nblock.NBLockUnlock;
import com.taltatro.mqtt.sdk.bean.device.nblock.NBLockUserList;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;

public final class NBIoTLockApi extends BaseApi {

    /**
     * 默认请求超时管理,默认为20S
     */
    private static final long DEFAULT_TIMEOUT = 20000;

    /**
     * 注册开锁
     */
    public static long registerOpenLock(String id, String pwd, IBaseCallback<NBLockUnlock.Recv> callback) {
        // Registration and a plain unlock differ only in the reg field, "1" here and "0" in
        // openLock; both use code 122 and give the bean an empty host id.
        String password = lockPasswordXor(pwd);
        if (password.isEmpty()) {
            callback.onFailure(122, "-30003");
            return -1;
        }
        NBLockUnlock.Publish publish = new NBLockUnlock.Publish(getUserId(), "");
        publish.setDeviceId(id);
        publish.setPassword(password);
        publish.setReg("1");
        return addCallback(122, publish("1010", publish),
                DEFAULT_TIMEOUT, callback, getCallbackType(NBLockUnlock.Recv.class));
    }

    public static long openLock(String id, String pwd, IBaseCallback<NBLockUnlock.Recv> callback) {
        String password = lockPasswordXor(pwd);
        if (password.isEmpty()) {
            callback.onFailure(122, "-30003");
            return -1;
        }
        NBLockUnlock.Publish publish = new NBLockUnlock.Publish(getUserId(), "");
        publish.setDeviceId(id);
        publish.setPassword(password);
        publish.setReg("0");
        return addCallback(122, publish("1010", publish),
                DEFAULT_TIMEOUT, callback, getCallbackType(NBLockUnlock.Recv.class));
    }

    public static long getState(String hostId, IBaseCallback<NBLockState.Recv> callback) {
        return addCallback(124,
                publish("6009", new NBLockState.Publish(getUserId(), "", hostId)),
                DEFAULT_TIMEOUT, callback,
                getCallbackType(NBLockState.Recv.class));
    }

    /**
     * pindex is passed through unchanged to the record bean.
     */
    public static long getRecord(String hostId, int pindex, IBaseCallback<NBLockRecord.Recv> callback) {
        return addCallback(125,
                publish("6008", new NBLockRecord.Publish(getUserId(), "", hostId, pindex)),
                DEFAULT_TIMEOUT, callback,
                getCallbackType(NBLockRecord.Recv.class));
    }


    /**
     * 锁修改用户信息
     */
    public static long editNBLockUserCodeInfo(String hostId, String zoneHostId, String userName, String remark,
                                              IBaseCallback<String> callback) {
        return addCallback(127,
                publish("6011", new NBLockRemarkUserPublish(getUserId(), hostId, zoneHostId, userName, remark)),
                DEFAULT_TIMEOUT, callback,
                getCallbackType(String.class));
    }

    /**
     * 锁删除用户信息
     */
    public static long deleteNBLockUserCodeInfo(String hostId, String zoneHostId, String userName,
                                                IBaseCallback<String> callback) {
        return addCallback(128,
                publish("6012", new NBLockRemoveUserPublish(getUserId(), hostId, zoneHostId, userName)),
                DEFAULT_TIMEOUT, callback,
                getCallbackType(String.class));
    }

    public static long getNBLockUserCodeInfo(String hostId, String zoneHostId,
                                             IBaseCallback<NBLockUserList.Recv> callback) {
        return addCallback(126,
                publish("6013", new NBLockUserList.Publish(getUserId(), hostId, zoneHostId)),
                DEFAULT_TIMEOUT, callback,
                getCallbackType(NBLockUserList.Recv.class));
    }

    /**
     * 移交NB锁管理员
     */
    public static long transferNBLock(String status, String zoneId, String erName, String sourceId,
                                      String targetId, IBaseCallback<String> callback) {
        // sourceId is passed twice: once as the bean's first argument, where other beans take
        // getUserId(), and again as the source id.
        return addCallback(129,
                publish("6015", new NBLockTransferPublish(sourceId, status, zoneId, sourceId, targetId, erName)),
                DEFAULT_TIMEOUT, callback,
                getCallbackType(String.class));
    }

    /**
     * Same conversion as LockApi.lockPasswordXor. Each of the first six characters must be a
     * digit. Each XOR result goes through Integer.toHexString, which gives one character for
     * values below 16, two for 16 to 127, and eight for a byte with the high bit set, because the
     * byte is sign-extended to an int first. Any exception, including a PIN shorter than six
     * characters, gives an empty string.
     */
    public static String lockPasswordXor(String pinStr) {
        StringBuilder builder = new StringBuilder();
        byte[] outputBuf = new byte[6];
        try {
            int md1 = Integer.parseInt(pinStr.substring(0, 1));
            int md2 = Integer.parseInt(pinStr.substring(1, 2));
            int md3 = Integer.parseInt(pinStr.substring(2, 3));
            int md4 = Integer.parseInt(pinStr.substring(3, 4));
            int md5 = Integer.parseInt(pinStr.substring(4, 5));
            int md6 = Integer.parseInt(pinStr.substring(5, 6));
            byte[] pwdOne = {(byte) md1, (byte) md2, (byte) md3, (byte) md4, (byte) md5, (byte) md6};
            // XOR key placeholder
            byte[] pwdTwo = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
            int iLoop = 0;
            while (iLoop < 6) {
                outputBuf[iLoop] = (byte) (pwdOne[iLoop] ^ pwdTwo[iLoop]);
                //转换后字符串
                builder.append(Integer.toHexString(outputBuf[iLoop]));
                iLoop++;
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
