/*
 * Adapts the device state reply to a coroutine: the SDK calls onSuccess or onFailure, each fills
 * the supplied MqttResult with the callback mark and error code, then resumes the continuation
 * that a suspending caller is waiting on.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.bean.device.DeviceState
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class GetStatus2Callback constructor(
    private val continuation: CancellableContinuation<MqttResult<DeviceState.Recv>>,
    private val result: MqttResult<DeviceState.Recv>
) : IBaseCallback<DeviceState.Recv> {

    override fun onSuccess(t: DeviceState.Recv, callBackMark: Int, errorCode: String) {
        val build = result.recv(t).callbackMark(callBackMark).errorCode(errorCode)
        continuation.resume(build)
    }

    override fun onFailure(callBackMark: Int, errorCode: String) {
        // The payload is null here and the continuation resumes normally, so no exception reaches
        // the waiting coroutine.
        val build = result.recv(null).callbackMark(callBackMark).errorCode(errorCode)
        continuation.resume(build)
    }
}
