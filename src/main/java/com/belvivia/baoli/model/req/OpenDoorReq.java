/*
 * Carries a doorKey string on top of the empty BaseReq; the constructor supplies it, and a getter
 * and setter expose it.
 */
package com.belvivia.baoli.model.req;

import com.belvivia.baoli.model.base.BaseReq;

/**
 * 打开门禁信息接口参数
 */
public class OpenDoorReq extends BaseReq {

    /**
     * doorKey : dirver10
     */

    private String doorKey;

    public OpenDoorReq(String doorKey) {
        this.doorKey = doorKey;
    }

    public String getDoorKey() {
        return doorKey;
    }

    public void setDoorKey(String doorKey) {
        this.doorKey = doorKey;
    }

}
