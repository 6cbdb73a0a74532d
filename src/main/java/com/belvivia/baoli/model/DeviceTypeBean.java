/*
 * A name with a selected flag that starts false and changes only through setSelect.
 */
package com.belvivia.baoli.model;

public class DeviceTypeBean {

    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
