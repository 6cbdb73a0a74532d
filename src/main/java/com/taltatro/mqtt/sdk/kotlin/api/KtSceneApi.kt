/*
 * Turns the callback-style scene requests of SceneApi (list, detail, trigger, edit, rename,
 * delete) into suspend functions that return an MqttResult. Every function follows one path: build
 * an empty MqttResult, start the SceneApi request with a one-shot IBaseCallback, store the value
 * that call returns as the result's timeStamp, and register a cancellation handler that passes
 * that same value to SceneApi.removeCallback. Success fills recv with the payload and failure
 * fills it with null; both copy callBackMark and errorCode, so a failure reply is returned, not
 * thrown.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.api.SceneApi
import com.taltatro.mqtt.sdk.bean.scene.SceneCreatePublish
import com.taltatro.mqtt.sdk.bean.scene.SceneDetail
import com.taltatro.mqtt.sdk.bean.scene.SceneList
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Holds no state of its own; each call creates its own MqttResult and callback, so concurrent
 * calls share nothing here.
 */
object KtSceneApi {

    suspend fun getList(hostId: String?): MqttResult<SceneList.Recv> =
        suspendCancellableCoroutine { continuation ->
            val result = MqttResult<SceneList.Recv>()
            // The value SceneApi.getList returns is the only handle kept for this request; it
            // becomes result.timeStamp and is also the key given to removeCallback on
            // cancellation.
            val timeStamp = SceneApi.getList(
                hostId,
                object : IBaseCallback<SceneList.Recv> {
                    // The continuation can be resumed only once, so SceneApi must deliver exactly
                    // one of onSuccess or onFailure per request; resuming an already resumed
                    // continuation throws IllegalStateException.
                    override fun onSuccess(t: SceneList.Recv, callBackMark: Int, errorCode: String) {
                        continuation.resume(result.recv(t).callbackMark(callBackMark).errorCode(errorCode))
                    }

                    override fun onFailure(callBackMark: Int, errorCode: String) {
                        // A null recv, together with errorCode, is how callers tell a failure
                        // apart from a success.
                        continuation.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
                    }
                }
            )

            // Assigned after the request starts; if a callback fires synchronously inside
            // SceneApi.getList, the continuation already holds this same result object, and this
            // line still fills its timeStamp before the suspending block returns.
            result.timeStamp = timeStamp
            // Cancelling the calling coroutine hands the request handle to
            // SceneApi.removeCallback, so the pending callback for this request can be dropped.
            continuation.invokeOnCancellation {
                SceneApi.removeCallback(timeStamp)
            }
        }

    /**
     * 尝试去调用情景
     */
    suspend fun control(hostId: String?, sceneId: String?): MqttResult<Unit> =
        suspendCancellableCoroutine { continuation ->
            val result = MqttResult<Unit>()
            val control = SceneApi.control(
                hostId,
                sceneId,
                object : IBaseCallback<String> {
                    // The String payload of a successful trigger is discarded; callers get only
                    // Unit as the success marker.
                    override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
                        continuation.resume(result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode))
                    }

                    override fun onFailure(callBackMark: Int, errorCode: String) {
                        continuation.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
                    }
                }
            )

            // Same handle pattern as getList: the return value of SceneApi.control serves as both
            // timeStamp and removeCallback key.
            result.timeStamp = control
            continuation.invokeOnCancellation {
                SceneApi.removeCallback(control)
            }
        }

    /**
     * Same bridge as getList, narrowed to one scene chosen by sceneId.
     */
    suspend fun getDetail(hostId: String?, sceneId: String?): MqttResult<SceneDetail.Recv> =
        suspendCancellableCoroutine { continuation ->
            val result = MqttResult<SceneDetail.Recv>()
            val detail = SceneApi.getDetail(
                hostId,
                sceneId,
                object : IBaseCallback<SceneDetail.Recv> {
                    override fun onSuccess(t: SceneDetail.Recv, callBackMark: Int, errorCode: String) {
                        continuation.resume(result.recv(t).callbackMark(callBackMark).errorCode(errorCode))
                    }

                    override fun onFailure(callBackMark: Int, errorCode: String) {
                        continuation.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
                    }
                }
            )

            result.timeStamp = detail
            continuation.invokeOnCancellation {
                SceneApi.removeCallback(detail)
            }
        }

    /**
     * 更新场景
     */
    suspend fun edit(hostId: String?, sceneBuilder: SceneApi.SceneBuilder?): MqttResult<Unit> =
        suspendCancellableCoroutine { continuation ->
            val result = MqttResult<Unit>()
            // Full update driven by a SceneApi.SceneBuilder, which is passed straight through to
            // SceneApi.edit, null included.
            val edit = SceneApi.edit(hostId, sceneBuilder, object : IBaseCallback<String> {
                override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
                    continuation.resume(result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode))
                }

                override fun onFailure(callBackMark: Int, errorCode: String) {
                    // Failure yields a null recv, so for this Unit-typed result a non-null recv
                    // means onSuccess ran.
                    continuation.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
                }
            })

            result.timeStamp = edit
            continuation.invokeOnCancellation {
                SceneApi.removeCallback(edit)
            }
        }

    /**
     * 删除场景
     * @param sceneId 场景ID
     */
    suspend fun delete(hostId: String?, sceneId: String?): MqttResult<Unit> =
        suspendCancellableCoroutine { continuation ->
            val result = MqttResult<Unit>()
            // Success carries no data here; recv is set to Unit so that a non-null recv means
            // onSuccess was called.
            val delete = SceneApi.delete(hostId, sceneId, object : IBaseCallback<String> {
                override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
                    continuation.resume(result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode))
                }

                override fun onFailure(callBackMark: Int, errorCode: String) {
                    // errorCode is copied on both paths, so it is present whether the delete
                    // succeeded or failed.
                    continuation.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
                }
            })

            result.timeStamp = delete
            continuation.invokeOnCancellation {
                SceneApi.removeCallback(delete)
            }
        }

    /**
     * 仅仅只是更新某个场景的名字
     * @sceneId 场景ID
     * @newName 场景的新名字
     */
    suspend fun editName(hostId: String?, sceneId: String?, newName: String?): MqttResult<Unit> =
        suspendCancellableCoroutine { continuation ->
            val result = MqttResult<Unit>()
            // Only sceneId and newName are sent, unlike edit, which takes a whole builder.
            val editName = SceneApi.editName(hostId, sceneId, newName, object : IBaseCallback<String> {
                override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
                    continuation.resume(result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode))
                }

                override fun onFailure(callBackMark: Int, errorCode: String) {
                    continuation.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
                }
            })

            result.timeStamp = editName
            continuation.invokeOnCancellation {
                SceneApi.removeCallback(editName)
            }
        }

    /**
     * Overload of edit that takes a prebuilt SceneCreatePublish instead of a SceneApi.SceneBuilder
     * and returns the same Unit-shaped MqttResult.
     */
    @Deprecated("unused")
    suspend fun edit(hostId: String?, msg: SceneCreatePublish?): MqttResult<Unit> =
        suspendCancellableCoroutine { continuation ->
            val result = MqttResult<Unit>()
            val edit = SceneApi.edit(hostId, msg, object : IBaseCallback<String> {
                override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
                    continuation.resume(result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode))
                }

                override fun onFailure(callBackMark: Int, errorCode: String) {
                    continuation.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
                }
            })

            // Same handle pattern as the other functions: the value SceneApi.edit returns is
            // stored and reused as the cancellation key.
            result.timeStamp = edit
            continuation.invokeOnCancellation {
                SceneApi.removeCallback(edit)
            }
        }
}
