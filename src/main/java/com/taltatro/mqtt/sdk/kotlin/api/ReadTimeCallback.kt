/*
 * Bridges the read attribute timeout query reply into a coroutine: onSuccess or onFailure
 * completes the pending continuation with the MqttResult, carrying payload, callback mark and
 * error code.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.bean.host.HostReadAttributeTimeoutGet
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ReadTimeCallback(
    private val continuation: CancellableContinuation<MqttResult<HostReadAttributeTimeoutGet.Recv>>,
    private val result: MqttResult<HostReadAttributeTimeoutGet.Recv>
) : IBaseCallback<HostReadAttributeTimeoutGet.Recv> {

    override fun onSuccess(t: HostReadAttributeTimeoutGet.Recv, callBackMark: Int, errorCode: String) {
        // Only one of the two methods may run per request, since a second resume on the same
        // continuation throws IllegalStateException.
        continuation.resume(
            result.recv(t).callbackMark(callBackMark).errorCode(errorCode)
        )
    }

    /**
     * Failure resumes normally with a null payload, leaving the error code as the signal.
     */
    override fun onFailure(callBackMark: Int, errorCode: String) {
        continuation.resume(
            result.recv(null).callbackMark(callBackMark).errorCode(errorCode)
        )
    }
}
