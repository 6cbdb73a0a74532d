/*
 * Describes one meeting room and its bookings: the room's fields sit at the top level, and each
 * booking is a PackVOBean in the packVO list. It has the same room fields as
 * MeetingBookingListRes.ResultListBean, but each booking here also carries its meetingroomBookId,
 * and neither this class nor its nested class implements Serializable. All values are strings held
 * as given, with plain getters and setters.
 */
package com.belvivia.baoli.model.res;

import java.util.List;

/**
 * 会议室预定情况接口
 */
public class MeetingBookingStatusRes {

    /**
     * meetingroomName : 会议室名称
     * subject : 主题
     * meetingroomImg : 描述图片
     * area : 所在区域代码
     * meetingroomId : 2c9a8aef71ab8e6501722ce81e060130
     * floor : 所在的层代码
     * personNum : 容纳人数
     */

    private String area;
    private String subject;
    private String meetingroomImg;
    private String meetingroomName;
    /**
     * Capacity as text; numeric use needs parsing that tolerates non-numeric content.
     */
    private String personNum;
    private String floor;
    private String meetingroomId;
    /**
     * Bookings for this room; null until setPackVO runs, so callers must handle null as well as an
     * empty list.
     */
    private List<PackVOBean> packVO;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMeetingroomImg() {
        return meetingroomImg;
    }

    public void setMeetingroomImg(String meetingroomImg) {
        this.meetingroomImg = meetingroomImg;
    }

    public String getMeetingroomName() {
        return meetingroomName;
    }

    public void setMeetingroomName(String meetingroomName) {
        this.meetingroomName = meetingroomName;
    }

    public String getPersonNum() {
        return personNum;
    }

    public void setPersonNum(String personNum) {
        this.personNum = personNum;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getMeetingroomId() {
        return meetingroomId;
    }

    public void setMeetingroomId(String meetingroomId) {
        this.meetingroomId = meetingroomId;
    }

    /**
     * Returns the stored list reference itself, so changes through it alter this object.
     */
    public List<PackVOBean> getPackVO() {
        return packVO;
    }

    public void setPackVO(List<PackVOBean> packVO) {
        this.packVO = packVO;
    }

    /**
     * One booking of the room, identified by meetingroomBookId, a field that TimeBean in the list
     * model lacks.
     */
    public static class PackVOBean {
        /**
         * meetingroomBookId : 2c9a8b1975515cad0175519e9cb20012
         * bookPersonId : 2c9a899671fbadf60171fbbf5ed40009
         * endTime : 预约会议结束时间
         * bookPerson : 预约会议的人
         * recordTime : 记录预约的时间
         * startTime : 预约会议开始时间
         * tel : 联系电话
         */

        private String meetingroomBookId;
        /**
         * Id of the person who made the booking, stored alongside that person's name in
         * bookPerson.
         */
        private String bookPersonId;
        private String endTime;
        private String bookPerson;
        private String recordTime;
        /**
         * Start and end times stay as strings, so comparing or sorting them relies on their text
         * format.
         */
        private String startTime;
        private String tel;

        /**
         * Returns the same kind of id that MeetingInfoByMeetingIdReq and the booking response
         * classes carry as meetingroomBookId.
         */
        public String getMeetingroomBookId() {
            return meetingroomBookId;
        }

        public void setMeetingroomBookId(String meetingroomBookId) {
            this.meetingroomBookId = meetingroomBookId;
        }

        public String getBookPerson() {
            return bookPerson;
        }

        public void setBookPerson(String bookPerson) {
            this.bookPerson = bookPerson;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public String getBookPersonId() {
            return bookPersonId;
        }

        public void setBookPersonId(String bookPersonId) {
            this.bookPersonId = bookPersonId;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
