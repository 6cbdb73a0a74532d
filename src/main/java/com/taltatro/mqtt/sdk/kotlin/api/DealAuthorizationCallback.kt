/*
 * Turns the Recv delivered through IBaseCallback into a coroutine result. Whichever callback fires
 * first fills the held MqttResult with the payload, callback mark and error code, then resumes the
 * continuation with it.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.bean.host.HostAdminDealAuthorization
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class DealAuthorizationCallback(
    private val continuation: CancellableContinuation<MqttResult<HostAdminDealAuthorization.Recv>>,
    private val result: MqttResult<HostAdminDealAuthorization.Recv>
) : IBaseCallback<HostAdminDealAuthorization.Recv>{

    /**
     * The received Recv is passed through unchanged as the payload, along with the mark and code.
     * At most one resume per continuation is allowed.
     */
    override fun onSuccess(t: HostAdminDealAuthorization.Recv, callBackMark: Int, errorCode: String) {
        continuation.resume(result.recv(t).callbackMark(callBackMark).errorCode(errorCode))
    }

    /**
     * With no Recv available, the payload is null and only the mark and error code carry
     * information.
     */
    override fun onFailure(callBackMark: Int, errorCode: String) {
        continuation.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
    }

}
