/*
 * Groups the request, the reply and the reply payload for reading the state of an electric box on
 * an RS-485 link. Publish sends the same fixed read request as AirControllerState.Publish: subCmd
 * "stat", opCmd "10000", opCode "r" and type "app". Recv binds the generic reply to Value, so Gson
 * fills its fields from "value". All readings are kept as Strings, unparsed and without units.
 */
package com.taltatro.mqtt.sdk.bean.device._485.electric_box;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.device._485._485Publish;
import com.taltatro.mqtt.sdk.bean.device._485._485Recv;

public class ElectricBoxState {

    public static class Publish extends _485Publish {
        /**
         * deviceSubType fills "device_subtype" and subType fills DataPublish's subtype. seq stays
         * null, so Gson omits it by default.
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
            setOpCmd("10000");
            setOpCode("r");
            setSubtype(subType);
            setType("app");
        }
    }

    /**
     * Exists only to fix the generic parameter to Value, so Gson can resolve the payload type
     * during deserialization.
     */
    public static class Recv extends _485Recv<Value> {
    }

    /**
     * Only onOff is remapped, from "onoff". Every other field uses its own Java name as the JSON
     * key, so renaming one of those fields breaks parsing of that reading.
     */
    public static class Value {
        @SerializedName("onoff")
        private String onOff;
        private String remote;
        private String warning;
        private String voltage;
        private String leakage;
        private String power;
        private String current;
        private String energy;
        private String temp;

        public String getOnOff() {
            return onOff;
        }

        public void setOnOff(String onOff) {
            this.onOff = onOff;
        }

        public String getRemote() {
            return remote;
        }

        public void setRemote(String remote) {
            this.remote = remote;
        }

        public String getWarning() {
            return warning;
        }

        public void setWarning(String warning) {
            this.warning = warning;
        }

        public String getVoltage() {
            return voltage;
        }

        public void setVoltage(String voltage) {
            this.voltage = voltage;
        }

        public String getLeakage() {
            return leakage;
        }

        public void setLeakage(String leakage) {
            this.leakage = leakage;
        }

        public String getPower() {
            return power;
        }

        public void setPower(String power) {
            this.power = power;
        }

        public String getCurrent() {
            return current;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public String getEnergy() {
            return energy;
        }

        public void setEnergy(String energy) {
            this.energy = energy;
        }

        public String getTemp() {
            return temp;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }

        /**
         * Prints all nine fields, each in quotes. A field missing from the JSON prints as 'null',
         * which keeps an absent reading apart from an empty string ''.
         */
        @Override
        public String toString() {
            return "Value{" +
                    "onOff='" + onOff + '\'' +
                    ", remote='" + remote + '\'' +
                    ", warning='" + warning + '\'' +
                    ", voltage='" + voltage + '\'' +
                    ", leakage='" + leakage + '\'' +
                    ", power='" + power + '\'' +
                    ", current='" + current + '\'' +
                    ", energy='" + energy + '\'' +
                    ", temp='" + temp + '\'' +
                    '}';
        }
    }
}
