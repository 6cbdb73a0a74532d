/*
 * Builds a write to one attribute of a 485 air controller. A single constructor fills both the
 * device fields of _485Publish and the inherited routing fields.
 */
package com.taltatro.mqtt.sdk.bean.device._485.air_controller;

import com.taltatro.mqtt.sdk.bean.device._485._485Publish;

public class AirControllerControl {

    /**
     * Writes one attribute (key) of a 485 air controller: op code "w", op_cmd "10000", subcmd key.
     */
    public static class Publish extends _485Publish {

        /**
         * key becomes the subcmd and value its new value. subType goes to the routing subtype,
         * which is separate from deviceSubType.
         */
        public Publish(String userId, String hostId, String deviceId, String deviceType, String deviceSubType, String commMode, String subType, String key, String value) {
            setCommMode(commMode);
            setDeviceId(deviceId);
            setDeviceSubtype(deviceSubType);
            setDeviceType(deviceType);
            setSubCmd(key);
            setValue(value);
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("10000");
            setOpCode("w");
            setSubtype(subType);
            setType("app");
        }
    }
}
