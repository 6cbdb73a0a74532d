/*
 * Holds a gateway's update progress read from JSON, with host_id mapped to hostId and progress
 * read by its own name.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.google.gson.annotations.SerializedName;

public class HostUpdateProgressRecv {

    /**
     * host_id : 00124B001884A126
     * progress : 100
     */

    @SerializedName("host_id")
    private String hostId;
    /**
     * Starts at -1, so a reply without a progress key leaves -1 rather than 0.
     */
    private int progress = -1;

    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

}
