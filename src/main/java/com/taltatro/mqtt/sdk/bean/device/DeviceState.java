/*
 * Holds the Gson-mapped bodies of device-state messages: an inbound Recv that carries a dev_list
 * array of State records, and an outbound Publish that carries a dev_list of DeviceInfo entries.
 * Publish's constructors call the inherited setters for user, host, config, command, opcode, type
 * and subtype, so a caller only supplies identities and the device list. Recv and State are filled
 * by Gson from JSON and read back through plain getters. State is one flat record for every kind
 * of device, so one message fills only the keys its device sends and the other String fields stay
 * null. Each JSON key comes from @SerializedName where present and from the field name otherwise,
 * so renaming an unannotated field changes the wire format.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;
import com.taltatro.mqtt.sdk.bean.device.mc.ABB;

import java.util.List;

/**
 * 设备状态
 *
 */
public class DeviceState {

    /**
     * Inbound message. Gson fills the superclass fields from the same JSON object and turns each
     * element of the dev_list array into one State in stateList, keeping the array order.
     */
    public static class Recv extends DataRecv {

        /**
         * If the JSON has no dev_list key, Gson leaves this null rather than an empty list, so a
         * caller that iterates getStateList must check for null first. An empty array gives an
         * empty list.
         */
        @SerializedName("dev_list")
        private List<State> stateList;

        public List<State> getStateList() {
            // Returns the list Gson built, not a copy, so adding or removing entries through it
            // changes this message's contents.
            return stateList;
        }

        public void setStateList(List<State> stateList) {
            this.stateList = stateList;
        }
    }

    // -----------------------------

    public static class Publish extends DataPublish {

        /**
         * Serialized under the same dev_list key that Recv reads, but as DeviceInfo entries that
         * hold only an id, a type and a zone rather than full State records. The constructors
         * store the caller's list by reference, so a change the caller makes to it after
         * construction still shows up when the message is serialized.
         */
        @SerializedName("dev_list")
        private List<DeviceInfo> deviceList;

        /**
         * Only the six-argument constructor or setRetCode fill this. After the four-argument
         * constructor it is null, and Gson by default leaves null fields out of its output, so
         * that form sends no retcode key unless the Gson instance was built to serialize nulls.
         */
        @SerializedName("retcode")
        private String retCode;

        /**
         * Four-argument form: type and subtype are fixed to the literals set below and retCode
         * stays null. Both constructors pass the same literals for config, opCmd and opCode, and
         * those literals are not shared constants, so a change to one of them has to be made in
         * both constructors or the two forms will start sending different commands.
         */
        public Publish(String userId, String hostId, List<DeviceInfo> deviceList) {
            this.deviceList = deviceList;

            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("0100C");
            setOpCode("r");
            setSubtype("lmiot-zigbee");
            setType("app");
        }

        /**
         * Six-argument form: it sends the same command header as the other constructor, but type,
         * subtype and the retcode value come from the caller. The parameter order puts type before
         * subType, while the body sets subtype first. Both are Strings, so passing them in swapped
         * order compiles without warning and sends the two values in the wrong keys.
         */
        public Publish(String userId, String hostId, List<DeviceInfo> deviceList, String type, String subType, String code) {
            this.deviceList = deviceList;
            this.retCode = code;
            setUserId(userId);
            setHostId(hostId);
            setConfig("");
            setOpCmd("0100C");
            setOpCode("r");
            setSubtype(subType);
            setType(type);
        }

        /**
         * Returns the stored list itself, so edits through it change the outgoing message.
         */
        public List<DeviceInfo> getDeviceList() {
            return deviceList;
        }

        public void setDeviceList(List<DeviceInfo> deviceList) {
            this.deviceList = deviceList;
        }


        public String getRetCode() {
            return retCode;
        }

        public void setRetCode(String retCode) {
            this.retCode = retCode;
        }

        /**
         * One entry of an outbound dev_list. Its id and device type use the same devID and
         * device_type keys as State, so values read from a received State can be copied across
         * unchanged. Gson leaves null fields out by default, so an entry with only an id set
         * serializes as a one-key object.
         */
        public static class DeviceInfo {

            @SerializedName("devID")
            private String id;

            @SerializedName("device_type")
            private String deviceType;

            /**
             * Present only on outbound entries. State declares no zone_id key, so a zone id sent
             * back inside a dev_list element is dropped when Gson parses it.
             */
            @SerializedName("zone_id")
            private String zoneId;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getDeviceType() {
                return deviceType;
            }

            public void setDeviceType(String deviceType) {
                this.deviceType = deviceType;
            }

            public String getZoneId() {
                return zoneId;
            }

            public void setZoneId(String zoneId) {
                this.zoneId = zoneId;
            }
        }
    }

    /**
     * One device's reported state, parsed from one dev_list element. Every value except rssi and
     * the nested bind object is kept as the raw JSON text. Gson's String handling also accepts a
     * JSON number or boolean and stores its text, so both 25 and "25" arrive as "25", while 25.0
     * arrives as "25.0". A caller that needs a number must parse the string itself and handle null
     * and malformed text.
     */
    public static class State {

        /**
         * Shares the devID key with DeviceInfo and is the field that ties this state to a device.
         * Both constructors set it.
         */
        @SerializedName("devID")
        private String id;

        @SerializedName("device_type")
        private String deviceType;

        /**
         * Read from each dev_list element's own opcmd key, separately from any header field of the
         * enclosing message.
         */
        @SerializedName("opcmd")
        private String opCmd;

