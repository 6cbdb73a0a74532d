/*
 * Connects the IBaseCallback answer for MsgPushSettingList.Recv to a suspended coroutine, resuming
 * it with the supplied MqttResult after recv, callbackMark and errorCode are chained onto it.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.bean.msg.MsgPushSettingList
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class NotificationStatusCallback(private val continuation: CancellableContinuation<MqttResult<MsgPushSettingList.Recv>>, private val result:MqttResult<MsgPushSettingList.Recv>):IBaseCallback<MsgPushSettingList.Recv> {
    override fun onSuccess(t: MsgPushSettingList.Recv, callBackMark: Int, errorCode: String) {
        // Success and failure run the same chain, so the result has the same shape either way and
        // only recv differs.
        continuation.resume(result.recv(t).callbackMark(callBackMark).errorCode(errorCode))
    }

    override fun onFailure(callBackMark: Int, errorCode: String) {
        continuation.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
    }

}
