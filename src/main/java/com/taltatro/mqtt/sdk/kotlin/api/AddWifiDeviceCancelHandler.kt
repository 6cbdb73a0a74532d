/*
 * When invoked, removes the CloudApi callback keyed by timeStamp; the passed throwable is ignored.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.api.CloudApi

internal class AddWifiDeviceCancelHandler(private val timeStamp: Long) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        CloudApi.removeCallback(timeStamp)
    }
}
