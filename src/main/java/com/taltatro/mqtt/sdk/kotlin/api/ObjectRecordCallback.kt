/*
 * Resumes a waiting coroutine with an object record reply, filling the given MqttResult with the
 * received payload, the callback mark and the error code before handing it back.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.bean.host.ObjectRecord
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ObjectRecordCallback(
    private val continuation: CancellableContinuation<MqttResult<ObjectRecord.Recv>>,
    private val result: MqttResult<ObjectRecord.Recv>
) : IBaseCallback<ObjectRecord.Recv> {

    override fun onSuccess(t: ObjectRecord.Recv, callBackMark: Int, errorCode: String) {
        continuation.resume(
            result.recv(t).callbackMark(callBackMark).errorCode(errorCode)
        )
    }

    /**
     * The failure path passes a null payload instead of resuming with an exception, so callers
     * branch on the result contents.
     */
    override fun onFailure(callBackMark: Int, errorCode: String) {
        continuation.resume(
            result.recv(null).callbackMark(callBackMark).errorCode(errorCode)
        )
    }
}
