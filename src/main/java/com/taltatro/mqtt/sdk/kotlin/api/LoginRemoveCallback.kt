/*
 * Coroutine cancellation handler that ignores the throwable and hands its timestamp to
 * CloudApi.removeCallback.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.api.CloudApi

/**
 * 协程方式 取消操作
 */
internal class LoginRemoveCallback(private val timeStamp: Long) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        CloudApi.removeCallback(timeStamp)
    }
}
