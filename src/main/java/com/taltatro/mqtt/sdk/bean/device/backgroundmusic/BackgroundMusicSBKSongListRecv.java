/*
 * Reads a player reply whose value is a JSON array that Gson turns into SBKSong entries of id and
 * name. If the value key is absent, the list stays null.
 */
package com.taltatro.mqtt.sdk.bean.device.backgroundmusic;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;
import java.util.List;

public class BackgroundMusicSBKSongListRecv extends DataRecv {
    @SerializedName("device_id")
    private String deviceId;
    private List<SBKSong> value;

    public String getDeviceId() {
        return deviceId;
    }

    public List<SBKSong> getValue() {
        return value;
    }
}
