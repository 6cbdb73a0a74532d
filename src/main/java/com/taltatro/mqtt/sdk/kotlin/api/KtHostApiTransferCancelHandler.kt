/*
 * On cancellation, calls HostApi.removeCallback with timeStamp; the cause parameter is ignored.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.api.HostApi

/**
 * 取消回调处理
 *
 * @property timeStamp Long
 */
internal class KtHostApiTransferCancelHandler(
    private val timeStamp: Long
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        HostApi.removeCallback(timeStamp)
    }

}
