/*
 * Pairs the get_state_info request for one device with its reply. Recv holds a state snapshot with
 * every value kept as a String, so any number or time must be parsed by the caller.
 * WifiDeviceRecord.Recv reuses the same Recv type for its log entries.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

public class WifiDeviceStatus {
  public static class Recv extends DataRecv {
    @SerializedName("user_code")
    private String userCode;
    /**
     * Has no annotation, so Gson reads and writes it under the key value.
     */
    private String value;

    @SerializedName("lock_way")
    private String lockWay;

    /**
     * lock_power arrives as text. A missing or non-numeric value only fails when a caller tries to
     * parse it.
     */
    @SerializedName("lock_power")
    private String lockPower;

    @SerializedName("warn_code")
    private String warnCode;

    /**
     * The annotation alone fixes the wire key system_langue. Renaming the Java field is safe, but
     * editing the key string breaks the mapping.
     */
    @SerializedName("system_langue")
    private String systemLanguage;

    @SerializedName("system_volume")
    private String systemVolume;

    @SerializedName("system_time")
    private String systemTime;

    /**
     * The key system_versions maps to the singular field name. Only the annotation string has to
     * match the payload.
     */
    @SerializedName("system_versions")
    private String systemVersion;

    /**
     * signal_power is exposed as signal.
     */
    @SerializedName("signal_power")
    private String signal;

    /**
     * datetime is stored as an unparsed String, so its format is whatever the sender supplies.
     */
    @SerializedName("datetime")
    private String dateTime;

    public String getUserCode() {
      return userCode;
    }

    public void setUserCode(String userCode) {
      this.userCode = userCode;
    }

    public String getValue() {
      return value;
    }

    public void setValue(String value) {
      this.value = value;
    }

    public String getLockWay() {
      return lockWay;
    }

    public void setLockWay(String lockWay) {
      this.lockWay = lockWay;
    }

    public String getLockPower() {
      return lockPower;
    }

    public void setLockPower(String lockPower) {
      this.lockPower = lockPower;
    }

    public String getWarnCode() {
      return warnCode;
    }

    public void setWarnCode(String warnCode) {
      this.warnCode = warnCode;
    }

    public String getSystemLanguage() {
      return systemLanguage;
    }

    public void setSystemLanguage(String systemLanguage) {
      this.systemLanguage = systemLanguage;
    }

    public String getSystemVolume() {
      return systemVolume;
    }

    public void setSystemVolume(String systemVolume) {
      this.systemVolume = systemVolume;
    }

    public String getSystemTime() {
      return systemTime;
    }

    public void setSystemTime(String systemTime) {
      this.systemTime = systemTime;
    }


    public String getSystemVersion() {
      return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
      this.systemVersion = systemVersion;
    }

    public String getSignal() {
      return signal;
    }

    public void setSignal(String signal) {
      this.signal = signal;
    }

    public String getDateTime() {
      return dateTime;
    }

    public void setDateTime(String dateTime) {
      this.dateTime = dateTime;
    }
  }

  public static class Publish extends DataPublish {
    @SerializedName("device_code")
    private String deviceId;

    /**
     * The code argument becomes the inherited user id, and the device code goes to device_code.
     * The remaining routing fields take the same fixed values as the other requests.
     */
    public Publish(String code, String hostId, String deviceId) {
      this.deviceId = deviceId;
      setUserId(code);
      setHostId(hostId);
      setConfig("");
      setOpCmd("01");
      setOpCode("get_state_info");
      setSubtype("");
      setType("");
    }

    public String getDeviceId() {
      return deviceId;
    }

    public void setDeviceId(String deviceId) {
      this.deviceId = deviceId;
    }
  }
}
