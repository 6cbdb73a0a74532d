/*
 * Holds a list of meeting rooms, each with its bookings as time entries, plus an isOther flag. The
 * outer class, each room and each time entry implement Serializable, so the whole tree can be
 * serialized, provided the List objects placed in it are serializable too. The list field is named
 * data, yet getResultList reads it and setData writes it. Each time entry also carries an isSelect
 * flag that its sample comment does not list, and that flag starts false.
 */
package com.belvivia.baoli.model.res;

import java.io.Serializable;
import java.util.List;

/**
 * 会议室预定列表
 */
public class MeetingBookingListRes implements Serializable {


    /**
     * By JavaBeans naming, isOther and setOther describe a property called other, not isOther.
     */
    private boolean isOther;
    /**
     * Null until setData runs; it is read through getResultList, as no getData method exists.
     */
    private List<ResultListBean> data;

    public boolean isOther() {
        return isOther;
    }

    public void setOther(boolean other) {
        isOther = other;
    }

    /**
     * Returns the data list reference itself, so changes through it alter this object.
     */
    public List<ResultListBean> getResultList() {
        return data;
    }

    public void setData(List<ResultListBean> data) {
        this.data = data;
    }

    /**
     * One meeting room with its descriptive fields and the packVO list of its bookings, each a
     * TimeBean.
     */
    public static class ResultListBean implements Serializable {
        /**
         * meetingroomName : 会议室名字
         * subject : 会议主题
         * meetingroomImg : 会议室相关图片
         * area : 区域代码
         * meetingroomId : 2c9a8b1973b318310173b6c11ad70022
         * floor : 层代码
         * personNum : 最多容纳人数
         */

        private String area;
        private String subject;
        private String meetingroomImg;
        private String meetingroomName;
        /**
         * Capacity kept as text, so numeric comparison needs parsing that handles a non-numeric
         * value.
         */
        private String personNum;
        private String floor;
        private String meetingroomId;
        /**
         * Bookings for this room; null until setPackVO runs, so callers must handle both null and
         * an empty list.
         */
        private List<TimeBean> packVO;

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
         * Returns the stored list reference, not a copy.
         */
        public List<TimeBean> getPackVO() {
            return packVO;
        }

        public void setPackVO(List<TimeBean> packVO) {
            this.packVO = packVO;
        }

        /**
         * One booked time slot, with the booking person's id, name and phone plus start, end and
         * record times, all as strings.
         */
        public static class TimeBean implements Serializable {
            /**
             * bookPersonId : 当前预约人ID
             * endTime : 预约结束时间
             * bookPerson : 当前预约人名字
             * recordTime : 预约日期
             * startTime : 预约开始时间
             * tel : 1212
             */

            private String bookPersonId;
            /**
             * Times are stored as strings, so ordering slots depends on their text format, which
             * this class does not define.
             */
            private String endTime;
            private String bookPerson;
            private String recordTime;
            private String startTime;
            private String tel;
            /**
             * Starts false and changes only through setSelect; by bean naming the property is
             * called select.
             */
            private boolean isSelect;

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public String getBookPerson() {
                return bookPerson;
            }

            public void setBookPerson(String bookPerson) {
                this.bookPerson = bookPerson;
            }

            public String getBookPersonId() {
                return bookPersonId;
            }

            public void setBookPersonId(String bookPersonId) {
                this.bookPersonId = bookPersonId;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getRecordTime() {
                return recordTime;
            }

            public void setRecordTime(String recordTime) {
                this.recordTime = recordTime;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }
        }
    }
}
