/*
 * Resumes a coroutine awaiting a child host data sync. The success string is not kept, so a Unit
 * reply means success and null means failure; both carry the mark and error code.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class KtHostApiSyncChildHostDataCallback(
    private val continuation: CancellableContinuation<MqttResult<Unit>>,
    private val result: MqttResult<Unit>
) : IBaseCallback<String> {

    override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
        continuation.resume(
            result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode)
        )
    }

    override fun onFailure(callBackMark: Int, errorCode: String) {
        continuation.resume(
            result.recv(null).callbackMark(callBackMark).errorCode(errorCode)
        )
    }
}
