/*
 * Request that removes a scene by scene_id, sent with the same header as the rename message except
 * op code "d".
 */
package com.taltatro.mqtt.sdk.bean.scene;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

public class SceneDeletePublish extends DataPublish {

    @SerializedName("scene_id")
    private String sceneId;

    /**
     * Only sceneId goes in this message's own body; userId and hostId are passed to the inherited
     * setters and config is set empty.
     */
    public SceneDeletePublish(String userId, String hostId, String sceneId) {
        this.sceneId = sceneId;
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("10014");
        setOpCode("d");
        setSubtype("lmiot-config");
        setType("config");
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }


}
