/*
 * Holds a list of units, each naming a unit and recording through ids which community and building
 * it belongs to. The list stays null until setList runs.
 */
package com.belvivia.baoli.model.abb;

import java.util.List;

public class AbbUnitRes {

    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public static class ListDTO {

        /**
         * Each entry repeats the parent communityId and buildingId, so an entry alone names both
         * of its parents.
         */
        private String unitId;
        private String unitName;
        private String communityId;
        private String buildingId;

        public String getUnitId() {
            return unitId;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getCommunityId() {
            return communityId;
        }

        public void setCommunityId(String communityId) {
            this.communityId = communityId;
        }

        public String getBuildingId() {
            return buildingId;
        }

        public void setBuildingId(String buildingId) {
            this.buildingId = buildingId;
        }

        @Override
        public String toString() {
            return unitName;
        }
    }
}
