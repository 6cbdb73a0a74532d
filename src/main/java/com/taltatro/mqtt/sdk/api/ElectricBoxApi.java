/*
 * Sends state queries and on/off commands for electric box devices on channel "1010". Each bean
 * gets a random sequence, and the publish sequence goes to addCallback with 620 or 621. Both
 * methods derive the mode type from deviceType + zoneId, then derive the add-device type and
 * subtype from that mode type.
 */
package com.taltatro.mqtt.sdk.api;

import com.taltatro.mqtt.sdk.BaseApi;
import com.taltatro.mqtt.sdk.bean.device._485.electric_box.ElectricBoxControl;
import com.taltatro.mqtt.sdk.bean.device._485.electric_box.ElectricBoxState;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;

public final class ElectricBoxApi extends BaseApi {

    /**
     * 获取电箱设备状态
     * @param callback 返回 ElectricBoxState.Recv
     */
    public static long getStatus(String hostId, String deviceId, String deviceType, String zoneId, IBaseCallback<ElectricBoxState.Recv> callback) {
        String modeType = getModeType(deviceType + zoneId);
        String addDeviceType = getAddDeviceType(modeType);
        // The subtype is derived from the mode type, not from the combined string as in DeviceApi.
        String modeSubtype = getModeSubtype(modeType);
        ElectricBoxState.Publish obj = new ElectricBoxState.Publish(getUserId(), hostId, deviceId, deviceType, zoneId, addDeviceType, modeSubtype);
        // The random sequence only sets a field on the bean; the value given to addCallback is
        // still the one publish returns.
        obj.setSeq(getRandomSeq());
        long seq = publish(hostId, "1010", obj);
        return addCallback(620, seq, callback, getCallbackType(ElectricBoxState.Recv.class));
    }

    /**
     * 控制电箱设备开关
     */
    public static long turnOnOrOff(String hostId, String deviceId, String deviceType, String zoneId, boolean isTurnOn, IBaseCallback<String> callback) {
        long seq;
        String modeType = getModeType(deviceType + zoneId);
        String addDeviceType = getAddDeviceType(modeType);
        String modeSubtype = getModeSubtype(modeType);
        // The switch state is sent under "onoff" as "1" for on and "0" for off.
        ElectricBoxControl.Publish data = new ElectricBoxControl.Publish(getUserId(), hostId, deviceId, deviceType, zoneId, addDeviceType, modeSubtype, "onoff", isTurnOn ? "1" : "0");
        data.setSeq(getRandomSeq());
        seq = publish(hostId, "1010", data);
        return addCallback(621, seq, callback, getCallbackType(String.class));
    }
}
