/*
 * On invocation, removes the CloudApi callback registered under timeStamp and ignores the given
 * throwable.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.api.CloudApi

internal class DeleteWifiDeviceCancelHandler(private val timeStamp: Long) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        CloudApi.removeCallback(timeStamp)
    }
}
