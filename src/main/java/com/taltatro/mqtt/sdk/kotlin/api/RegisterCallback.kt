/*
 * Resumes a suspended registration request from the callback API: both handlers complete the
 * continuation with the same MqttResult, setting recv, callback mark and error code in that
 * chained order.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.bean.cloud.CloudRegister
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlinx.coroutines.CancellableContinuation

internal class RegisterCallback(
    private val continuation: CancellableContinuation<MqttResult<CloudRegister.Recv>?>,
    private val result: MqttResult<CloudRegister.Recv>
) : IBaseCallback<CloudRegister.Recv> {

    override fun onSuccess(t: CloudRegister.Recv, callBackMark: Int, errorCode: String) {
        continuation.resumeWith(Result.success(result.recv(t).callbackMark(callBackMark).errorCode(errorCode)))
    }

    /**
     * Failure is signalled only by recv being null, because the continuation is resumed normally
     * and never with an exception.
     */
    override fun onFailure(callBackMark: Int, errorCode: String) {
        continuation.resumeWith(Result.success(result.recv(null).callbackMark(callBackMark).errorCode(errorCode)))
    }
}