        /**
         * The onoff key lands here and onoffline lands in online. They are separate keys despite
         * the similar names.
         */
        @SerializedName("onoff")
        private String onoff;

        private int rssi = Integer.MAX_VALUE;

        @SerializedName("onoffline")
        private String online;

        @SerializedName("status")
        private String status;

        /**
         * Two similar keys are kept apart: sensor_pm_25 fills pm25 (getPm25) and pm_25 fills
         * pm25_1 (getPm25_1). A reader that checks only one getter misses a device that sends the
         * other key.
         */
        @SerializedName("sensor_pm_25")
        private String pm25;

        /**
         * One of several separate temperature keys (real_time_temp, sensor_temp, indoor_temp,
         * env_temp, temp, infrared_temp). Each is stored as sent, with no conversion between them,
         * and temp_unit is likewise stored only as raw text.
         */
        @SerializedName("real_time_temp")
        private String realtimeTemp;

        @SerializedName("pm_25")
        private String pm25_1;

        @SerializedName("temp_unit")
        private String tempUnit;

        @SerializedName("work_timing")
        private String workTime;

        @SerializedName("child_lock")
        private String childLock;

        // 室内温度
        @SerializedName("indoor_temp")
        private String indoorTemp;

        // 设定温度
        @SerializedName("temp")
        private String settingTemp;

        /**
         * env_temp is kept separate from indoor_temp and sensor_temp. Nothing here copies one into
         * another when only one is sent.
         */
        @SerializedName("env_temp")
        private String envTemp;

        // 水位
        @SerializedName("water_level")
        private String waterLevel;

        // 倒计时
        @SerializedName("count_down")
        private String countDownTime;

        // 离子
        private String anion;

        // 喷雾
        private String spray;

        // 进水TDS
        private String inTDS;

        // 出水TDS
        private String outTDS;

        // 总净水量
        private String totalML;

        // 滤芯T33寿命剩余
        @SerializedName("filter_pct")
        private String filterPCT;

        // 滤芯M33寿命剩余
        @SerializedName("filter2_pct")
        private String filter2PCT;

        // T33 滤芯使用时间
        @SerializedName("filter_time")
        private String filterTime;

        // M33 滤芯使用时间
        @SerializedName("filter2_time")
        private String filter2Time;

        /**
         * The sensor_voc key fills voc and is read through getVoc.
         */
        @SerializedName("sensor_voc")
        private String voc;

        /**
         * Stored as sent and read through getHnnkDeviceNumber.
         */
        @SerializedName("hnnk_dev_num")
        private String hnnkDeviceNumber;

        // warn_mode: 1 为照明，2 为闪烁，3 为风扇，4 为蜂鸣器，5 为闪烁+蜂鸣器
        @SerializedName("warn_mode")
        private String warnMode;

        /**
         * duty_cycle, duration and siren_level are stored as the raw strings sent, with no range
         * check here.
         */
        @SerializedName("duty_cycle")
        private String dutyCycle;

        // 示警持续时间
        @SerializedName("duration")
        private String duration;

        @SerializedName("siren_level")
        private String sirenLevel;

        /**
         * Stored as sent and read through getRunTime.
         */
        @SerializedName("run_time")
        private String runTime;

        /**
         * The errcode key lands in errorCode. It is per device and separate from Publish's
         * retcode.
         */
        @SerializedName("errcode")
        private String errorCode;

        /**
         * The only field that maps to an object: Gson parses the abb_bind JSON object into the
         * nested bind type from the mc package. If the key is absent the field stays null. If the
         * key holds a string or number instead of an object, Gson throws a JsonSyntaxException and
         * the whole Recv fails to parse, not just this entry.
         */
        @SerializedName("abb_bind")
        private ABB.ABBBind abbBind;

        /**
         * Eight separate fields, switch_bind_0 through switch_bind_7, one per index. There is no
         * indexed accessor, so code that works by index has to pick the matching getter, for
         * example index 3 goes to getSwitchBind3.
         */
        @SerializedName("switch_bind_0")
        private String switchBind0;

        @SerializedName("switch_bind_1")
        private String switchBind1;

        @SerializedName("switch_bind_2")
        private String switchBind2;

        @SerializedName("switch_bind_3")
        private String switchBind3;

        @SerializedName("switch_bind_4")
        private String switchBind4;

        @SerializedName("switch_bind_5")
        private String switchBind5;

        @SerializedName("switch_bind_6")
        private String switchBind6;

        @SerializedName("switch_bind_7")
        private String switchBind7;

        // 风扇模式：1:普通风扇 2:自然风 3:睡眠风 4:智风 5:变速扇
        @SerializedName("air_mode_type")
        private String airModeType;

        // 热泵机制热制冷模式：1：制热    2：制冷
        @SerializedName("cool_heat_type")
        private String coolHeatType;

        // 掉电记忆 0-记忆关闭 1-记忆开
        @SerializedName("power_memory")
        private String powerMemory;

        // 指示灯开关，1：on；0：off
        @SerializedName("indicator_switch")
        private String indicatorSwitch;

        // 指示灯反馈，0-关闭1-开启
        @SerializedName("indicator_reverse")
        private String indicatorReverse;

        /**
         * Stored as sent under is_onoff_mode. It is a separate key from onoff.
         */
        @SerializedName("is_onoff_mode")
        private String isOnOffMode;

        /**
         * This key is capitalized, unlike the snake_case keys around it. Gson matches names
         * case-sensitively, so a device that sends alarm_mask or alarmmask leaves this null.
         */
        @SerializedName("AlarmMask")
        private String alarmMask;

