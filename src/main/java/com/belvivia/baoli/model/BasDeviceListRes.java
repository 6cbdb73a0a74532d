/*
 * Nested holder: a list of devices, each described only by a list of key and value attribute
 * pairs, all plain strings.
 */
package com.belvivia.baoli.model;

import java.util.List;

public class BasDeviceListRes {

    /**
     * Null until set; no empty list is created by default.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Keys are plain strings, so nothing here stops the same key appearing twice in one
         * device's list.
         */
        private List<AttributeListBean> attributeList;

        public List<AttributeListBean> getAttributeList() {
            return attributeList;
        }

        public void setAttributeList(List<AttributeListBean> attributeList) {
            this.attributeList = attributeList;
        }

        public static class AttributeListBean {

            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
