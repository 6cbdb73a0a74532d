/*
 * Describes one house record: its id and state, the cell, building, unit and room by name only,
 * and the person's real name, identity card number, phone and role. No ids of the places are held,
 * so a caller that needs those must keep them from elsewhere.
 */
package com.belvivia.baoli.model.abb;

public class HouseDetailRes {

    private String id;
    /**
     * state is a plain int with no values defined here; it stays 0 if never set.
     */
    private int state;
    private String cellName;
    private String buildingName;
    private String unitName;
    private String roomName;
    private String trueName;
    private String identityCard;
    private String phone;
    /**
     * userRole likewise defaults to 0 and is not tied to AbbRole in this class.
     */
    private int userRole;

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

    public int getUserRole() {
        return userRole;
    }

    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }
}
