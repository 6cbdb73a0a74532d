package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.api.CloudApi

// Drops the pending CloudApi callback once the waiting coroutine is cancelled.
internal class PhoneInfoCancelHandler(private val timeStamp: Long) : (Throwable?) -> Unit {
    /**
     * The cause is unused; the timeStamp entry is removed on every cancellation.
     */
    override fun invoke(cause: Throwable?) {
        CloudApi.removeCallback(timeStamp)
    }

}
