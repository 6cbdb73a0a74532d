/*
 * Holds one device's reported state as a flat set of properties, mostly Strings, that Gson maps to
 * and from JSON keys; @SerializedName supplies the key wherever it differs from the field name. An
 * instance is filled in one of two ways. Gson can read it from a payload, or convert can build it
 * by copying each value from a DeviceState.State through matching getter and setter pairs. Every
 * accessor declared here stores or returns its value unchanged, with no validation or conversion.
 * Instances share no state, and no call order is required beyond passing convert a non-null
 * source.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;
import com.taltatro.mqtt.sdk.bean.device.mc.ABB;

/**
 * Extends DataRecv, so each instance also carries whatever DataRecv defines; convert relies on
 * this through setOpCmd, which this class does not declare. No constructor is written, so Java
 * supplies a public no-argument one. Gson can call it, and it runs the field initializers,
 * including the rssi default.
 */
public class DeviceStateRecv extends DataRecv {

    /**
     * Creates a new instance and fills it one property at a time from the given DeviceState.State.
     * Each value is read through a source getter and passed to the setter for the same property,
     * with no checks or transformations. A null state throws NullPointerException at the first
     * getter, before anything is returned. The source is only read, never written. A property
     * added to this class needs its own copy line here, or convert leaves it unset on every
     * result.
     */
    public static DeviceStateRecv convert(DeviceState.State state) {
        DeviceStateRecv deviceStateRecv = new DeviceStateRecv();
        // setOpCmd is not declared in this class, so it is inherited and the command value lands
        // in the parent part of the object.
        deviceStateRecv.setOpCmd(state.getOpCmd());
        deviceStateRecv.setDateCode(state.getDateCode());
        deviceStateRecv.setId(state.getId());
        // The source getter is getOnoff and the target is onOrOff, serialized under the key onoff.
        // This is a different property from online two lines below, which Gson keys as onoffline.
        deviceStateRecv.setOnOrOff(state.getOnoff());
        deviceStateRecv.setStatus(state.getStatus());
        deviceStateRecv.setOnline(state.getOnline());
        // rssi is a primitive int, so whatever the source returns replaces the Integer.MAX_VALUE
        // initializer. After convert, MAX_VALUE remains only if the source itself reports it.
        deviceStateRecv.setRssi(state.getRssi());
        deviceStateRecv.setElectricQuantity(state.getElectricQuantity());
        deviceStateRecv.setRmsVoltage(state.getRmsVoltage());
        deviceStateRecv.setRealTimePower(state.getRealTimePower());
        deviceStateRecv.setPercent(state.getStatus());
        deviceStateRecv.setHeating(state.getHeating());
        deviceStateRecv.setWind(state.getWind());
        deviceStateRecv.setLighting(state.getLighting());
        deviceStateRecv.setDisinfection(state.getDisinfection());
        deviceStateRecv.setMotor(state.getMotor());
        deviceStateRecv.setMotorPos(state.getMotorPos());
        deviceStateRecv.setHeatingTime(state.getHeatingTime());
        deviceStateRecv.setWindTime(state.getWindTime());
        deviceStateRecv.setDisinfectionTime(state.getDisinfectionTime());
        deviceStateRecv.setWindSpeed(state.getWindSpeed());
        deviceStateRecv.setWindSpeedSeq(state.getWindSpeedSeq());
        deviceStateRecv.setIndoorTemp(state.getIndoorTemp());
        // settingTemp is the field Gson keys as plain temp. setTemp further down fills a different
        // field, keyed sensor_temp, so the two must not be swapped when editing these lines.
        deviceStateRecv.setSettingTemp(state.getSettingTemp());
        deviceStateRecv.setModel(state.getModel());
        deviceStateRecv.setLumin(state.getLumin());
        deviceStateRecv.setColorTemp(state.getColorTemp());
        deviceStateRecv.setColorTempMin(state.getColorTempMin());
        deviceStateRecv.setColorTempMax(state.getColorTempMax());
        deviceStateRecv.setChangeDuration(state.getChangeDuration());
        deviceStateRecv.setCoolTemp(state.getCoolTemp());
        deviceStateRecv.setCoolTempMax(state.getCoolTempMax());
        deviceStateRecv.setCoolTempMin(state.getCoolTempMin());
        deviceStateRecv.setHeatTemp(state.getHeatTemp());
        deviceStateRecv.setHeatTempMax(state.getHeatTempMax());
        deviceStateRecv.setHeatTempMin(state.getHeatTempMin());
        deviceStateRecv.setShower(state.getShower());
        deviceStateRecv.setNightLight(state.getNightLight());
        deviceStateRecv.setLowWarm(state.getLowWarm());
        deviceStateRecv.setHighWarm(state.getHighWarm());
        deviceStateRecv.setAirChange(state.getAirChange());
        deviceStateRecv.setModelTimer(state.getModelTimer());
        deviceStateRecv.setInfrared(state.getInfrared());
        deviceStateRecv.setInfraredTemp(state.getInfraredTemp());
        deviceStateRecv.setRealtimeTemp(state.getRealtimeTemp());
        deviceStateRecv.setTempUnit(state.getTempUnit());
        deviceStateRecv.setAnion(state.getAnion());
        // The setter uses a lower-case name although the backing field is ExhaustFan; the JSON key
        // is exhaust_fan either way.
        deviceStateRecv.setExhaustFan(state.getExhaustFan());
        deviceStateRecv.setColorLamp(state.getColorLamp());
        deviceStateRecv.setColorLampValue(state.getColorLampValue());
        deviceStateRecv.setWorkTime(state.getWorkTime());
        deviceStateRecv.setCurrent(state.getCurrent());
        deviceStateRecv.setSteam(state.getSteam());
        deviceStateRecv.setSteamTemp(state.getSteamTemp());
        deviceStateRecv.setOzone(state.getOzone());
        deviceStateRecv.setEnvTemp(state.getEnvTemp());
        deviceStateRecv.setSpray(state.getSpray());
        deviceStateRecv.setWaterLevel(state.getWaterLevel());
        deviceStateRecv.setChildLock(state.getChildLock());
        // pm25 holds the sensor_pm_25 key and pm25_1, set a few lines later, holds pm_25. Each is
        // copied from its own getter, so neither overwrites the other.
        deviceStateRecv.setPm25(state.getPm25());
        deviceStateRecv.setRunTime(state.getRunTime());
        deviceStateRecv.setCountDownTime(state.getCountDownTime());
        deviceStateRecv.setInTDS(state.getInTDS());
        deviceStateRecv.setOutTDS(state.getOutTDS());
        deviceStateRecv.setTotalML(state.getTotalML());
        deviceStateRecv.setFilterPCT(state.getFilterPCT());
        deviceStateRecv.setFilter2PCT(state.getFilter2PCT());
        deviceStateRecv.setFilterTime(state.getFilterTime());
        deviceStateRecv.setFilter2Time(state.getFilter2Time());
        deviceStateRecv.setCurtainDire(state.getCurtainDire());
        deviceStateRecv.setPm25_1(state.getPm25_1());
        deviceStateRecv.setVoc(state.getVoc());
        // hum is the sensor_humi value; the separate humidityLevel property, copied further down,
        // is keyed humid.
        deviceStateRecv.setHum(state.getHum());
        deviceStateRecv.setTemp(state.getTemp());
        deviceStateRecv.setLumen(state.getLumen());
        deviceStateRecv.setEnergy(state.getEnergy());
        deviceStateRecv.setVoltage(state.getVoltage());
        deviceStateRecv.setPower(state.getPower());
        deviceStateRecv.setHue(state.getHue());
        deviceStateRecv.setSaturate(state.getSaturate());
        deviceStateRecv.setDuration(state.getDuration());
        deviceStateRecv.setDutyCycle(state.getDutyCycle());
        deviceStateRecv.setSirenLevel(state.getSirenLevel());
        deviceStateRecv.setWarnMode(state.getWarnMode());
        deviceStateRecv.setAirModeType(state.getAirModeType());
        deviceStateRecv.setCoolHeatType(state.getCoolHeatType());
        deviceStateRecv.setWindPosition(state.getWindPosition());
        deviceStateRecv.setWindPosition2(state.getWindPosition2());
        deviceStateRecv.setHumidityLevel(state.getHumidityLevel());
        // errorCode travels under the key errcode in JSON.
        deviceStateRecv.setErrorCode(state.getErrorCode());
        deviceStateRecv.setCfgLumen(state.getCfgLumen());
        deviceStateRecv.setModeOptional(state.getModeOptional());
        deviceStateRecv.setComfortable(state.getComfortable());
        // abbBind is a nested object rather than a String or int. The setter stores the reference
        // it is given, so the result points at whatever object the source getter returned, with no
        // copy made by this code.
        deviceStateRecv.setAbbBind(state.getAbbBind());

        // The hexadecimal-named properties are copied in ascending key order. The list jumps from
        // 0019 to 0020 and from 0021 to 0024, which matches the fields this class declares.
        deviceStateRecv.set_0001(state.get_0001());
        deviceStateRecv.set_0002(state.get_0002());
        deviceStateRecv.set_0003(state.get_0003());
        deviceStateRecv.set_0004(state.get_0004());
        deviceStateRecv.set_0005(state.get_0005());
        deviceStateRecv.set_0006(state.get_0006());
        deviceStateRecv.set_0007(state.get_0007());
        deviceStateRecv.set_0008(state.get_0008());
        deviceStateRecv.set_0009(state.get_0009());
        deviceStateRecv.set_000A(state.get_000A());
        deviceStateRecv.set_000B(state.get_000B());
        deviceStateRecv.set_000C(state.get_000C());
        deviceStateRecv.set_000D(state.get_000D());
        deviceStateRecv.set_000E(state.get_000E());
        deviceStateRecv.set_000F(state.get_000F());
        deviceStateRecv.set_0010(state.get_0010());
        deviceStateRecv.set_0011(state.get_0011());
        deviceStateRecv.set_0012(state.get_0012());
        deviceStateRecv.set_0013(state.get_0013());
        deviceStateRecv.set_0014(state.get_0014());
        deviceStateRecv.set_0015(state.get_0015());
        deviceStateRecv.set_0016(state.get_0016());
        deviceStateRecv.set_0017(state.get_0017());
        deviceStateRecv.set_0018(state.get_0018());
        deviceStateRecv.set_0019(state.get_0019());
        deviceStateRecv.set_0020(state.get_0020());
        deviceStateRecv.set_0021(state.get_0021());
        deviceStateRecv.set_0024(state.get_0024());
        deviceStateRecv.set_0025(state.get_0025());
        deviceStateRecv.set_0026(state.get_0026());
        deviceStateRecv.set_0027(state.get_0027());
        deviceStateRecv.set_0028(state.get_0028());
        deviceStateRecv.set_0029(state.get_0029());
        deviceStateRecv.set_002A(state.get_002A());
        deviceStateRecv.set_002B(state.get_002B());
        deviceStateRecv.set_002C(state.get_002C());
        deviceStateRecv.set_002D(state.get_002D());
        deviceStateRecv.set_002E(state.get_002E());
        deviceStateRecv.set_002F(state.get_002F());

        // Eight binding slots, numbered 0 through 7, are copied one by one. Each slot has its own
        // switch_bind_N key, so adding a ninth slot needs a new field, accessor pair and copy
        // line.
        deviceStateRecv.setSwitchBind0(state.getSwitchBind0());
        deviceStateRecv.setSwitchBind1(state.getSwitchBind1());
        deviceStateRecv.setSwitchBind2(state.getSwitchBind2());
        deviceStateRecv.setSwitchBind3(state.getSwitchBind3());
        deviceStateRecv.setSwitchBind4(state.getSwitchBind4());
        deviceStateRecv.setSwitchBind5(state.getSwitchBind5());
        deviceStateRecv.setSwitchBind6(state.getSwitchBind6());
        deviceStateRecv.setSwitchBind7(state.getSwitchBind7());

        // These five switch and indicator settings map to the keys power_memory, indicator_switch,
        // indicator_reverse, is_onoff_mode and AlarmMask.
        deviceStateRecv.setPowerMemory(state.getPowerMemory());
        deviceStateRecv.setIndicatorSwitch(state.getIndicatorSwitch());
        deviceStateRecv.setIndicatorReverse(state.getIndicatorReverse());
        deviceStateRecv.setIsOnOffMode(state.getIsOnOffMode());
        deviceStateRecv.setAlarmMask(state.getAlarmMask());

        // sensitivity keeps its field name as its JSON key. The next three map to change_val,
        // delay_time and lock_time.
        deviceStateRecv.setSensitivity(state.getSensitivity());
        deviceStateRecv.setChangeVal(state.getChangeVal());
        deviceStateRecv.setDelayTime(state.getDelayTime());
        deviceStateRecv.setLockTime(state.getLockTime());
        deviceStateRecv.setHnnkDeviceNumber(state.getHnnkDeviceNumber());
        // This copies the electric_leakage property. It is a different field from leakage, which
        // convert does not touch.
        deviceStateRecv.setElectricLeakage(state.getElectricLeakage());
        // Fields this method never sets stay at their initial value, null, on the result: _0000,
        // remote, warning, leakage, sensorReportStatus, sensorReportStatusType,
        // sensorReportTime, reportTime, loopMode and volume.
        return deviceStateRecv;
    }

