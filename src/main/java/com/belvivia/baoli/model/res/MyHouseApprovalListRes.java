/*
 * Holds a list of house approval entries, each giving an entry id, the person's real name and
 * phone, the building, unit and room names, a role and a state. The list is null until setList
 * runs.
 */
package com.belvivia.baoli.model.res;

import java.util.List;

public class MyHouseApprovalListRes {

    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public static class ListDTO {

        /**
         * Places appear by name only, with no cell name and no ids beyond the entry's own id, so
         * that id is the only key an entry carries.
         */
        private String id;
        private String trueName;
        private String phone;
        private String buildingName;
        private String unitName;
        private String roomName;
        /**
         * userRole and state are plain ints with no values defined here, and both are 0 until set.
         */
        private int userRole;
        private int state;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTrueName() {
            return trueName;
        }

        public void setTrueName(String trueName) {
            this.trueName = trueName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public int getUserRole() {
            return userRole;
        }

        public void setUserRole(int userRole) {
            this.userRole = userRole;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
