/*
 * Turns each callback-based WiseBackgroundMusicApi request into a suspend function that a
 * coroutine can await. Each function creates an empty MqttResult and passes WiseBackgroundMusicApi
 * an IBaseCallback. That callback fills the result with the payload, the callback mark and the
 * error code, then resumes the coroutine. The timeStamp returned by the request is kept on the
 * result, so cancelling the coroutine can remove the pending callback. Queries deliver a received
 * bean, while commands (play by index or name, setEQ, setEQStyle) discard the String reply and
 * deliver Unit. In either case onFailure resumes normally with a null payload instead of throwing.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.api.WiseBackgroundMusicApi
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicPlayStateRecv
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicWiseRoomRecv
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicWiseSongListRecv
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * @Description: ​点位背景音乐api只负责数据的获取，请求由WiseBackgroundMusicApi发出
 */
object KtWiseBackgroundMusicApi {
    /**
     * ​请求当前台机的歌曲列表
     * @param hostId 主机号
     * @param deviceId 设备号
     * @param deviceType 设备类型
     * @param zoneId 分区号
     */
    suspend fun getSongLis(hostId: String, deviceId: String, deviceType: String, zoneId: String) =
        suspendCancellableCoroutine<MqttResult<BackgroundMusicWiseSongListRecv>> { continuation ->
            val result = MqttResult<BackgroundMusicWiseSongListRecv>()
            // The anonymous callback captures both the continuation and result, so whichever of
            // its two methods WiseBackgroundMusicApi invokes completes this one suspended call.
            val callback = object : IBaseCallback<BackgroundMusicWiseSongListRecv> {
                override fun onSuccess(
                    t: BackgroundMusicWiseSongListRecv,
                    callBackMark: Int,
                    errorCode: String
                ) {
                    // The error code is forwarded on success too, so the caller sees whatever code
                    // the SDK reported next to the song list.
                    continuation.resume(result.recv(t)
                        .callbackMark(callBackMark).errorCode(errorCode))
                }

                // A continuation can be resumed only once; if the SDK called onSuccess and
                // onFailure for the same request, the second resume would throw
                // IllegalStateException.
                override fun onFailure(callBackMark: Int, errorCode: String) {
                    // A null payload is how failure shows up in the returned MqttResult. For
                    // example, onFailure(3, code) gives the caller a result with no payload,
                    // callback mark 3 and that code, so callers must null-check the payload rather
                    // than catch an exception.
                    continuation.resume(
                        result.recv(null)
                            .callbackMark(callBackMark).errorCode(errorCode)
                    )
                }

            }
            // The request is sent here, and its return value identifies the pending callback. It
            // must be stored on result before the cancellation handler is registered, because that
            // handler reads result.timeStamp when it runs.
            result.timeStamp = WiseBackgroundMusicApi.getSongLis(hostId, deviceId, deviceType, zoneId, callback)
            // On cancellation, the callback keyed by this timeStamp is removed from
            // WiseBackgroundMusicApi. Any reply that still reaches a cancelled continuation is
            // ignored by resume, so the caller never sees it.
            continuation.invokeOnCancellation { WiseBackgroundMusicApi.removeCallback(result.timeStamp) }
        }


    /**
     * 查看歌曲当前时长:歌曲当前时长
     * @param hostId 主机号
     * @param deviceId 设备号
     * @param deviceType 设备类型
     * @param zoneId 分区号
     */
    suspend fun getSongDuration(
        hostId: String,
        deviceId: String,
        deviceType: String,
        zoneId: String
    ) =
        suspendCancellableCoroutine<MqttResult<BackgroundMusicPlayStateRecv>> { continuation ->
            val result = MqttResult<BackgroundMusicPlayStateRecv>()
            // getSongName, getSinger, getPlayStatus, getEQ and getEQStyle use this same
            // BackgroundMusicPlayStateRecv type. Each call yields the whole bean, and the caller
            // picks the part it needs.
            val callback = object : IBaseCallback<BackgroundMusicPlayStateRecv> {
                override fun onSuccess(
                    t: BackgroundMusicPlayStateRecv,
                    callBackMark: Int,
                    errorCode: String
                ) {
                    // Resumes with the received play-state bean together with the mark and code
                    // from this reply.
                    continuation.resume(result.recv(t)
                        .callbackMark(callBackMark).errorCode(errorCode))
                }

                override fun onFailure(callBackMark: Int, errorCode: String) {
                    // No timeout is applied in this function; if neither callback method is ever
                    // called, the coroutine stays suspended until it is cancelled.
                    continuation.resume(
                        result.recv(null)
                            .callbackMark(callBackMark).errorCode(errorCode)
                    )
                }

            }
            // The four identifiers are passed through unchanged; the returned timeStamp becomes
            // the key for cleanup.
            result.timeStamp = WiseBackgroundMusicApi.getSongDuration(hostId, deviceId, deviceType, zoneId, callback)
            // Must stay after the assignment above so that removeCallback receives the real key.
            continuation.invokeOnCancellation { WiseBackgroundMusicApi.removeCallback(result.timeStamp) }
        }

