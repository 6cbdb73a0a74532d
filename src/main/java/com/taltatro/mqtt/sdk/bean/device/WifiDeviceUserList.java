/*
 * Pairs the wifi_qry_list request, which lists the accounts bound to a device, with its reply.
 * Publish sends the device code. Recv returns a list of WifiDeviceUser entries, each holding an
 * account id, a type code and a state.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

public class WifiDeviceUserList {

  public static class Recv extends DataRecv {

    /**
     * Mapped by its field name to the JSON key config. It is null when the reply omits that key.
     */
    private List<WifiDeviceUser> config;

    public List<WifiDeviceUser> getConfig() {
      return config;
    }

    public void setConfig(List<WifiDeviceUser> config) {
      this.config = config;
    }

    /**
     * Declared static, so Gson can create it by reflection without an enclosing Recv instance. Its
     * fields stay null for any key an entry lacks.
     */
    public static class WifiDeviceUser {

      @SerializedName("account_id")
      private String userId;

      @SerializedName("account_type_code")
      private String userTypeCode;

      @SerializedName("device_state")
      private String deviceState;

      public String getUserId() {
        return userId;
      }

      public void setUserId(String userId) {
        this.userId = userId;
      }

      public String getUserTypeCode() {
        return userTypeCode;
      }

      public void setUserTypeCode(String userTypeCode) {
        this.userTypeCode = userTypeCode;
      }

      public String getDeviceState() {
        return deviceState;
      }

      public void setDeviceState(String deviceState) {
        this.deviceState = deviceState;
      }
    }
  }

  public static class Publish extends DataPublish {
    @SerializedName("device_code")
    private String deviceId;

    /**
     * The code argument becomes the inherited user id. The device code selects which device's
     * accounts are listed, and opCode wifi_qry_list selects the operation.
     */
    public Publish(String code, String hostId, String deviceId) {
      this.deviceId = deviceId;
      setUserId(code);
      setHostId(hostId);
      setConfig("");
      setOpCmd("01");
      setOpCode("wifi_qry_list");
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
