/*
 * Holds a bannerId and a fromToNotice value, both set together by the constructor and afterwards
 * readable and replaceable through plain getters and setters.
 */
package com.belvivia.baoli.model.req;

import com.belvivia.baoli.model.base.BaseReq;

public class BannerInfoReq extends BaseReq {

    /**
     * bannerId : 2c9a997b703da4b90170444f79220940
     * fromToNotice : app
     */

    private String bannerId;
    private String fromToNotice;

    /**
     * Takes both values at once; declaring this constructor removes the implicit no-argument one,
     * so every instance starts from what the caller passes, null included.
     */
    public BannerInfoReq(String bannerId, String fromToNotice) {
        this.bannerId = bannerId;
        this.fromToNotice = fromToNotice;
    }

    public String getBannerId() {
        return bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public String getFromToNotice() {
        return fromToNotice;
    }

    public void setFromToNotice(String fromToNotice) {
        this.fromToNotice = fromToNotice;
    }
}
