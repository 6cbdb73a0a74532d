/*
 * Carries one door key string, given at construction and replaceable through the setter.
 */
package com.belvivia.baoli.model;

public class OpenDoorReq {

    private String doorKey;

    public OpenDoorReq(String doorKey) {
        this.doorKey = doorKey;
    }

    public String getDoorKey() {
        return doorKey;
    }

    public void setDoorKey(String doorKey) {
        this.doorKey = doorKey;
    }
}
