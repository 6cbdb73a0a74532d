package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.api.DeviceApi

// Drops the pending callback once the waiting coroutine is cancelled
internal class GetDeviceListCancelHandler (private val timeStamp: Long):(Throwable?) -> Unit{
    /**
     * The cause is not checked; removal happens for every cancellation.
     */
    override fun invoke(cause: Throwable?) {
        DeviceApi.removeCallback(timeStamp)
    }
}