    /**
     * 设备上下线状态
     */
    @SerializedName("onoffline")
    private String online;
    /**
     * 信号强度
     */
    private int rssi = Integer.MAX_VALUE;

    /**
     * 设备唯一标识
     */
    private String id;
    private String status;
    /**
     * 电量
     */
    @SerializedName("elect_quantity")
    private String electricQuantity;
    /**
     * 有效值电压
     */
    @SerializedName("rms_voltage")
    private String rmsVoltage;
    /**
     * 实时功率
     */
    @SerializedName("active_power")
    private String realTimePower;
    /**
     * 进度百分比
     */
    private String percent;
    /**
     * 加热状态
     */
    private String heating;
    /**
     * 风机状态
     */
    private String wind;
    /**
     * 灯状态
     */
    private String lighting;
    /**
     * 消毒
     */
    private String disinfection;
    /**
     * 电机当前状态
     */
    private String motor;
    /**
     * 电机当前所在位置
     */
    @SerializedName("motor_pos")
    private String motorPos;

    /**
     * 加热定时剩余时间
     */
    @SerializedName("heating_time")
    private String heatingTime;

    /**
     * 风机定时剩余时间
     */
    @SerializedName("wind_time")
    private String windTime;

    /**
     * 消毒定时剩余时间
     */
    @SerializedName("disinfection_time")
    private String disinfectionTime;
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
    /**
     * The keys count in hexadecimal, so 000A through 000F fall between 0009 and 0010, and each
     * needs its own field and accessor pair.
     */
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
    /**
     * The next declared key after 0019 is 0020. Payload members 001A through 001F have no field
     * here, so Gson skips them on read.
     */
    @SerializedName("0019")
    private String _0019;
    @SerializedName("0020")
    private String _0020;
    /**
     * The next field after 0021 is 0024. Payload members 0022 and 0023 have no field, so Gson
     * skips them on read.
     */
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
    /**
     * 002F is the highest key mapped; Gson drops any higher four-character key found in a payload.
     */
    @SerializedName("002F")
    private String _002F;

