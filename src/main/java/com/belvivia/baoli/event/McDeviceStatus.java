package com.belvivia.baoli.event;

import com.taltatro.mqtt.sdk.bean.device.DeviceState;

/**
 * A device's state from the gateway (DeviceState.Recv, copied through its JSON). Posted for the
 * building-automation map.
 */
public class McDeviceStatus extends DeviceState.Recv {
}
