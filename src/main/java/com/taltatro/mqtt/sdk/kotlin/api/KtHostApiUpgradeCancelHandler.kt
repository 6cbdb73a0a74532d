/*
 * Cancellation handler that, whatever the cause, removes the HostApi callback registered under the
 * given timeStamp.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.api.HostApi

internal class KtHostApiUpgradeCancelHandler(
    private val timeStamp: Long
) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        // 取消请求时删除回调
        HostApi.removeCallback(timeStamp)
    }
}