    /**
     * 风速挡位数值
     */
    @SerializedName("wind_speed")
    private String windSpeed;
    /**
     * 风速挡位
     */
    @SerializedName("wind_speed_seq")
    private String windSpeedSeq;
    /**
     * 室内温度
     */
    @SerializedName("indoor_temp")
    private String indoorTemp;
    /**
     * 设置温度
     */
    @SerializedName("temp")
    private String settingTemp;
    /**
     * 型号
     */
    private String model;
    /**
     * 亮度
     */
    private String lumin;
    /**
     * 色温
     */
    @SerializedName("color_temp")
    private String colorTemp;
    /**
     * 日期码
     */
    @SerializedName("date_code")
    private String dateCode;
    /**
     * 冷水温度
     */
    @SerializedName("cool_temp")
    private String coolTemp;
    /**
     * 冷水上限温度
     */
    @SerializedName("cool_temp_max")
    private String coolTempMax;
    /**
     * 冷水下限温度
     */
    @SerializedName("cool_temp_min")
    private String coolTempMin;
    /**
     * 热水温度
     */
    @SerializedName("heat_temp")
    private String heatTemp;
    /**
     * 热水上限温度
     */
    @SerializedName("heat_temp_max")
    private String heatTempMax;
    /**
     * 热水下限温度
     */
    @SerializedName("heat_temp_min")
    private String heatTempMin;
    /**
     * 淋浴
     */
    private String shower;
    /**
     * 夜灯
     */
    @SerializedName("night_light")
    private String nightLight;
    /**
     * 低温出水
     */
    @SerializedName("low_warm")
    private String lowWarm;
    /**
     * 高温出水
     */
    @SerializedName("high_warm")
    private String highWarm;
    /**
     * 自循环
     */
    @SerializedName("air_change")
    private String airChange;
    /**
     * 热水定时
     */
    @SerializedName("model_timer")
    private String modelTimer;
    /**
     * 红外
     */
    private String infrared;
    /**
     * 红外温度
     */
    @SerializedName("infrared_temp")
    private String infraredTemp;
    /**
     * 实时水温
     */
    @SerializedName("real_time_temp")
    private String realtimeTemp;
    /**
     * 温度单位
     */
    @SerializedName("temp_unit")
    private String tempUnit;
    /**
     * 负离子
     */
    private String anion;
    /**
     * 排风扇
     */
    @SerializedName("exhaust_fan")
    private String ExhaustFan;
    /**
     * 彩色灯
     */
    @SerializedName("color_lamp")
    private String colorLamp;
    /**
     * 彩色灯颜色值
     */
    @SerializedName("color_lamp_color")
    private String colorLampValue;
    /**
     * 工作时间
     */
    @SerializedName("work_timing")
    private String workTime;
    /**
     * 电流
     */
    private String current;
    /**
     * 蒸
     */
    private String steam;
    /**
     * 蒸的温度
     */
    @SerializedName("steam_temp")
    private String steamTemp;
    /**
     * 臭氧
     */
    private String ozone;
    /**
     * 环境温度
     */
    @SerializedName("env_temp")
    private String envTemp;
    /**
     * 喷雾
     */
    private String spray;
    /**
     * 水位
     */
    @SerializedName("water_level")
    private String waterLevel;
    /**
     * 童锁
     */
    @SerializedName("child_lock")
    private String childLock;
    /**
     * PM25
     */
    @SerializedName("sensor_pm_25")
    private String pm25;
    /**
     * 运行时间
     */
    @SerializedName("run_time")
    private String runTime;
    /**
     * 倒计时
     */
    @SerializedName("count_down")
    private String countDownTime;
    /**
     * 进水TDS
     */
    private String inTDS;
    /**
     * 出水TDS
     */
    private String outTDS;
    /**
     * 水量
     */
    private String totalML;
    /**
     * 滤芯剩余值
     */
    @SerializedName("filter_pct")
    private String filterPCT;
    /**
     * 滤芯二剩余值
     */
    @SerializedName("filter2_pct")
    private String filter2PCT;
    /**
     * 滤芯已使用时长
     */
    @SerializedName("filter_time")
    private String filterTime;
    /**
     * 滤芯二已使用时长
     */
    @SerializedName("filter2_time")
    private String filter2Time;
    /**
     * 窗帘方向
     */
    @SerializedName("curtain_dire")
    private String curtainDire;
    /**
     * PM2.5数值
     */
    @SerializedName("pm_25")
    private String pm25_1;

