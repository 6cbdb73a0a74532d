/*
 * Reads a lock's password reply: the device id from the id key, the lock user id from lock_user_id
 * and the password from password, all as read-only strings.
 */
package com.taltatro.mqtt.sdk.bean.device.jdlock;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

public class JDLockPasswordRecv extends DataRecv {
    @SerializedName("id")
    private String deviceId;
    @SerializedName("lock_user_id")
    private String lockUserId;
    private String password;

    public String getDeviceId() {
        return deviceId;
    }

    public String getLockUserId() {
        return lockUserId;
    }

    public String getPassword() {
        return password;
    }
}
