/*
 * Wraps the callback-based AutoApi automation calls as suspend functions that each return an
 * MqttResult. Every function suspends in suspendCancellableCoroutine, passes an IBaseCallback to
 * the matching AutoApi call, and resumes from either onSuccess or onFailure with a result filled
 * through chained recv, callbackMark and errorCode. The value AutoApi returns for the request is
 * stored on the result as timeStamp and is also passed to AutoApi.removeCallback if the waiting
 * coroutine is cancelled. Calls whose callback carries only a String acknowledgement report Unit
 * on success and null on failure.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.api.AutoApi
import com.taltatro.mqtt.sdk.bean.auto.AutoConditionCreatePublish
import com.taltatro.mqtt.sdk.bean.auto.AutoCreatePublish
import com.taltatro.mqtt.sdk.bean.auto.AutoFullDetail
import com.taltatro.mqtt.sdk.bean.auto.AutoList
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Stateless singleton, so its functions can be called concurrently. Each call builds its own
 * MqttResult and callback.
 */
object KtAutoApi {

    /**
     * Suspends until AutoApi answers for the given host. On success recv holds the AutoList.Recv
     * payload, and on failure it holds null, with callbackMark and errorCode copied from the
     * callback in both cases.
     */
    suspend fun getList(hostId: String): MqttResult<AutoList.Recv> {
        // The continuation is resumed exactly once, from whichever callback method fires first.
        return suspendCancellableCoroutine {
            val result = MqttResult<AutoList.Recv>()
            // The return value of the AutoApi call identifies this request and becomes the key for
            // cancellation cleanup.
            val timeStamp = AutoApi.getList(hostId, object : IBaseCallback<AutoList.Recv> {
                override fun onSuccess(t: AutoList.Recv, callBackMark: Int, errorCode: String) {
                    it.resume(result.recv(t).callbackMark(callBackMark).errorCode(errorCode))
                }

                override fun onFailure(callBackMark: Int, errorCode: String) {
                    // Failure still resumes normally rather than throwing, so callers must check
                    // recv for null and read errorCode to tell the outcomes apart.
                    it.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
                }
            })
            result.timeStamp = timeStamp
            // Runs only if the coroutine is cancelled while suspended. A resume arriving after
            // cancellation is dropped by suspendCancellableCoroutine.
            it.invokeOnCancellation {
                AutoApi.removeCallback(timeStamp)
            }
        }
    }

