/*
 * Holds the meetingroomBookId of a booking, read and written through a plain getter and setter.
 */
package com.belvivia.baoli.model.res;

public class BookMeetingRes {

    /**
     * meetingroomBookId : 8a88d2cd632d3c600163f3fce3f609a9
     */

    private String meetingroomBookId;

    public String getMeetingroomBookId() {
        return meetingroomBookId;
    }

    public void setMeetingroomBookId(String meetingroomBookId) {
        this.meetingroomBookId = meetingroomBookId;
    }

}
