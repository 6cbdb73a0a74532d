/*
 * Turns an IBaseCallback reply carrying a host slave list into a coroutine resume, handing the
 * suspended caller the prefilled MqttResult with payload, callback mark and error code set.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.bean.host.HostSlaveList
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ChildHostListCallback(
    private val continuation: CancellableContinuation<MqttResult<HostSlaveList.Recv>>,
    private val result: MqttResult<HostSlaveList.Recv>
) : IBaseCallback<HostSlaveList.Recv> {

    override fun onSuccess(t: HostSlaveList.Recv, callBackMark: Int, errorCode: String) {
        continuation.resume(
            result.recv(t).callbackMark(callBackMark).errorCode(errorCode)
        )
    }

    /**
     * Failure resumes normally rather than with an exception, so the caller detects it by the null
     * payload and the error code.
     */
    override fun onFailure(callBackMark: Int, errorCode: String) {
        continuation.resume(
            result.recv(null).callbackMark(callBackMark).errorCode(errorCode)
        )
    }
}