    /**
     * 查看当前播放的歌曲名称
     * @param hostId 主机号
     * @param deviceId 设备号
     * @param deviceType 设备类型
     * @param zoneId 分区号
     */
    suspend fun getSongName(
        hostId: String,
        deviceId: String,
        deviceType: String,
        zoneId: String
    ) =
        suspendCancellableCoroutine<MqttResult<BackgroundMusicPlayStateRecv>> { continuation ->
            val result = MqttResult<BackgroundMusicPlayStateRecv>()
            // The callback's type parameter must match the MqttResult type parameter, because recv
            // is given the bean directly.
            val callback = object : IBaseCallback<BackgroundMusicPlayStateRecv> {
                override fun onSuccess(
                    t: BackgroundMusicPlayStateRecv,
                    callBackMark: Int,
                    errorCode: String
                ) {
                    // The play-state bean is stored as received; no field is extracted here.
                    continuation.resume(result.recv(t)
                        .callbackMark(callBackMark).errorCode(errorCode))
                }

                override fun onFailure(callBackMark: Int, errorCode: String) {
                    // The failure path mirrors the other queries, with a null payload, the
                    // reported mark and the error code.
                    continuation.resume(
                        result.recv(null)
                            .callbackMark(callBackMark).errorCode(errorCode)
                    )
                }

            }
            // getSongName on WiseBackgroundMusicApi both issues the request and registers this
            // callback under the timeStamp it returns.
            result.timeStamp = WiseBackgroundMusicApi.getSongName(hostId, deviceId, deviceType, zoneId, callback)
            continuation.invokeOnCancellation { WiseBackgroundMusicApi.removeCallback(result.timeStamp) }
        }


    /**
     * ​查看当前播放的歌曲歌手
     * @param hostId 主机号
     * @param deviceId 设备号
     * @param deviceType 设备类型
     * @param zoneId 分区号
     */
    suspend fun getSinger(
        hostId: String,
        deviceId: String,
        deviceType: String,
        zoneId: String
    ) =
        suspendCancellableCoroutine<MqttResult<BackgroundMusicPlayStateRecv>> { continuation ->
            val result = MqttResult<BackgroundMusicPlayStateRecv>()
            // This callback is created per call, so concurrent getSinger calls each keep their own
            // continuation and result.
            val callback = object : IBaseCallback<BackgroundMusicPlayStateRecv> {
                override fun onSuccess(
                    t: BackgroundMusicPlayStateRecv,
                    callBackMark: Int,
                    errorCode: String
                ) {
                    // The singer query resumes with the full BackgroundMusicPlayStateRecv, not a
                    // separate singer type.
                    continuation.resume(result.recv(t)
                        .callbackMark(callBackMark).errorCode(errorCode))
                }

                override fun onFailure(callBackMark: Int, errorCode: String) {
                    continuation.resume(
                        result.recv(null)
                            .callbackMark(callBackMark).errorCode(errorCode)
                    )
                }
            }
            // This timeStamp is unique to this call's callback, so cancelling one call removes
            // only its own callback.
            result.timeStamp = WiseBackgroundMusicApi.getSinger(hostId, deviceId, deviceType, zoneId, callback)
            continuation.invokeOnCancellation { WiseBackgroundMusicApi.removeCallback(result.timeStamp) }
        }


