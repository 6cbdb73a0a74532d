/*
 * Lets Kotlin callers drop a pending callback by its request timestamp through BaseApi.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.BaseApi

object KtBaseApi {

    fun removeCallback(timeStamp: Long) {
        BaseApi.removeCallback(timeStamp)
    }


}
