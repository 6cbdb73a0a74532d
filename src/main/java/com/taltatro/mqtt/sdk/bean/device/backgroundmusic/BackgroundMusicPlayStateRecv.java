package com.taltatro.mqtt.sdk.bean.device.backgroundmusic;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

/**
 * A background music player's answer to a read: subcmd and its value.
 */
public class BackgroundMusicPlayStateRecv extends DataRecv {
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("subcmd")
    private String subCmd;
    private String value;

    public String getDeviceId() {
        return deviceId;
    }

    public String getSubCmd() {
        return subCmd;
    }

    public String getValue() {
        return value;
    }
}
