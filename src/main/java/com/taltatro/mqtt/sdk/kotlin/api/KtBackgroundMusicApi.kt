/*
 * Wraps each callback-based request of BackgroundMusicApi in a suspending function so coroutine
 * callers can await the reply in line. Every method follows the same path. It creates an
 * MqttResult, issues the request with an IBaseCallback, stores the returned timeStamp on the
 * result, and registers a cancellation handler that passes that timeStamp to
 * BackgroundMusicApi.removeCallback. onSuccess resumes the coroutine with the payload, or with
 * Unit for requests whose reply type is String, and onFailure resumes it with a null payload; both
 * copy callBackMark and errorCode. No state is kept between calls.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.api.BackgroundMusicApi
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicPlayStateRecv
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds no fields, so one instance serves every caller; each suspend function keeps its state in
 * locals captured by its callback and cancellation handler.
 */
object KtBackgroundMusicApi {
    /**
     * Suspends until BackgroundMusicApi reports back and hands back the outcome as a value rather
     * than an exception. On success recv holds the BackgroundMusicPlayStateRecv and on failure it
     * holds null, so callers check recv alongside errorCode.
     */
    suspend fun getLoopModel(
        hostId: String?,
        deviceId: String?,
        deviceType: String?,
        zoneId: String?,
    ): MqttResult<BackgroundMusicPlayStateRecv> {
        // The block runs at once, before the coroutine suspends; it is the continuation, resumed
        // later from whichever thread BackgroundMusicApi invokes the callback on.
        return suspendCancellableCoroutine {
            // Created before the request so both callback methods and the cancellation handler
            // below capture the same instance.
            val result = MqttResult<BackgroundMusicPlayStateRecv>()
            // The value returned for the request is kept as its handle: it is written into the
            // result and is the only thing removeCallback receives if the caller is cancelled.
            val timeStamp = BackgroundMusicApi.getLoopModel(
                hostId,
                deviceId,
                deviceType,
                zoneId,
                object : IBaseCallback<BackgroundMusicPlayStateRecv> {
                    override fun onSuccess(
                        t: BackgroundMusicPlayStateRecv,
                        callBackMark: Int,
                        errorCode: String,
                    ) {
                        // recv, callbackMark and errorCode each return an MqttResult of the same
                        // type, since the end of their chain is what resume takes; errorCode is
                        // copied on success too, so the caller sees it in both outcomes.
                        it.resume(
                            result.recv(t).callbackMark(callBackMark).errorCode(errorCode)
                        )
                    }

                    // A failed reply carries no payload, so recv is set to null, while
                    // callBackMark and errorCode are still copied for the caller to inspect.
                    override fun onFailure(callBackMark: Int, errorCode: String) {
                        it.resume(
                            result.recv(null).callbackMark(callBackMark).errorCode(errorCode)
                        )
                    }
                })
            // Set after the request call returns; the callbacks resume with this same object, so
            // the value is carried by the result the caller receives.
            result.timeStamp = timeStamp
            // Runs only if the awaiting coroutine is cancelled before a callback resumes it, and
            // passes this request's timeStamp to removeCallback.
            it.invokeOnCancellation {
                BackgroundMusicApi.removeCallback(timeStamp)
            }
        }
    }

