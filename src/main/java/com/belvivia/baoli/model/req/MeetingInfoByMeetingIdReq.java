/*
 * Carries a meetingroomBookId that is given at construction and can be read or replaced through
 * its getter and setter; it stands alone rather than extending BaseReq.
 */
package com.belvivia.baoli.model.req;

/**
 * 根据会议id获取参会人员信息
 */
public class MeetingInfoByMeetingIdReq {

    /**
     * meetingroomBookId : ID
     */

    private String meetingroomBookId;

    public MeetingInfoByMeetingIdReq(String meetingroomBookId) {
        this.meetingroomBookId = meetingroomBookId;
    }

    public String getMeetingroomBookId() {
        return meetingroomBookId;
    }

    public void setMeetingroomBookId(String meetingroomBookId) {
        this.meetingroomBookId = meetingroomBookId;
    }

}
