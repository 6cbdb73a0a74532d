package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.api.DeviceApi

/**
 * Drops the pending DeviceApi callback when the waiting coroutine is cancelled.
 */
internal class UpdateDeviceInfoRemoveCallback constructor(private val timeStamp:Long):(Throwable?)->Unit{

    /**
     * The cause is ignored; the timestamp alone picks the callback removed.
     */
    override fun invoke(e: Throwable?) {
        DeviceApi.removeCallback(timeStamp)
    }
}
