/*
 * Turns an IBaseCallback<String> reply into a resumed coroutine value by setting the payload,
 * callback mark and error code on the held MqttResult.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class EditTypeCallback(
    private val continuation: CancellableContinuation<MqttResult<Unit>>,
    private val result: MqttResult<Unit>
) : IBaseCallback<String>{

    /**
     * The String is dropped and Unit becomes the payload. Only the first resume of the
     * continuation succeeds.
     */
    override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
        continuation.resume(result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode))
    }

    /**
     * Failure leaves the payload null, and the mark and error code are copied through unchanged.
     */
    override fun onFailure(callBackMark: Int, errorCode: String) {
        continuation.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
    }

}
