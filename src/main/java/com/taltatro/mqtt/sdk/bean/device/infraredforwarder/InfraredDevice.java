/*
 * Carries the record for one infrared-controlled device, with each field a string mapped to a
 * snake_case key and open to change through its setter. InfraredForwarderAddDevicePublish sends it
 * nested under its device key.
 */
package com.taltatro.mqtt.sdk.bean.device.infraredforwarder;

import com.google.gson.annotations.SerializedName;

/**
 * A device that an infrared repeater controls (a TV, an air conditioner...).
 */
public class InfraredDevice {
    /**
     * Gson maps this field to the zone_id key, not device_id, so the device id is written and read
     * under that name.
     */
    @SerializedName("zone_id")
    private String deviceId;
    @SerializedName("type_id")
    private String typeId;
    @SerializedName("type_name")
    private String typeName;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("host_id")
    private String hostId;
    /**
     * The date and time are kept as a raw string, and no format is checked here.
     */
    @SerializedName("date_time")
    private String dateTime;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