    /**
     * 获取房间设置信息(暂不用)
     * @param hostId 主机号
     * @param deviceId 设备号
     * @param deviceType 设备类型
     * @param zoneId 分区号
     */
    @Deprecated("unused")
    suspend fun getRoomInfo(
        hostId: String,
        deviceId: String,
        deviceType: String,
        zoneId: String
    ) =
        suspendCancellableCoroutine<MqttResult<BackgroundMusicWiseRoomRecv>> { continuation ->
            val result = MqttResult<BackgroundMusicWiseRoomRecv>()
            // This is the only query typed with BackgroundMusicWiseRoomRecv; the function itself
            // is marked deprecated as unused.
            val callback = object : IBaseCallback<BackgroundMusicWiseRoomRecv> {
                override fun onSuccess(
                    t: BackgroundMusicWiseRoomRecv,
                    callBackMark: Int,
                    errorCode: String
                ) {
                    // The room bean, mark and code are chained in one expression before resuming.
                    continuation.resume(result.recv(t).callbackMark(callBackMark).errorCode(errorCode))
                }

                override fun onFailure(callBackMark: Int, errorCode: String) {
                    // Failure yields a null room payload, just as in the other queries.
                    continuation.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
                }
            }

            // Even though it is deprecated, calling getRoomInfo still sends a request and
            // registers a callback.
            result.timeStamp = WiseBackgroundMusicApi.getRoomInfo(hostId, deviceId, deviceType, zoneId, callback)
            continuation.invokeOnCancellation { WiseBackgroundMusicApi.removeCallback(result.timeStamp) }
        }


    /**
     * 获取播放状态
     * @param hostId 主机号
     * @param deviceId 设备号
     * @param deviceType 设备类型
     * @param zoneId 分区号
     */
    suspend fun getPlayStatus(
        hostId: String,
        deviceId: String,
        deviceType: String,
        zoneId: String
    ) =
        suspendCancellableCoroutine<MqttResult<BackgroundMusicPlayStateRecv>> { continuation ->
            val result = MqttResult<BackgroundMusicPlayStateRecv>()
            // The play status arrives through the same callback contract as the other play-state
            // queries.
            val callback = object : IBaseCallback<BackgroundMusicPlayStateRecv> {
                override fun onSuccess(
                    t: BackgroundMusicPlayStateRecv,
                    callBackMark: Int,
                    errorCode: String
                ) {
                    continuation.resume(result.recv(t)
                        .callbackMark(callBackMark).errorCode(errorCode))
                }

                override fun onFailure(callBackMark: Int, errorCode: String) {
                    // A failed status request resumes with a null payload, which callers must
                    // distinguish from a successful reply.
                    continuation.resume(
                        result.recv(null)
                            .callbackMark(callBackMark).errorCode(errorCode)
                    )
                }

            }
            // The returned key is what the cancellation handler below passes to removeCallback.
            result.timeStamp = WiseBackgroundMusicApi.getPlayStatus(hostId, deviceId, deviceType, zoneId, callback)
            continuation.invokeOnCancellation { WiseBackgroundMusicApi.removeCallback(result.timeStamp) }
        }

    /**
     * play song with index
     * @param hostId 主机号
     * @param deviceId 设备号
     * @param deviceType 设备类型
     * @param zoneId 分区号
     */
    suspend fun playSongWithIndex(
        hostId: String,
        deviceId: String,
        deviceType: String,
        zoneId: String,
        index: String
    ) =
        suspendCancellableCoroutine<MqttResult<Unit>> { continuation ->
            val result = MqttResult<Unit>()
            // Commands take an IBaseCallback<String>, but the function returns MqttResult<Unit>,
            // so the String reply never reaches the caller.
            val callback = object : IBaseCallback<String> {
                override fun onSuccess(
                    t: String,
                    callBackMark: Int,
                    errorCode: String
                ) {
                    // Discards t and records Unit, so a non-null payload alone signals that the
                    // command succeeded.
                    continuation.resume(result.recv(Unit)
                        .callbackMark(callBackMark).errorCode(errorCode))
                }

                override fun onFailure(callBackMark: Int, errorCode: String) {
                    // On failure the payload is null, which is the only way to tell it apart from
                    // success at the payload level.
                    continuation.resume(
                        result.recv(null)
                            .callbackMark(callBackMark).errorCode(errorCode)
                    )
                }

            }
             // The index is forwarded as a String without parsing or range checks here.
             result.timeStamp = WiseBackgroundMusicApi.playSongWithIndex(hostId, deviceId, deviceType, zoneId, index, callback)
            continuation.invokeOnCancellation { WiseBackgroundMusicApi.removeCallback(result.timeStamp) }
        }