        /**
         * No annotation, so the JSON key is the field name sensitivity. Renaming the field changes
         * the key it reads.
         */
        private String sensitivity;

        /**
         * change_val, delay_time and lock_time are raw strings. Their units are not defined
         * anywhere in the class.
         */
        @SerializedName("change_val")
        private String changeVal;

        @SerializedName("delay_time")
        private String delayTime;

        @SerializedName("lock_time")
        private String lockTime;

        /**
         * wind_position and wind_position2 are independent keys. The second is not derived from
         * the first.
         */
        @SerializedName("wind_position")
        private String windPosition;

        @SerializedName("wind_position2")
        private String windPosition2;

        /**
         * The humid key lands in humidityLevel, while sensor_humi lands in hum, so the two
         * humidity-like values come through different getters.
         */
        @SerializedName("humid")
        private String humidityLevel;

        /**
         * One field per four-character key, 40 in all: 0000 to 0019 without 001A to 001F, then
         * 0020, 0021 and 0024 to 002F. Keys 001A to 001F, 0022 and 0023 are not declared, and Gson
         * drops any value under an undeclared key while parsing. The fields carry a leading
         * underscore because a Java identifier cannot start with a digit.
         */
        @SerializedName("0000")
        private String _0000;
        @SerializedName("0001")
        private String _0001;
        @SerializedName("0002")
        private String _0002;
        @SerializedName("0003")
        private String _0003;
        @SerializedName("0004")
        private String _0004;
        @SerializedName("0005")
        private String _0005;
        @SerializedName("0006")
        private String _0006;
        @SerializedName("0007")
        private String _0007;
        @SerializedName("0008")
        private String _0008;
        @SerializedName("0009")
        private String _0009;
        @SerializedName("000A")
        private String _000A;
        @SerializedName("000B")
        private String _000B;
        @SerializedName("000C")
        private String _000C;
        @SerializedName("000D")
        private String _000D;
        @SerializedName("000E")
        private String _000E;
        @SerializedName("000F")
        private String _000F;
        @SerializedName("0010")
        private String _0010;
        @SerializedName("0011")
        private String _0011;
        @SerializedName("0012")
        private String _0012;
        @SerializedName("0013")
        private String _0013;
        @SerializedName("0014")
        private String _0014;
        @SerializedName("0015")
        private String _0015;
        @SerializedName("0016")
        private String _0016;
        @SerializedName("0017")
        private String _0017;
        @SerializedName("0018")
        private String _0018;
        @SerializedName("0019")
        private String _0019;
        @SerializedName("0020")
        private String _0020;
        @SerializedName("0021")
        private String _0021;
        @SerializedName("0024")
        private String _0024;
        @SerializedName("0025")
        private String _0025;
        @SerializedName("0026")
        private String _0026;
        @SerializedName("0027")
        private String _0027;
        @SerializedName("0028")
        private String _0028;
        @SerializedName("0029")
        private String _0029;
        @SerializedName("002A")
        private String _002A;
        @SerializedName("002B")
        private String _002B;
        @SerializedName("002C")
        private String _002C;
        @SerializedName("002D")
        private String _002D;
        @SerializedName("002E")
        private String _002E;
        @SerializedName("002F")
        private String _002F;

        /**
         * wind_speed_seq is kept apart from wind_speed, whose field is declared lower down among
         * the accessors.
         */
        @SerializedName("wind_speed_seq")
        private String windSpeedSeq;

        /**
         * The active_power key lands in realTimePower, while a separate unannotated power key
         * lands in power. They are distinct values reached through getRealTimePower and getPower.
         */
        @SerializedName("active_power")
        private String realTimePower;

        /**
         * power, voltage and current have no annotation, so their JSON keys are the field names.
         * rms_voltage is a separate key in rmsVoltage.
         */
        private String power;
        private String voltage;
        private String current;

        @SerializedName("rms_voltage")
        private String rmsVoltage;

        /**
         * The sensor_humi key fills hum and is read through getHum.
         */
        @SerializedName("sensor_humi")
        private String hum;

        /**
         * The field names cross over here: the sensor_temp key fills temp (getTemp), while the
         * plain temp key fills settingTemp (getSettingTemp). Reading getTemp for the temp key
         * returns the wrong value.
         */
        @SerializedName("sensor_temp")
        private String temp;

        /**
         * Three lumen-like keys are kept apart: sensor_lumen in lumen, cfg_lumen in cfgLumen, and
         * the unannotated lumin key in lumin.
         */
        @SerializedName("sensor_lumen")
        private String lumen;

        /**
         * hue, saturate and lumin are unannotated, so their keys are the field names.
         */
        private String hue;
        private String saturate;
        private String lumin;

        /**
         * Stored as sent. color_temp_min and color_temp_max are separate fields, and nothing here
         * clamps colorTemp between them.
         */
        @SerializedName("color_temp")
        private String colorTemp;

        @SerializedName("cfg_lumen")
        private String cfgLumen;

        /**
         * The trans_time key lands in changeDuration, read through getChangeDuration.
         */
        @SerializedName("trans_time")
        private String changeDuration;

        /**
         * heating_time, wind_time and disinfection_time are separate from the unannotated heating,
         * wind and disinfection keys declared below.
         */
        @SerializedName("heating_time") // 取暖时长
        private String heatingTime;
        @SerializedName("wind_time")// 吹风时长
        private String windTime;
        @SerializedName("disinfection_time") // 消毒时长
        private String disinfectionTime;

