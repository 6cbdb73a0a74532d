/*
 * Reads a player reply that carries a device id and a single string value, both taken as they are
 * from the JSON with no parsing.
 */
package com.taltatro.mqtt.sdk.bean.device.backgroundmusic;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

public class BackgroundMusicWiseRoomRecv extends DataRecv {
    @SerializedName("device_id")
    private String deviceId;
    private String value;

    public String getDeviceId() {
        return deviceId;
    }

    public String getValue() {
        return value;
    }
}
