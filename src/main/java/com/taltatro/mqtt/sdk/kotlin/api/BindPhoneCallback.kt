/*
 * Bridges an IBaseCallback reply for binding a phone to a suspended coroutine. Each path fills the
 * given result with the payload, callback mark and error code, then resumes the continuation.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.bean.user.UserBindUnbind
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class BindPhoneCallback(
    private val continuation: CancellableContinuation<MqttResult<UserBindUnbind.Recv>>,
    private val result: MqttResult<UserBindUnbind.Recv>
) : IBaseCallback<UserBindUnbind.Recv> {
    override fun onSuccess(t: UserBindUnbind.Recv, callBackMark: Int, errorCode: String) {
        val mqttResult = result
            .recv(t)
            .callbackMark(callBackMark)
            .errorCode(errorCode)
        // A continuation can be resumed only once, so each instance expects exactly one reply.
        continuation.resume(mqttResult)
    }

    override fun onFailure(callBackMark: Int, errorCode: String) {
        val mqttResult = result
            .recv(null)
            .callbackMark(callBackMark)
            .errorCode(errorCode)
        continuation.resume(mqttResult)
    }
}
