/*
 * Drops the HostApi callback stored under timeStamp when its coroutine ends; the cause is ignored.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.api.HostApi

internal class TimeCancelHandler(private val timeStamp: Long) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        HostApi.removeCallback(timeStamp)
    }
}
