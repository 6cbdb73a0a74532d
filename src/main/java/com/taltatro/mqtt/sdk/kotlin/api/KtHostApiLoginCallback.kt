/*
 * Lets a coroutine await a host login reply. Success sets the received login data on the given
 * result and failure sets null; both also set the callback mark and error code before resuming.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.bean.host.HostLogin
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class KtHostApiLoginCallback(
    private val continuation: CancellableContinuation<MqttResult<HostLogin.Recv>>,
    private val result: MqttResult<HostLogin.Recv>
) : IBaseCallback<HostLogin.Recv> {

    override fun onSuccess(t: HostLogin.Recv, callBackMark: Int, errorCode: String) {
        continuation.resume(result.recv(t).callbackMark(callBackMark).errorCode(errorCode))
    }

    override fun onFailure(callBackMark: Int, errorCode: String) {
        // Callers tell failure apart by the null reply, because the mark and code are set on both
        // paths.
        continuation.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
    }
}
