/*
 * Delivers one upgrade progress reply to a suspended coroutine, filling the supplied MqttResult
 * with the payload, callback mark and error code and resuming the continuation with it.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.bean.host.HostUpdateProgressRecv
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class UpgradeProgressCallback(
    private val continuation: CancellableContinuation<MqttResult<HostUpdateProgressRecv>>,
    private val result: MqttResult<HostUpdateProgressRecv>
) : IBaseCallback<HostUpdateProgressRecv> {

    override fun onSuccess(t: HostUpdateProgressRecv, callBackMark: Int, errorCode: String) {
        // A later progress reply cannot reach the same coroutine, because a second resume on this
        // continuation throws IllegalStateException.
        continuation.resume(
            result.recv(t).callbackMark(callBackMark).errorCode(errorCode)
        )
    }

    /**
     * Failure resumes normally with a null payload; the error code carries the reason.
     */
    override fun onFailure(callBackMark: Int, errorCode: String) {
        continuation.resume(
            result.recv(null).callbackMark(callBackMark).errorCode(errorCode)
        )
    }
}
