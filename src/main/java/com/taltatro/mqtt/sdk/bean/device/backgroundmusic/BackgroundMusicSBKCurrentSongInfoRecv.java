/*
 * Reads a player reply whose value is an object rather than a string. Gson fills Info from that
 * object, giving state, artist, id, name, path and volume.
 */
package com.taltatro.mqtt.sdk.bean.device.backgroundmusic;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

public class BackgroundMusicSBKCurrentSongInfoRecv extends DataRecv {
    @SerializedName("device_id")
    private String deviceId;
    private Info value;

    public String getDeviceId() {
        return deviceId;
    }

    public Info getValue() {
        return value;
    }

    /**
     * The nested object under value. All six fields are private strings with getters only, so they
     * are set only when Gson parses a reply.
     */
    public static class Info {
        private String stat;
        private String artist;
        private String id;
        private String name;
        private String path;
        private String volume;

        public String getStat() {
            return stat;
        }

        public String getArtist() {
            return artist;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }

        public String getVolume() {
            return volume;
        }
    }
}