    /**
     * The sensor_-prefixed keys for voc, humi, temp and lumen land in these short-named fields.
     * Their JSON keys differ from their field names, so a search for either name misses the other.
     */
    @SerializedName("sensor_voc")
    private String voc;
    @SerializedName("sensor_humi")
    private String hum;
    /**
     * This field receives sensor_temp. The plain key temp belongs to settingTemp, so a payload
     * carrying both fills two separate properties.
     */
    @SerializedName("sensor_temp")
    private String temp;
    /**
     * lumen takes sensor_lumen, lumin keeps its own name as its key, and cfgLumen below takes
     * cfg_lumen. All three are independent fields.
     */
    @SerializedName("sensor_lumen")
    private String lumen;
    private String energy;
    private String voltage;
    private String power;
    private String hue;
    private String saturate;
    /**
     * colorTempMin and colorTempMax are keyed color_temp_min and color_temp_max. They are stored
     * as Strings, and nothing in this class checks that min does not exceed max.
     */
    @SerializedName("color_temp_min")
    private String colorTempMin;
    @SerializedName("color_temp_max")
    private String colorTempMax;
    /**
     * changeDuration is read and written under trans_time, so its key and field name have nothing
     * in common.
     */
    @SerializedName("trans_time")
    private String changeDuration;
    /**
     * 执行时间
     */
    private String duration;
    /**
     * dutyCycle, sirenLevel and warnMode map to the snake_case keys duty_cycle, siren_level and
     * warn_mode.
     */
    @SerializedName("duty_cycle")
    private String dutyCycle;
    @SerializedName("siren_level")
    private String sirenLevel;
    @SerializedName("warn_mode")
    private String warnMode;
    /**
     * remote through sensorReportTime have no annotation. Their JSON keys are therefore their
     * camelCase field names, unlike most fields here, which use snake_case keys.
     */
    private String remote;
    private String warning;
    /**
     * leakage is keyed leakage. It is not the same property as electricLeakage, whose key is
     * electric_leakage.
     */
    private String leakage;
    private String sensorReportStatus;
    private String sensorReportStatusType;
    private String sensorReportTime;

