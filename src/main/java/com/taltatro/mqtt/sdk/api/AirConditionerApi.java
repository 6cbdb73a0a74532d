/*
 * Sends air-conditioner commands and status queries to a host. Each public setter picks a key
 * ("onoff", "temp", "mode" or "fanspeed") with a string value and hands off to the private control
 * method, which builds an AirControllerControl.Publish with the current user id, lookups derived
 * from deviceType + deviceSubtype, and a random sequence number. The message is published to the
 * host under "1010", and the long from publish is registered with the callback through
 * addCallback, whose result is returned. getStatus follows the same path but registers a typed
 * AirControllerState.Recv callback, since state data comes back asynchronously.
 */
package com.taltatro.mqtt.sdk.api;

import com.taltatro.mqtt.sdk.BaseApi;
import com.taltatro.mqtt.sdk.bean.device._485.air_controller.AirControllerControl;
import com.taltatro.mqtt.sdk.bean.device._485.air_controller.AirControllerState;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;

/**
 * 空调api
 * <li> 空调操作有两类，<b>状态控制</b>，<b>状态查询</b>
 * <li> 其中状态数据异步返回，需注意处理
 */
public final class AirConditionerApi extends BaseApi {

    /**
     * 开关
     *
     * @param hostId        主机id
     * @param deviceId      设备ID
     * @param deviceType    设备类型
     * @param deviceSubtype 设备子类型
     * @param isOn          true表示打开,false表示关闭
     */
    public static long turnOnOrOff(String hostId, String deviceId, String deviceType, String deviceSubtype, boolean isOn, IBaseCallback<String> callback) {
        // The boolean becomes the protocol string, so true is sent as "1" and false as "0".
        return control(hostId, deviceId, deviceType, deviceSubtype, "onoff", isOn ? "1" : "0", callback);
    }

    /**
     * 温度设置
     */
    public static long setTemp(String hostId, String deviceId, String deviceType, String deviceSubtype, String temp, IBaseCallback<String> callback) {
        return control(hostId, deviceId, deviceType, deviceSubtype, "temp", temp, callback);
    }

    /**
     * 模式设置
     */
    public static long setMode(String hostId, String deviceId, String deviceType, String deviceSubtype, String mode, IBaseCallback<String> callback) {
        return control(hostId, deviceId, deviceType, deviceSubtype, "mode", mode, callback);
    }

    /**
     * 风速设置
     */
    public static long setFanSpeed(String hostId, String deviceId, String deviceType, String deviceSubtype, String fanSpeed, IBaseCallback<String> callback) {
        return control(hostId, deviceId, deviceType, deviceSubtype, "fanspeed", fanSpeed, callback);
    }

    /**
     * 控制
     */
    private static long control(String hostId, String deviceId, String deviceType, String deviceSubtype, String key, String value, IBaseCallback<String> callback) {
        // The classify key is plain concatenation, so deviceType "12" with subtype "03" gives
        // "1203". Both the comm-mode and subtype lookups use it.
        final String _classify = deviceType + deviceSubtype;
        AirControllerControl.Publish publish = new AirControllerControl.Publish(getUserId(), hostId, deviceId, deviceType, deviceSubtype, getAddDeviceType(_classify), getModeSubtype(_classify), key, value);
        // The sequence number is set before publishing so the outgoing message carries it.
        publish.setSeq(getRandomSeq());
        final long topic = publish(hostId, "1010", new Object[]{publish});
        // Uses code 610 with a String result type, while getStatus uses 611 with a state type, so
        // control replies and status replies go to different callbacks.
        return addCallback(610, topic, callback, getCallbackType(String.class));
    }

    /**
     * 获取状态
     */
    public static long getStatus(String hostId, String deviceId, String deviceType, String deviceSubtype, IBaseCallback<AirControllerState.Recv> callback) {
        // Same classify key as control, so status queries resolve to the same comm mode and
        // subtype as commands for the device.
        final String _classify = deviceType + deviceSubtype;
        AirControllerState.Publish publish = new AirControllerState.Publish(getUserId(), hostId, deviceId, deviceType, deviceSubtype, getAddDeviceType(_classify), getModeSubtype(_classify));
        publish.setSeq(getRandomSeq());
        final long topic = publish(hostId, "1010", new Object[]{publish});
        return addCallback(611, topic, callback, getCallbackType(AirControllerState.Recv.class));
    }

}
