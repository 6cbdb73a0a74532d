/*
 * Carries one areaSystemId that the constructor sets, with no accessors and no BaseReq parent.
 */
package com.belvivia.baoli.model.req;

/**
 * APP智能模式筛选接口
 */
public class SmartAirReq {

    /**
     * areaSystemId : 2c9a8b1973b318310173b6c11ad70022
     */

    private String areaSystemId;

    public SmartAirReq(String areaSystemId) {
        this.areaSystemId = areaSystemId;
    }


}
