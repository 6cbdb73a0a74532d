package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.api.DeviceApi

// Drops the pending callback once the waiting coroutine is cancelled
internal class DeleteAllCancelHandler (private val timeStamp: Long):(Throwable?) -> Unit{
    /**
     * Cause is ignored, so any cancellation removes the callback keyed by timeStamp.
     */
    override fun invoke(cause: Throwable?) {
        DeviceApi.removeCallback(timeStamp)
    }
}
