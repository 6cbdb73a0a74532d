package com.taltatro.mqtt.sdk.bean.host;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

/**
 * Turns every device of the host on (0100A) or off (0100B).
 */
public class HostControlAllDevicesPublish extends DataPublish {

    public HostControlAllDevicesPublish(String userId, String hostId, String opCmd) {
        setUserId(userId);
        setHostId(hostId);
        setConfig("");
        setOpCmd(opCmd);
        setOpCode("x");
        setSubtype("zigbee");
        setType("app");
    }
}
