/*
 * Turns the IBaseCallback reply for a CloudBackup.DownloadRecv into the resumption of a suspended
 * coroutine, passing back the caller-supplied MqttResult after recv, callbackMark and errorCode
 * are chained onto it.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.bean.cloud.CloudBackup
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class BackupDataDetailCallback(private val continuation: CancellableContinuation<MqttResult<CloudBackup.DownloadRecv>>, private val result:MqttResult<CloudBackup.DownloadRecv>): IBaseCallback<CloudBackup.DownloadRecv> {
    override fun onSuccess(t: CloudBackup.DownloadRecv, callBackMark: Int, errorCode: String) {
        continuation.resume(result.recv(t).callbackMark(callBackMark).errorCode(errorCode))
    }

    override fun onFailure(callBackMark: Int, errorCode: String) {
        // The failure path sets recv to null but still hands callbackMark and errorCode to the
        // waiting coroutine.
        continuation.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
    }

}
