/*
 * Carries one systemId that only the constructor sets; unlike most request classes here it does
 * not extend BaseReq.
 */
package com.belvivia.baoli.model.req;

/**
 * 默认门禁
 */
public class BasDoorListReq{

    /**
     * systemId : 2c9a899671d6aa8c0171d6bf11510001
     */

    private String systemId;

    public BasDoorListReq(String systemId) {
        this.systemId = systemId;
    }
}
