/*
 * Bridges an IBaseCallback reply into a suspended coroutine: whichever callback fires fills the
 * shared MqttResult and resumes the continuation with it, which ends the wait.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class DeleteAllCallback(
    private val continuation: CancellableContinuation<Any?>,
    private val result: MqttResult<Unit>
): IBaseCallback<String> {

    /**
     * The String payload t is discarded, and only Unit marks success.
     */
    override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
        continuation.resume(result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode))
    }

    override fun onFailure(callBackMark: Int, errorCode: String) {
        continuation.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
    }
}