        /**
         * Unannotated, so the keys are lighting, heating, wind and disinfection exactly as the
         * field names read.
         */
        private String lighting;
        private String heating; // 0 无动作 1取暖 2浴霸
        private String wind;
        private String disinfection;

        /**
         * motor and motor_pos are separate keys, stored as raw strings.
         */
        @SerializedName("motor")
        private String motor;

        @SerializedName("motor_pos")
        private String motorPos;

        /**
         * shower has no annotation, unlike low_warm, night_light and high_warm beside it.
         */
        private String shower;
        @SerializedName("low_warm")
        private String lowWarm;
        @SerializedName("night_light")
        private String nightLight;
        @SerializedName("high_warm")
        private String highWarm;

        /**
         * color_lamp and color_lamp_color are separate keys. The second lands in colorLampValue.
         */
        @SerializedName("color_lamp")
        private String colorLamp;
        @SerializedName("color_lamp_color")
        private String colorLampValue;

        /**
         * The field name starts with a capital, but the annotation fixes the key as exhaust_fan,
         * so the capital never reaches JSON. The setter assigns without this. because its
         * lowercase parameter does not shadow the field.
         */
        @SerializedName("exhaust_fan")
        private String ExhaustFan;
        /**
         * Stored as sent. The values listed on setAirChange are the only meanings given in this
         * class.
         */
        @SerializedName("air_change")
        private String airChange;

        /**
         * Stored as sent under date_code, with no date parsing here.
         */
        @SerializedName("date_code")
        private String dateCode;

        @SerializedName("model_timer")
        private String modelTimer;

        // 红外模式温度
        @SerializedName("infrared")
        private String infrared;

        /**
         * infrared_temp is kept apart from the infrared key above it.
         */
        @SerializedName("infrared_temp")
        private String infraredTemp;

        //设备唯一模式SN码
        @SerializedName("model")
        private String model;
        //设备最小色温
        @SerializedName("color_temp_min")
        private String colorTempMin;
        //设备最大色温
        @SerializedName("color_temp_max")
        private String colorTempMax;

        // 进温-制冷设定温度
        @SerializedName("cool_temp")
        private String coolTemp;
        // 进温-最大制冷温度取值
        @SerializedName("cool_temp_max")
        private String coolTempMax;
        // 进温-最小制冷温度取值
        @SerializedName("cool_temp_min")
        private String coolTempMin;
        // 出温-制热设定温度
        @SerializedName("heat_temp")
        private String heatTemp;
        // 出温-最大制热温度取值
        @SerializedName("heat_temp_max")
        private String heatTempMax;
        // 出温-最小制热温度取值
        @SerializedName("heat_temp_min")
        private String heatTempMin;

        /**
         * Unannotated, so the key is comfortable.
         */
        private String comfortable;

        /**
         * The elect_quantity key lands in electricQuantity.
         */
        @SerializedName("elect_quantity")
        private String electricQuantity;
        //防护值-漏电
        @SerializedName("electric_leakage")
        private String electricLeakage;

        //模式选择
        private String modeOptional;

        public String getOpCmd() {
            return opCmd;
        }

