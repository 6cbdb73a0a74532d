/*
 * Holds one meeting-room booking: room, time range, booker and status values, plus a nested
 * MeetingStatus enum that turns integer status codes into named states. The only constructor takes
 * the booking id, so every instance starts with that key set while every other String field starts
 * null. All fields are plain values with no checks, so callers must handle nulls and unparsed
 * strings themselves.
 */
package com.belvivia.baoli.model.res;

public class RecentMeetingRes
{


    private String bookStatus;

    private String adress;
    private String bookUserId;
    /**
     * Start and end times are kept as raw strings; nothing here parses or compares them, so their
     * order is not enforced.
     */
    private String startTime;
    private String endTime;
    private String meetingroomId;
    private String subject;



    private String meetingroomName;
    /**
     * Unlike the string fields, floor, num and bookCode are primitives, so a value that was never
     * set reads as 0 rather than null.
     */
    private int floor;
    private int num;
    private int bookCode;
    private String preBookPerson;
    private String meetingroomBookId  ;

    public int getNum()
    {
        return num;
    }

    public void setNum(int num)
    {
        this.num = num  ;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    private String type;

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    private String title ;

    public String getMeetingroomBookId()
    {
        return meetingroomBookId;
    }

    public void setMeetingroomBookId(String meetingroomBookId)
    {
        this.meetingroomBookId = meetingroomBookId;
    }

    private String bookTel;

    public String getBookTel()
    {
        return bookTel;
    }

    public void setBookTel(String  bookTel)
    {
        this.bookTel = bookTel;
    }

    /**
     * There is no no-argument constructor, so any code that builds an instance must supply the
     * booking id; setMeetingroomBookId can replace it later.
     */
    public RecentMeetingRes(String meetingroomBookId)
    {
        this.meetingroomBookId = meetingroomBookId;
    }

    public String getMeetingroomId()
    {
        return meetingroomId;
    }

    public void setMeetingroomId(String meetingroomId)
    {
        this.meetingroomId = meetingroomId;
    }




    public String getBookStatus() {
        return bookStatus;
    }

    public void setBookStatus(String bookStatus) {
        this.bookStatus = bookStatus;
    }



    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    private String recordTime;




    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }






    public String getBookUserId() {
        return bookUserId;
    }

    public void setBookUserId(String bookUserId) {
        this.bookUserId = bookUserId;
    }





    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }





    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }



    public String getMeetingroomName() {
        return meetingroomName;
    }

    public void setMeetingroomName(String meetingroomName) {
        this.meetingroomName = meetingroomName;
    }



    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }




    public String getPreBookPerson() {
        return preBookPerson;
    }

    public void setPreBookPerson(String preBookPerson) {
        this.preBookPerson = preBookPerson;
    }


    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }


    public int getBookCode() {
        return bookCode;
    }

    public void setBookCode(int bookCode) {
        this.bookCode = bookCode;
    }


    /**
     * Each constant's state equals its position in the list, from 0 for ALL to 5 for Seize.
     */
    public enum MeetingStatus
    {
        ALL(0),
        Finish(1),
        Cancel(2),
        UnStart(3),
        Starting(4),
        Seize(5);

        private int state;

        MeetingStatus(int state) {
            this.state = state;
        }

        /**
         * Matches fixed literals rather than each constant's state, so parseValue(3) gives
         * UnStart, while any value outside 0 to 5, such as -1 or 6, gives null, which callers must
         * check before use.
         */
        public static MeetingStatus parseValue(int value)
        {
            switch (value)
            {
                case 0:
                    return ALL;
                case 1:
                    return Finish;
                case 2:
                    return Cancel;
                case 3:
                    return UnStart;
                case 4:
                    return Starting;
                case 5:
                    return Seize;

                default:
                    return null;
            }
        }

        public int getState() {
            return state;
        }

        /**
         * Enum constants are single shared instances, so a change made here is seen everywhere
         * that constant is used, while parseValue keeps mapping the original literals.
         */
        public void setState(int state) {
            this.state = state;
        }
    }
}