    /**
     * reportTime is keyed report_time, while the separate sensorReportTime field above uses its
     * own camelCase name as its key.
     */
    @SerializedName("report_time")
    private String reportTime;

    /**
     * cfgLumen is keyed cfg_lumen.
     */
    @SerializedName("cfg_lumen")
    private String cfgLumen;

    /**
     * coolHeatType and airModeType map to cool_heat_type and air_mode_type.
     */
    @SerializedName("cool_heat_type")
    private String coolHeatType;

    @SerializedName("air_mode_type")
    private String airModeType;

    /**
     * 上下风摆状态
     */
    @SerializedName("wind_position")
    private String windPosition;
    /**
     * 左右风摆状态
     */
    @SerializedName("wind_position2")
    private String windPosition2;

    /**
     * humidityLevel is keyed humid. It is separate from hum, which takes sensor_humi.
     */
    @SerializedName("humid")
    private String humidityLevel;

    /**
     * errorCode is read from and written to errcode.
     */
    @SerializedName("errcode")
    private String errorCode;

    /**
     * 模式可选项
     */
    private String modeOptional;

    /**
     * 舒适开关
     */
    private String comfortable;

    /**
     * 绑定信息
     */
    @SerializedName("abb_bind")
    private ABB.ABBBind abbBind;

