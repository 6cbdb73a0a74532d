/*
 * Lets a coroutine await an IBaseCallback reply: success or failure resumes the continuation with
 * the injected MqttResult, filled in through chained setters.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class DeleteSecondCallback(
    private val continuation : CancellableContinuation<Any?>,
    private val result : MqttResult<Unit>
): IBaseCallback<String> {

    override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
        // recv runs first, then callbackMark and then errorCode act on each returned value, and
        // the caller receives the last one.
        continuation.resume(result.recv(Unit)
            .callbackMark(callBackMark)
            .errorCode(errorCode))
    }

    override fun onFailure(callBackMark: Int, errorCode: String) {
        continuation.resume(result.recv(null)
            .callbackMark(callBackMark)
            .errorCode(errorCode))
    }

}
