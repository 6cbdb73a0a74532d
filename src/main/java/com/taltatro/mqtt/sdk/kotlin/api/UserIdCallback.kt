/*
 * Adapts IBaseCallback for UserGetIdByPhoneNumber.Recv to coroutines: onSuccess or onFailure
 * resumes the waiting continuation with the caller's MqttResult after recv, callbackMark and
 * errorCode are chained on.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.bean.user.UserGetIdByPhoneNumber
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class UserIdCallback(private val continuation: CancellableContinuation<MqttResult<UserGetIdByPhoneNumber.Recv>>, private val result:MqttResult<UserGetIdByPhoneNumber.Recv>): IBaseCallback<UserGetIdByPhoneNumber.Recv> {
    override fun onSuccess(t: UserGetIdByPhoneNumber.Recv, callBackMark: Int, errorCode: String) {
        // A second resume on this continuation throws, so a given instance must receive only one
        // reply.
        continuation.resume(result.recv(t).callbackMark(callBackMark).errorCode(errorCode))
    }

    override fun onFailure(callBackMark: Int, errorCode: String) {
        continuation.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
    }

}
