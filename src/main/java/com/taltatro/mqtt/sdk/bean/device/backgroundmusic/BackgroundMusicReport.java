/*
 * Collects a player's state in one mutable object keyed by host and device, with every value held
 * as a string. The host and device ids are fixed at construction and have no setters. The other
 * eight fields are filled one at a time through their setters.
 */
package com.taltatro.mqtt.sdk.bean.device.backgroundmusic;

/**
 * A background music player's pushed state; unset fields stay null.
 */
public class BackgroundMusicReport {
    private String hostId;
    private String deviceId;
    private String playState;
    private String loopModel;
    /**
     * Volume and progress are strings, so no numeric range is enforced here.
     */
    private String volume;
    private String progress;
    private String artist;
    /**
     * Each setter changes only its own field. A caller updating the song must set id, name and
     * path together to keep them consistent with each other.
     */
    private String songId;
    private String songName;
    private String songPath;

    /**
     * This is the only constructor, so a report cannot be created without both identity values.
     */
    public BackgroundMusicReport(String hostId, String deviceId) {
        this.hostId = hostId;
        this.deviceId = deviceId;
    }

    public String getHostId() {
        return hostId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getPlayState() {
        return playState;
    }

    public void setPlayState(String playState) {
        this.playState = playState;
    }

    public String getLoopModel() {
        return loopModel;
    }

    public void setLoopModel(String loopModel) {
        this.loopModel = loopModel;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getSongPath() {
        return songPath;
    }

    public void setSongPath(String songPath) {
        this.songPath = songPath;
    }
}