    /**
     * 网关设备编号
     */
    @SerializedName("hnnk_dev_num")
    private String hnnkDeviceNumber;

    /**
     * Each slot from 0 to 7 has its own field and key rather than an array, so a payload's
     * switch_bind_N member fills only the field with the same N.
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

    /**
     * 开关状态
     */
    @SerializedName("onoff")
    private String onOrOff;

    /**
     * 漏电
     */
    @SerializedName("electric_leakage")
    private String electricLeakage;

    /**
     * 断电记忆
     */
    @SerializedName("power_memory")
    private String powerMemory;

    /**
     * 指示灯状态
     */
    @SerializedName("indicator_switch")
    private String indicatorSwitch;

    /**
     * 指示灯翻转
     */
    @SerializedName("indicator_reverse")
    private String indicatorReverse;

    /**
     * 开关机模式
     */
    @SerializedName("is_onoff_mode")
    private String isOnOffMode;

    /**
     * 告警掩码
     */
    @SerializedName("AlarmMask")
    private String alarmMask;

    /**
     * 灵敏度
     */
    private String sensitivity;

    /**
     * 变化值
     */
    @SerializedName("change_val")
    private String changeVal;

    /**
     * 延时时间
     */
    @SerializedName("delay_time")
    private String delayTime;

    /**
     * 锁定时间
     */
    @SerializedName("lock_time")
    private String lockTime;


