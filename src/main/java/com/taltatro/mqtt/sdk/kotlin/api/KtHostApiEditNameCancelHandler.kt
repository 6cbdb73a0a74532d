/*
 * Its invoke calls HostApi.removeCallback with the stored timestamp, and the throwable is unused.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.api.HostApi

internal class KtHostApiEditNameCancelHandler(private val timeStamp: Long) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        HostApi.removeCallback(timeStamp)
    }

}
