/*
 * Resumes a coroutine waiting for device status, putting the status reply, or null on failure,
 * together with the callback mark and error code, into the shared MqttResult.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.bean.device.WifiDeviceStatus
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlinx.coroutines.CancellableContinuation

internal class WifiDeviceStatusCallback(
    private val continuation: CancellableContinuation<MqttResult<WifiDeviceStatus.Recv>?>,
    private val result: MqttResult<WifiDeviceStatus.Recv>
) : IBaseCallback<WifiDeviceStatus.Recv> {
    override fun onSuccess(t: WifiDeviceStatus.Recv, callBackMark: Int, errorCode: String) {
        continuation.resumeWith(Result.success(result.recv(t).callbackMark(callBackMark).errorCode(errorCode)))
    }

    /**
     * No exception reaches the caller on failure; the continuation resumes normally and recv stays
     * null, so callers must check for it.
     */
    override fun onFailure(callBackMark: Int, errorCode: String) {
        continuation.resumeWith(Result.success(result.recv(null).callbackMark(callBackMark).errorCode(errorCode)))
    }
}
