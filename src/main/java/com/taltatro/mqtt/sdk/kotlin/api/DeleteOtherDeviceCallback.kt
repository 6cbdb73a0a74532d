/*
 * Wraps a CancellableContinuation as an IBaseCallback so a coroutine can await the reply, and each
 * outcome resumes it with the injected MqttResult.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class DeleteOtherDeviceCallback(
    private val continuation: CancellableContinuation<Any?>,
    private val result: MqttResult<Unit>
): IBaseCallback<String> {
    override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
        continuation.resume(result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode))
    }

    /**
     * On failure recv gets null instead of Unit, and the error code is still attached.
     */
    override fun onFailure(callBackMark: Int, errorCode: String) {
        continuation.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
    }

}