    /**
     * play song with name
     * @param hostId 主机号
     * @param deviceId 设备号
     * @param deviceType 设备类型
     * @param zoneId 分区号
     */
    suspend fun playSongWithName(
        hostId: String,
        deviceId: String,
        deviceType: String,
        zoneId: String,
        songName: String
    ) =
        suspendCancellableCoroutine<MqttResult<Unit>> { continuation ->
            val result = MqttResult<Unit>()
            // Uses the same String-to-Unit callback shape as playSongWithIndex.
            val callback = object : IBaseCallback<String> {
                override fun onSuccess(
                    t: String,
                    callBackMark: Int,
                    errorCode: String
                ) {
                    // The device's String reply is dropped; only the mark and error code survive
                    // next to Unit.
                    continuation.resume(result.recv(Unit)
                        .callbackMark(callBackMark).errorCode(errorCode))
                }

                override fun onFailure(callBackMark: Int, errorCode: String) {
                    continuation.resume(
                        result.recv(null)
                            .callbackMark(callBackMark).errorCode(errorCode)
                    )
                }

            }
            // songName is passed through as given, with no matching against the list from
            // getSongLis.
            result.timeStamp = WiseBackgroundMusicApi.playSongWithName(hostId, deviceId, deviceType, zoneId, songName, callback)
            continuation.invokeOnCancellation { WiseBackgroundMusicApi.removeCallback(result.timeStamp) }
        }

    /**
     * Set EQ 开/关(set EQ on/off)
     * @param hostId 主机号
     * @param deviceId 设备号
     * @param deviceType 设备类型
     * @param zoneId 分区号
     */
    suspend fun setEQ(
        hostId: String,
        deviceId: String,
        deviceType: String,
        zoneId: String,
        on: Boolean
    ) =
        suspendCancellableCoroutine<MqttResult<Unit>> { continuation ->
            val result = MqttResult<Unit>()
            // setEQ reports only whether the command succeeded; the resulting EQ state has to be
            // read with getEQ.
            val callback = object : IBaseCallback<String> {
                override fun onSuccess(
                    t: String,
                    callBackMark: Int,
                    errorCode: String
                ) {
                    // Unit stands in for the discarded reply, marking success.
                    continuation.resume(result.recv(Unit)
                        .callbackMark(callBackMark).errorCode(errorCode))
                }

                override fun onFailure(callBackMark: Int, errorCode: String) {
                    // A null payload here means the EQ change was reported as failed.
                    continuation.resume(
                        result.recv(null)
                            .callbackMark(callBackMark).errorCode(errorCode)
                    )
                }

            }
            // The Boolean is handed to WiseBackgroundMusicApi.setEQ unchanged; any conversion to
            // the wire format happens there.
            result.timeStamp = WiseBackgroundMusicApi.setEQ(hostId, deviceId, deviceType, zoneId, on,  callback)
            continuation.invokeOnCancellation { WiseBackgroundMusicApi.removeCallback(result.timeStamp) }
        }


    /**
     * 获取EQ状态
     * @param hostId 主机号
     * @param deviceId 设备号
     * @param deviceType 设备类型
     * @param zoneId 分区号
     */
    suspend fun getEQ(
        hostId: String,
        deviceId: String,
        deviceType: String,
        zoneId: String,
    ) =
        suspendCancellableCoroutine<MqttResult<BackgroundMusicPlayStateRecv>> { continuation ->
            val result = MqttResult<BackgroundMusicPlayStateRecv>()
            // getEQ reads back state as the play-state bean, pairing with setEQ, which returns
            // only Unit.
            val callback = object : IBaseCallback<BackgroundMusicPlayStateRecv> {
                override fun onSuccess(
                    t: BackgroundMusicPlayStateRecv,
                    callBackMark: Int,
                    errorCode: String
                ) {
                    // The caller receives the full bean together with the mark and code from this
                    // reply.
                    continuation.resume(result.recv(t)
                        .callbackMark(callBackMark).errorCode(errorCode))
                }

                override fun onFailure(callBackMark: Int, errorCode: String) {
                    continuation.resume(
                        result.recv(null)
                            .callbackMark(callBackMark).errorCode(errorCode)
                    )
                }

            }
            // Issues the EQ query and keeps the key for cancellation.
            result.timeStamp = WiseBackgroundMusicApi.getEQ(hostId, deviceId, deviceType, zoneId, callback)
            continuation.invokeOnCancellation { WiseBackgroundMusicApi.removeCallback(result.timeStamp) }
        }

