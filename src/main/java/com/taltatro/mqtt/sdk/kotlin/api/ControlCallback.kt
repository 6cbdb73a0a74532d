/*
 * Bridges an IBaseCallback<String> reply to a waiting coroutine. Either method chains recv,
 * callbackMark and errorCode on the given MqttResult, then resumes once.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** 状态控制
 * 是否成功
 * 回调标识
 * 失败原因 */
class ControlCallback internal constructor(
    private val continuation: CancellableContinuation<MqttResult<Unit>>,
    private val result: MqttResult<Unit>
) : IBaseCallback<String> {

    /**
     * t is discarded, and success is reported as recv(Unit).
     */
    override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
        continuation.resume(result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode))
    }

    /**
     * Failure resumes with recv(null) rather than throwing into the coroutine.
     */
    override fun onFailure(callBackMark: Int, errorCode: String) {
        continuation.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
    }
}
