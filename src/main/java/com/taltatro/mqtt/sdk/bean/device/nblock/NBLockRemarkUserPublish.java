/*
 * Sets a remark on one user of an NB lock, sent with command 01 and op code wifi_remark, with
 * empty subtype and type. The account id fills both the account_id key and the header user id, so
 * the two start equal. A later setAccountId changes only the body field.
 */
package com.taltatro.mqtt.sdk.bean.device.nblock;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

public class NBLockRemarkUserPublish extends DataPublish {
    @SerializedName("account_id")
    private String accountId;
    /**
     * zoneHostId is sent under user_code, the same key that names each user in the user-list
     * reply.
     */
    @SerializedName("user_code")
    private String zoneHostId;
    @SerializedName("user_name")
    private String userName;
    private String remark;

    /**
     * Unlike most requests here, this takes the account id where others take a user id, and it
     * uses it for both the body and the header.
     */
    public NBLockRemarkUserPublish(String accountId, String hostId, String zoneHostId, String userName, String remark) {
        this.accountId = accountId;
        this.zoneHostId = zoneHostId;
        this.userName = userName;
        this.remark = remark;
        setUserId(accountId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("01");
        setOpCode("wifi_remark");
        setSubtype("");
        setType("");
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getZoneHostId() {
        return zoneHostId;
    }

    public void setZoneHostId(String zoneHostId) {
        this.zoneHostId = zoneHostId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
