/*
 * Wraps each callback-based AirConditionerApi call in a suspend function, so coroutine callers
 * receive one MqttResult instead of implementing IBaseCallback. Every method follows the same
 * sequence: it creates an empty result, starts the request with a callback that resumes the
 * coroutine, stores the returned timestamp on the result, then registers a cancellation hook. The
 * timestamp links the request to removeCallback, which lets a cancelled caller detach its
 * callback. On success the result's value is set, and on failure it is null; the callback mark and
 * error code are copied in both cases.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.api.AirConditionerApi
import com.taltatro.mqtt.sdk.bean.device._485.air_controller.AirControllerState
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object KtAirConditionerApi {

    /**
     * Switches the unit on or off and suspends until AirConditionerApi reports success or failure,
     * or the coroutine is cancelled.
     */
    suspend fun turnOnOrOff(hostId: String,
                            deviceId: String,
                            deviceType: String,
                            zoneId: String,
                            isOn: Boolean): MqttResult<Unit> = suspendCancellableCoroutine { cont ->
        val result = MqttResult<Unit>()
        // The returned timestamp identifies this pending request and is the only handle later used
        // to remove its callback.
        val timeStamp = AirConditionerApi.turnOnOrOff(hostId, deviceId, deviceType, zoneId, isOn, object: IBaseCallback<String>{
            override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
                // The String payload t is discarded; the Unit value marks success, so callers can
                // tell it apart from the null set on failure.
                cont.resume(result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode))
            }

            override fun onFailure(callBackMark: Int, errorCode: String) {
                // Failure resumes normally instead of throwing, so callers check for a null value
                // and the error code rather than catching an exception.
                cont.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
            }
        })
        result.timeStamp = timeStamp
        // On cancellation, the callback registered under this timestamp is removed through
        // AirConditionerApi, so the pending request no longer refers to this continuation.
        cont.invokeOnCancellation {
            AirConditionerApi.removeCallback(timeStamp)
        }
    }

    /**
     * Passes the temperature string through unchanged; result handling is the same as in
     * turnOnOrOff.
     */
    suspend fun setTemp(hostId: String,
                            deviceId: String,
                            deviceType: String,
                            zoneId: String,
                            temperature: String): MqttResult<Unit> = suspendCancellableCoroutine { cont ->
        val result = MqttResult<Unit>()
        val timeStamp = AirConditionerApi.setTemp(hostId, deviceId, deviceType, zoneId, temperature, object: IBaseCallback<String>{
            override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
                cont.resume(result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode))
            }

            override fun onFailure(callBackMark: Int, errorCode: String) {
                cont.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
            }

        })
        result.timeStamp = timeStamp
        cont.invokeOnCancellation {
            AirConditionerApi.removeCallback(timeStamp)
        }
    }

    /**
     * Passes the mode string through unchanged; result handling is the same as in turnOnOrOff.
     */
    suspend fun setMode(hostId: String,
                        deviceId: String,
                        deviceType: String,
                        zoneId: String,
                        mode: String): MqttResult<Unit> = suspendCancellableCoroutine { cont ->
        val result = MqttResult<Unit>()
        val timeStamp = AirConditionerApi.setMode(hostId, deviceId, deviceType, zoneId, mode, object: IBaseCallback<String>{
            override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
                cont.resume(result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode))
            }

            override fun onFailure(callBackMark: Int, errorCode: String) {
                cont.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
            }

        })
        result.timeStamp = timeStamp
        cont.invokeOnCancellation {
            AirConditionerApi.removeCallback(timeStamp)
        }
    }

    /**
     * Passes the fan speed string through unchanged; result handling is the same as in
     * turnOnOrOff.
     */
    suspend fun setFanSpeed(hostId: String,
                            deviceId: String,
                            deviceType: String,
                            zoneId: String,
                            fanSpeed: String): MqttResult<Unit> = suspendCancellableCoroutine { cont ->
        val result = MqttResult<Unit>()
        val timeStamp = AirConditionerApi.setFanSpeed(hostId, deviceId, deviceType, zoneId, fanSpeed, object: IBaseCallback<String>{
            override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
                cont.resume(result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode))
            }

            override fun onFailure(callBackMark: Int, errorCode: String) {
                cont.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
            }

        })
        result.timeStamp = timeStamp
        cont.invokeOnCancellation {
            AirConditionerApi.removeCallback(timeStamp)
        }
    }

    /**
     * Unlike the setters, this returns the device's state payload, so the callback is typed to
     * AirControllerState.Recv.
     */
    suspend fun getStatus(hostId: String,
                          deviceId: String,
                          deviceType: String,
                          zoneId: String): MqttResult<AirControllerState.Recv> = suspendCancellableCoroutine { cont ->
        val result = MqttResult<AirControllerState.Recv>()
        val timeStamp = AirConditionerApi.getStatus(hostId, deviceId, deviceType, zoneId,
            object: IBaseCallback<AirControllerState.Recv>{
                override fun onSuccess(t: AirControllerState.Recv, callBackMark: Int, errorCode: String) {
                    // The received state object itself becomes the result value, rather than Unit.
                    cont.resume(result.recv(t).callbackMark(callBackMark).errorCode(errorCode))
                }

                override fun onFailure(callBackMark: Int, errorCode: String) {
                    cont.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
                }

            })
        result.timeStamp = timeStamp
        cont.invokeOnCancellation {
            AirConditionerApi.removeCallback(timeStamp)
        }
    }
}
