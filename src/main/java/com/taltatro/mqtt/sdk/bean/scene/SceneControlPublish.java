/*
 * Request that runs a scene by scene_id; unlike the rename and delete messages it uses type "app",
 * subtype "scene", op command "20000" and op code "r".
 */
package com.taltatro.mqtt.sdk.bean.scene;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

/**
 * 控制场景
 */
public class SceneControlPublish extends DataPublish {

    @SerializedName("scene_id")
    private String sceneId;

    /**
     * Every header value is fixed here, with an empty string in config, so sceneId is the only
     * part that varies between calls.
     */
    public SceneControlPublish(String userId, String hostId, String sceneId) {
        this.sceneId = sceneId;
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("20000");
        setOpCode("r");
        setSubtype("scene");
        setType("app");
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

}
