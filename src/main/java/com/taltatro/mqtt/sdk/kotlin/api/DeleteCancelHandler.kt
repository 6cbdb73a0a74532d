/*
 * Passes the constructor's timeStamp to DeviceApi.removeCallback and ignores the Throwable
 * argument.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.api.DeviceApi

internal class DeleteCancelHandler(
    private val timeStamp: Long
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        /*  删除设备
            当协程被取消时，移除内部事件回调*/
        DeviceApi.removeCallback(timeStamp)
    }

}
