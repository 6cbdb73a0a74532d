package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.api.CloudApi

// Drops the pending CloudApi callback once the waiting coroutine is cancelled.
internal class RecordListCancelHandler(private val timeStamp: Long) : (Throwable?) -> Unit {
    /**
     * The cause is ignored; the timeStamp entry is removed whatever it is.
     */
    override fun invoke(cause: Throwable?) {
        CloudApi.removeCallback(timeStamp)
    }

}
