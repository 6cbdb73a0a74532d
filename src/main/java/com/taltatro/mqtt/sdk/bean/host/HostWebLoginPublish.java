/*
 * Web login request for a host: userId and hostId come from the caller, type is app, and config,
 * opCmd, opCode and subtype are empty.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

public class HostWebLoginPublish extends DataPublish {

    public HostWebLoginPublish(String userId, String hostId) {
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("");
        setOpCode("");
        setSubtype("");
        setType("app");
    }
}
