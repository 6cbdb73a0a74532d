/*
 * Carries a single boolean flag, enable, read through isEnable and false until setEnable is
 * called.
 */
package com.belvivia.baoli.model;

public class WebViewBackEnableBean {

    private boolean enable;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
