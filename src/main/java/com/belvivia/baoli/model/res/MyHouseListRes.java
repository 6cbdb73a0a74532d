/*
 * Holds a list of houses, each with an entry id, a state and a role, the cell, building, unit and
 * room names, plus a roomId, a hostId and a buildingType string. The list stays null until setList
 * is called.
 */
package com.belvivia.baoli.model.res;

import java.util.List;

public class MyHouseListRes {

    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public static class ListDTO {

        /**
         * Unlike the entries of MyHouseApprovalListRes, these carry a roomId and a hostId beside
         * the display names, and a cellName as well.
         */
        private String id;
        /**
         * state and userRole are ints that read 0 until set; no values for them are defined in
         * this class.
         */
        private int state;
        private int userRole;
        private String cellName;
        private String buildingName;
        private String unitName;
        private String roomName;
        private String roomId;
        private String hostId;
        /**
         * buildingType is kept as a String, so comparisons on it must use equals rather than ==.
         */
        private String buildingType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getUserRole() {
            return userRole;
        }

        public void setUserRole(int userRole) {
            this.userRole = userRole;
        }

        public String getCellName() {
            return cellName;
        }

        public void setCellName(String cellName) {
            this.cellName = cellName;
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

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getHostId() {
            return hostId;
        }

        public void setHostId(String hostId) {
            this.hostId = hostId;
        }

        public String getBuildingType() {
            return buildingType;
        }

        public void setBuildingType(String buildingType) {
            this.buildingType = buildingType;
        }
    }
}