    /**
     * Sends only the four identifiers, with no mode argument, and reports completion as
     * MqttResult<Unit>: recv is Unit on success and null on failure.
     */
    suspend fun setLoopModel(
        hostId: String?,
        deviceId: String?,
        deviceType: String?,
        zoneId: String?,
    ): MqttResult<Unit> {
        return suspendCancellableCoroutine {
            val result = MqttResult<Unit>()
            val timeStamp = BackgroundMusicApi.setLoopModel(
                hostId,
                deviceId,
                deviceType,
                zoneId,
                object : IBaseCallback<String> {
                    // The String reply is not kept; Unit in recv is what marks success for this
                    // and the other Unit-returning wrappers.
                    override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
                        it.resume(
                            result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode)
                        )
                    }

                    // Null here versus Unit in onSuccess is the only payload difference between
                    // the two outcomes of a Unit-typed call.
                    override fun onFailure(callBackMark: Int, errorCode: String) {
                        it.resume(
                            result.recv(null).callbackMark(callBackMark).errorCode(errorCode)
                        )
                    }
                })
            result.timeStamp = timeStamp
            it.invokeOnCancellation {
                BackgroundMusicApi.removeCallback(timeStamp)
            }
        }
    }

    /**
     * Same reply type and same flow as getLoopModel; only the BackgroundMusicApi request differs.
     */
    suspend fun getVolume(
        hostId: String?,
        deviceId: String?,
        deviceType: String?,
        zoneId: String?,
    ): MqttResult<BackgroundMusicPlayStateRecv> {
        return suspendCancellableCoroutine {
            val result = MqttResult<BackgroundMusicPlayStateRecv>()
            val timeStamp = BackgroundMusicApi.getVolume(
                hostId,
                deviceId,
                deviceType,
                zoneId,
                object : IBaseCallback<BackgroundMusicPlayStateRecv> {
                    override fun onSuccess(
                        t: BackgroundMusicPlayStateRecv,
                        callBackMark: Int,
                        errorCode: String,
                    ) {
                        // Resuming a CancellableContinuation that was already cancelled is
                        // ignored, so a reply arriving after cancellation does not reach the
                        // caller.
                        it.resume(
                            result.recv(t).callbackMark(callBackMark).errorCode(errorCode)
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
                BackgroundMusicApi.removeCallback(timeStamp)
            }
        }
    }

    /**
     * volume is forwarded to BackgroundMusicApi.setVolume as given, nullable and as a String, with
     * no parsing or range check here. Example: calling with volume "30" and receiving onSuccess
     * returns an MqttResult whose recv is Unit and whose callbackMark and errorCode are the ones
     * the callback passed; onFailure instead gives recv null with those same two fields.
     */
    suspend fun setVolume(
        hostId: String?,
        deviceId: String?,
        deviceType: String?,
        zoneId: String?,
        volume: String?,
    ): MqttResult<Unit> {
        return suspendCancellableCoroutine {
            val result = MqttResult<Unit>()
            val timeStamp = BackgroundMusicApi.setVolume(
                hostId,
                deviceId,
                deviceType,
                zoneId,
                volume,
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
            // Recorded before the cancellation handler is registered, so the handler always has
            // this request's value to pass on.
            result.timeStamp = timeStamp
            it.invokeOnCancellation {
                BackgroundMusicApi.removeCallback(timeStamp)
            }
        }
    }

    /**
     * Returns the progress reply as a BackgroundMusicPlayStateRecv; which of its fields are filled
     * is up to BackgroundMusicApi, not this wrapper.
     */
    suspend fun getProgress(
        hostId: String?,
        deviceId: String?,
        deviceType: String?,
        zoneId: String?,
    ): MqttResult<BackgroundMusicPlayStateRecv> {
        return suspendCancellableCoroutine {
            val result = MqttResult<BackgroundMusicPlayStateRecv>()
            val timeStamp = BackgroundMusicApi.getProgress(
                hostId,
                deviceId,
                deviceType,
                zoneId,
                object : IBaseCallback<BackgroundMusicPlayStateRecv> {
                    override fun onSuccess(
                        t: BackgroundMusicPlayStateRecv,
                        callBackMark: Int,
                        errorCode: String,
                    ) {
                        it.resume(
                            result.recv(t).callbackMark(callBackMark).errorCode(errorCode)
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
                BackgroundMusicApi.removeCallback(timeStamp)
            }
        }
    }

    /**
     * progress goes through unchanged as a nullable String, placed after zoneId and before the
     * callback in the setProgress call.
     */
    suspend fun setProgress(
        hostId: String?,
        deviceId: String?,
        deviceType: String?,
        zoneId: String?,
        progress: String?,
    ): MqttResult<Unit> {
        return suspendCancellableCoroutine {
            val result = MqttResult<Unit>()
            val timeStamp = BackgroundMusicApi.setProgress(
                hostId,
                deviceId,
                deviceType,
                zoneId,
                progress,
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
                BackgroundMusicApi.removeCallback(timeStamp)
            }
        }
    }

    /**
     * Takes no song argument; the four identifiers alone are sent, and the outcome is reported
     * like the other Unit calls.
     */
    suspend fun prevSong(
        hostId: String?,
        deviceId: String?,
        deviceType: String?,
        zoneId: String?,
    ): MqttResult<Unit> {
        return suspendCancellableCoroutine {
            val result = MqttResult<Unit>()
            val timeStamp = BackgroundMusicApi.prevSong(
                hostId,
                deviceId,
                deviceType,
                zoneId,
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
                BackgroundMusicApi.removeCallback(timeStamp)
            }
        }
    }

    /**
     * Mirrors prevSong with BackgroundMusicApi.nextSong; as in every method here, cancelling the
     * caller passes the pending request's timeStamp to removeCallback.
     */
    suspend fun nextSong(
        hostId: String?,
        deviceId: String?,
        deviceType: String?,
        zoneId: String?,
    ): MqttResult<Unit> {
        return suspendCancellableCoroutine {
            val result = MqttResult<Unit>()
            val timeStamp = BackgroundMusicApi.nextSong(
                hostId,
                deviceId,
                deviceType,
                zoneId,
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
                BackgroundMusicApi.removeCallback(timeStamp)
            }
        }
    }


    /**
     * The annotation only gives callers a compiler warning with its message; the request is still
     * sent and awaited exactly as in getVolume.
     */
    @Deprecated(message = "no result")
    suspend fun getPlaySource(
        hostId: String?,
        deviceId: String?,
        deviceType: String?,
        zoneId: String?,
    ): MqttResult<BackgroundMusicPlayStateRecv> {
        return suspendCancellableCoroutine {
            val result = MqttResult<BackgroundMusicPlayStateRecv>()
            val timeStamp = BackgroundMusicApi.getPlaySource(
                hostId,
                deviceId,
                deviceType,
                zoneId,
                object : IBaseCallback<BackgroundMusicPlayStateRecv> {
                    override fun onSuccess(
                        t: BackgroundMusicPlayStateRecv,
                        callBackMark: Int,
                        errorCode: String,
                    ) {
                        it.resume(
                            result.recv(t).callbackMark(callBackMark).errorCode(errorCode)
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
                BackgroundMusicApi.removeCallback(timeStamp)
            }
        }
    }

    /**
     * Deprecated with the same message; source is forwarded as a nullable String with no check
     * here, and the reply is mapped to Unit or null like the other setters.
     */
    @Deprecated(message = "no result")
    suspend fun setPlaySource(
        hostId: String?,
        deviceId: String?,
        deviceType: String?,
        zoneId: String?,
        source: String?,
    ): MqttResult<Unit> {
        return suspendCancellableCoroutine {
            val result = MqttResult<Unit>()
            val timeStamp = BackgroundMusicApi.setPlaySource(
                hostId,
                deviceId,
                deviceType,
                zoneId,
                source,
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
                BackgroundMusicApi.removeCallback(timeStamp)
            }
        }
    }

    /**
     * play is a non-null Boolean passed straight through, so one function serves both values: true
     * and false each go to BackgroundMusicApi.playOrPause and each yield MqttResult<Unit>.
     */
    suspend fun playOrPause(
        hostId: String?,
        deviceId: String?,
        deviceType: String?,
        zoneId: String?,
        play: Boolean,
    ): MqttResult<Unit> {
        return suspendCancellableCoroutine {
            val result = MqttResult<Unit>()
            val timeStamp = BackgroundMusicApi.playOrPause(
                hostId,
                deviceId,
                deviceType,
                zoneId,
                play,
                object : IBaseCallback<String> {
                    // The reply string is dropped here as in the other setters; a caller only
                    // learns that the request succeeded, plus callBackMark and errorCode.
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
                BackgroundMusicApi.removeCallback(timeStamp)
            }
        }
    }

}
