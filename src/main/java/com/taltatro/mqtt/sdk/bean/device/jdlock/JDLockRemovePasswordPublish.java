/*
 * Request that deletes a lock credential through a gateway. It passes "delete" as the last
 * argument to the JDLockDataPublish constructor. permission, mode and lockUserId are sent as
 * given, with no check.
 */
package com.taltatro.mqtt.sdk.bean.device.jdlock;

import com.google.gson.annotations.SerializedName;

public class JDLockRemovePasswordPublish extends JDLockDataPublish {
    /**
     * The wire key is the shortened "permiss".
     */
    @SerializedName("permiss")
    private String permission;
    /**
     * A primitive int, so Gson always writes "mode", sending 0 if no value was given instead of
     * omitting the key.
     */
    private int mode;
    @SerializedName("lock_user_id")
    private String lockUserId;

    public JDLockRemovePasswordPublish(String userId, String hostId, String gwSerialId, String lockType, String lockSubType, String permission, int mode, String lockUserId) {
        super(userId, hostId, gwSerialId, lockType, lockSubType, "delete");
        this.permission = permission;
        this.mode = mode;
        this.lockUserId = lockUserId;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getLockUserId() {
        return lockUserId;
    }

    public void setLockUserId(String lockUserId) {
        this.lockUserId = lockUserId;
    }
}
