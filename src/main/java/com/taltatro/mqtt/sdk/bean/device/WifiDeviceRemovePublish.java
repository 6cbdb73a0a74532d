/*
 * Builds the wifi_del request, which names a device and the account to detach from it. The
 * sender's own id and host go into the inherited DataPublish fields.
 */
package com.taltatro.mqtt.sdk.bean.device;

import com.google.gson.annotations.SerializedName;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;

public class WifiDeviceRemovePublish extends DataPublish {

  @SerializedName("account_id")
  private String targetUserId;

  @SerializedName("device_code")
  private String deviceId;

  /**
   * targetUserId is the account being removed and is sent as account_id. userId is the sender. All
   * four arguments are Strings, so their order is not checked by the compiler.
   */
  public WifiDeviceRemovePublish(
      String userId,
      String hostId,
      String targetUserId,
      String deviceId
  ) {

    this.targetUserId = targetUserId;
    this.deviceId = deviceId;
    setUserId(userId);
    setHostId(hostId);
    setConfig("");
    setOpCmd("01");
    setOpCode("wifi_del");
    setSubtype("");
    setType("");
  }

  public String getTargetUserId() {
    return targetUserId;
  }

  public void setTargetUserId(String targetUserId) {
    this.targetUserId = targetUserId;
  }

  public String getDeviceId() {
    return deviceId;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }
}
