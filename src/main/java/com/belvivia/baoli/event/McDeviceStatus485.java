package com.belvivia.baoli.event;

import com.taltatro.mqtt.sdk.bean.device._485.air_controller.AirControllerState;

/**
 * A 485 air conditioner's state from the gateway (AirControllerState.Recv, copied through its
 * JSON). Posted for the building-automation map.
 */
public class McDeviceStatus485 extends AirControllerState.Recv {
}
