/*
 * Bridges an IBaseCallback reply for adding a Wi-Fi device to a suspended coroutine. Each path
 * fills the given result with the payload, callback mark and error code, then resumes the
 * continuation.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.bean.device.WifiDeviceAdd
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class AddWifiDeviceCallback(
    private val continuation: CancellableContinuation<MqttResult<WifiDeviceAdd.Recv>>,
    private val result: MqttResult<WifiDeviceAdd.Recv>
) : IBaseCallback<WifiDeviceAdd.Recv> {
    override fun onSuccess(t: WifiDeviceAdd.Recv, callBackMark: Int, errorCode: String) {
        val mqttResult = result
            .recv(t)
            .callbackMark(callBackMark)
            .errorCode(errorCode)
        continuation.resume(mqttResult)
    }

    /**
     * Failure carries no payload, so recv is set to null and only the mark and error code are
     * reported.
     */
    override fun onFailure(callBackMark: Int, errorCode: String) {
        val mqttResult = result
            .recv(null)
            .callbackMark(callBackMark)
            .errorCode(errorCode)
        continuation.resume(mqttResult)
    }
}
