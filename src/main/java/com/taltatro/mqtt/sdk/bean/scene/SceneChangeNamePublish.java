/*
 * Builds the Gson-mapped request that renames a scene: scene_id and scene_name carry the target
 * and its new name, while the constructor fills the inherited header with fixed values.
 */
package com.taltatro.mqtt.sdk.bean.scene;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

public class SceneChangeNamePublish extends DataPublish {

    @SerializedName("scene_id")
    private String sceneId;
    @SerializedName("scene_name")
    private String sceneName;

    /**
     * Shares op command 10014, subtype and type with SceneDeletePublish, and only the op code
     * differs ("u" here, "d" there), so edit both together.
     */
    public SceneChangeNamePublish(String userId, String hostId, String sceneId, String sceneName) {
        this.sceneId = sceneId;
        this.sceneName = sceneName;

        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("10014");
        setOpCode("u");
        setSubtype("lmiot-config");
        setType("config");
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }


}
