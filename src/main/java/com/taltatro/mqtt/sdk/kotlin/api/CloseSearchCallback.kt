/*
 * Resumes a suspended coroutine with an MqttResult<DeviceAdd.Recv>. Unlike the String-typed
 * callbacks, the success path passes the received DeviceAdd.Recv object through.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.bean.device.DeviceAdd
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** 停止追加设备
 * 是否成功
 * 回调标识
 * 失败原因*/
class CloseSearchCallback internal constructor(
    private val continuation: CancellableContinuation<MqttResult<DeviceAdd.Recv>>,
    private val result: MqttResult<DeviceAdd.Recv>
) : IBaseCallback<DeviceAdd.Recv> {

    /**
     * The reply object t becomes the payload unchanged, with its mark and error code.
     */
    override fun onSuccess(t: DeviceAdd.Recv, callBackMark: Int, errorCode: String) {
        continuation.resume(result.recv(t).callbackMark(callBackMark).errorCode(errorCode))
    }

    /**
     * No DeviceAdd.Recv exists on failure, so recv gets null and the coroutine still resumes
     * normally.
     */
    override fun onFailure(callBackMark: Int, errorCode: String) {
        continuation.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
    }
}
