/*
 * Converts the MsgList.Recv reply of IBaseCallback into a coroutine resumption, returning the
 * supplied MqttResult with recv, callbackMark and errorCode chained onto it.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.bean.msg.MsgList
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class RecordListCallback(private val continuation: CancellableContinuation<MqttResult<MsgList.Recv>>, private val result:MqttResult<MsgList.Recv>):IBaseCallback<MsgList.Recv> {
    override fun onSuccess(t: MsgList.Recv, callBackMark: Int, errorCode: String) {
        // The continuation can be resumed only once, so this instance must see a single callback,
        // either this one or onFailure.
        continuation.resume(result.recv(t).callbackMark(callBackMark).errorCode(errorCode))
    }

    override fun onFailure(callBackMark: Int, errorCode: String) {
        continuation.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
    }

}
