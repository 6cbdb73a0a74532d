/*
 * Groups the request, the reply and the reply payload for reading the state of an air controller
 * on an RS-485 link. Publish builds a fixed read ("stat") request. Recv binds the generic reply to
 * Value, so Gson parses "value" into typed fields. All readings stay Strings as received, and
 * callers must convert them.
 */
package com.taltatro.mqtt.sdk.bean.device._485.air_controller;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.device._485._485Publish;
import com.taltatro.mqtt.sdk.bean.device._485._485Recv;

public class AirControllerState {

    public static class Publish extends _485Publish {
        /**
         * deviceSubType goes to the JSON "device_subtype" key, while subType goes to DataPublish's
         * subtype; the two are separate parameters that are easy to swap. seq is never set, so it
         * stays null and Gson leaves it out by default.
         */
        public Publish(String userId, String hostId, String deviceId, String deviceType, String deviceSubType, String commMode, String subType) {
            setCommMode(commMode);
            setDeviceId(deviceId);
            setDeviceSubtype(deviceSubType);
            setDeviceType(deviceType);
            setSubCmd("stat");
            setValue("");
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            // Together with opCode "r", subCmd "stat" and type "app", this marks the request as a
            // state read; ElectricBoxState.Publish sends the same constants.
            setOpCmd("10000");
            setOpCode("r");
            setSubtype(subType);
            setType("app");
        }
    }

    /**
     * An empty subclass, needed only to bind T to Value so that Gson can build a typed payload.
     */
    public static class Recv extends _485Recv<Value> {
    }

    /**
     * Field names differ from the wire keys: tempSetting comes from "tmset", tempActual from
     * "tmact", onOff from "onoff" and errorCode from "errcode".
     */
    public static class Value {
        @SerializedName("onoff")
        private String onOff;
        @SerializedName("tmset")
        private String tempSetting;
        @SerializedName("tmact")
        private String tempActual;
        /**
         * mode has no annotation, so its JSON key is the field name "mode".
         */
        private String mode;
        @SerializedName("fanspeed")
        private String fanSpeed;
        @SerializedName("errcode")
        private String errorCode;

        public String getOnOff() {
            return onOff;
        }

        public void setOnOff(String onOff) {
            this.onOff = onOff;
        }

        public String getTempSetting() {
            return tempSetting;
        }

        public void setTempSetting(String tempSetting) {
            this.tempSetting = tempSetting;
        }

        public String getTempActual() {
            return tempActual;
        }

        public void setTempActual(String tempActual) {
            this.tempActual = tempActual;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public String getFanSpeed() {
            return fanSpeed;
        }

        public void setFanSpeed(String fanSpeed) {
            this.fanSpeed = fanSpeed;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }
    }
}
