/*
 * Adapts the IBaseCallback for UserVerificationCode.Recv to a suspending call: each outcome
 * resumes the stored continuation with the prebuilt MqttResult carrying recv, callbackMark and
 * errorCode.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.bean.user.UserVerificationCode
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class CheckCodeCallback(private val continuation: CancellableContinuation<MqttResult<UserVerificationCode.Recv>>, private val result:MqttResult<UserVerificationCode.Recv>):IBaseCallback<UserVerificationCode.Recv> {
    override fun onSuccess(t: UserVerificationCode.Recv, callBackMark: Int, errorCode: String) {
        // A continuation accepts one resume; a later onSuccess or onFailure on the same instance
        // would throw, so each instance serves a single reply.
        continuation.resume(result.recv(t).callbackMark(callBackMark).errorCode(errorCode))
    }

    override fun onFailure(callBackMark: Int, errorCode: String) {
        continuation.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
    }

}
