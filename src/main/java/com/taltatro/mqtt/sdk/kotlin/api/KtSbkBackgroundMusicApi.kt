/*
 * Wraps each callback-based request of SbkBackgroundMusicApi for one background-music zone as a
 * suspend function that returns an MqttResult. Every method follows the same path. It creates an
 * empty MqttResult and sends the request with an IBaseCallback whose onSuccess or onFailure
 * resumes the suspended caller. It then stores the value returned by the send call in timeStamp
 * and registers a cancellation handler that passes that same value to
 * SbkBackgroundMusicApi.removeCallback. Query methods hand back the received bean, while command
 * methods drop the String payload and report only Unit or null.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.api.SbkBackgroundMusicApi
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicPlayStateRecv
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicSBKCurrentSongInfoRecv
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicSBKSongListRecv
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 声宝背景音乐Api
 */
object KtSbkBackgroundMusicApi {

    /**
     * 获取歌曲列表
     */
    suspend fun getSongList(
        hostId: String,
        deviceId: String,
        deviceType: String,
        zoneId: String
    ): MqttResult<BackgroundMusicSBKSongListRecv?> =
        suspendCancellableCoroutine { cancellable: CancellableContinuation<MqttResult<BackgroundMusicSBKSongListRecv?>> ->
            val result = MqttResult<BackgroundMusicSBKSongListRecv?>()
            // The returned value is the only handle this code keeps for the callback registered
            // here; it is used below both as the result's timeStamp and as the key given to
            // removeCallback.
            val getSongListTimestamp = SbkBackgroundMusicApi.getSongList(
                hostId,
                deviceId,
                deviceType,
                zoneId,
                object : IBaseCallback<BackgroundMusicSBKSongListRecv> {
                    // The continuation may be resumed only once, so the SDK must call at most one
                    // of onSuccess or onFailure for this request; a second resume throws
                    // IllegalStateException.
                    override fun onSuccess(
                        t: BackgroundMusicSBKSongListRecv,
                        callBackMark: Int,
                        errorCode: String
                    ) {
                        // The received list, the callback mark and the error code are copied into
                        // the result before the suspended getSongList caller wakes up with it.
                        cancellable.resume(result.recv(t).callbackMark(callBackMark).errorCode(errorCode))
                    }

                    override fun onFailure(callBackMark: Int, errorCode: String) {
                        // Failure still resumes normally instead of throwing, so callers must
                        // inspect the result: the payload is null here and errorCode carries the
                        // device's code.
                        cancellable.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
                    }
                })
            // Assigned only after the send call has returned, because the handle does not exist
            // until then.
            result.timeStamp = getSongListTimestamp
            // If the coroutine is already cancelled when this handler is registered, kotlinx runs
            // it at once, so registering after the send still removes the callback.
            cancellable.invokeOnCancellation {
                // After removal a late reply no longer reaches this continuation; a resume on an
                // already cancelled continuation would be ignored anyway. The handler must stay
                // short and must not throw, since it can run on whichever thread cancels the
                // coroutine.
                SbkBackgroundMusicApi.removeCallback(getSongListTimestamp)
            }
        }

