/*
 * Suspends the caller until LockApi answers an open-lock request, turning its callback into a
 * returned MqttResult; cancelling the coroutine unregisters that callback.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.api.LockApi
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object KtLockApi {

    /**
     * 开锁
     */
    suspend fun openLock(
        hostId: String?,
        deviceId: String?,
        deviceType: String?,
        zoneId: String?,
        password: String?
    ): MqttResult<Unit> = suspendCancellableCoroutine {continuation ->
        val result = MqttResult<Unit>(null, 0 , "-1",0)
        // The value LockApi returns keys the pending callback and is kept for removal on
        // cancellation.
        val timeStamp = LockApi.openLock(hostId, deviceId , deviceType, zoneId, password, object: IBaseCallback<String>{
            override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
                // Success sets recv to Unit and drops the string payload; failure leaves recv
                // null.
                val mqttResult = result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode)
                continuation.resume(mqttResult) // 递给调用方
            }

            override fun onFailure(callBackMark: Int, errorCode: String) {
                val mqttResult = result.recv(null).callbackMark(callBackMark).errorCode(errorCode)
                continuation.resume(mqttResult) // 递给调用方
            }

        })

        result.timeStamp = timeStamp
        // Without this, a cancelled call would leave its callback registered in LockApi.
        continuation.invokeOnCancellation {
            LockApi.removeCallback(timeStamp)
        }
    }
}
