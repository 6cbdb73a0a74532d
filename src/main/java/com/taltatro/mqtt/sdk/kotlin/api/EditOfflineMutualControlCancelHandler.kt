package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.api.DeviceApi

// Drops the pending callback once the waiting coroutine is cancelled
internal class EditOfflineMutualControlCancelHandler (private val timeStamp: Long):(Throwable?) -> Unit{
    /**
     * Any cancellation cause, even null, removes the callback registered under timeStamp.
     */
    override fun invoke(cause: Throwable?) {
        DeviceApi.removeCallback(timeStamp)
    }
}
