/*
 * Adapts the IBaseCallback contract to coroutines: the continuation stays suspended until one
 * callback resumes it with the given MqttResult.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class EditNameCallback(
    private val continuation: CancellableContinuation<Any?>,
    private val result: MqttResult<Unit>
): IBaseCallback<String> {

    /**
     * t is unused, and the Unit passed to recv is what sets success apart from the null stored on
     * failure.
     */
    override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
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
