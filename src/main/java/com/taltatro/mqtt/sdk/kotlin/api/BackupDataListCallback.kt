/*
 * Resumes the coroutine waiting on a CloudBackup.CheckRecv with the MqttResult handed in at
 * construction, chaining the payload, callbackMark and errorCode onto it in that order.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.bean.cloud.CloudBackup
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class BackupDataListCallback(private val continuation: CancellableContinuation<MqttResult<CloudBackup.CheckRecv>>, private val result:MqttResult<CloudBackup.CheckRecv>): IBaseCallback<CloudBackup.CheckRecv> {
    override fun onSuccess(t: CloudBackup.CheckRecv, callBackMark: Int, errorCode: String) {
        continuation.resume(result.recv(t).callbackMark(callBackMark).errorCode(errorCode))
    }

    override fun onFailure(callBackMark: Int, errorCode: String) {
        // No payload is passed on failure, so readers of the result must check recv for null
        // before using it.
        continuation.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
    }

}
