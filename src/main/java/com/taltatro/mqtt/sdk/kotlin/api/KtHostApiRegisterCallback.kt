/*
 * Completes a suspended host registration call. onSuccess sets the HostRegister reply on the given
 * result and onFailure sets null; each also records the callback mark and error code.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.bean.host.HostRegister
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class KtHostApiRegisterCallback(
    private val continuation: CancellableContinuation<MqttResult<HostRegister.Recv>>,
    private val result: MqttResult<HostRegister.Recv>
) : IBaseCallback<HostRegister.Recv> {

    override fun onSuccess(t: HostRegister.Recv, callBackMark: Int, errorCode: String) {
        // Only one of the two methods may run, since resuming this continuation again throws.
        continuation.resume(
            result.recv(t).callbackMark(callBackMark).errorCode(errorCode)
        )
    }

    override fun onFailure(callBackMark: Int, errorCode: String) {
        continuation.resume(
            result.recv(null).callbackMark(callBackMark).errorCode(errorCode)
        )
    }
}