    /**
     * Returns whatever Gson read under the key 0000 or a caller stored through set_0000; these are
     * the only two ways this field receives a value.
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
     * Returns the identifier that convert copies from the source's getId, or the id member that
     * Gson read under its field name.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the value keyed onoff. This is not the same as getOnline, which returns the
     * onoffline value.
     */
    public String getOnOrOff() {
        return onOrOff;
    }

    public void setOnOrOff(String onOrOff) {
        this.onOrOff = onOrOff;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the value Gson read under onoffline. On a converted object, it is whatever the
     * source's getOnline returned.
     */
    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    /**
     * Returns an int, which is never null. On an object built by Gson from a payload with no rssi
     * member, this is Integer.MAX_VALUE, which sorts above any reported reading such as -60 when
     * callers compare strengths.
     */
    public int getRssi() {
        return rssi;
    }

    /**
     * Stores any int as given, negative or positive. There is no range check, so passing
     * Integer.MAX_VALUE makes the object look the same as one whose reading was never set.
     */
    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public String getElectricQuantity() {
        return electricQuantity;
    }

    public void setElectricQuantity(String electricQuantity) {
        this.electricQuantity = electricQuantity;
    }

    public String getRmsVoltage() {
        return rmsVoltage;
    }

    public void setRmsVoltage(String rmsVoltage) {
        this.rmsVoltage = rmsVoltage;
    }

    public String getRealTimePower() {
        return realTimePower;
    }

    public void setRealTimePower(String realTimePower) {
        this.realTimePower = realTimePower;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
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

    public String getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(String windSpeed) {
        this.windSpeed = windSpeed;
    }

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
     * Returns the value keyed temp in JSON. It is not getTemp, which returns the sensor_temp
     * reading.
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
     * Returns the value keyed date_code. convert copies it second, right after the inherited
     * opCmd.
     */
    public String getDateCode() {
        return dateCode;
    }

    public void setDateCode(String dateCode) {
        this.dateCode = dateCode;
    }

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

    public void setAirChange(String airChange) {
        this.airChange = airChange;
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
     * The backing field starts with a capital letter, but the getter follows the usual camelCase
     * name; the JSON key is exhaust_fan.
     */
    public String getExhaustFan() {
        return ExhaustFan;
    }

    /**
     * No this. prefix is needed, because the parameter exhaustFan and the field ExhaustFan differ
     * in case and so are distinct names in Java.
     */
    public void setExhaustFan(String exhaustFan) {
        ExhaustFan = exhaustFan;
    }

    public String getColorLamp() {
        return colorLamp;
    }

    public void setColorLamp(String colorLamp) {
        this.colorLamp = colorLamp;
    }

    /**
     * Returns the value keyed color_lamp_color, the companion of getColorLamp, whose key is
     * color_lamp.
     */
    public String getColorLampValue() {
        return colorLampValue;
    }

    public void setColorLampValue(String colorLampValue) {
        this.colorLampValue = colorLampValue;
    }

    /**
     * Returns the value keyed work_timing, not work_time.
     */
    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getSteam() {
        return steam;
    }

    public void setSteam(String steam) {
        this.steam = steam;
    }

    public String getSteamTemp() {
        return steamTemp;
    }

    public void setSteamTemp(String steamTemp) {
        this.steamTemp = steamTemp;
    }

    public String getOzone() {
        return ozone;
    }

    public void setOzone(String ozone) {
        this.ozone = ozone;
    }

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

    /**
     * Returns the value keyed count_down.
     */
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
     * Returns the value keyed sensor_pm_25. getPm25_1 returns the separate pm_25 value.
     */
    public String getPm25() {
        return pm25;
    }

    public void setPm25(String pm25) {
        this.pm25 = pm25;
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

    public String getCurtainDire() {
        return curtainDire;
    }

    public void setCurtainDire(String curtainDire) {
        this.curtainDire = curtainDire;
    }

    public String getVoc() {
        return voc;
    }

    public void setVoc(String voc) {
        this.voc = voc;
    }

    /**
     * Returns the value keyed sensor_humi. getHumidityLevel returns the separate humid value.
     */
    public String getHum() {
        return hum;
    }

    public void setHum(String hum) {
        this.hum = hum;
    }

    /**
     * Returns the sensor_temp reading. getSettingTemp returns the value keyed temp.
     */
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
     * Returns the value keyed pm_25, kept apart from getPm25 and its sensor_pm_25 key.
     */
    public String getPm25_1() {
        return pm25_1;
    }

    public void setPm25_1(String pm25_1) {
        this.pm25_1 = pm25_1;
    }

    public String getEnergy() {
        return energy;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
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
     * Returns the value Gson reads and writes under trans_time.
     */
    public String getChangeDuration() {
        return changeDuration;
    }

    public void setChangeDuration(String changeDuration) {
        this.changeDuration = changeDuration;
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

    /**
     * Returns the value keyed leakage, which is independent of getElectricLeakage.
     */
    public String getLeakage() {
        return leakage;
    }

    public void setLeakage(String leakage) {
        this.leakage = leakage;
    }

    public String getSensorReportStatus() {
        return sensorReportStatus;
    }

    public void setSensorReportStatus(String sensorReportStatus) {
        this.sensorReportStatus = sensorReportStatus;
    }

    public String getSensorReportStatusType() {
        return sensorReportStatusType;
    }

    public void setSensorReportStatusType(String sensorReportStatusType) {
        this.sensorReportStatusType = sensorReportStatusType;
    }

    public String getSensorReportTime() {
        return sensorReportTime;
    }

    public void setSensorReportTime(String sensorReportTime) {
        this.sensorReportTime = sensorReportTime;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    /**
     * Declared among the accessors rather than with the other fields. Gson maps fields regardless
     * of where they are declared, so this one is still read and written under the key loopMode.
     */
    private String loopMode;

    /**
     * The getter comes before its field in the source, which Java allows; volume is declared just
     * below.
     */
    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    private String volume;

    public String getLoopMode() {
        return loopMode;
    }

    public void setLoopMode(String loopMode) {
        this.loopMode = loopMode;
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

    /**
     * Returns the value keyed AlarmMask, with a capital A. Gson matches member names exactly, so a
     * payload that sends alarmMask or alarm_mask leaves this field unset.
     */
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
     * Returns the value keyed humid.
     */
    public String getHumidityLevel() {
        return humidityLevel;
    }

    public void setHumidityLevel(String humidityLevel) {
        this.humidityLevel = humidityLevel;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getCfgLumen() {
        return cfgLumen;
    }

    public void setCfgLumen(String cfgLumen) {
        this.cfgLumen = cfgLumen;
    }

    /**
     * Returns the value keyed hnnk_dev_num.
     */
    public String getHnnkDeviceNumber() {
        return hnnkDeviceNumber;
    }

    public void setHnnkDeviceNumber(String hnnkDeviceNumber) {
        this.hnnkDeviceNumber = hnnkDeviceNumber;
    }

    /**
     * Returns the value keyed electric_leakage. This is the leakage property that convert copies;
     * getLeakage is a separate field.
     */
    public String getElectricLeakage() {
        return electricLeakage;
    }

    public void setElectricLeakage(String electricLeakage) {
        this.electricLeakage = electricLeakage;
    }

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
     * Returns the stored ABB.ABBBind reference itself, so a caller that changes that object also
     * changes what this instance holds.
     */
    public ABB.ABBBind getAbbBind() {
        return abbBind;
    }

    public void setAbbBind(ABB.ABBBind abbBind) {
        this.abbBind = abbBind;
    }
}
