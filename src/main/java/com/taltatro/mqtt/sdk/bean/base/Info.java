/*
 * Wrapper that Gson maps to an object with a single info key, whose value holds two strings, os
 * and type; both are null when absent from the JSON.
 */
package com.taltatro.mqtt.sdk.bean.base;

/**
 * The second attribute of a message: {"info":{"os":...,"type":...}}.
 */
public class Info {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {
        private String os;
        private String type;

        public String getOs() {
            return os;
        }

        public void setOs(String os) {
            this.os = os;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