    /**
     * setEQ style
     * @param hostId 主机号
     * @param deviceId 设备号
     * @param deviceType 设备类型
     * @param zoneId 分区号
     */
    suspend fun setEQStyle(
        hostId: String,
        deviceId: String,
        deviceType: String,
        zoneId: String,
        style: String,
    ) =
        suspendCancellableCoroutine<MqttResult<Unit>> { continuation ->
            val result = MqttResult<Unit>()
            // setEQStyle follows the command pattern: the String reply is ignored and the caller
            // gets Unit.
            val callback = object : IBaseCallback<String> {
                override fun onSuccess(
                    t: String,
                    callBackMark: Int,
                    errorCode: String
                ) {
                    // Success carries no style information; call getEQStyle to confirm the style
                    // that was applied.
                    continuation.resume(result.recv(Unit)
                        .callbackMark(callBackMark).errorCode(errorCode))
                }

                override fun onFailure(callBackMark: Int, errorCode: String) {
                    continuation.resume(
                        result.recv(null)
                            .callbackMark(callBackMark).errorCode(errorCode)
                    )
                }

            }
            // style is forwarded as an opaque String without validation here.
            result.timeStamp = WiseBackgroundMusicApi.setEQStyle(hostId, deviceId, deviceType, zoneId, style, callback)
            continuation.invokeOnCancellation { WiseBackgroundMusicApi.removeCallback(result.timeStamp) }
        }

    /**
     * 获取EQ风格
     * @param hostId 主机号
     * @param deviceId 设备号
     * @param deviceType 设备类型
     * @param zoneId 分区号
     */
    suspend fun getEQStyle(
        hostId: String,
        deviceId: String,
        deviceType: String,
        zoneId: String,
    ) =
        suspendCancellableCoroutine<MqttResult<BackgroundMusicPlayStateRecv>> { continuation ->
            val result = MqttResult<BackgroundMusicPlayStateRecv>()
            // The style read-back also arrives as BackgroundMusicPlayStateRecv.
            val callback = object : IBaseCallback<BackgroundMusicPlayStateRecv> {
                override fun onSuccess(
                    t: BackgroundMusicPlayStateRecv,
                    callBackMark: Int,
                    errorCode: String
                ) {
                    // Resumes with the bean, mark and code exactly as in the other play-state
                    // queries.
                    continuation.resume(result.recv(t)
                        .callbackMark(callBackMark).errorCode(errorCode))
                }

                override fun onFailure(callBackMark: Int, errorCode: String) {
                    // Failure resumes with a null bean instead of throwing.
                    continuation.resume(
                        result.recv(null)
                            .callbackMark(callBackMark).errorCode(errorCode)
                    )
                }

            }
            // Sends the style query and stores the key that the next line's cleanup uses.
            result.timeStamp = WiseBackgroundMusicApi.getEQStyle(hostId, deviceId, deviceType, zoneId, callback)
            // This is the last cancellable request in the object; the syncDeviceInfo function that
            // follows is a plain function that returns null without sending anything.
            continuation.invokeOnCancellation { WiseBackgroundMusicApi.removeCallback(result.timeStamp) }
        }

    /**
     * 同步主机的信息(暂未实现，返回null)
     * @param hostId 主机号
     * @param deviceId 设备号
     * @param deviceType 设备类型
     * @param zoneId 分区号
     */
    @Deprecated(replaceWith = ReplaceWith("-1"), message = "unused")
    fun syncDeviceInfo(hostId: String, deviceId: String, deviceType: String, zoneId: String): MqttResult<Unit>? = null
}
