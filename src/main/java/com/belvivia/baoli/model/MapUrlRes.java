/*
 * Holds a single mapUrl string, which stays null until it is set.
 */
package com.belvivia.baoli.model;

public class MapUrlRes {

    private String mapUrl;

    public String getMapUrl() {
        return mapUrl;
    }

    public void setMapUrl(String mapUrl) {
        this.mapUrl = mapUrl;
    }
}
