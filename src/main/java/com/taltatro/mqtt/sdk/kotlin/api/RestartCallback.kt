/*
 * Lets a coroutine await a restart request: the SDK reply arrives as a String, but the caller
 * receives only an MqttResult<Unit> with mark and error code, resumed from either callback.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class RestartCallback constructor(
    private val continuation: CancellableContinuation<MqttResult<Unit>>,
    private val result: MqttResult<Unit>
) : IBaseCallback<String> {
    /**
     * The String payload t is dropped; recv(Unit) gives success a non-null payload, unlike the
     * null set by onFailure.
     */
    override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
        val build = result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode)
        continuation.resume(build)
    }

    override fun onFailure(callBackMark: Int, errorCode: String) {
        val build = result.recv(null).callbackMark(callBackMark).errorCode(errorCode)
        continuation.resume(build)
    }
}
