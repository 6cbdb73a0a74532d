package com.belvivia.baoli.model;

/**
 * The floor the map page shows: sent to its changeArea().
 */
public class ChangeAreaBean {

    private String hostId;
    private int areaType;

    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public int getAreaType() {
        return areaType;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }
}
