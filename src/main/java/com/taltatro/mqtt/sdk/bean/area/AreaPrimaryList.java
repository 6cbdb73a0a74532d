/*
 * Builds the read request for the area tree and maps its reply. Publish fixes every routing key in
 * its constructor, so a caller only passes the user and host ids. Recv is what Gson fills from the
 * reply's data object: config holds a list of top-level areas, and each area carries its own
 * nested child list, typed as AreaCreatePublish.AreaSecondary.
 */
package com.taltatro.mqtt.sdk.bean.area;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;
import java.util.List;

/**
 * Floors (primary areas) with their rooms: opcmd 10010, opcode r.
 */
public class AreaPrimaryList {

    public static class Publish extends DataPublish {

        public Publish(String userId, String hostId) {
            setUserId(userId);
            setHostId(hostId);
            // config is set to an empty string rather than left null, so under Gson's default of
            // dropping null fields the key is still sent.
            setConfig("");
            setOpCmd("10010");
            setOpCode("r");
            setSubtype("lmiot-config");
            setType("config");
        }
    }

    public static class Recv extends DataRecv {
        /**
         * Null when the reply has no config key; an empty JSON array gives an empty list.
         */
        private List<PrimaryArea> config;

        public List<PrimaryArea> getConfig() {
            return config;
        }

        public static class PrimaryArea {
            @SerializedName("area_id")
            private String id;
            @SerializedName("area_name")
            private String name;
            @SerializedName("area_img")
            private String img;
            private List<AreaCreatePublish.AreaSecondary> child;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public List<AreaCreatePublish.AreaSecondary> getChild() {
                return child;
            }

            public void setChild(List<AreaCreatePublish.AreaSecondary> child) {
                this.child = child;
            }
        }
    }
}
