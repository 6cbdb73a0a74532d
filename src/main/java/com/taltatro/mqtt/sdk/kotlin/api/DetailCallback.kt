/*
 * Adapts the listener-style IBaseCallback for a host detail reply to a suspended coroutine,
 * resuming it once with the shared MqttResult filled from whichever callback fires.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.bean.host.HostDetail
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class DetailCallback(
    private val continuation: CancellableContinuation<MqttResult<HostDetail.Recv>>,
    private val result: MqttResult<HostDetail.Recv>
) : IBaseCallback<HostDetail.Recv> {

    override fun onSuccess(t: HostDetail.Recv, callBackMark: Int, errorCode: String) {
        continuation.resume(
            result.recv(t).callbackMark(callBackMark).errorCode(errorCode)
        )
    }

    /**
     * No exception is thrown into the coroutine here; a failed request arrives as a result whose
     * payload is null.
     */
    override fun onFailure(callBackMark: Int, errorCode: String) {
        continuation.resume(
            result.recv(null).callbackMark(callBackMark).errorCode(errorCode)
        )
    }
}