    /**
     * Overload chosen when the second argument is an AutoApi.AutoBuilder. The String delivered to
     * onSuccess is discarded and replaced by Unit.
     */
    suspend fun edit(hostId: String, autoBuilder: AutoApi.AutoBuilder): MqttResult<Unit> {
        return suspendCancellableCoroutine {
            val result = MqttResult<Unit>()
            val timeStamp = AutoApi.edit(hostId, autoBuilder, object : IBaseCallback<String> {
                override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
                    // Unit rather than the raw string marks success, so recv is non-null only when
                    // onSuccess ran.
                    it.resume(result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode))
                }

                override fun onFailure(callBackMark: Int, errorCode: String) {
                    it.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
                }
            })
            result.timeStamp = timeStamp
            it.invokeOnCancellation {
                AutoApi.removeCallback(timeStamp)
            }
        }
    }

    /**
     * Renames the automation identified by autoId on hostId. Its result follows the same
     * Unit-or-null pattern as edit.
     */
    suspend fun editName(hostId: String, autoId: String, name: String): MqttResult<Unit> {
        return suspendCancellableCoroutine {
            val result = MqttResult<Unit>()
            val timeStamp = AutoApi.editName(hostId, autoId, name, object : IBaseCallback<String> {
                override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
                    it.resume(result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode))
                }

                override fun onFailure(callBackMark: Int, errorCode: String) {
                    it.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
                }
            })
            result.timeStamp = timeStamp
            it.invokeOnCancellation {
                AutoApi.removeCallback(timeStamp)
            }
        }
    }

    /**
     * Same flow as getList, but on success recv carries the AutoFullDetail object passed to
     * onSuccess unchanged.
     */
    suspend fun getDetail(hostId: String, autoId: String): MqttResult<AutoFullDetail> {
        return suspendCancellableCoroutine {
            val result = MqttResult<AutoFullDetail>()
            val timeStamp =
                AutoApi.getDetail(hostId, autoId, object : IBaseCallback<AutoFullDetail> {
                    override fun onSuccess(
                        t: AutoFullDetail,
                        callBackMark: Int,
                        errorCode: String
                    ) {
                        it.resume(result.recv(t).callbackMark(callBackMark).errorCode(errorCode))
                    }

                    override fun onFailure(callBackMark: Int, errorCode: String) {
                        it.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
                    }
                })
            result.timeStamp = timeStamp
            it.invokeOnCancellation {
                AutoApi.removeCallback(timeStamp)
            }
        }
    }

    /**
     * Removes the automation identified by autoId. Success is reported only as recv == Unit, since
     * the acknowledgement string is not kept.
     */
    suspend fun delete(hostId: String, autoId: String): MqttResult<Unit> {
        return suspendCancellableCoroutine {
            val result = MqttResult<Unit>()
            val timeStamp = AutoApi.delete(hostId, autoId, object : IBaseCallback<String> {
                override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
                    it.resume(result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode))
                }

                override fun onFailure(callBackMark: Int, errorCode: String) {
                    it.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
                }
            })
            result.timeStamp = timeStamp
            it.invokeOnCancellation {
                AutoApi.removeCallback(timeStamp)
            }
        }
    }

    /**
     * Forwards isOn unchanged to AutoApi.editAutoStatus, so true and false requests follow the
     * same callback path.
     */
    suspend fun editAutoStatus(
        hostId: String,
        autoId: String,
        isOn: Boolean
    ): MqttResult<Unit> {
        return suspendCancellableCoroutine {
            val result = MqttResult<Unit>()
            val timeStamp = AutoApi.editAutoStatus(
                hostId,
                autoId,
                isOn,
                object : IBaseCallback<String> {
                    override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
                        it.resume(
                            result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode)
                        )
                    }

                    override fun onFailure(callBackMark: Int, errorCode: String) {
                        it.resume(
                            result.recv(null).callbackMark(callBackMark).errorCode(errorCode)
                        )
                    }
                })
            result.timeStamp = timeStamp
            it.invokeOnCancellation {
                AutoApi.removeCallback(timeStamp)
            }
        }
    }


    /**
     * Overload picked when the second argument is an AutoCreatePublish message instead of a
     * builder. It follows the same suspension, result mapping and cancellation handling as the
     * builder version.
     */
    @Deprecated("unused")
    suspend fun edit(hostId: String, msg: AutoCreatePublish): MqttResult<Unit> {
        return suspendCancellableCoroutine {
            val result = MqttResult<Unit>()
            val timeStamp = AutoApi.edit(hostId, msg, object : IBaseCallback<String> {
                override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
                    it.resume(result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode))
                }

                override fun onFailure(callBackMark: Int, errorCode: String) {
                    it.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
                }
            })
            result.timeStamp = timeStamp
            it.invokeOnCancellation {
                AutoApi.removeCallback(timeStamp)
            }
        }
    }

    /**
     * Sends an AutoConditionCreatePublish through AutoApi.editCondition. The acknowledgement
     * string is again mapped to Unit.
     */
    @Deprecated("unused")
    suspend fun editCondition(
        hostId: String,
        msg: AutoConditionCreatePublish
    ): MqttResult<Unit> {
        return suspendCancellableCoroutine {
            val result = MqttResult<Unit>()
            val timeStamp =
                AutoApi.editCondition(hostId, msg, object : IBaseCallback<String> {
                    override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
                        it.resume(
                            result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode)
                        )
                    }

                    override fun onFailure(callBackMark: Int, errorCode: String) {
                        it.resume(
                            result.recv(null).callbackMark(callBackMark).errorCode(errorCode)
                        )
                    }
                })
            // Assigned after editCondition returns, the same as in every other wrapper, so the
            // request key is kept on the result.
            result.timeStamp = timeStamp
            // Cleanup uses the same timeStamp key as the result, which matches the pattern in
            // every function of this object.
            it.invokeOnCancellation {
                AutoApi.removeCallback(timeStamp)
            }
        }
    }

}
