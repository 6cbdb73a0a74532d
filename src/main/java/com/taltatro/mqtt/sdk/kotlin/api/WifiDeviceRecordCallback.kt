/*
 * Turns a String-typed reply into a plain success or failure for a waiting coroutine: onSuccess
 * discards the string and stores Unit, onFailure stores null, each with the callback mark and
 * error code.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlinx.coroutines.CancellableContinuation

internal class WifiDeviceRecordCallback(
    private val continuation: CancellableContinuation<MqttResult<Unit>?>,
    private val result: MqttResult<Unit>
) : IBaseCallback<String> {
    override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
        continuation.resumeWith(Result.success(result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode)))
    }

    /**
     * The caller tells the outcome apart only by recv being Unit or null.
     */
    override fun onFailure(callBackMark: Int, errorCode: String) {
        continuation.resumeWith(Result.success(result.recv(null).callbackMark(callBackMark).errorCode(errorCode)))

    }
}
