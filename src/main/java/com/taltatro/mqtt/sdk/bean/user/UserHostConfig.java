/*
 * Outbound record with setters only. Annotated fields go under snake_case keys (server_ip,
 * host_id, host_mark, user_id, time_stamp), while username and password go under their own names.
 */
package com.taltatro.mqtt.sdk.bean.user;

import com.google.gson.annotations.SerializedName;

/**
 * The broker and account that one-key provisioning hands to a host.
 */
public class UserHostConfig {
    @SerializedName("server_ip")
    private String serverIp;
    @SerializedName("host_id")
    private String hostId;
    @SerializedName("host_mark")
    private String hostMark;
    private String username;
    private String password;
    @SerializedName("user_id")
    private String userId;
    /**
     * time_stamp is a String that the caller formats, and an unset field stays null.
     */
    @SerializedName("time_stamp")
    private String timeStamp;

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public void setHostMark(String hostMark) {
        this.hostMark = hostMark;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
