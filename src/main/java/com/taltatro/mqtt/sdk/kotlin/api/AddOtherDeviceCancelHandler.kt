/*
 * Calls DeviceApi.removeCallback with the stored timeStamp and ignores the Throwable it is handed.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.api.DeviceApi

internal class AddOtherDeviceCancelHandler(
    private val timeStamp: Long
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        /*追加设备
            当协程被取消时，移除内部事件回调*/
        DeviceApi.removeCallback(timeStamp)
    }

}
