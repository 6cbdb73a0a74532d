/*
 * Resumes a waiting coroutine once the IBaseCallback reply comes, passing the injected MqttResult
 * filled with the outcome, mark and error code.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class EditInfoCallback(
    private val continuation: CancellableContinuation<Any?>,
    private val result: MqttResult<Unit>
): IBaseCallback<String> {

    override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
        continuation.resume(result.recv(Unit)
            .callbackMark(callBackMark)
            .errorCode(errorCode))
    }

    /**
     * recv(null) marks failure, and if the continuation was already cancelled, kotlinx ignores
     * this resume.
     */
    override fun onFailure(callBackMark: Int, errorCode: String) {
        continuation.resume(result.recv(null)
            .callbackMark(callBackMark)
            .errorCode(errorCode))
    }

}
