/*
 * Extends the lock request base with a lock user id and a password id, each under its own key, and
 * the action read.
 */
package com.taltatro.mqtt.sdk.bean.device.jdlock;

import com.google.gson.annotations.SerializedName;

/**
 * Reads one user's password; the lock answers with a 01014 report.
 */
public class JDLockGetPasswordPublish extends JDLockDataPublish {
    @SerializedName("lock_user_id")
    private String lockUserId;
    @SerializedName("pwd_id")
    private String pwdId;

    public JDLockGetPasswordPublish(String userId, String hostId, String deviceId, String lockUserId, String pwdId) {
        super(userId, hostId, deviceId, "", "", "read");
        // Must follow the super call, which sets 0100D. Replacing it here gives the read its own
        // command while keeping the other inherited header values.
        setOpCmd("01014");
        this.lockUserId = lockUserId;
        this.pwdId = pwdId;
    }

    public String getLockUserId() {
        return lockUserId;
    }

    public void setLockUserId(String lockUserId) {
        this.lockUserId = lockUserId;
    }

    public String getPwdId() {
        return pwdId;
    }

    public void setPwdId(String pwdId) {
        this.pwdId = pwdId;
    }
}
