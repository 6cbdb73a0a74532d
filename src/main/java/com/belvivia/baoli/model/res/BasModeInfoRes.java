/*
 * Models a mode's device settings as three separate lists, for air units, lamps and curtains, and
 * each item holds its own nested list of attributes. The three item classes share one field set
 * and differ only in their attribute class and, for curtains, in floorType being Object rather
 * than String. Each attribute pairs an attKey with an attValue, both typed as Object, so one item
 * can hold several pairs, such as keys 0, 1 and 2 in the air sample. Every getter returns the
 * stored reference, and every setter replaces it without copying or checking.
 */
package com.belvivia.baoli.model.res;

import java.util.List;

public class BasModeInfoRes {

    /**
     * Air unit entries; the field stays null until setAirList runs, so a caller that iterates it
     * must handle null as well as an empty list.
     */
    private List<AirListBean> airList;
    /**
     * Lamp entries, whose attributes are AttributesBeanX rather than the AttributesBean used by
     * air entries, so the two lists cannot share attribute objects by type.
     */
    private List<LampListBean> lampList;
    /**
     * Curtain entries, with attributes typed as AttributesBeanXX; like the other two lists it may
     * be null, empty or filled independently of them.
     */
    private List<CurtainListBean> curtainList;

    /**
     * Returns the stored list itself, so adding or removing through the result changes this
     * object.
     */
    public List<AirListBean> getAirList() {
        return airList;
    }

    /**
     * Keeps the given reference without copying; passing null empties the field.
     */
    public void setAirList(List<AirListBean> airList) {
        this.airList = airList;
    }

    public List<LampListBean> getLampList() {
        return lampList;
    }

    public void setLampList(List<LampListBean> lampList) {
        this.lampList = lampList;
    }

    public List<CurtainListBean> getCurtainList() {
        return curtainList;
    }

    public void setCurtainList(List<CurtainListBean> curtainList) {
        this.curtainList = curtainList;
    }

    /**
     * One air unit in the mode, tied to the mode by modeId and carrying its settings as a list of
     * AttributesBean pairs.
     */
    public static class AirListBean {
        /**
         * id : 2c9a8d5875e9a81b0175eb737f2d006b
         * modeId : 2c9a8d54755917d7017559304da40022
         * deviceName : 空调
         * deviceKey : 3000101
         * floorName : null
         * openStatu : 开
         * deviceType : aircontrol
         * floorType : null
         * groupFlg : null
         * attributes : [{"id":"2c9a8d5875e9a81b0175eb737f2d0070","deviceId":null,"deviceType":"aircontrol","floor":null,"modeType":null,"attKey":0,"attValue":"30"},{"id":"2c9a8d5875e9a81b0175eb737f2d006f","deviceId":null,"deviceType":"aircontrol","floor":null,"modeType":null,"attKey":1,"attValue":"1"},{"id":"2c9a8d5875e9a81b0175eb737f2d006e","deviceId":null,"deviceType":"aircontrol","floor":null,"modeType":null,"attKey":2,"attValue":"18"}]
         */

        private String id;
        /**
         * In the samples the air, lamp and curtain entries all carry the same modeId.
         */
        private String modeId;
        private String deviceName;
        /**
         * Device key kept as text; the samples show differently shaped keys across the three
         * device lists, so no numeric or fixed format is assumed.
         */
        private String deviceKey;
        /**
         * Object because the sample holds null; a non-null value must be checked with instanceof
         * before any cast.
         */
        private Object floorName;
        /**
         * Status as text, with 开 or 关 in the samples, so any check is a string comparison rather
         * than a boolean test.
         */
        private String openStatu;
        private String deviceType;
        /**
         * Floor type as a String in this class; the curtain class declares the same field as
         * Object.
         */
        private String floorType;
        private Object groupFlg;
        /**
         * Setting pairs for this unit; the air sample has three, with attKey 0, 1 and 2.
         */
        private List<AttributesBean> attributes;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getModeId() {
            return modeId;
        }

