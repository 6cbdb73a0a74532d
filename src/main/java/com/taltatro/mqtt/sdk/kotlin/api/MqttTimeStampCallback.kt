package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.callback.IBaseCallback

/**
 * The callback shape KtCloudApi uses, over the SDK's IBaseCallback: the call's mark comes as
 * timeStamp, and a failure's errcode comes as an MqttError.
 */
interface MqttTimeStampCallback<T> : IBaseCallback<T> {
    fun onSuccess(timeStamp: Int, bean: T)

    fun onError(timeStamp: Int, error: MqttError)

    override fun onSuccess(t: T, callBackMark: Int, errorCode: String) = onSuccess(callBackMark, t)

    override fun onFailure(callBackMark: Int, errorCode: String) = onError(callBackMark, MqttError(callBackMark, errorCode))
}

/**
 * A failed call: its mark and the errcode of the reply, or a local one such as "-30001" (timeout).
 */
data class MqttError(val callbackMark: Int, val errorCode: String)

/**
 * Thrown into the waiting coroutine when a cloud call fails.
 */
class MqttException(val error: MqttError) : Exception("call ${error.callbackMark} failed: ${error.errorCode}")
