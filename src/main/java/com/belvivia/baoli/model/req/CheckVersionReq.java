/*
 * Holds an integer version code and a version name, both set by the constructor and changeable
 * through setters.
 */
package com.belvivia.baoli.model.req;

/**
 * The installed version, sent to the update check.
 */
public class CheckVersionReq {

    private int versionCode;
    private String versionName;

    /**
     * Only the two-argument constructor exists, so both values must be given when the object is
     * built.
     */
    public CheckVersionReq(int versionCode, String versionName) {
        this.versionCode = versionCode;
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