        public void setModeId(String modeId) {
            this.modeId = modeId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getDeviceKey() {
            return deviceKey;
        }

        public void setDeviceKey(String deviceKey) {
            this.deviceKey = deviceKey;
        }

        public Object getFloorName() {
            return floorName;
        }

        public void setFloorName(Object floorName) {
            this.floorName = floorName;
        }

        public String getOpenStatu() {
            return openStatu;
        }

        public void setOpenStatu(String openStatu) {
            this.openStatu = openStatu;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getFloorType() {
            return floorType;
        }

        public void setFloorType(String floorType) {
            this.floorType = floorType;
        }

        public Object getGroupFlg() {
            return groupFlg;
        }

        public void setGroupFlg(Object groupFlg) {
            this.groupFlg = groupFlg;
        }

        /**
         * Returns the list reference itself; to find one setting a caller must scan for its
         * attKey, because the order is not fixed: the air sample lists keys 0, 1, 2, while the
         * curtain sample lists 2, 1, 0.
         */
        public List<AttributesBean> getAttributes() {
            return attributes;
        }

        public void setAttributes(List<AttributesBean> attributes) {
            this.attributes = attributes;
        }

        /**
         * One setting of an air unit as an attKey and attValue pair, plus the device type and
         * several fields that the sample leaves null.
         */
        public static class AttributesBean {
            /**
             * id : 2c9a8d5875e9a81b0175eb737f2d0070
             * deviceId : null
             * deviceType : aircontrol
             * floor : null
             * modeType : null
             * attKey : 0
             * attValue : 30
             */

            private String id;
            private Object deviceId;
            private String deviceType;
            private Object floor;
            private Object modeType;
            /**
             * Object rather than int, because the lamp sample holds null here while the air sample
             * holds numbers, and an int field could not take null.
             */
            private Object attKey;
            /**
             * Object as well; the air sample carries numbers as text, such as "30" for key 0, so
             * numeric use needs parsing.
             */
            private Object attValue;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public Object getDeviceId() {
                return deviceId;
            }

            public void setDeviceId(Object deviceId) {
                this.deviceId = deviceId;
            }

            public String getDeviceType() {
                return deviceType;
            }

            public void setDeviceType(String deviceType) {
                this.deviceType = deviceType;
            }

            public Object getFloor() {
                return floor;
            }

            public void setFloor(Object floor) {
                this.floor = floor;
            }

            public Object getModeType() {
                return modeType;
            }

            public void setModeType(Object modeType) {
                this.modeType = modeType;
            }

            /**
             * Returns the raw Object; matching it against an int needs an instanceof Number check
             * and intValue, because equals between different box types, such as Integer and Long,
             * is false.
             */
            public Object getAttKey() {
                return attKey;
            }

            public void setAttKey(Object attKey) {
                this.attKey = attKey;
            }

            /**
             * Returns the raw Object, for example the String "18" stored for key 2 in the air
             * sample; Integer.parseInt turns that text into 18 and throws NumberFormatException
             * for non-numeric text.
             */
            public Object getAttValue() {
                return attValue;
            }

            public void setAttValue(Object attValue) {
                this.attValue = attValue;
            }
        }
    }

    /**
     * One lamp in the mode, with the same fields as AirListBean except that its attributes are
     * AttributesBeanX.
     */
    public static class LampListBean {
        /**
         * id : 2c9a8d5875e9a81b0175eb737f2d006a
         * modeId : 2c9a8d54755917d7017559304da40022
         * deviceName : 灯
         * deviceKey : 420F6FF1-6BD5-4508-B605-D9BAEB97C176_06
         * floorName : null
         * openStatu : 关
         * deviceType : dali_device
         * floorType : 1级
         * groupFlg : null
         * attributes : [{"id":"2c9a8d5875e9a81b0175eb737f2d0069","deviceId":null,"deviceType":"dali_device","floor":null,"modeType":null,"attKey":null,"attValue":"关"}]
         */

        private String id;
        private String modeId;
        private String deviceName;
        private String deviceKey;
        private Object floorName;
        /**
         * Status text, 关 in the lamp sample, matching the attValue of its single attribute there.
         */
        private String openStatu;
        private String deviceType;
        /**
         * String here, holding a level label in the sample, whereas CurtainListBean declares
         * floorType as Object.
         */
        private String floorType;
        private Object groupFlg;
        /**
         * Lamp settings; the sample has just one entry, and its attKey is null.
         */
        private List<AttributesBeanX> attributes;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getModeId() {
            return modeId;
        }

        public void setModeId(String modeId) {
            this.modeId = modeId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getDeviceKey() {
            return deviceKey;
        }

        public void setDeviceKey(String deviceKey) {
            this.deviceKey = deviceKey;
        }

        public Object getFloorName() {
            return floorName;
        }

        public void setFloorName(Object floorName) {
            this.floorName = floorName;
        }

        public String getOpenStatu() {
            return openStatu;
        }

        public void setOpenStatu(String openStatu) {
            this.openStatu = openStatu;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getFloorType() {
            return floorType;
        }

        public void setFloorType(String floorType) {
            this.floorType = floorType;
        }

        public Object getGroupFlg() {
            return groupFlg;
        }

        public void setGroupFlg(Object groupFlg) {
            this.groupFlg = groupFlg;
        }

        /**
         * Returns the stored list itself; since the sample attKey is null, lookup by key cannot
         * count on a numeric key being present.
         */
        public List<AttributesBeanX> getAttributes() {
            return attributes;
        }

        public void setAttributes(List<AttributesBeanX> attributes) {
            this.attributes = attributes;
        }

        /**
         * Lamp setting pair whose fields match AttributesBean one for one, though the two classes
         * are unrelated types.
         */
        public static class AttributesBeanX {
            /**
             * id : 2c9a8d5875e9a81b0175eb737f2d0069
             * deviceId : null
             * deviceType : dali_device
             * floor : null
             * modeType : null
             * attKey : null
             * attValue : 关
             */

            private String id;
            private Object deviceId;
            private String deviceType;
            private Object floor;
            private Object modeType;
            /**
             * Null in the lamp sample, so code that reads it must handle a missing key before
             * unboxing or casting.
             */
            private Object attKey;
            /**
             * Holds the on or off word in the sample rather than a number, so numeric parsing
             * would fail for lamps.
             */
            private Object attValue;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public Object getDeviceId() {
                return deviceId;
            }

            public void setDeviceId(Object deviceId) {
                this.deviceId = deviceId;
            }

            public String getDeviceType() {
                return deviceType;
            }

            public void setDeviceType(String deviceType) {
                this.deviceType = deviceType;
            }

            public Object getFloor() {
                return floor;
            }

            public void setFloor(Object floor) {
                this.floor = floor;
            }

            public Object getModeType() {
                return modeType;
            }

            public void setModeType(Object modeType) {
                this.modeType = modeType;
            }

            public Object getAttKey() {
                return attKey;
            }

            public void setAttKey(Object attKey) {
                this.attKey = attKey;
            }

            public Object getAttValue() {
                return attValue;
            }

            public void setAttValue(Object attValue) {
                this.attValue = attValue;
            }
        }
    }

    /**
     * One curtain in the mode, with the same fields as the air and lamp entries except that
     * floorType is Object and the attributes are AttributesBeanXX.
     */
    public static class CurtainListBean {
        /**
         * id : 2c9a8d5875e9a81b0175eb737f2d006c
         * modeId : 2c9a8d54755917d7017559304da40022
         * deviceName : 窗帘
         * deviceKey : ff8080816abc6e50016abecfd8f100a0
         * floorName : null
         * openStatu : 开
         * deviceType : curtaincontrol
         * floorType : null
         * groupFlg : null
         * attributes : [{"id":"2c9a8d5875e9a81b0175eb737f2d0074","deviceId":null,"deviceType":"curtaincontrol","floor":null,"modeType":null,"attKey":2,"attValue":"100"},{"id":"2c9a8d5875e9a81b0175eb737f2d0073","deviceId":null,"deviceType":"curtaincontrol","floor":null,"modeType":null,"attKey":1,"attValue":"100"},{"id":"2c9a8d5875e9a81b0175eb737f2d0072","deviceId":null,"deviceType":"curtaincontrol","floor":null,"modeType":null,"attKey":0,"attValue":"开"}]
         */

        private String id;
        private String modeId;
        private String deviceName;
        private String deviceKey;
        private Object floorName;
        /**
         * Status text, 开 in the curtain sample, which also appears as the attValue for attKey 0.
         */
        private String openStatu;
        private String deviceType;
        /**
         * Declared Object here, unlike the String in the air and lamp classes, so getFloorType
         * needs a checked cast to obtain text.
         */
        private Object floorType;
        private Object groupFlg;
        /**
         * Curtain settings; the sample has three, keyed 2, 1 and 0 in that order.
         */
        private List<AttributesBeanXX> attributes;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getModeId() {
            return modeId;
        }

        public void setModeId(String modeId) {
            this.modeId = modeId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getDeviceKey() {
            return deviceKey;
        }

        public void setDeviceKey(String deviceKey) {
            this.deviceKey = deviceKey;
        }

        public Object getFloorName() {
            return floorName;
        }

        public void setFloorName(Object floorName) {
            this.floorName = floorName;
        }

        public String getOpenStatu() {
            return openStatu;
        }

        public void setOpenStatu(String openStatu) {
            this.openStatu = openStatu;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        /**
         * Returns Object; check instanceof String before casting, because a non-String value
         * throws ClassCastException.
         */
        public Object getFloorType() {
            return floorType;
        }

        public void setFloorType(Object floorType) {
            this.floorType = floorType;
        }

        public Object getGroupFlg() {
            return groupFlg;
        }

        public void setGroupFlg(Object groupFlg) {
            this.groupFlg = groupFlg;
        }

        /**
         * Returns the stored list itself; in the sample the entry at index 0 has attKey 2, so list
         * position cannot stand in for the key.
         */
        public List<AttributesBeanXX> getAttributes() {
            return attributes;
        }

        public void setAttributes(List<AttributesBeanXX> attributes) {
            this.attributes = attributes;
        }

        /**
         * Curtain setting pair, field for field the same as the other two attribute classes but a
         * separate type.
         */
        public static class AttributesBeanXX {
            /**
             * id : 2c9a8d5875e9a81b0175eb737f2d0074
             * deviceId : null
             * deviceType : curtaincontrol
             * floor : null
             * modeType : null
             * attKey : 2
             * attValue : 100
             */

            private String id;
            private Object deviceId;
            private String deviceType;
            private Object floor;
            private Object modeType;
            /**
             * Object holding numbers in the curtain sample, so comparison must go through Number
             * rather than equals with an int literal.
             */
            private Object attKey;
            /**
             * Mixes numeric text such as "100" with a word for key 0 in the curtain sample, so
             * parsing as a number must handle NumberFormatException.
             */
            private Object attValue;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public Object getDeviceId() {
                return deviceId;
            }

            public void setDeviceId(Object deviceId) {
                this.deviceId = deviceId;
            }

            public String getDeviceType() {
                return deviceType;
            }

            public void setDeviceType(String deviceType) {
                this.deviceType = deviceType;
            }

            public Object getFloor() {
                return floor;
            }

            public void setFloor(Object floor) {
                this.floor = floor;
            }

            public Object getModeType() {
                return modeType;
            }

            public void setModeType(Object modeType) {
                this.modeType = modeType;
            }

            public Object getAttKey() {
                return attKey;
            }

            public void setAttKey(Object attKey) {
                this.attKey = attKey;
            }

            /**
             * Returns the raw Object; for attKey 0 in the sample it is text, not a number, so
             * callers must check its content before parsing.
             */
            public Object getAttValue() {
                return attValue;
            }

            public void setAttValue(Object attValue) {
                this.attValue = attValue;
            }
        }
    }
}