    /**
     * 播放歌曲
     */
    suspend fun playOne(
        hostId: String,
        deviceId: String,
        deviceType: String,
        zoneId: String,
        songId: String,
        songName: String
    ): MqttResult<Unit> =
        suspendCancellableCoroutine { cancellable: CancellableContinuation<MqttResult<Unit>> ->
            val result = MqttResult<Unit>()
            // Both songId and songName are forwarded unchanged; this wrapper performs no checks,
            // so empty strings reach the SDK as given.
            val playOneTimestamp = SbkBackgroundMusicApi.playOne(
                hostId,
                deviceId,
                deviceType,
                zoneId,
                songId,
                songName,
                object : IBaseCallback<String> {
                    // The String payload t is ignored. For example, a successful play yields
                    // recv(Unit) with the reported errorCode, while a failed one yields
                    // recv(null), so the payload alone tells the two outcomes apart.
                    override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
                        cancellable.resume(result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode))
                    }

                    override fun onFailure(callBackMark: Int, errorCode: String) {
                        cancellable.resume(
                            result.recv(null).callbackMark(callBackMark).errorCode(errorCode)
                        )
                    }
                })
            result.timeStamp = playOneTimestamp
            cancellable.invokeOnCancellation {
                // Same cancellation rule as getSongList: the handle returned by playOne is the key
                // that detaches this callback.
                SbkBackgroundMusicApi.removeCallback(playOneTimestamp)
            }
        }

    /**
     * 播放歌单
     */
    suspend fun playList(
        hostId: String,
        deviceId: String,
        deviceType: String,
        zoneId: String
    ): MqttResult<Unit> =
        suspendCancellableCoroutine { cancellable: CancellableContinuation<MqttResult<Unit>> ->
            val result = MqttResult<Unit>()
            // Only the zone identifiers are sent; otherwise the flow matches playOne step for
            // step.
            val playListTimestamp = SbkBackgroundMusicApi.playList(
                hostId,
                deviceId,
                deviceType,
                zoneId,
                object : IBaseCallback<String> {
                    // Success is reduced to Unit, so a caller learns only that the command was
                    // acknowledged, not what is now playing; getSongInfo reports that separately.
                    override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
                        cancellable.resume(result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode))
                    }

                    // A failed request gives a result whose payload is null, with callBackMark and
                    // errorCode still filled in.
                    override fun onFailure(callBackMark: Int, errorCode: String) {
                        cancellable.resume(
                            result.recv(null).callbackMark(callBackMark).errorCode(errorCode)
                        )
                    }
                })
            result.timeStamp = playListTimestamp
            cancellable.invokeOnCancellation {
                SbkBackgroundMusicApi.removeCallback(playListTimestamp)
            }
        }

    /**
     * 播放文本
     */
    suspend fun playTTS(
        hostId: String,
        deviceId: String,
        deviceType: String,
        zoneId: String,
        tts: String
    ): MqttResult<Unit> =
        suspendCancellableCoroutine { cancellable: CancellableContinuation<MqttResult<Unit>> ->
            val result = MqttResult<Unit>()
            // The tts text is passed through as is, with no length or content handling in this
            // wrapper.
            val playTTSTimestamp = SbkBackgroundMusicApi.playTTS(
                hostId,
                deviceId,
                deviceType,
                zoneId,
                tts,
                object : IBaseCallback<String> {
                    // As in the other command methods, the reply payload is discarded and Unit
                    // marks success.
                    override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
                        cancellable.resume(result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode))
                    }

                    override fun onFailure(callBackMark: Int, errorCode: String) {
                        cancellable.resume(
                            result.recv(null).callbackMark(callBackMark).errorCode(errorCode)
                        )
                    }
                })
            // The handle is stored so callers can match this result to the request that produced
            // it.
            result.timeStamp = playTTSTimestamp
            cancellable.invokeOnCancellation {
                SbkBackgroundMusicApi.removeCallback(playTTSTimestamp)
            }
        }

    /**
     * 播放提示音
     */
    suspend fun playPrompt(
        hostId: String,
        deviceId: String,
        deviceType: String,
        zoneId: String,
        promptPath: String
    ): MqttResult<Unit> =
        suspendCancellableCoroutine { cancellable: CancellableContinuation<MqttResult<Unit>> ->
            val result = MqttResult<Unit>()
            // promptPath is forwarded unchanged; this code does not check that it refers to
            // anything.
            val playPromptTimestamp = SbkBackgroundMusicApi.playPrompt(
                hostId,
                deviceId,
                deviceType,
                zoneId,
                promptPath,
                object : IBaseCallback<String> {
                    override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
                        // Success resumes with Unit regardless of the String the SDK delivers.
                        cancellable.resume(result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode))
                    }

                    override fun onFailure(callBackMark: Int, errorCode: String) {
                        cancellable.resume(
                            result.recv(null).callbackMark(callBackMark).errorCode(errorCode)
                        )
                    }
                })
            result.timeStamp = playPromptTimestamp
            cancellable.invokeOnCancellation {
                // Cancelling the caller detaches the prompt callback through its own handle,
                // leaving other pending requests untouched.
                SbkBackgroundMusicApi.removeCallback(playPromptTimestamp)
            }
        }

    /**
     * 开关控制
     */
    suspend fun controlPower(
        hostId: String,
        deviceId: String,
        deviceType: String,
        zoneId: String,
        on: Boolean
    ): MqttResult<Unit> =
        suspendCancellableCoroutine { cancellable: CancellableContinuation<MqttResult<Unit>> ->
            val result = MqttResult<Unit>()
            // Both true and false go through the same callback, and success resumes with Unit
            // whichever state was asked for, so a caller that needs the resulting state must query
            // getPowerStatus afterwards.
            val controlPowerTimestamp = SbkBackgroundMusicApi.controlPower(
                hostId,
                deviceId,
                deviceType,
                zoneId,
                on,
                object : IBaseCallback<String> {
                    override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
                        cancellable.resume(result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode))
                    }

                    // On failure the requested state is not echoed back; only callBackMark and
                    // errorCode describe what happened.
                    override fun onFailure(callBackMark: Int, errorCode: String) {
                        cancellable.resume(
                            result.recv(null).callbackMark(callBackMark).errorCode(errorCode)
                        )
                    }
                })
            result.timeStamp = controlPowerTimestamp
            cancellable.invokeOnCancellation {
                SbkBackgroundMusicApi.removeCallback(controlPowerTimestamp)
            }
        }

    /**
     * 获取开关状态
     */
    suspend fun getPowerStatus(
        hostId: String,
        deviceId: String,
        deviceType: String,
        zoneId: String
    ): MqttResult<BackgroundMusicPlayStateRecv?> =
        suspendCancellableCoroutine { cancellable: CancellableContinuation<MqttResult<BackgroundMusicPlayStateRecv?>> ->
            val result = MqttResult<BackgroundMusicPlayStateRecv?>()
            // Unlike controlPower, this query returns a BackgroundMusicPlayStateRecv bean, which
            // is the value callers read to learn the current state.
            val getPowerStatusTimestamp = SbkBackgroundMusicApi.getPowerStatus(
                hostId,
                deviceId,
                deviceType,
                zoneId,
                object : IBaseCallback<BackgroundMusicPlayStateRecv> {
                    override fun onSuccess(
                        t: BackgroundMusicPlayStateRecv,
                        callBackMark: Int,
                        errorCode: String
                    ) {
                        // The bean received from the device is passed through without conversion.
                        cancellable.resume(result.recv(t).callbackMark(callBackMark).errorCode(errorCode))
                    }

                    override fun onFailure(callBackMark: Int, errorCode: String) {
                        // A null payload here means the query failed, not that the device is off.
                        cancellable.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
                    }
                })
            result.timeStamp = getPowerStatusTimestamp
            cancellable.invokeOnCancellation {
                SbkBackgroundMusicApi.removeCallback(getPowerStatusTimestamp)
            }
        }

    /**
     * 获取场景列表
     */
    suspend fun getScenes(
        hostId: String,
        deviceId: String,
        deviceType: String,
        zoneId: String
    ): MqttResult<BackgroundMusicSBKSongListRecv?> =
        suspendCancellableCoroutine { cancellable: CancellableContinuation<MqttResult<BackgroundMusicSBKSongListRecv?>> ->
            val result = MqttResult<BackgroundMusicSBKSongListRecv?>()
            // Scene lists arrive as BackgroundMusicSBKSongListRecv, the same result type that
            // getSongList returns.
            val getScenesTimestamp = SbkBackgroundMusicApi.getScenes(
                hostId,
                deviceId,
                deviceType,
                zoneId,
                object : IBaseCallback<BackgroundMusicSBKSongListRecv> {
                    override fun onSuccess(
                        t: BackgroundMusicSBKSongListRecv,
                        callBackMark: Int,
                        errorCode: String
                    ) {
                        // The received bean is passed through as is, together with the callback
                        // mark and error code.
                        cancellable.resume(result.recv(t).callbackMark(callBackMark).errorCode(errorCode))
                    }

                    override fun onFailure(callBackMark: Int, errorCode: String) {
                        cancellable.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
                    }
                })
            result.timeStamp = getScenesTimestamp
            // Cancellation detaches the getScenes callback using the handle returned by the send
            // call.
            cancellable.invokeOnCancellation {
                SbkBackgroundMusicApi.removeCallback(getScenesTimestamp)
            }
        }

    /**
     * 播放场景
     */
    suspend fun playScene(
        hostId: String,
        deviceId: String,
        deviceType: String,
        zoneId: String,
        sceneId: String,
        sceneName: String
    ): MqttResult<Unit> =
        suspendCancellableCoroutine { cancellable: CancellableContinuation<MqttResult<Unit>> ->
            val result = MqttResult<Unit>()
            // sceneId and sceneName are forwarded together, just as playOne forwards a song's id
            // and name.
            val playSceneTimestamp = SbkBackgroundMusicApi.playScene(
                hostId,
                deviceId,
                deviceType,
                zoneId,
                sceneId,
                sceneName,
                object : IBaseCallback<String> {
                    override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
                        // Success carries only Unit, so the scene that is now active has to be
                        // read by other means.
                        cancellable.resume(result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode))
                    }

                    override fun onFailure(callBackMark: Int, errorCode: String) {
                        cancellable.resume(
                            result.recv(null).callbackMark(callBackMark).errorCode(errorCode)
                        )
                    }
                })
            result.timeStamp = playSceneTimestamp
            cancellable.invokeOnCancellation {
                SbkBackgroundMusicApi.removeCallback(playSceneTimestamp)
            }
        }

    /**
     * 获取当前歌曲信息
     */
    suspend fun getSongInfo(
        hostId: String,
        deviceId: String,
        deviceType: String,
        zoneId: String
    ): MqttResult<BackgroundMusicSBKCurrentSongInfoRecv?> =
        suspendCancellableCoroutine { cancellable: CancellableContinuation<MqttResult<BackgroundMusicSBKCurrentSongInfoRecv?>> ->
            val result = MqttResult<BackgroundMusicSBKCurrentSongInfoRecv?>()
            // Each call sends a fresh query, and this wrapper caches nothing between calls.
            val getSongInfoTimestamp = SbkBackgroundMusicApi.getSongInfo(
                hostId,
                deviceId,
                deviceType,
                zoneId,
                object : IBaseCallback<BackgroundMusicSBKCurrentSongInfoRecv> {
                    override fun onSuccess(
                        t: BackgroundMusicSBKCurrentSongInfoRecv,
                        callBackMark: Int,
                        errorCode: String
                    ) {
                        // The current-song bean, the callback mark and the error code are copied
                        // into the result before resuming.
                        cancellable.resume(result.recv(t).callbackMark(callBackMark).errorCode(errorCode))
                    }

                    override fun onFailure(callBackMark: Int, errorCode: String) {
                        // On failure the payload is null, so callers must check it before reading
                        // any song fields.
                        cancellable.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
                    }
                })
            result.timeStamp = getSongInfoTimestamp
            cancellable.invokeOnCancellation {
                // As in every method here, the cancellation handler removes only the callback tied
                // to this request's handle.
                SbkBackgroundMusicApi.removeCallback(getSongInfoTimestamp)
            }
        }
}
