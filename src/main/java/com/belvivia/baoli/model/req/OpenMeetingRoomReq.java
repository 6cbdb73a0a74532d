/*
 * Holds one meetingroomId on top of the empty BaseReq; the constructor requires the id up front,
 * and the getter and setter read or replace it later.
 */
package com.belvivia.baoli.model.req;

import com.belvivia.baoli.model.base.BaseReq;

public class OpenMeetingRoomReq extends BaseReq {

    /**
     * meetingroomId : 2c9a8aef71ab8e6501722ce81e060130
     */

    private String meetingroomId;

    public OpenMeetingRoomReq(String meetingroomId) {
        this.meetingroomId = meetingroomId;
    }

    public String getMeetingroomId() {
        return meetingroomId;
    }

    public void setMeetingroomId(String meetingroomId) {
        this.meetingroomId = meetingroomId;
    }

}
