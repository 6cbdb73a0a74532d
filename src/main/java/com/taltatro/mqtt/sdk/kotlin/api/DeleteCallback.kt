/*
 * Resumes a waiting coroutine from an IBaseCallback<String> reply. The supplied MqttResult gets
 * recv, callbackMark and errorCode set before being passed on.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**  删除设备
 * 是否成功
 * 回调标识
 * 失败原因*/
class DeleteCallback internal constructor(
    private val continuation: CancellableContinuation<MqttResult<Unit>>,
    private val result: MqttResult<Unit>
) : IBaseCallback<String> {

    /**
     * Payload t is unused, and Unit stands for success.
     */
    override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
        continuation.resume(result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode))
    }

    /**
     * recv(null) replaces the payload, and the coroutine resumes without an exception.
     */
    override fun onFailure(callBackMark: Int, errorCode: String) {
        continuation.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
    }
}
