/*
 * Writes a new address to a meter sub-device by filling a _485Publish field by field ("10000",
 * write op "w", sub-command "addr") and publishing it to the host under "1010". The result of
 * addCallback with code 649 is returned.
 */
package com.taltatro.mqtt.sdk.api;

import com.taltatro.mqtt.sdk.BaseApi;
import com.taltatro.mqtt.sdk.bean.device._485._485Publish;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;

public final class AmmeterApi extends BaseApi {

    /**
     * 修改地址
     *
     * @param hostId 当前的网关id
     * @param deviceId 电表子设备id
     * @param deviceType 电表子设备设备类型
     * @param deviceSubtype 电表子设备设备子类型
     * @param address 新的地址
     */
    public static long configAddress(String hostId, String deviceId, String deviceType, String deviceSubtype, int address, IBaseCallback<String> callback) {
        final String _classify = deviceType + deviceSubtype;
        _485Publish publish = new _485Publish();
        publish.setCommMode(getAddDeviceType(_classify));
        publish.setDeviceId(deviceId);
        publish.setDeviceSubtype(deviceSubtype);
        publish.setDeviceType(deviceType);
        publish.setSeq(getRandomSeq());
        publish.setOpCmd("10000");
        publish.setOpCode("w");
        publish.setSubCmd("addr");
        // The address is sent as lowercase hex without padding, so 26 becomes "1a" and 255 becomes
        // "ff".
        publish.setValue(Integer.toHexString(address));
        publish.setType("app");
        // Subtype and comm mode both come from the deviceType + deviceSubtype key built above.
        publish.setSubtype(getModeSubtype(_classify));
        publish.setUserId(getUserId());
        publish.setHostId(hostId);
        final long topic = publish(hostId, "1010", new Object[]{publish});
        return addCallback(649, topic, callback, getCallbackType(String.class));
    }

}
