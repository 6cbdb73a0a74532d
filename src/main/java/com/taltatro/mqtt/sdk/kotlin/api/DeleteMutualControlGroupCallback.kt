/*
 * Ends a suspended call when the IBaseCallback reply arrives, writing the outcome, mark and error
 * code into the given MqttResult before resuming with it.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class DeleteMutualControlGroupCallback(
    private val continuation: CancellableContinuation<Any?>,
    private val result: MqttResult<Unit>
): IBaseCallback<String> {
    /**
     * Only one of these may fire, and only once, because resuming the same continuation twice
     * throws IllegalStateException.
     */
    override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
        continuation.resume(result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode))
    }

    override fun onFailure(callBackMark: Int, errorCode: String) {
        continuation.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
    }

}
