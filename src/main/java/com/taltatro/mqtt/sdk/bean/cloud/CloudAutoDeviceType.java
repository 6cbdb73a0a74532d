/*
 * Describes the request and reply for the device type catalogue of one manufacturer. Publish is a
 * plain object, not a DataPublish, carrying only its own op code, op command and manufacturer
 * code; the op code starts as "qry_device_type" and the command as "01". Recv holds the config
 * version, Android support version and the device list read from the devlist key. Each
 * AutoDeviceType entry carries names, image codes, app-side type values, creation flags and an
 * optional Special block of per-feature settings.
 */
package com.taltatro.mqtt.sdk.bean.cloud;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 设备类型定义信息查询，根据厂商代码信息，查询厂商定义的设备类型信息。
 */
public class CloudAutoDeviceType {

    /**
     * Does not extend DataPublish, so it has no user or host id and only the three fields below
     * are serialized.
     */
    public static class Publish {

        /**
         * The argument becomes the manufacturer code. Op code and command get fixed starting
         * values but can still be changed through their setters.
         */
        public Publish(String manufactuere) {
            this.manufacturerCode = manufactuere;
            opCode = "qry_device_type";
            opCmd = "01";
        }

        /**
         * Gson writes this under "opcode" and opCmd under "opcmd", not under their Java names.
         */
        @SerializedName("opcode")
        private String opCode;
        @SerializedName("opcmd")
        private String opCmd;
        @SerializedName("manufacturer_code")
        private String manufacturerCode;

        public String getOpCode() {
            return opCode;
        }

        public void setOpCode(String opCode) {
            this.opCode = opCode;
        }

        public String getOpCmd() {
            return opCmd;
        }

        public void setOpCmd(String opCmd) {
            this.opCmd = opCmd;
        }

        public String getManufacturerCode() {
            return manufacturerCode;
        }

        public void setManufacturerCode(String manufacturerCode) {
            this.manufacturerCode = manufacturerCode;
        }
    }


    /**
     * Does not extend DataRecv, so only the three fields declared here are read from the reply.
     * Gson ignores any other keys by default.
     */
    public static class Recv {
        /**
         * Both versions are kept as strings exactly as received; nothing here parses or compares
         * them.
         */
        @SerializedName("config_version")
        private String configVersion;
        @SerializedName("android_support_version")
        private String androidSupportVersion;
        /**
         * Read from the devlist key, although getConfig and setConfig use the Java name config. A
         * reply without devlist leaves it null, so callers must check before iterating.
         */
        @SerializedName("devlist")
        private List<AutoDeviceType> config;

        public String getConfigVersion() {
            return configVersion;
        }

        public void setConfigVersion(String configVersion) {
            this.configVersion = configVersion;
        }

        public String getAndroidSupportVersion() {
            return androidSupportVersion;
        }

        public void setAndroidSupportVersion(String androidSupportVersion) {
            this.androidSupportVersion = androidSupportVersion;
        }

        /**
         * Returns the entries in the order the reply lists them, as Gson fills a list in array
         * order.
         */
        public List<AutoDeviceType> getConfig() {
            return config;
        }

        public void setConfig(List<AutoDeviceType> config) {
            this.config = config;
        }

        /**
         * One device type entry. Each String field is null when its key is missing, since Gson
         * sets only the keys that are present.
         */
        public static class AutoDeviceType {
            @SerializedName("device_type")
            private String deviceType;
            @SerializedName("device_subtype")
            private String deviceSubtype;
            @SerializedName("device_name")
            private String deviceName;
            @SerializedName("device_img_code")
            private String deviceImgCode;
            @SerializedName("modify_img_code")
            private String modifyImgCode;
            //默认和上层匹配的设备类型
            @SerializedName("app_device_type")
            private String appDeviceType;
            //默认和上层匹配的设备类型
            @SerializedName("app_device_subtype")
            private String appDeviceSubtype;
            /**
             * The create_scene key and the two automation keys are kept as plain strings and are
             * not interpreted here. The Java names createAutoTrigger and createAutoAction map to
             * the keys create_aotumation_trigger and create_aotumation_action, so the JSON names
             * must stay as written.
             */
            @SerializedName("create_scene")
            private String createScene;
            @SerializedName("create_aotumation_trigger")
            private String createAutoTrigger;

            @SerializedName("create_aotumation_action")
            private String createAutoAction;
            /**
             * The add and mode type and subtype keys each map to their own string field. Nothing
             * here checks them against one another or against deviceType and deviceSubtype.
             */
            @SerializedName("add_device_type")
            private String addDeviceType;
            @SerializedName("add_device_subtype")
            private String addDeviceSubtype;
            @SerializedName("mode_type")
            private String modeType;
            @SerializedName("mode_subtype")
            private String modeSubtype;
            /**
             * Read from the special key as a nested object. An entry without it leaves this null,
             * so getSpecial can return null.
             */
            private Special special;

            public String getDeviceType() {
                return deviceType;
            }

            public void setDeviceType(String deviceType) {
                this.deviceType = deviceType;
            }

            public String getDeviceSubtype() {
                return deviceSubtype;
            }

