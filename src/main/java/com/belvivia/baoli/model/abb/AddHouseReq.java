/*
 * Collects a house registration in one request: the cell, building, unit and room, each given by
 * both id and name, the person's role, their real name, identity card number and phone, and a
 * userId. No constructor is declared, so every string starts as null and userRole starts as 0
 * until its setter is called.
 */
package com.belvivia.baoli.model.abb;

public class AddHouseReq {

    /**
     * Each place comes as an id and a name side by side; the class does not check that they match,
     * so callers must set both from the same selected entry.
     */
    private String cellId;
    private String cellName;
    private String buildingId;
    private String buildingName;
    private String unitId;
    private String unitName;
    private String roomId;
    private String roomName;
    /**
     * A plain int; a role that is never set goes out as 0, which cannot be told apart from a role
     * whose code is 0.
     */
    private int userRole;
    private String trueName;
    private String identityCard;
    private String phone;
    private String userId;

    public String getCellId() {
        return cellId;
    }

    public void setCellId(String cellId) {
        this.cellId = cellId;
    }

    public String getCellName() {
        return cellName;
    }

    public void setCellName(String cellName) {
        this.cellName = cellName;
    }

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

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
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

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
