package com.taltatro.mqtt.sdk.kotlin.data

import com.taltatro.mqtt.sdk.kotlin.api.MqttError

/**
 * mqtt sdk api callback 回调结果桥接
 */
data class MqttResult<T>(var recv: T? = null, var callbackMark: Int = 0, var errorCode: String = "-1", var timeStamp: Long = 0) {

    /**
     * 接收到的数据: the same field as recv
     */
    var data: T?
        get() = recv
        set(value) {
            recv = value
        }

    /**
     * The errcode of a failed call, or the code that a cloud reply carries
     */
    var code: String? = null

    /**
     * The message that a cloud reply carries with its code
     */
    var msg: String? = null

    /**
     * Why a cloud call failed (KtCloudApi also throws it as MqttException)
     */
    var error: MqttError? = null

    /**
     * 接收到数据
     */
    fun recv(t: T?): MqttResult<T> {
        // Each setter mutates this instance and returns it for chaining, so a shared result keeps
        // the last values written.
        this.recv = t
        return this
    }

    /**
     * 设置callbackMark
     */
    fun callbackMark(mark: Int): MqttResult<T> {
        this.callbackMark = mark
        return this
    }

    /**
     * 设置错误码
     */
    fun errorCode(code: String): MqttResult<T> {
        this.errorCode = code
        return this
    }
}
