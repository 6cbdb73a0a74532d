/*
 * Builds a zigbee request, op command "0100E" with op code "x", that names an infrared-controlled
 * target by id, zone and zone host. It can also carry an on/off value under the onoff key.
 */
package com.taltatro.mqtt.sdk.bean.device.infraredforwarder;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

public class InfraredForwarderControlDevicePublish extends DataPublish {
    private String id;
    @SerializedName("zone_id")
    private String zoneId;
    @SerializedName("zone_host_id")
    private String zoneHostId;
    /**
     * The constructor does not set this value, so it stays null unless setOnOrOff is called.
     */
    @SerializedName("onoff")
    private String onOrOff;

    /**
     * hostId is the inherited routing host, while zoneHostId is a separate body value sent
     * alongside it.
     */
    public InfraredForwarderControlDevicePublish(String userId, String hostId, String id, String zoneId, String zoneHostId) {
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("0100E");
        setOpCode("x");
        setSubtype("zigbee");
        setType("app");
        this.id = id;
        this.zoneId = zoneId;
        this.zoneHostId = zoneHostId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneHostId() {
        return zoneHostId;
    }

    public void setZoneHostId(String zoneHostId) {
        this.zoneHostId = zoneHostId;
    }

    public String getOnOrOff() {
        return onOrOff;
    }

    public void setOnOrOff(String onOrOff) {
        this.onOrOff = onOrOff;
    }
}
