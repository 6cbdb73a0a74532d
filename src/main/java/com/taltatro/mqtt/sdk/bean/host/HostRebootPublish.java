/*
 * Sends a system request on command 01007 with op code x and the lmiot-system subtype, carrying
 * only the user and host ids.
 */
package com.taltatro.mqtt.sdk.bean.host;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

public class HostRebootPublish extends DataPublish {

    public HostRebootPublish(String userId, String hostId) {
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd("01007");
        setOpCode("x");
        setSubtype("lmiot-system");
        setType("system");
    }
}
