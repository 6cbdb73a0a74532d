/*
 * Holds a list of modes, each with an id, name and type as strings and an int drawable, with plain
 * getters and setters.
 */
package com.belvivia.baoli.model;

import java.util.List;

public class BasModeListRes {

    /**
     * Null until set; no empty list is made by default.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String id;
        private String modeName;
        private String modeType;
        /**
         * An int, so it starts at 0 until setDrawable is called, while the string fields start
         * null.
         */
        private int drawable;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getModeName() {
            return modeName;
        }

        public void setModeName(String modeName) {
            this.modeName = modeName;
        }

        public String getModeType() {
            return modeType;
        }

        public void setModeType(String modeType) {
            this.modeType = modeType;
        }

        public int getDrawable() {
            return drawable;
        }

        public void setDrawable(int drawable) {
            this.drawable = drawable;
        }
    }
}
