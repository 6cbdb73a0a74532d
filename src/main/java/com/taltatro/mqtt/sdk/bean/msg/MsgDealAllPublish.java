/*
 * Builds the mark-all-read message, which sends the account id in its own account_id field as well
 * as through the common user id.
 */
package com.taltatro.mqtt.sdk.bean.msg;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

/**
 * 已读全部上报
 */

public class MsgDealAllPublish extends DataPublish {

    @SerializedName("account_id")
    private String accountId;

    /**
     * The account id is stored twice, in accountId and through setUserId. Type and subtype are set
     * to empty strings, not left null.
     */
    public MsgDealAllPublish(String accountId, String hostId) {
        this.accountId = accountId;
        this.setUserId(accountId);
        this.setHostId(hostId);
        this.setConfig("");
        this.setOpCmd("01");
        this.setOpCode("msg_proc_all");
        this.setSubtype("");
        this.setType("");
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

}
