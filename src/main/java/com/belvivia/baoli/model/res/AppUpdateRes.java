/*
 * Holds an integer version code, a version name, a download URL and a text content field, each
 * with a getter and a setter.
 */
package com.belvivia.baoli.model.res;

/**
 * The newest version the backend offers, and where to fetch it.
 */
public class AppUpdateRes {

    /**
     * versionCode is an int and versionName a String, matching the types in CheckVersionReq, so
     * the two codes can be compared numerically.
     */
    private int versionCode;
    private String versionName;
    private String downloadUrl;
    private String content;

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

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
