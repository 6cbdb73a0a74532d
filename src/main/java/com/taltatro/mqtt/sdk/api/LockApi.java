/*
 * Opens a lock by converting a six-digit PIN with lockPasswordXor and sending the result as the
 * "onoff" value through DeviceApi.control. A PIN that cannot be converted fails through the
 * callback with code 601 and returns -1 without sending anything.
 */
package com.taltatro.mqtt.sdk.api;

import com.taltatro.mqtt.sdk.BaseApi;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;

public final class LockApi extends BaseApi{
    public static long openLock(String typeId, String hostId, String roomId, String id, String key,
                                IBaseCallback<String> callback) {
        String cmd = "onoff";
        String status = lockPasswordXor(key);
        if (status.isEmpty()) {
            callback.onFailure(601, "-30003");
            return -1;
        }
        return DeviceApi.control(typeId, hostId, roomId, id, cmd, status, callback);
    }

    /**
     * Reads the first six characters as single digits, XORs each one with the byte at the same
     * position of pwdTwo, and appends each result as hex. A null string, fewer than six characters
     * or a non-digit character throws inside the try and yields an empty string; characters after
     * the sixth are ignored.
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
