package com.belvivia.baoli.base.permission;

/**
 * The answer for one permission, or for several combined: granted only if all are granted;
 * shouldShowRequestPermissionRationale if any denied one may still be asked for again.
 */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
