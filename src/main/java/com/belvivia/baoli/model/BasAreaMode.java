/*
 * Serializable holder pairing a floor and an area, each with a system id and a display name; all
 * four are set in one constructor and can be changed later.
 */
package com.belvivia.baoli.model;

import java.io.Serializable;

public class BasAreaMode implements Serializable {
    private String floorSystemId;
    private String areaSystemId;
    private String floorName;
    private String areaName;

    /**
     * The only constructor; it takes all four values in floor-id, area-id, floor-name, area-name
     * order, so swapped arguments of the same type compile silently.
     */
    public BasAreaMode(String floorSystemId, String areaSystemId, String floorName, String areaName) {
        this.floorSystemId = floorSystemId;
        this.areaSystemId = areaSystemId;
        this.floorName = floorName;
        this.areaName = areaName;
    }

    public String getFloorSystemId() {
        return floorSystemId;
    }

    public void setFloorSystemId(String floorSystemId) {
        this.floorSystemId = floorSystemId;
    }

    public String getAreaSystemId() {
        return areaSystemId;
    }

    public void setAreaSystemId(String areaSystemId) {
        this.areaSystemId = areaSystemId;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
