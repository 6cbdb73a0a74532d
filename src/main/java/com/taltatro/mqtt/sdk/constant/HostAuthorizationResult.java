package com.taltatro.mqtt.sdk.constant;

/**
 * The "action" of a host authorization report.
 */
public enum HostAuthorizationResult {
    apply, pt_admin, agree, reject, delete;

    /**
     * An unknown action gives null.
     */
    public static HostAuthorizationResult get(String action) {
        for (HostAuthorizationResult result : values()) {
            if (result.name().equals(action)) {
                return result;
            }
        }
        return null;
    }
}
