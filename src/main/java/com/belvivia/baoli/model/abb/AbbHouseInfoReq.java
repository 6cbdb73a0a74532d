/*
 * Carries a cell id plus an optional building id and unit id; the three constructors set these as
 * nested prefixes, from the cell alone up to all three.
 */
package com.belvivia.baoli.model.abb;

public class AbbHouseInfoReq {

    private String cellId;
    private String buildingId;
    private String unitId;

    /**
     * Sets only cellId; buildingId and unitId remain null.
     */
    public AbbHouseInfoReq(String cellId) {
        this.cellId = cellId;
    }

    /**
     * Leaves unitId null; only the three-argument constructor sets every field, and the setters
     * can fill the rest later.
     */
    public AbbHouseInfoReq(String cellId, String buildingId) {
        this.cellId = cellId;
        this.buildingId = buildingId;
    }

    public AbbHouseInfoReq(String cellId, String buildingId, String unitId) {
        this.cellId = cellId;
        this.buildingId = buildingId;
        this.unitId = unitId;
    }

    public String getCellId() {
        return cellId;
    }

    public void setCellId(String cellId) {
        this.cellId = cellId;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}
