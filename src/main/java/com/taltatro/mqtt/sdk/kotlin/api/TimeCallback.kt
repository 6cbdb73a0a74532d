/*
 * Resumes a suspended caller with the host time reply, writing the received payload, callback mark
 * and error code into the supplied MqttResult before completing the continuation.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.bean.host.HostTime
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class TimeCallback(
    private val continuation: CancellableContinuation<MqttResult<HostTime.Recv>>,
    private val result: MqttResult<HostTime.Recv>
) : IBaseCallback<HostTime.Recv> {

    override fun onSuccess(t: HostTime.Recv, callBackMark: Int, errorCode: String) {
        continuation.resume(
            result.recv(t).callbackMark(callBackMark).errorCode(errorCode)
        )
    }

    /**
     * Failure resumes normally rather than throwing, so callers must check for a null payload.
     */
    override fun onFailure(callBackMark: Int, errorCode: String) {
        continuation.resume(
            result.recv(null).callbackMark(callBackMark).errorCode(errorCode)
        )
    }
}
