/*
 * When invoked, asks CloudApi to drop the callback stored under timeStamp; the throwable is
 * unused.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.api.CloudApi

internal class BindPhoneCancelHandler(private val timeStamp: Long) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        CloudApi.removeCallback(timeStamp)
    }
}
