package com.luck.picture.lib.entity;

/**
 * Stand-in for PictureSelector 2.x's LocalMedia (see com.luck.picture.lib.PictureSelector): a
 * picked or taken picture, as a file in the app's cache. It is never cropped or compressed.
 */
public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getAndroidQToPath() {
        return path;
    }

    public boolean isCut() {
        return false;
    }

    public boolean isCompressed() {
        return false;
    }

    public String getCompressPath() {
        return null;
    }

    public String getCutPath() {
        return null;
    }
}
