/*
 * A pair of song id and name with no setters, filled by the constructor or by Gson when it parses
 * a song list.
 */
package com.taltatro.mqtt.sdk.bean.device.backgroundmusic;

public class SBKSong {
    private String id;
    private String name;

    public SBKSong(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
