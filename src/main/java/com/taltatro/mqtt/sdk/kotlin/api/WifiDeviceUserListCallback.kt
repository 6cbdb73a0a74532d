/*
 * Completes a suspended request for a device's user list: onSuccess stores the list reply in the
 * shared MqttResult, onFailure stores null, and both record the callback mark and error code
 * before resuming.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.bean.device.WifiDeviceUserList
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlinx.coroutines.CancellableContinuation

internal class WifiDeviceUserListCallback(
    private val continuation: CancellableContinuation<MqttResult<WifiDeviceUserList.Recv>?>,
    private val result: MqttResult<WifiDeviceUserList.Recv>,
) : IBaseCallback<WifiDeviceUserList.Recv> {
    override fun onSuccess(t: WifiDeviceUserList.Recv, callBackMark: Int, errorCode: String) {
        continuation.resumeWith(Result.success(result.recv(t).callbackMark(callBackMark).errorCode(errorCode)))
    }

    /**
     * Because both paths resume through Result.success, a failed lookup arrives as a result whose
     * recv is null, not as an exception.
     */
    override fun onFailure(callBackMark: Int, errorCode: String) {
        continuation.resumeWith(Result.success(result.recv(null).callbackMark(callBackMark).errorCode(errorCode)))
    }
}
