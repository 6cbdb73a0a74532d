/*
 * Reads a player reply whose value is an array of plain strings, unlike the SBK list, whose
 * entries carry both an id and a name.
 */
package com.taltatro.mqtt.sdk.bean.device.backgroundmusic;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;
import java.util.List;

public class BackgroundMusicWiseSongListRecv extends DataRecv {
    @SerializedName("device_id")
    private String deviceId;
    private List<String> value;

    public String getDeviceId() {
        return deviceId;
    }

    public List<String> getValue() {
        return value;
    }
}
