/*
 * Holds a list of device entries, each a flat ListDTO of ids, names, timestamps, images and other
 * attributes. Many attributes are typed Object and deviceList is List<?>, so no element or value
 * type is fixed here and readers must check or cast whatever value was stored. Every getter
 * returns the stored reference or null; no field is validated.
 */
package com.belvivia.baoli.model.abb;

import java.util.List;

public class AbbModeListRes {

    /**
     * Null until setList is called, so an empty list and a missing list are two different states
     * callers must both handle.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through getList.
     */
    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * Static nested class, so entries can be created without an AbbModeListRes instance.
     */
    public static class ListDTO {

        private String deviceId;
        private String deviceName;
        /**
         * Object-typed, so whatever value of any class was stored comes back unchanged; check its
         * type before comparing or casting.
         */
        private Object zoneId;
        private Object deviceTypeId;
        /**
         * Timestamps are kept as raw strings with no parsing or format check.
         */
        private String createTime;
        private String updateTime;
        private String hostId;
        /**
         * hengZuobiao and zongZuobiao are both Object-typed, so their numeric or text form is not
         * fixed here.
         */
        private Object hengZuobiao;
        private Object zongZuobiao;
        /**
         * Element type is unknown; items read from it are plain Object.
         */
        private List<?> deviceList;
        private Object houseTypeName;
        private Object roomName;
        private Object roomId;
        private Object cellName;
        private Object buildingName;
        private Object unitName;
        /**
         * The four image fields and upDown are untyped Objects, with no check that they hold URLs
         * or any other form.
         */
        private Object upImage;
        private Object downImage;
        private Object upDown;
        private Object openImage;
        private Object closeImage;
        private Object deviceType;
        /**
         * Unlike deviceTypeId and deviceType, this type id is a String.
         */
        private String mcDeviceTypeId;
        private String areaId;
        private String parentId;
        private Object groupId;
        /**
         * havaGroup is a String rather than a boolean, so any test on it is a text comparison.
         */
        private String havaGroup;
        /**
         * params is an untyped Object, so its shape is not fixed here.
         */
        private Object params;

        /**
         * Plain getters and setters follow with no checks; a getter for an unset field returns
         * null.
         */
        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public Object getZoneId() {
            return zoneId;
        }

        public void setZoneId(Object zoneId) {
            this.zoneId = zoneId;
        }

        public Object getDeviceTypeId() {
            return deviceTypeId;
        }

        public void setDeviceTypeId(Object deviceTypeId) {
            this.deviceTypeId = deviceTypeId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * hostId, areaId and parentId are plain Strings, stored and returned unchanged.
         */
        public String getHostId() {
            return hostId;
        }

        public void setHostId(String hostId) {
            this.hostId = hostId;
        }

        public Object getHengZuobiao() {
            return hengZuobiao;
        }

        public void setHengZuobiao(Object hengZuobiao) {
            this.hengZuobiao = hengZuobiao;
        }

        public Object getZongZuobiao() {
            return zongZuobiao;
        }

        public void setZongZuobiao(Object zongZuobiao) {
            this.zongZuobiao = zongZuobiao;
        }

        /**
         * Returns the list itself, so changes made through it alter this entry.
         */
        public List<?> getDeviceList() {
            return deviceList;
        }

        public void setDeviceList(List<?> deviceList) {
            this.deviceList = deviceList;
        }

        public Object getHouseTypeName() {
            return houseTypeName;
        }

        public void setHouseTypeName(Object houseTypeName) {
            this.houseTypeName = houseTypeName;
        }

        public Object getRoomName() {
            return roomName;
        }

        public void setRoomName(Object roomName) {
            this.roomName = roomName;
        }

        /**
         * roomId is Object-typed although other ids here such as deviceId and areaId are Strings,
         * so it cannot be compared to them without a type check.
         */
        public Object getRoomId() {
            return roomId;
        }

        public void setRoomId(Object roomId) {
            this.roomId = roomId;
        }

        public Object getCellName() {
            return cellName;
        }

        public void setCellName(Object cellName) {
            this.cellName = cellName;
        }

        public Object getBuildingName() {
            return buildingName;
        }

        public void setBuildingName(Object buildingName) {
            this.buildingName = buildingName;
        }

        public Object getUnitName() {
            return unitName;
        }

        public void setUnitName(Object unitName) {
            this.unitName = unitName;
        }

        public Object getUpImage() {
            return upImage;
        }

        public void setUpImage(Object upImage) {
            this.upImage = upImage;
        }

        public Object getDownImage() {
            return downImage;
        }

        public void setDownImage(Object downImage) {
            this.downImage = downImage;
        }

        public Object getUpDown() {
            return upDown;
        }

        public void setUpDown(Object upDown) {
            this.upDown = upDown;
        }

        public Object getOpenImage() {
            return openImage;
        }

        public void setOpenImage(Object openImage) {
            this.openImage = openImage;
        }

        public Object getCloseImage() {
            return closeImage;
        }

        public void setCloseImage(Object closeImage) {
            this.closeImage = closeImage;
        }

        public Object getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(Object deviceType) {
            this.deviceType = deviceType;
        }

        public String getMcDeviceTypeId() {
            return mcDeviceTypeId;
        }

        public void setMcDeviceTypeId(String mcDeviceTypeId) {
            this.mcDeviceTypeId = mcDeviceTypeId;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public Object getGroupId() {
            return groupId;
        }

        public void setGroupId(Object groupId) {
            this.groupId = groupId;
        }

        public String getHavaGroup() {
            return havaGroup;
        }

        public void setHavaGroup(String havaGroup) {
            this.havaGroup = havaGroup;
        }

        /**
         * Returns params unchanged; callers must check its type before casting.
         */
        public Object getParams() {
            return params;
        }

        public void setParams(Object params) {
            this.params = params;
        }
    }
}
