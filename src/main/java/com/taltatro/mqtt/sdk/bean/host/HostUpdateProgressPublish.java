/*
 * Request for a host's update progress: userId and hostId come from the caller, type is app,
 * opCode is r, and the rest are empty.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

public class HostUpdateProgressPublish extends DataPublish {

    public HostUpdateProgressPublish(String userId, String hostId) {
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("");
        setOpCode("r");
        setSubtype("");
        setType("app");
    }
}
