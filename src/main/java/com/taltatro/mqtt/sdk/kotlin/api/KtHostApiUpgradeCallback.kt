/*
 * Same bridge for an upgrade reply: the shared MqttResult is filled in place and handed to the
 * suspended caller, so the caller's own result object is the one that comes back.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class KtHostApiUpgradeCallback(
    private val continuation: CancellableContinuation<MqttResult<Unit>>,
    private val result: MqttResult<Unit>
) : IBaseCallback<String> {

    /**
     * The string payload is not kept; a Unit recv marks success.
     */
    override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
        // 设置成功结果并传递
        val mqttResult = result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode)
        continuation.resume(mqttResult)
    }

    override fun onFailure(callBackMark: Int, errorCode: String) {
        // 设置失败结果并传递
        val mqttResult = result.recv(null).callbackMark(callBackMark).errorCode(errorCode)
        continuation.resume(mqttResult)
    }
}
