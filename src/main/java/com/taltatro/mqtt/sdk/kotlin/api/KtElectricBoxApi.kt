/*
 * Turns the callback-based ElectricBoxApi requests into suspend functions that return an
 * MqttResult. Each function registers an IBaseCallback, keeps the timestamp the request call
 * returns on the result, and suspends until one of the callback methods resumes it. Success and
 * failure both resume normally, so callers tell them apart by the payload and error code. If the
 * coroutine is cancelled first, the timestamp is used to remove the pending callback.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.api.ElectricBoxApi
import com.taltatro.mqtt.sdk.bean.device._485.electric_box.ElectricBoxState
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object KtElectricBoxApi {

    /**
     * Suspends until the status reply or failure for the given device arrives.
     */
    suspend fun getStatus(
        hostId: String,
        deviceId: String,
        deviceType: String,
        zoneId: String,
    ): MqttResult<ElectricBoxState.Recv> = suspendCancellableCoroutine { continuation ->
        val result = MqttResult<ElectricBoxState.Recv>()
        val timeStamp = ElectricBoxApi.getStatus(hostId, deviceId, deviceType, zoneId,
            object : IBaseCallback<ElectricBoxState.Recv>{
                override fun onSuccess(
                    t: ElectricBoxState.Recv,
                    callBackMark: Int,
                    errorCode: String
                ) {
                    // Fills the shared result with the received state, callback mark and error
                    // code, then resumes the caller.
                    continuation.resume(
                        result.recv(t)
                            .callbackMark(callBackMark)
                            .errorCode(errorCode)
                    )
                }

                // Failure does not throw: the caller gets a result whose payload is null and must
                // check it and the error code.
                override fun onFailure(callBackMark: Int, errorCode: String) {
                    continuation.resume(
                        result.recv(null)
                            .callbackMark(callBackMark)
                            .errorCode(errorCode)
                    )
                }

            }
        )

        // The timestamp returned by the request identifies its pending callback.
        result.timeStamp = timeStamp
        // On cancellation the callback is removed by that timestamp.
        continuation.invokeOnCancellation {
            ElectricBoxApi.removeCallback(timeStamp)
        }
    }

    /**
     * 开关电控盒
     * @param isOn boolean true :打开  false 关闭
     * @return MqttResult<Unit>
     */
    suspend fun turnOnOrOff(
        hostId: String,
        deviceId: String,
        deviceType: String,
        zoneId: String,
        isOn: Boolean,
    ): MqttResult<Unit> = suspendCancellableCoroutine { continuation ->
        val result = MqttResult<Unit>()
        val timeStamp = ElectricBoxApi.turnOnOrOff(hostId, deviceId, deviceType, zoneId, isOn,
            object : IBaseCallback<String>{
                // The string payload is dropped, and Unit marks success.
                override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
                    continuation.resume(
                        result.recv(Unit)
                            .callbackMark(callBackMark)
                            .errorCode(errorCode)
                    )
                }

                // As in getStatus, failure resumes with a null payload.
                override fun onFailure(callBackMark: Int, errorCode: String) {
                    continuation.resume(
                        result.recv(null)
                            .callbackMark(callBackMark)
                            .errorCode(errorCode)
                    )
                }

            })

        result.timeStamp = timeStamp
        // Same cleanup as getStatus.
        continuation.invokeOnCancellation {
            ElectricBoxApi.removeCallback(timeStamp)
        }
    }


}
