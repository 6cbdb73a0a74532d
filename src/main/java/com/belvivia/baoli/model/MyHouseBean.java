/*
 * Holds a room's host id, room id and the building, unit and room names. toString joins the three
 * names with single spaces, so that text is what any widget printing the object shows.
 */
package com.belvivia.baoli.model;

/**
 * An approved room, as the area wheel shows it.
 */
public class MyHouseBean {

    private String hostId;
    private String roomId;
    private String roomName;
    private String buildName;
    private String unitName;

    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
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

    public String getBuildName() {
        return buildName;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    @Override
    public String toString() {
        // Null parts print as "null", e.g. building A, unit null and room 101 give "A null 101".
        return buildName + " " + unitName + " " + roomName;
    }
}
