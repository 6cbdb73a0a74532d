/*
 * Base for JD lock requests. The constructor writes the shared header (command 0100D, op code x,
 * zigbee subtype, app type, blank config) along with the device id, lock type, lock subtype and
 * action. Subclasses call it with their own action and may then replace the command, as the
 * password read does with 01014.
 */
package com.taltatro.mqtt.sdk.bean.device.jdlock;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

/**
 * A request to a JD lock behind the host; the lock answers with a 0100D report whose action repeats this one.
 */
public class JDLockDataPublish extends DataPublish {
    /**
     * Stored as deviceId but sent under the plain id key.
     */
    @SerializedName("id")
    private String deviceId;
    @SerializedName("lock_type")
    private String lockType;
    @SerializedName("lock_subtype")
    private String lockSubType;
    /**
     * Sent under the key action. Each subclass chooses it, for example addition when adding a
     * password and read when reading one.
     */
    private String action;

    public JDLockDataPublish(String userId, String hostId, String deviceId, String lockType, String lockSubType, String action) {
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("0100D");
        setOpCode("x");
        setSubtype("zigbee");
        setType("app");
        this.deviceId = deviceId;
        this.lockType = lockType;
        this.lockSubType = lockSubType;
        this.action = action;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getLockType() {
        return lockType;
    }

    public void setLockType(String lockType) {
        this.lockType = lockType;
    }

    public String getLockSubType() {
        return lockSubType;
    }

    public void setLockSubType(String lockSubType) {
        this.lockSubType = lockSubType;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
