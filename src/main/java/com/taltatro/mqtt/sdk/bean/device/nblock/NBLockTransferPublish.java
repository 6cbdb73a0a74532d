/*
 * Builds the lock request with opCode change_admin that names a new admin account for a device.
 * The caller supplies four values beyond the envelope: the device code, the current account, the
 * new admin account and a change action, all sent verbatim with no check.
 */
package com.taltatro.mqtt.sdk.bean.device.nblock;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

public class NBLockTransferPublish extends DataPublish {
    @SerializedName("device_code")
    private String deviceId;
    @SerializedName("account_id")
    private String accountId;
    @SerializedName("new_admin_account_id")
    private String newAdminAccountId;
    @SerializedName("change_action")
    private String changeAction;

    /**
     * userId fills the base envelope and accountId the account_id key; they are separate
     * arguments, so the caller may pass the same value or different ones. A null argument leaves
     * its key out, since Gson skips null fields by default.
     */
    public NBLockTransferPublish(String userId, String hostId, String deviceId, String accountId, String newAdminAccountId, String changeAction) {
        super();
        this.deviceId = deviceId;
        this.accountId = accountId;
        this.newAdminAccountId = newAdminAccountId;
        this.changeAction = changeAction;
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("01");
        setOpCode("change_admin");
        setSubtype("");
        setType("");
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getNewAdminAccountId() {
        return newAdminAccountId;
    }

    public void setNewAdminAccountId(String newAdminAccountId) {
        this.newAdminAccountId = newAdminAccountId;
    }

    public String getChangeAction() {
        return changeAction;
    }

    public void setChangeAction(String changeAction) {
        this.changeAction = changeAction;
    }
}