            public void setDeviceSubtype(String deviceSubtype) {
                this.deviceSubtype = deviceSubtype;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public String getDeviceImgCode() {
                return deviceImgCode;
            }

            public void setDeviceImgCode(String deviceImgCode) {
                this.deviceImgCode = deviceImgCode;
            }

            public String getModifyImgCode() {
                return modifyImgCode;
            }

            public void setModifyImgCode(String modifyImgCode) {
                this.modifyImgCode = modifyImgCode;
            }

            public String getAppDeviceType() {
                return appDeviceType;
            }

            public void setAppDeviceType(String appDeviceType) {
                this.appDeviceType = appDeviceType;
            }

            public String getAppDeviceSubtype() {
                return appDeviceSubtype;
            }

            public void setAppDeviceSubtype(String appDeviceSubtype) {
                this.appDeviceSubtype = appDeviceSubtype;
            }

            public String getCreateScene() {
                return createScene;
            }

            public void setCreateScene(String createScene) {
                this.createScene = createScene;
            }

            public String getCreateAutoTrigger() {
                return createAutoTrigger;
            }

            public void setCreateAutoTrigger(String createAutoTrigger) {
                this.createAutoTrigger = createAutoTrigger;
            }

            public String getCreateAutoAction() {
                return createAutoAction;
            }

            public void setCreateAutoAction(String createAutoAction) {
                this.createAutoAction = createAutoAction;
            }

            public String getAddDeviceType() {
                return addDeviceType;
            }

            public void setAddDeviceType(String addDeviceType) {
                this.addDeviceType = addDeviceType;
            }

            public String getAddDeviceSubtype() {
                return addDeviceSubtype;
            }

            public void setAddDeviceSubtype(String addDeviceSubtype) {
                this.addDeviceSubtype = addDeviceSubtype;
            }

            public String getModeType() {
                return modeType;
            }

            public void setModeType(String modeType) {
                this.modeType = modeType;
            }

            public String getModeSubtype() {
                return modeSubtype;
            }

            public void setModeSubtype(String modeSubtype) {
                this.modeSubtype = modeSubtype;
            }

            /**
             * Per-feature settings of a device type, nested under special. Each key maps to a
             * string except emergencyAlert and electricityCalType, which are ints.
             */
            public static class Special {

                private String light;
                private String progress;
                private String hum;
                /**
                 * Keys with underscores (pre_dis, mutual_ctl, color_type, switch_count,
                 * edit_switch_name) need SerializedName. The rest match their Java names exactly,
                 * so enableBind, emergencyAlert and electricityCalType are expected in camel case
                 * in the JSON.
                 */
                @SerializedName("pre_dis")
                private String preDis;
                private String tem;
                private String lumen;
                private String power;
                private String color;
                @SerializedName("mutual_ctl")
                private String mutualCtl;
                @SerializedName("color_type")
                private String colorType;
                /**
                 * Kept as a string, so a caller needing the number must parse it, for example "3"
                 * through Integer.parseInt. A missing key leaves null, which parseInt rejects.
                 */
                @SerializedName("switch_count")
                private String switchCount;
                @SerializedName("edit_switch_name")
                private String editSwitchName;
                private String electricity;
                private String enableBind;
                /**
                 * These two are primitive ints, so a missing key leaves them at 0 rather than
                 * null. A reply value that is not a number makes Gson throw a JsonSyntaxException
                 * while parsing the whole reply.
                 */
                private int emergencyAlert;
                private int electricityCalType;

                public String getMutualCtl() {
                    return mutualCtl;
                }

                public void setMutualCtl(String mutualCtl) {
                    this.mutualCtl = mutualCtl;
                }

                public String getLight() {
                    return light;
                }

                public void setLight(String light) {
                    this.light = light;
                }

                public String getColor() {
                    return color;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public String getColorType() {
                    return colorType;
                }

                public void setColorType(String colorType) {
                    this.colorType = colorType;
                }

                public String getProgress() {
                    return progress;
                }

                public void setProgress(String progress) {
                    this.progress = progress;
                }

                public String getSwitchCount() {
                    return switchCount;
                }

                public void setSwitchCount(String switchCount) {
                    this.switchCount = switchCount;
                }

                public String getElectricity() {
                    return electricity;
                }

                public void setElectricity(String electricity) {
                    this.electricity = electricity;
                }

                public String getEditSwitchName() {
                    return editSwitchName;
                }

                public void setEditSwitchName(String editSwitchName) {
                    this.editSwitchName = editSwitchName;
                }

                public String getPreDis() {
                    return preDis;
                }

                public void setPreDis(String preDis) {
                    this.preDis = preDis;
                }

                public String getLumen() {
                    return lumen;
                }

                public void setLumen(String lumen) {
                    this.lumen = lumen;
                }

                public String getTem() {
                    return tem;
                }

                public void setTem(String tem) {
                    this.tem = tem;
                }

                public String getHum() {
                    return hum;
                }

                public void setHum(String hum) {
                    this.hum = hum;
                }

                /**
                 * Returns 0 both when the reply sent 0 and when it omitted the key; the two cases
                 * cannot be told apart here.
                 */
                public int getEmergencyAlert() {
                    return emergencyAlert;
                }

                public void setEmergencyAlert(int emergencyAlert) {
                    this.emergencyAlert = emergencyAlert;
                }

                public String getPower() {
                    return power;
                }

                public void setPower(String power) {
                    this.power = power;
                }

                /**
                 * Same behaviour as getEmergencyAlert: 0 is the default when the key is absent.
                 */
                public int getElectricityCalType() {
                    return electricityCalType;
                }

                public void setElectricityCalType(int electricityCalType) {
                    this.electricityCalType = electricityCalType;
                }

                public String getEnableBind() {
                    return enableBind;
                }

                public void setEnableBind(String enableBind) {
                    this.enableBind = enableBind;
                }
            }

            public Special getSpecial() {
                return special;
            }

            public void setSpecial(Special special) {
                this.special = special;
            }
        }

    }
}
