/*
 * Request that freezes or unfreezes one user of a lock reached through a gateway. It passes
 * "freeze" as the last argument to the JDLockDataPublish constructor and adds its own flag and
 * user id.
 */
package com.taltatro.mqtt.sdk.bean.device.jdlock;

import com.google.gson.annotations.SerializedName;

public class JDLockFreezePublish extends JDLockDataPublish {
    /**
     * Sent as a number, not a boolean: 1 means freeze and 0 means unfreeze.
     */
    private int freeze;

    /**
     * Despite the field's name, the JSON key is "lock_user_id", the same key that
     * JDLockRemovePasswordPublish uses for its user id.
     */
    @SerializedName("lock_user_id")
    private String serial;

    public JDLockFreezePublish(String userId, String hostId, String gwSerialId, String lockType, String lockSubType, boolean isFreeze, String serial) {
        super(userId, hostId, gwSerialId, lockType, lockSubType, "freeze");
        // For example, isFreeze true gives freeze = 1 and false gives 0.
        this.freeze = isFreeze ? 1 : 0;
        this.serial = serial;
    }

    public int getFreeze() {
        return freeze;
    }

    public void setFreeze(int freeze) {
        this.freeze = freeze;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }
}
