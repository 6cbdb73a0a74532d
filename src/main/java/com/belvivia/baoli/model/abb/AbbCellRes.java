/*
 * Holds a list of communities, each with an id and a display name; the list stays null until
 * setList runs.
 */
package com.belvivia.baoli.model.abb;

import java.util.List;

public class AbbCellRes {

    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public static class ListDTO {

        private String communityId;
        private String communityName;

        public String getCommunityId() {
            return communityId;
        }

        public void setCommunityId(String communityId) {
            this.communityId = communityId;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        @Override
        public String toString() {
            return communityName;
        }
    }
}
