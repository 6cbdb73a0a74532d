package com.taltatro.mqtt.sdk.constant;

/**
 * A third-party account: prefix goes before "_" in the account id and is sent as the remark; type
 * is the register type.
 */
public enum ThirdPartyUserType {
    wechat("wx", "wechat");

    public final String prefix;
    public final String type;

    ThirdPartyUserType(String prefix, String type) {
        this.prefix = prefix;
        this.type = type;
    }
}
