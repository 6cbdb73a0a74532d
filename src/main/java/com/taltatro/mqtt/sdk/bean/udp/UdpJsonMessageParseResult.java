/*
 * Holds a parsed UDP message's command and JSON object; with no setters, both are fixed after
 * construction and may be null.
 */
package com.taltatro.mqtt.sdk.bean.udp;

import com.google.gson.JsonObject;

/**
 * A UDP message's head.cmd and its first data object.
 */
public class UdpJsonMessageParseResult {
    private String cmd;
    private JsonObject jsonObject;

    public UdpJsonMessageParseResult(String cmd, JsonObject jsonObject) {
        this.cmd = cmd;
        this.jsonObject = jsonObject;
    }

    public String getCmd() {
        return cmd;
    }

    public JsonObject getJsonObject() {
        return jsonObject;
    }
}
