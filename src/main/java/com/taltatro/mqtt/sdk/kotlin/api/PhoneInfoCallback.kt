/*
 * Resumes the coroutine awaiting a UserInfo.Recv with the MqttResult given at construction, once
 * recv, callbackMark and errorCode from the callback are chained onto it.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.bean.user.UserInfo
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class PhoneInfoCallback(private val continuation: CancellableContinuation<MqttResult<UserInfo.Recv>>, private val result:MqttResult<UserInfo.Recv>):IBaseCallback<UserInfo.Recv> {
    override fun onSuccess(t: UserInfo.Recv, callBackMark: Int, errorCode: String) {
        continuation.resume(result.recv(t).callbackMark(callBackMark).errorCode(errorCode))
    }

    override fun onFailure(callBackMark: Int, errorCode: String) {
        // A null recv is what sets this path apart from onSuccess in the returned result.
        continuation.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
    }

}
