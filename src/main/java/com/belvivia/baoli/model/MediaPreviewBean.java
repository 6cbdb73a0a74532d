/*
 * A single file path, Serializable so it can be passed in an Intent extra or Bundle.
 */
package com.belvivia.baoli.model;

import java.io.Serializable;

public class MediaPreviewBean implements Serializable {

    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
