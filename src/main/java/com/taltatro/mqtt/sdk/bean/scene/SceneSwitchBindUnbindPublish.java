/*
 * Builds the update message that writes a device's eight scene-switch slots under op command 10013
 * with op code "u". The caller creates it with the device id and type, then sets whichever
 * sceneIdN slots should be sent before it is serialized. Both constructors fill the same header,
 * but the second lets the caller choose type and subtype instead of "config" and "lmiot-config".
 */
package com.taltatro.mqtt.sdk.bean.scene;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

public class SceneSwitchBindUnbindPublish extends DataPublish {

    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("device_type")
    private String deviceType;
    /**
     * The explicit null matches Java's default. With Gson's default settings null fields are left
     * out of the JSON, so an unset slot is simply not sent; this changes if the Gson instance is
     * built with serializeNulls.
     */
    @SerializedName("switch_bind_0")
    private String sceneId0 = null;
    @SerializedName("switch_bind_1")
    private String sceneId1 = null;
    @SerializedName("switch_bind_2")
    private String sceneId2 = null;
    @SerializedName("switch_bind_3")
    private String sceneId3 = null;
    @SerializedName("switch_bind_4")
    private String sceneId4 = null;
    @SerializedName("switch_bind_5")
    private String sceneId5 = null;
    @SerializedName("switch_bind_6")
    private String sceneId6 = null;
    @SerializedName("switch_bind_7")
    private String sceneId7 = null;

    /**
     * hostId comes before userId here, the reverse of the other constructors in this package; a
     * swap still compiles because both are Strings.
     */
    public SceneSwitchBindUnbindPublish(String hostId, String userId, String deviceId, String deviceType) {
        this.deviceId = deviceId;
        this.deviceType = deviceType;

        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("10013");
        setOpCode("u");
        setSubtype("lmiot-config");
        setType("config");
    }

    /**
     * Same as the four-argument form except that type and subtype come from the caller; op command
     * and op code stay fixed.
     */
    public SceneSwitchBindUnbindPublish(String hostId, String userId, String deviceId, String deviceType, String type, String subtype) {
        this.deviceId = deviceId;
        this.deviceType = deviceType;

        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("10013");
        setOpCode("u");
        setSubtype(subtype);
        setType(type);
    }


    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getSceneId0() {
        return sceneId0;
    }

    public void setSceneId0(String sceneId0) {
        this.sceneId0 = sceneId0;
    }

    public String getSceneId1() {
        return sceneId1;
    }

    public void setSceneId1(String sceneId1) {
        this.sceneId1 = sceneId1;
    }

    public String getSceneId2() {
        return sceneId2;
    }

    public void setSceneId2(String sceneId2) {
        this.sceneId2 = sceneId2;
    }

    public String getSceneId3() {
        return sceneId3;
    }

    public void setSceneId3(String sceneId3) {
        this.sceneId3 = sceneId3;
    }

    public String getSceneId4() {
        return sceneId4;
    }

    public void setSceneId4(String sceneId4) {
        this.sceneId4 = sceneId4;
    }

    public String getSceneId5() {
        return sceneId5;
    }

    public void setSceneId5(String sceneId5) {
        this.sceneId5 = sceneId5;
    }

    public String getSceneId6() {
        return sceneId6;
    }

    public void setSceneId6(String sceneId6) {
        this.sceneId6 = sceneId6;
    }

    public String getSceneId7() {
        return sceneId7;
    }

    public void setSceneId7(String sceneId7) {
        this.sceneId7 = sceneId7;
    }


}
