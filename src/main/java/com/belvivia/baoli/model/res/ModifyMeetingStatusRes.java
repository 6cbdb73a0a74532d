/*
 * Holds one meetingroomBookId string, read and replaced through a plain getter and setter pair.
 */
package com.belvivia.baoli.model.res;

public class ModifyMeetingStatusRes {

    /**
     * meetingroomBookId : ID
     */

    private String meetingroomBookId;

    public String getMeetingroomBookId() {
        return meetingroomBookId;
    }

    public void setMeetingroomBookId(String meetingroomBookId) {
        this.meetingroomBookId = meetingroomBookId;
    }

}
