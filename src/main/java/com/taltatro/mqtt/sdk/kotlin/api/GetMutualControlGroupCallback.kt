/*
 * Resumes a suspended mutual-control group query once the SDK answers: both callbacks copy the
 * callback mark and error code into the supplied MqttResult and resume the continuation with it,
 * and success also adds the GroupsRecv payload.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.bean.device.DeviceMutualControl
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class GetMutualControlGroupCallback constructor(
    private val continuation: CancellableContinuation<MqttResult<DeviceMutualControl.GroupsRecv>>,
    private val result: MqttResult<DeviceMutualControl.GroupsRecv>
) : IBaseCallback<DeviceMutualControl.GroupsRecv> {

    override fun onSuccess(t: DeviceMutualControl.GroupsRecv, callBackMark: Int, errorCode: String) {
        val build = result.recv(t).callbackMark(callBackMark).errorCode(errorCode)
        continuation.resume(build)
    }

    /**
     * A continuation can be resumed only once, so each instance must receive just one of these two
     * calls.
     */
    override fun onFailure(callBackMark: Int, errorCode: String) {
        val build = result.recv(null).callbackMark(callBackMark).errorCode(errorCode)
        continuation.resume(build)
    }
}
