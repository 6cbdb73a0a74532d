/*
 * Describes an uploaded file through an attachId, a youKey and an imgUrl, each a plain string with
 * its own getter and setter.
 */
package com.belvivia.baoli.model.res;

/**
 * 文件上传返回实体类
 */
public class FileUploadRes {

    /**
     * attachId : 2c9a8d0c7aff8dea017affcb2fbc0082
     * youKey : 2019-08-16/e9040f14-19f0-4bf6-b61c-27b46f336ca3.png
     */

    private String attachId;
    private String youKey;
    /**
     * Not listed in the sample above; it stays null until setImgUrl is called.
     */
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getYouKey() {
        return youKey;
    }

    public void setYouKey(String youKey) {
        this.youKey = youKey;
    }

}
