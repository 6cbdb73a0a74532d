/*
 * Holds a list of buildings, each entry pairing a building id and name with the id of the
 * community it belongs to. The list is null until setList is called.
 */
package com.belvivia.baoli.model.abb;

import java.util.List;

public class AbbBuildRes {

    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public static class ListDTO {

        private String buildingId;
        private String buildingName;
        private String communityId;

        public String getBuildingId() {
            return buildingId;
        }

        public void setBuildingId(String buildingId) {
            this.buildingId = buildingId;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }

        public String getCommunityId() {
            return communityId;
        }

        public void setCommunityId(String communityId) {
            this.communityId = communityId;
        }

        @Override
        public String toString() {
            return buildingName;
        }
    }
}
