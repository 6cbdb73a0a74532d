/*
 * Request listing the scenes of a host and its reply. Publish reads with opCmd 10014 and opCode r,
 * the same opCmd that SceneCreatePublish writes with opCode w. Recv gives each scene's id, name
 * and image string from scene_id, scene_name and scene_img. Actions are not included; SceneDetail
 * fetches them.
 */
package com.taltatro.mqtt.sdk.bean.scene;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;
import java.util.List;

public class SceneList {

    public static class Publish extends DataPublish {

        public Publish(String userId, String hostId) {
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("10014");
            setOpCode("r");
            setSubtype("lmiot-config");
            setType("config");
        }
    }

    public static class Recv extends DataRecv {
        private List<Scene> config;

        public List<Scene> getConfig() {
            return config;
        }

        public static class Scene {
            @SerializedName("scene_id")
            private String id;
            @SerializedName("scene_name")
            private String name;
            @SerializedName("scene_img")
            private String img;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
