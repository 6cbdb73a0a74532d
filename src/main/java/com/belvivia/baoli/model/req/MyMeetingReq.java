/*
 * Adds a selectType code to the paging fields inherited from BasePageReq.
 */
package com.belvivia.baoli.model.req;

import com.belvivia.baoli.model.base.BasePageReq;

public class MyMeetingReq extends BasePageReq {

    /**
     * 0 我发起的   1 我参加的  2我的
     */
    private int selectType;

    /**
     * Reads 0 if setSelectType was never called, because int fields default to zero, and the field
     * comment lists 0 as its first option.
     */
    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

}
