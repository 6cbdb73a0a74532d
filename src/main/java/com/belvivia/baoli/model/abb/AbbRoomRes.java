/*
 * Holds a list of houses, each with a houseId and a houseNo; the list is null until setList is
 * called.
 */
package com.belvivia.baoli.model.abb;

import java.util.List;

public class AbbRoomRes {

    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public static class ListDTO {

        private String houseId;
        private String houseNo;

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getHouseNo() {
            return houseNo;
        }

        public void setHouseNo(String houseNo) {
            this.houseNo = houseNo;
        }

        @Override
        public String toString() {
            return houseNo;
        }
    }
}
