/*
 * Adapts an asynchronous IBaseCallback reply into a coroutine result, resuming the waiting
 * continuation with the supplied MqttResult filled in from the reply.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class DeleteMutualControlDevicesCallback(
    private val continuation: CancellableContinuation<Any?>,
    private val result: MqttResult<Unit>
): IBaseCallback<String> {

    override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
        continuation.resume(result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode))
    }

    /**
     * Failure stores null where success stores Unit, so callbackMark and errorCode carry the
     * detail.
     */
    override fun onFailure(callBackMark: Int, errorCode: String) {
        continuation.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
    }
}
