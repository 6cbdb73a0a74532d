/*
 * Exposes AmmeterApi.configAddress as a suspend function that returns MqttResult, using the same
 * pattern as the air conditioner wrapper. The Java call returns a timestamp, which is stored on
 * the result and used to remove the callback if the coroutine is cancelled.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.api.AmmeterApi
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object KtAmmeterApi {

    /**
     * The Int address is forwarded as is; success yields a Unit value and failure a null value,
     * each with the callback mark and error code.
     */
    suspend fun configAddress(
        hostId: String,
        deviceId: String,
        deviceType: String,
        zoneId: String,
        address: Int
    ): MqttResult<Unit> = suspendCancellableCoroutine { cont ->
        val result = MqttResult<Unit>()
        val timeStamp = AmmeterApi.configAddress(hostId, deviceId, deviceType, zoneId, address, object : IBaseCallback<String>{

            override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
                cont.resume(result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode))
            }

            override fun onFailure(callBackMark: Int, errorCode: String) {
                cont.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
            }
        })
        result.timeStamp = timeStamp
        cont.invokeOnCancellation {
            AmmeterApi.removeCallback(timeStamp)
        }
    }
}
