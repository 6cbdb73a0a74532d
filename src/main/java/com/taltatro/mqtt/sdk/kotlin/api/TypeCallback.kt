/*
 * Bridges the host type query reply from IBaseCallback into a coroutine, completing the
 * continuation with the MqttResult holding the payload, callback mark and error code.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.bean.host.HostType
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class TypeCallback(
    private val continuation: CancellableContinuation<MqttResult<HostType.Recv>>,
    private val result: MqttResult<HostType.Recv>
) : IBaseCallback<HostType.Recv> {

    override fun onSuccess(t: HostType.Recv, callBackMark: Int, errorCode: String) {
        continuation.resume(
            result.recv(t).callbackMark(callBackMark).errorCode(errorCode)
        )
    }

    /**
     * A failure completes the coroutine normally with a null payload, not with an exception.
     */
    override fun onFailure(callBackMark: Int, errorCode: String) {
        continuation.resume(
            result.recv(null).callbackMark(callBackMark).errorCode(errorCode)
        )
    }
}
