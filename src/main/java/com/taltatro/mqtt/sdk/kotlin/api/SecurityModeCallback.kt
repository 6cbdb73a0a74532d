/*
 * Converts an IBaseCallback answer about the host security mode into a coroutine resume, returning
 * the prefilled MqttResult with the payload, callback mark and error code written into it.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.bean.host.HostSecurity
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class SecurityModeCallback(
    private val continuation: CancellableContinuation<MqttResult<HostSecurity.Recv>>,
    private val result: MqttResult<HostSecurity.Recv>
) : IBaseCallback<HostSecurity.Recv> {

    override fun onSuccess(t: HostSecurity.Recv, callBackMark: Int, errorCode: String) {
        continuation.resume(
            result.recv(t).callbackMark(callBackMark).errorCode(errorCode)
        )
    }

    /**
     * Failure is reported through the result, not thrown: the payload is null and the error code
     * explains it.
     */
    override fun onFailure(callBackMark: Int, errorCode: String) {
        continuation.resume(
            result.recv(null).callbackMark(callBackMark).errorCode(errorCode)
        )
    }
}
