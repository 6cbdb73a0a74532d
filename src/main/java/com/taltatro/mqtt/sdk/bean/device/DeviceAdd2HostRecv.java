/*
 * Receives a reply whose config key holds a list of device records, and Gson maps each record onto
 * an AddDevice object. The outer class adds only that list to what DataRecv already carries. Every
 * record field is a String, so values that look numeric, such as the endpoint count, stay as text
 * for callers to parse. Several Java names differ from their JSON keys, and the SerializedName
 * annotations bind them. A field can be renamed freely, but changing an annotation changes which
 * key is read.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

public class DeviceAdd2HostRecv extends DataRecv {


    /**
     * Stays null when the reply has no config key, while an empty JSON array gives an empty list,
     * so callers must handle both cases before iterating.
     */
    private List<AddDevice> config;

    public List<AddDevice> getConfig() {
        return config;
    }

    public void setConfig(List<AddDevice> config) {
        this.config = config;
    }

    /**
     * Static nested class, so Gson can create each element without an enclosing instance. There is
     * one object per entry of the config array, and keys not declared here are ignored.
     */
    public static class AddDevice {
        private String id;

        private String name;

        /**
         * Read from the devid key, not a key named type, so getType and setType expose the devid
         * value.
         */
        @SerializedName("devid")
        private String type;

        private String status;

        private String mac;

        private String nwk;

        private String ep;

        @SerializedName("ep_number")
        private String epNumber;

        @SerializedName("zone_code")
        private String zoneCode;

        @SerializedName("model_id")
        private String modelId;

        /**
         * onoffline and onoffnet are two distinct keys, kept as the raw strings the reply sends,
         * and nothing here turns them into booleans.
         */
        @SerializedName("onoffline")
        private String online;

        @SerializedName("onoffnet")
        private String onNet;

        @SerializedName("commun_mode")
        private String communicationMode;

        @SerializedName("date_code")
        private String dateCode;

        @SerializedName("manufacturer_name")
        private String manufacturerName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getNwk() {
            return nwk;
        }

        public void setNwk(String nwk) {
            this.nwk = nwk;
        }

        public String getEp() {
            return ep;
        }

        public void setEp(String ep) {
            this.ep = ep;
        }

        public String getEpNumber() {
            return epNumber;
        }

        public void setEpNumber(String epNumber) {
            this.epNumber = epNumber;
        }

        public String getZoneCode() {
            return zoneCode;
        }

        public void setZoneCode(String zoneCode) {
            this.zoneCode = zoneCode;
        }

        public String getModelId() {
            return modelId;
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        public String getOnline() {
            return online;
        }

        public void setOnline(String online) {
            this.online = online;
        }

        public String getOnNet() {
            return onNet;
        }

        public void setOnNet(String onNet) {
            this.onNet = onNet;
        }

        public String getCommunicationMode() {
            return communicationMode;
        }

        public void setCommunicationMode(String communicationMode) {
            this.communicationMode = communicationMode;
        }

        public String getDateCode() {
            return dateCode;
        }

        public void setDateCode(String dateCode) {
            this.dateCode = dateCode;
        }

        public String getManufacturerName() {
            return manufacturerName;
        }

        public void setManufacturerName(String manufacturerName) {
            this.manufacturerName = manufacturerName;
        }
    }

}
