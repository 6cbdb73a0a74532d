/*
 * Converts the host user list reply into a coroutine resume, returning the prefilled MqttResult
 * with the received payload, callback mark and error code set on it.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.bean.host.HostUserList
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class UserListCallback(
    private val continuation: CancellableContinuation<MqttResult<HostUserList.Recv>>,
    private val result: MqttResult<HostUserList.Recv>
) : IBaseCallback<HostUserList.Recv> {

    override fun onSuccess(t: HostUserList.Recv, callBackMark: Int, errorCode: String) {
        continuation.resume(
            result.recv(t).callbackMark(callBackMark).errorCode(errorCode)
        )
    }

    /**
     * No exception reaches the caller on failure; the result arrives with a null payload and the
     * error code instead.
     */
    override fun onFailure(callBackMark: Int, errorCode: String) {
        continuation.resume(
            result.recv(null).callbackMark(callBackMark).errorCode(errorCode)
        )
    }
}
