/*
 * Turns a Wi-Fi device deletion reply into a resumed coroutine result. The String payload is not
 * kept: success sets recv to Unit and failure sets it to null, and both record the callback mark
 * and error code.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class DeleteWifiDeviceCallback(
    private val continuation: CancellableContinuation<MqttResult<Unit>>,
    private val result: MqttResult<Unit>
) : IBaseCallback<String> {
    override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
        val mqttResult = result
            .recv(Unit)
            .callbackMark(callBackMark)
            .errorCode(errorCode)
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
