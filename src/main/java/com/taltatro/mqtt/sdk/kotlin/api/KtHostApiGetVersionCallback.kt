/*
 * Adapts a callback-style host version request to a suspending call by resuming the waiting
 * coroutine with the given result, which carries the reply or null, the callback mark and the
 * error code.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.bean.host.HostVersion
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class KtHostApiGetVersionCallback(
    private val continuation: CancellableContinuation<MqttResult<HostVersion.Recv>>,
    private val result: MqttResult<HostVersion.Recv>
) : IBaseCallback<HostVersion.Recv> {

    override fun onSuccess(t: HostVersion.Recv, callBackMark: Int, errorCode: String) {
        // Resuming this continuation a second time throws, so only one of these two methods may
        // run.
        continuation.resume(result.recv(t).callbackMark(callBackMark).errorCode(errorCode))
    }

    override fun onFailure(callBackMark: Int, errorCode: String) {
        continuation.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
    }
}