        public void setOpCmd(String opCmd) {
            this.opCmd = opCmd;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getOnoff() {
            return onoff;
        }

        public void setOnoff(String onoff) {
            this.onoff = onoff;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getOnline() {
            return online;
        }

        public void setOnline(String online) {
            this.online = online;
        }

        /**
         * Returns Integer.MAX_VALUE for a State made by either constructor whose rssi has not been
         * set.
         */
        public int getRssi() {
            return rssi;
        }

        /**
         * Takes a primitive, so an rssi cannot be cleared back to an absent state. The closest is
         * passing Integer.MAX_VALUE.
         */
        public void setRssi(int rssi) {
            this.rssi = rssi;
        }

        public String getPm25() {
            return pm25;
        }

        public void setPm25(String pm25) {
            this.pm25 = pm25;
        }

        public String getVoc() {
            return voc;
        }

        public void setVoc(String voc) {
            this.voc = voc;
        }

        public String getElectricQuantity() {
            return electricQuantity;
        }

        public void setElectricQuantity(String electricQuantity) {
            this.electricQuantity = electricQuantity;
        }

        public String getHum() {
            return hum;
        }

        public void setHum(String hum) {
            this.hum = hum;
        }

        public String getTemp() {
            return temp;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }

        public String getLumen() {
            return lumen;
        }

        public void setLumen(String lumen) {
            this.lumen = lumen;
        }

        /**
         * Returns the rms_voltage value, which is separate from getVoltage.
         */
        public String getRmsVoltage() {
            return rmsVoltage;
        }

        public void setRmsVoltage(String rmsVoltage) {
            this.rmsVoltage = rmsVoltage;
        }

        /**
         * Returns the active_power value, not the power key.
         */
        public String getRealTimePower() {
            return realTimePower;
        }

        public void setRealTimePower(String realTimePower) {
            this.realTimePower = realTimePower;
        }

        /**
         * Reads curtainDire, which is declared just below these accessors.
         */
        public String getCurtainDire() {
            return curtainDire;
        }

        public void setCurtainDire(String curtainDire) {
            this.curtainDire = curtainDire;
        }

        /**
         * Declared among the accessors. Gson collects fields wherever they sit in the class, so
         * the position has no effect on parsing.
         */
        @SerializedName("curtain_dire")
        private String curtainDire;

        public String getEnergy() {
            return energy;
        }

        public void setEnergy(String energy) {
            this.energy = energy;
        }

        /**
         * Unannotated, so the key is energy.
         */
        private String energy;

        public String getVoltage() {
            return voltage;
        }

        public void setVoltage(String voltage) {
            this.voltage = voltage;
        }

        public String getCurrent() {
            return current;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public String getPower() {
            return power;
        }

        public void setPower(String power) {
            this.power = power;
        }

        public String getHue() {
            return hue;
        }

        public void setHue(String hue) {
            this.hue = hue;
        }

        public String getSaturate() {
            return saturate;
        }

        public void setSaturate(String saturate) {
            this.saturate = saturate;
        }

        public String getLumin() {
            return lumin;
        }

        public void setLumin(String lumin) {
            this.lumin = lumin;
        }

        public String getColorTemp() {
            return colorTemp;
        }

        public void setColorTemp(String colorTemp) {
            this.colorTemp = colorTemp;
        }

        /**
         * Returns the value sent under trans_time.
         */
        public String getChangeDuration() {
            return changeDuration;
        }

        public void setChangeDuration(String changeDuration) {
            this.changeDuration = changeDuration;
        }

        public String getHeating() {
            return heating;
        }

        public void setHeating(String heating) {
            this.heating = heating;
        }

        public String getWind() {
            return wind;
        }

        public void setWind(String wind) {
            this.wind = wind;
        }

        public String getLighting() {
            return lighting;
        }

        public void setLighting(String lighting) {
            this.lighting = lighting;
        }

        public String getDisinfection() {
            return disinfection;
        }

        public void setDisinfection(String disinfection) {
            this.disinfection = disinfection;
        }

        public String getMotor() {
            return motor;
        }

        public void setMotor(String motor) {
            this.motor = motor;
        }

        public String getMotorPos() {
            return motorPos;
        }

        public void setMotorPos(String motorPos) {
            this.motorPos = motorPos;
        }


        public String getHeatingTime() {
            return heatingTime;
        }

        public void setHeatingTime(String heatingTime) {
            this.heatingTime = heatingTime;
        }

        public String getWindTime() {
            return windTime;
        }

        public void setWindTime(String windTime) {
            this.windTime = windTime;
        }

        public String getDisinfectionTime() {
            return disinfectionTime;
        }

        public void setDisinfectionTime(String disinfectionTime) {
            this.disinfectionTime = disinfectionTime;
        }


        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getDutyCycle() {
            return dutyCycle;
        }

        public void setDutyCycle(String dutyCycle) {
            this.dutyCycle = dutyCycle;
        }

        public String getSirenLevel() {
            return sirenLevel;
        }

        public void setSirenLevel(String sirenLevel) {
            this.sirenLevel = sirenLevel;
        }

        public String getWarnMode() {
            return warnMode;
        }

        public void setWarnMode(String warnMode) {
            this.warnMode = warnMode;
        }

        /**
         * Accessors keep the underscore-prefixed field names. There is one pair for each declared
         * key and none for the undeclared ones.
         */
        public String get_0000() {
            return _0000;
        }

        public void set_0000(String _0000) {
            this._0000 = _0000;
        }

        public String get_0001() {
            return _0001;
        }

        public void set_0001(String _0001) {
            this._0001 = _0001;
        }

        public String get_0002() {
            return _0002;
        }

        public void set_0002(String _0002) {
            this._0002 = _0002;
        }

        public String get_0003() {
            return _0003;
        }

        public void set_0003(String _0003) {
            this._0003 = _0003;
        }

        public String get_0004() {
            return _0004;
        }

        public void set_0004(String _0004) {
            this._0004 = _0004;
        }

        public String get_0005() {
            return _0005;
        }

        public void set_0005(String _0005) {
            this._0005 = _0005;
        }

        public String get_0006() {
            return _0006;
        }

        public void set_0006(String _0006) {
            this._0006 = _0006;
        }

        public String get_0007() {
            return _0007;
        }

        public void set_0007(String _0007) {
            this._0007 = _0007;
        }

        public String get_0008() {
            return _0008;
        }

        public void set_0008(String _0008) {
            this._0008 = _0008;
        }

        public String get_0009() {
            return _0009;
        }

        public void set_0009(String _0009) {
            this._0009 = _0009;
        }

        public String get_000A() {
            return _000A;
        }

        public void set_000A(String _000A) {
            this._000A = _000A;
        }

        public String get_000B() {
            return _000B;
        }

        public void set_000B(String _000B) {
            this._000B = _000B;
        }

        public String get_000C() {
            return _000C;
        }

        public void set_000C(String _000C) {
            this._000C = _000C;
        }

        public String get_000D() {
            return _000D;
        }

        public void set_000D(String _000D) {
            this._000D = _000D;
        }

        public String get_000E() {
            return _000E;
        }

        public void set_000E(String _000E) {
            this._000E = _000E;
        }

        public String get_000F() {
            return _000F;
        }

        public void set_000F(String _000F) {
            this._000F = _000F;
        }

        public String get_0010() {
            return _0010;
        }

        public void set_0010(String _0010) {
            this._0010 = _0010;
        }

        public String get_0011() {
            return _0011;
        }

        public void set_0011(String _0011) {
            this._0011 = _0011;
        }

        public String get_0012() {
            return _0012;
        }

        public void set_0012(String _0012) {
            this._0012 = _0012;
        }

        public String get_0013() {
            return _0013;
        }

        public void set_0013(String _0013) {
            this._0013 = _0013;
        }

        public String get_0014() {
            return _0014;
        }

        public void set_0014(String _0014) {
            this._0014 = _0014;
        }

        public String get_0015() {
            return _0015;
        }

        public void set_0015(String _0015) {
            this._0015 = _0015;
        }

        public String get_0016() {
            return _0016;
        }

        public void set_0016(String _0016) {
            this._0016 = _0016;
        }

        public String get_0017() {
            return _0017;
        }

        public void set_0017(String _0017) {
            this._0017 = _0017;
        }

        public String get_0018() {
            return _0018;
        }

        public void set_0018(String _0018) {
            this._0018 = _0018;
        }

        public String get_0019() {
            return _0019;
        }

        public void set_0019(String _0019) {
            this._0019 = _0019;
        }

        public String get_0020() {
            return _0020;
        }

        public void set_0020(String _0020) {
            this._0020 = _0020;
        }

        public String get_0021() {
            return _0021;
        }

        public void set_0021(String _0021) {
            this._0021 = _0021;
        }

        public String get_0024() {
            return _0024;
        }

        public void set_0024(String _0024) {
            this._0024 = _0024;
        }

        public String get_0025() {
            return _0025;
        }

        public void set_0025(String _0025) {
            this._0025 = _0025;
        }

        public String get_0026() {
            return _0026;
        }

        public void set_0026(String _0026) {
            this._0026 = _0026;
        }

        public String get_0027() {
            return _0027;
        }

        public void set_0027(String _0027) {
            this._0027 = _0027;
        }

        public String get_0028() {
            return _0028;
        }

        public void set_0028(String _0028) {
            this._0028 = _0028;
        }

        public String get_0029() {
            return _0029;
        }

        public void set_0029(String _0029) {
            this._0029 = _0029;
        }

        public String get_002A() {
            return _002A;
        }

        public void set_002A(String _002A) {
            this._002A = _002A;
        }

        public String get_002B() {
            return _002B;
        }

        public void set_002B(String _002B) {
            this._002B = _002B;
        }

        public String get_002C() {
            return _002C;
        }

        public void set_002C(String _002C) {
            this._002C = _002C;
        }

        public String get_002D() {
            return _002D;
        }

        public void set_002D(String _002D) {
            this._002D = _002D;
        }

        public String get_002E() {
            return _002E;
        }

        public void set_002E(String _002E) {
            this._002E = _002E;
        }

        public String get_002F() {
            return _002F;
        }

        public void set_002F(String _002F) {
            this._002F = _002F;
        }

        /**
         * Reads windSpeed, which is declared just below.
         */
        public String getWindSpeed() {
            return windSpeed;
        }

        public void setWindSpeed(String windSpeed) {
            this.windSpeed = windSpeed;
        }

        /**
         * Declared after its accessors, and mapped from wind_speed, separately from
         * wind_speed_seq.
         */
        @SerializedName("wind_speed")
        private String windSpeed;

        public String getWindSpeedSeq() {
            return windSpeedSeq;
        }

        public void setWindSpeedSeq(String windSpeedSeq) {
            this.windSpeedSeq = windSpeedSeq;
        }


        public String getIndoorTemp() {
            return indoorTemp;
        }

        public void setIndoorTemp(String indoorTemp) {
            this.indoorTemp = indoorTemp;
        }

        /**
         * Returns the plain temp key's value, not sensor_temp.
         */
        public String getSettingTemp() {
            return settingTemp;
        }

        public void setSettingTemp(String settingTemp) {
            this.settingTemp = settingTemp;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        /**
         * Returns the raw color_temp_min text. The caller compares it with colorTemp if it needs
         * bounds.
         */
        public String getColorTempMin() {
            return colorTempMin;
        }

        public void setColorTempMin(String colorTempMin) {
            this.colorTempMin = colorTempMin;
        }

        public String getColorTempMax() {
            return colorTempMax;
        }

        public void setColorTempMax(String colorTempMax) {
            this.colorTempMax = colorTempMax;
        }

        /**
         * cool_temp and its min and max bounds are stored independently, and nothing checks that
         * the set value lies between them. The heat_temp trio below works the same way.
         */
        public String getCoolTemp() {
            return coolTemp;
        }

        public void setCoolTemp(String coolTemp) {
            this.coolTemp = coolTemp;
        }

        public String getCoolTempMax() {
            return coolTempMax;
        }

        public void setCoolTempMax(String coolTempMax) {
            this.coolTempMax = coolTempMax;
        }

        public String getCoolTempMin() {
            return coolTempMin;
        }

        public void setCoolTempMin(String coolTempMin) {
            this.coolTempMin = coolTempMin;
        }

        public String getHeatTemp() {
            return heatTemp;
        }

        public void setHeatTemp(String heatTemp) {
            this.heatTemp = heatTemp;
        }

        public String getHeatTempMax() {
            return heatTempMax;
        }

        public void setHeatTempMax(String heatTempMax) {
            this.heatTempMax = heatTempMax;
        }

        public String getHeatTempMin() {
            return heatTempMin;
        }

        public void setHeatTempMin(String heatTempMin) {
            this.heatTempMin = heatTempMin;
        }

        public String getShower() {
            return shower;
        }

        public void setShower(String shower) {
            this.shower = shower;
        }

        public String getNightLight() {
            return nightLight;
        }

        public void setNightLight(String nightLight) {
            this.nightLight = nightLight;
        }

        public String getLowWarm() {
            return lowWarm;
        }

        public void setLowWarm(String lowWarm) {
            this.lowWarm = lowWarm;
        }

        public String getHighWarm() {
            return highWarm;
        }

        public void setHighWarm(String highWarm) {
            this.highWarm = highWarm;
        }

        public String getAirChange() {
            return airChange;
        }

        // 4:晨起模式 7:归家模式 8:居家模式 9:离家模式 10:睡眠模式
        public void setAirChange(String airChange) {
            this.airChange = airChange;
        }

        public String getDateCode() {
            return dateCode;
        }

        public void setDateCode(String dateCode) {
            this.dateCode = dateCode;
        }

        public String getModelTimer() {
            return modelTimer;
        }

        public void setModelTimer(String modelTimer) {
            this.modelTimer = modelTimer;
        }

        public String getInfrared() {
            return infrared;
        }

        public void setInfrared(String infrared) {
            this.infrared = infrared;
        }

        public String getInfraredTemp() {
            return infraredTemp;
        }

        public void setInfraredTemp(String infraredTemp) {
            this.infraredTemp = infraredTemp;
        }

        public String getRealtimeTemp() {
            return realtimeTemp;
        }

        public void setRealtimeTemp(String realtimeTemp) {
            this.realtimeTemp = realtimeTemp;
        }

        public String getTempUnit() {
            return tempUnit;
        }

        public void setTempUnit(String tempUnit) {
            this.tempUnit = tempUnit;
        }

        public String getAnion() {
            return anion;
        }

        public void setAnion(String anion) {
            this.anion = anion;
        }

        /**
         * Returns the value read from exhaust_fan.
         */
        public String getExhaustFan() {
            return ExhaustFan;
        }

        public void setExhaustFan(String exhaustFan) {
            ExhaustFan = exhaustFan;
        }

        public String getColorLamp() {
            return colorLamp;
        }

        public void setColorLamp(String colorLamp) {
            this.colorLamp = colorLamp;
        }

        public String getColorLampValue() {
            return colorLampValue;
        }

        public void setColorLampValue(String colorLampValue) {
            this.colorLampValue = colorLampValue;
        }

        public String getWorkTime() {
            return workTime;
        }

        public void setWorkTime(String workTime) {
            this.workTime = workTime;
        }

        /**
         * Reads steam, which is declared below these accessors and unannotated, so its key is
         * steam.
         */
        public String getSteam() {
            return steam;
        }

        public void setSteam(String steam) {
            this.steam = steam;
        }

        /**
         * Returns the value read from the steam_temp key.
         */
        public String getSteamTemp() {
            return steamTemp;
        }

        public void setSteamTemp(String steamTemp) {
            this.steamTemp = steamTemp;
        }

        /**
         * 蒸汽状态，0-关闭1-开启
         */
        private String steam;

        /**
         * 蒸汽温度
         */
        @SerializedName("steam_temp")
        private String steamTemp;

        /**
         * Reads ozone, which is declared below and unannotated, so its key is ozone.
         */
        public String getOzone() {
            return ozone;
        }

        public void setOzone(String ozone) {
            this.ozone = ozone;
        }

        /**
         * 臭氧
         */
        private String ozone;

        public String getEnvTemp() {
            return envTemp;
        }

        public void setEnvTemp(String envTemp) {
            this.envTemp = envTemp;
        }

        public String getSpray() {
            return spray;
        }

        public void setSpray(String spray) {
            this.spray = spray;
        }

        public String getWaterLevel() {
            return waterLevel;
        }

        public void setWaterLevel(String waterLevel) {
            this.waterLevel = waterLevel;
        }

        public String getCountDownTime() {
            return countDownTime;
        }

        public void setCountDownTime(String countDownTime) {
            this.countDownTime = countDownTime;
        }

        public String getChildLock() {
            return childLock;
        }

        public void setChildLock(String childLock) {
            this.childLock = childLock;
        }

        /**
         * Returns the pm_25 value, which is a different key from getPm25's sensor_pm_25.
         */
        public String getPm25_1() {
            return pm25_1;
        }

        public void setPm25_1(String pm25_1) {
            this.pm25_1 = pm25_1;
        }

        public String getRunTime() {
            return runTime;
        }

        public void setRunTime(String runTime) {
            this.runTime = runTime;
        }

        public String getInTDS() {
            return inTDS;
        }

        public void setInTDS(String inTDS) {
            this.inTDS = inTDS;
        }

        public String getOutTDS() {
            return outTDS;
        }

        public void setOutTDS(String outTDS) {
            this.outTDS = outTDS;
        }

        public String getTotalML() {
            return totalML;
        }

        public void setTotalML(String totalML) {
            this.totalML = totalML;
        }

        public String getFilterPCT() {
            return filterPCT;
        }

        public void setFilterPCT(String filterPCT) {
            this.filterPCT = filterPCT;
        }

        public String getFilter2PCT() {
            return filter2PCT;
        }

        public void setFilter2PCT(String filter2PCT) {
            this.filter2PCT = filter2PCT;
        }

        public String getFilterTime() {
            return filterTime;
        }

        public void setFilterTime(String filterTime) {
            this.filterTime = filterTime;
        }

        public String getFilter2Time() {
            return filter2Time;
        }

        public void setFilter2Time(String filter2Time) {
            this.filter2Time = filter2Time;
        }

        /**
         * Returns the switch_bind_0 value. Indexes 1 to 7 each have their own getter below.
         */
        public String getSwitchBind0() {
            return switchBind0;
        }

        public void setSwitchBind0(String switchBind0) {
            this.switchBind0 = switchBind0;
        }

        public String getSwitchBind1() {
            return switchBind1;
        }

        public void setSwitchBind1(String switchBind1) {
            this.switchBind1 = switchBind1;
        }

        public String getSwitchBind2() {
            return switchBind2;
        }

        public void setSwitchBind2(String switchBind2) {
            this.switchBind2 = switchBind2;
        }

        public String getSwitchBind3() {
            return switchBind3;
        }

        public void setSwitchBind3(String switchBind3) {
            this.switchBind3 = switchBind3;
        }

        public String getSwitchBind4() {
            return switchBind4;
        }

        public void setSwitchBind4(String switchBind4) {
            this.switchBind4 = switchBind4;
        }

        public String getSwitchBind5() {
            return switchBind5;
        }

        public void setSwitchBind5(String switchBind5) {
            this.switchBind5 = switchBind5;
        }

        public String getSwitchBind6() {
            return switchBind6;
        }

        public void setSwitchBind6(String switchBind6) {
            this.switchBind6 = switchBind6;
        }

        public String getSwitchBind7() {
            return switchBind7;
        }

        public void setSwitchBind7(String switchBind7) {
            this.switchBind7 = switchBind7;
        }

        public String getAirModeType() {
            return airModeType;
        }

        public void setAirModeType(String airModeType) {
            this.airModeType = airModeType;
        }

        public String getCoolHeatType() {
            return coolHeatType;
        }

        public void setCoolHeatType(String coolHeatType) {
            this.coolHeatType = coolHeatType;
        }

        public String getPowerMemory() {
            return powerMemory;
        }

        public void setPowerMemory(String powerMemory) {
            this.powerMemory = powerMemory;
        }

        public String getIndicatorSwitch() {
            return indicatorSwitch;
        }

        public void setIndicatorSwitch(String indicatorSwitch) {
            this.indicatorSwitch = indicatorSwitch;
        }

        public String getIndicatorReverse() {
            return indicatorReverse;
        }

        public void setIndicatorReverse(String indicatorReverse) {
            this.indicatorReverse = indicatorReverse;
        }

        public String getIsOnOffMode() {
            return isOnOffMode;
        }

        public void setIsOnOffMode(String isOnOffMode) {
            this.isOnOffMode = isOnOffMode;
        }

        public String getAlarmMask() {
            return alarmMask;
        }

        public void setAlarmMask(String alarmMask) {
            this.alarmMask = alarmMask;
        }

        public String getSensitivity() {
            return sensitivity;
        }

        public void setSensitivity(String sensitivity) {
            this.sensitivity = sensitivity;
        }

        public String getChangeVal() {
            return changeVal;
        }

        public void setChangeVal(String changeVal) {
            this.changeVal = changeVal;
        }

        public String getDelayTime() {
            return delayTime;
        }

        public void setDelayTime(String delayTime) {
            this.delayTime = delayTime;
        }

        public String getLockTime() {
            return lockTime;
        }

        public void setLockTime(String lockTime) {
            this.lockTime = lockTime;
        }

        public String getWindPosition() {
            return windPosition;
        }

        public void setWindPosition(String windPosition) {
            this.windPosition = windPosition;
        }

        public String getWindPosition2() {
            return windPosition2;
        }

        public void setWindPosition2(String windPosition2) {
            this.windPosition2 = windPosition2;
        }

        /**
         * Returns the humid key's value, not sensor_humi.
         */
        public String getHumidityLevel() {
            return humidityLevel;
        }

        public void setHumidityLevel(String humidityLevel) {
            this.humidityLevel = humidityLevel;
        }

        /**
         * Returns the device's errcode value.
         */
        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        /**
         * Returns the parsed nested bind object itself, or null when abb_bind was absent.
         */
        public ABB.ABBBind getAbbBind() {
            return abbBind;
        }

        public void setAbbBind(ABB.ABBBind abbBind) {
            this.abbBind = abbBind;
        }

        public String getCfgLumen() {
            return cfgLumen;
        }

        public void setCfgLumen(String cfgLumen) {
            this.cfgLumen = cfgLumen;
        }

        public String getHnnkDeviceNumber() {
            return hnnkDeviceNumber;
        }

        public void setHnnkDeviceNumber(String hnnkDeviceNumber) {
            this.hnnkDeviceNumber = hnnkDeviceNumber;
        }

        public String getElectricLeakage() {
            return electricLeakage;
        }

        public void setElectricLeakage(String electricLeakage) {
            this.electricLeakage = electricLeakage;
        }

        /**
         * Unannotated, so the key is modeOptional in its mixed-case form.
         */
        public String getModeOptional() {
            return modeOptional;
        }

        public void setModeOptional(String modeOptional) {
            this.modeOptional = modeOptional;
        }

        public String getComfortable() {
            return comfortable;
        }

        public void setComfortable(String comfortable) {
            this.comfortable = comfortable;
        }

        /**
         * There is no no-argument constructor. Either constructor leaves every field except id
         * (and deviceType in the two-argument form) null, and rssi at Integer.MAX_VALUE.
         */
        public State(String id) {
            this.id = id;
        }

        /**
         * Sets the same devID and device_type pair that DeviceInfo carries, so a State can be
         * seeded from an outbound entry's id and type.
         */
        public State(String id, String deviceType) {
            this.id = id;
            this.deviceType = deviceType;
        }
    }
}
