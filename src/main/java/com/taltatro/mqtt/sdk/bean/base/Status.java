package com.taltatro.mqtt.sdk.bean.base;

/**
 * The first attribute of a message: {"status":{"errcode":...}}. Requests send it empty.
 */
public class Status {
    private StatusBean status;

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public static class StatusBean {
        private String errcode;

        public String getErrcode() {
            return errcode;
        }

        public void setErrcode(String errcode) {
            this.errcode = errcode;
        }
    }
}
