/*
 * Turns the callback-based InfraredRepeaterApi requests for an infrared forwarder and its
 * sub-devices into suspend functions. Every function follows the same steps. It creates an
 * MqttResult and starts the request with an IBaseCallback whose two branches resume the coroutine
 * with the payload (or null), the callback mark and the error code. It then stores the stamp
 * returned by the request on the result and registers a cancellation handler that passes that
 * stamp to removeCallback. A failure is returned as an ordinary result rather than thrown, so
 * callers must inspect the returned MqttResult. The object holds no fields, so no state is shared
 * between calls.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.api.InfraredRepeaterApi
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderCode
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderDeviceList
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderFit
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderLearing
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderLearnSettingKeyNamePublish
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderLearnedKeys
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Stateless singleton; a new command added here should copy the whole pattern, including the stamp
 * capture and the cancellation handler, or cancelled callers would leave their callback
 * registered.
 */
object KtInfraredRepeaterApi {

    /**
     * 获取子设备列表
     */
    suspend fun getSubDeviceList(
        hostId: String,
        deviceId: String
    ) = suspendCancellableCoroutine<MqttResult<InfraredForwarderDeviceList.Recv>> { continuation ->
        val result = MqttResult<InfraredForwarderDeviceList.Recv>()
        // The request call returns a stamp right away and reports later through the callback; that
        // stamp is the value handed to removeCallback on cancellation, so it has to be captured
        // from this call.
        val timeStamp = InfraredRepeaterApi.getSubDeviceList(hostId, deviceId, object : IBaseCallback<InfraredForwarderDeviceList.Recv> {
            // A failure resumes normally with a null payload instead of throwing, so the caller
            // has to check errorCode or the payload; callBackMark and errorCode are copied through
            // unchanged.
            override fun onFailure(callBackMark: Int, errorCode: String) {
                // A continuation may be resumed only once: if both callbacks fired, or one fired
                // twice, the second resume would throw IllegalStateException. If the coroutine was
                // already cancelled, this resume is ignored.
                continuation.resume(
                    result.recv(null).callbackMark(callBackMark).errorCode(errorCode)
                )
            }

            // The received list object is passed through as is, so a successful call yields
            // non-null data.
            override fun onSuccess(t: InfraredForwarderDeviceList.Recv, callBackMark: Int, errorCode: String) {
                continuation.resume(
                    result.recv(t).callbackMark(callBackMark).errorCode(errorCode)
                )
            }
        })
        // Assigned after the request call returns, since the stamp is that call's return value; it
        // is recorded on the result object the callbacks build from.
        result.timeStamp = timeStamp
        // Runs if the awaiting coroutine is cancelled before a callback resumes it, and runs at
        // once if it is already cancelled when registered; it removes the callback registered
        // under this request's stamp.
        continuation.invokeOnCancellation {
            InfraredRepeaterApi.removeCallback(timeStamp)
        }
    }

    /**
     * 添加子设备
     */
    suspend fun addSubDevice(
        hostId: String,
        deviceId: String,
        subDeviceId: String,
        subDeviceName: String
    ) = suspendCancellableCoroutine<MqttResult<Unit>> { continuation ->
        val result = MqttResult<Unit>()
        // Commands without a reply payload use IBaseCallback<String>; the String is never read,
        // and the result is typed MqttResult<Unit>.
        val timeStamp = InfraredRepeaterApi.addSubDevice(hostId, deviceId, subDeviceId, subDeviceName, object : IBaseCallback<String> {
            override fun onFailure(callBackMark: Int, errorCode: String) {
                continuation.resume(
                    result.recv(null).callbackMark(callBackMark).errorCode(errorCode)
                )
            }

            // Success maps to recv(Unit) and failure to recv(null). For example, a reply with any
            // string body still gives data == Unit, which lets callers tell success from failure
            // without parsing the string.
            override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
                continuation.resume(
                    result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode)
                )
            }
        })
        result.timeStamp = timeStamp
        // Same cleanup as in getSubDeviceList: cancellation unregisters the callback by the stamp
        // from this request.
        continuation.invokeOnCancellation {
            InfraredRepeaterApi.removeCallback(timeStamp)
        }
    }

    /**
     * 删除子设备
     */
    suspend fun deleteSubDevice(
        hostId: String,
        deviceId: String,
        subDeviceId: String
    ) = suspendCancellableCoroutine<MqttResult<Unit>> { continuation ->
        val result = MqttResult<Unit>()
        // Only the identifiers are forwarded; nothing here checks that the sub-device exists, so
        // an unknown id surfaces through onFailure, if at all.
        val timeStamp = InfraredRepeaterApi.deleteSubDevice(hostId, deviceId, subDeviceId, object : IBaseCallback<String> {
            override fun onFailure(callBackMark: Int, errorCode: String) {
                continuation.resume(
                    result.recv(null).callbackMark(callBackMark).errorCode(errorCode)
                )
            }

            // The reply string is dropped; Unit marks success.
            override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
                continuation.resume(
                    result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode)
                )
            }
        })
        result.timeStamp = timeStamp
        continuation.invokeOnCancellation {
            InfraredRepeaterApi.removeCallback(timeStamp)
        }
    }

    /**
     * 编辑子设备名称
     */
    suspend fun editSubDeviceName(
        hostId: String,
        deviceId: String,
        subDeviceId: String,
        newName: String
    ) = suspendCancellableCoroutine<MqttResult<Unit>> { continuation ->
        val result = MqttResult<Unit>()
        // newName is sent as given; empty or duplicate names are not rejected here, so any such
        // rule lives behind InfraredRepeaterApi.
        val timeStamp = InfraredRepeaterApi.editSubDeviceName(hostId, deviceId, subDeviceId, newName, object : IBaseCallback<String> {
            override fun onFailure(callBackMark: Int, errorCode: String) {
                continuation.resume(
                    result.recv(null).callbackMark(callBackMark).errorCode(errorCode)
                )
            }

            // Same Unit-on-success mapping as the other payload-free commands.
            override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
                continuation.resume(
                    result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode)
                )
            }
        })
        result.timeStamp = timeStamp
        continuation.invokeOnCancellation {
            InfraredRepeaterApi.removeCallback(timeStamp)
        }
    }

    /**
     * 学习红外码按键
     */
    suspend fun studyInfrared(
        hostId: String,
        deviceId: String,
        subDeviceId: String,
        keyId: String,
        keyName: String,
        isOpen: Boolean
    ) = suspendCancellableCoroutine<MqttResult<InfraredForwarderLearing.Recv>> { continuation ->
        val result = MqttResult<InfraredForwarderLearing.Recv>()
        // isOpen is forwarded unchanged with the key id and name. The result carries a learning
        // reply object rather than Unit, so the caller receives the device's response to the
        // learning request.
        val timeStamp = InfraredRepeaterApi.studyInfrared(hostId, deviceId, subDeviceId, keyId, keyName, isOpen, object : IBaseCallback<InfraredForwarderLearing.Recv> {
            override fun onFailure(callBackMark: Int, errorCode: String) {
                continuation.resume(
                    result.recv(null).callbackMark(callBackMark).errorCode(errorCode)
                )
            }

            // The learning reply is returned whole; this layer does not interpret its fields.
            override fun onSuccess(t: InfraredForwarderLearing.Recv, callBackMark: Int, errorCode: String) {
                continuation.resume(
                    result.recv(t).callbackMark(callBackMark).errorCode(errorCode)
                )
            }
        })
        result.timeStamp = timeStamp
        continuation.invokeOnCancellation {
            InfraredRepeaterApi.removeCallback(timeStamp)
        }
    }

    /**
     * 获取子设备学习到的所有按键
     */
    suspend fun getStudyInfraredKeyList(
        hostId: String,
        deviceId: String,
        subDeviceId: String
    ) = suspendCancellableCoroutine<MqttResult<InfraredForwarderLearnedKeys.Recv>> { continuation ->
        val result = MqttResult<InfraredForwarderLearnedKeys.Recv>()
        // Queries the keys stored for one sub-device; the reply type is the learned-keys object,
        // not a list built here.
        val timeStamp = InfraredRepeaterApi.getStudyInfraredKeyList(hostId, deviceId, subDeviceId, object : IBaseCallback<InfraredForwarderLearnedKeys.Recv> {
            override fun onFailure(callBackMark: Int, errorCode: String) {
                continuation.resume(
                    result.recv(null).callbackMark(callBackMark).errorCode(errorCode)
                )
            }

            // The learned-keys payload is passed through unchanged; on failure the caller gets
            // null instead.
            override fun onSuccess(t: InfraredForwarderLearnedKeys.Recv, callBackMark: Int, errorCode: String) {
                continuation.resume(
                    result.recv(t).callbackMark(callBackMark).errorCode(errorCode)
                )
            }
        })
        result.timeStamp = timeStamp
        continuation.invokeOnCancellation {
            // Cancelling while waiting for the key list removes its callback by stamp.
            InfraredRepeaterApi.removeCallback(timeStamp)
        }
    }

    /**
     * 删除子设备学习到的按键
     */
    suspend fun deleteStudyInfraredKey(
        hostId: String,
        deviceId: String,
        subDeviceId: String,
        keyId: String
    ) = suspendCancellableCoroutine<MqttResult<Unit>> { continuation ->
        val result = MqttResult<Unit>()
        // Deletes one learned key by keyId; the reply body is ignored and success is reported as
        // Unit.
        val timeStamp = InfraredRepeaterApi.deleteStudyInfraredKey(hostId, deviceId, subDeviceId, keyId, object : IBaseCallback<String> {
            override fun onFailure(callBackMark: Int, errorCode: String) {
                continuation.resume(
                    result.recv(null).callbackMark(callBackMark).errorCode(errorCode)
                )
            }

            // Any non-failure reply counts as success regardless of its string content.
            override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
                continuation.resume(
                    result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode)
                )
            }
        })
        result.timeStamp = timeStamp
        continuation.invokeOnCancellation {
            InfraredRepeaterApi.removeCallback(timeStamp)
        }
    }

    /**
     * 编辑子设备学习到的按键名称
     */
    suspend fun editStudyInfraredKeyName(
        hostId: String,
        deviceId: String,
        subDeviceId: String,
        keyId: String,
        newName: String
    ) = suspendCancellableCoroutine<MqttResult<Unit>> { continuation ->
        val result = MqttResult<Unit>()
        // Renames a single learned key; compare editStudyInfraredKey below, which sends a batch of
        // key settings.
        val timeStamp = InfraredRepeaterApi.editStudyInfraredKeyName(hostId, deviceId, subDeviceId, keyId, newName, object : IBaseCallback<String> {
            override fun onFailure(callBackMark: Int, errorCode: String) {
                continuation.resume(
                    result.recv(null).callbackMark(callBackMark).errorCode(errorCode)
                )
            }

            override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
                continuation.resume(
                    result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode)
                )
            }
        })
        // The stamp is stored before waiting so the result records which request it answers.
        result.timeStamp = timeStamp
        continuation.invokeOnCancellation {
            InfraredRepeaterApi.removeCallback(timeStamp)
        }
    }

    /**
     * 编辑子设备按键名
     */
    suspend fun editStudyInfraredKey(
        hostId: String,
        keys: List<InfraredForwarderLearnSettingKeyNamePublish>
    ) = suspendCancellableCoroutine<MqttResult<Unit>> { continuation ->
        val result = MqttResult<Unit>()
        // Takes only hostId and a list of key-name settings; the list is forwarded as is, and an
        // empty list is not treated specially here.
        val timeStamp = InfraredRepeaterApi.editStudyInfraredKey(hostId, keys, object : IBaseCallback<String> {
            override fun onFailure(callBackMark: Int, errorCode: String) {
                continuation.resume(
                    result.recv(null).callbackMark(callBackMark).errorCode(errorCode)
                )
            }

            // Batch edits report one result for the whole list, not one per key.
            override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
                continuation.resume(
                    result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode)
                )
            }
        })
        result.timeStamp = timeStamp
        continuation.invokeOnCancellation {
            InfraredRepeaterApi.removeCallback(timeStamp)
        }
    }

    /**
     * 使用子设备按键控制
     */
    suspend fun controlSubDeviceKey(
        hostId: String,
        deviceId: String,
        subDeviceId: String,
        keyId: String
    ) = suspendCancellableCoroutine<MqttResult<Unit>> { continuation ->
        val result = MqttResult<Unit>()
        // Sends a control command for a learned key identified by subDeviceId and keyId, with no
        // payload expected back.
        val timeStamp = InfraredRepeaterApi.controlSubDeviceKey(hostId, deviceId, subDeviceId, keyId, object : IBaseCallback<String> {
            override fun onFailure(callBackMark: Int, errorCode: String) {
                continuation.resume(
                    result.recv(null).callbackMark(callBackMark).errorCode(errorCode)
                )
            }

            // Success carries no device state; the caller learns only that the command was
            // acknowledged.
            override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
                continuation.resume(
                    result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode)
                )
            }
        })
        result.timeStamp = timeStamp
        continuation.invokeOnCancellation {
            InfraredRepeaterApi.removeCallback(timeStamp)
        }
    }

    /**
     * 按键值控制
     */
    suspend fun controlKeyValue(
        hostId: String,
        deviceId: String,
        value: String
    ) = suspendCancellableCoroutine<MqttResult<Unit>> { continuation ->
        val result = MqttResult<Unit>()
        // value is passed through as a raw string with no parsing or validation at this layer.
        val timeStamp = InfraredRepeaterApi.controlKeyValue(hostId, deviceId, value, object : IBaseCallback<String> {
            override fun onFailure(callBackMark: Int, errorCode: String) {
                continuation.resume(
                    result.recv(null).callbackMark(callBackMark).errorCode(errorCode)
                )
            }

            // Acknowledgement only; the string reply is discarded.
            override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
                continuation.resume(
                    result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode)
                )
            }
        })
        result.timeStamp = timeStamp
        continuation.invokeOnCancellation {
            InfraredRepeaterApi.removeCallback(timeStamp)
        }
    }

    /**
     * 获取匹配到的编码列表
     */
    suspend fun getInfraredCodeList(
        hostId: String,
        typeId: String,
        brandId: String,
        remoteId: String,
        keyId: String
    ) = suspendCancellableCoroutine<MqttResult<InfraredForwarderCode.Recv>> { continuation ->
        val result = MqttResult<InfraredForwarderCode.Recv>()
        // Five identifiers select the codes; the reply comes back as an InfraredForwarderCode.Recv
        // object.
        val timeStamp = InfraredRepeaterApi.getInfraredCodeList(hostId, typeId, brandId, remoteId, keyId, object : IBaseCallback<InfraredForwarderCode.Recv> {
            override fun onFailure(callBackMark: Int, errorCode: String) {
                continuation.resume(
                    result.recv(null).callbackMark(callBackMark).errorCode(errorCode)
                )
            }

            // Code list payload returned unchanged for the caller to read.
            override fun onSuccess(t: InfraredForwarderCode.Recv, callBackMark: Int, errorCode: String) {
                continuation.resume(
                    result.recv(t).callbackMark(callBackMark).errorCode(errorCode)
                )
            }
        })
        result.timeStamp = timeStamp
        continuation.invokeOnCancellation {
            InfraredRepeaterApi.removeCallback(timeStamp)
        }
    }

    /**
     * 获取子设备配置步骤
     */
    suspend fun getSubDeviceConfigStep(
        hostId: String,
        typeId: String,
        brandId: String,
        remoteId: String
    ) = suspendCancellableCoroutine<MqttResult<InfraredForwarderFit.Recv>> { continuation ->
        val result = MqttResult<InfraredForwarderFit.Recv>()
        // Requests configuration steps; the reply type is InfraredForwarderFit.Recv and is passed
        // through untouched.
        val timeStamp = InfraredRepeaterApi.getSubDeviceConfigStep(hostId, brandId, remoteId, typeId, object : IBaseCallback<InfraredForwarderFit.Recv> {
            override fun onFailure(callBackMark: Int, errorCode: String) {
                continuation.resume(
                    result.recv(null).callbackMark(callBackMark).errorCode(errorCode)
                )
            }

            // On success the steps object is the data; on failure data is null and errorCode holds
            // the reason.
            override fun onSuccess(t: InfraredForwarderFit.Recv, callBackMark: Int, errorCode: String) {
                continuation.resume(
                    result.recv(t).callbackMark(callBackMark).errorCode(errorCode)
                )
            }
        })
        result.timeStamp = timeStamp
        continuation.invokeOnCancellation {
            // Removes the pending callback by stamp when the caller cancels, in the same way as
            // every other function here.
            InfraredRepeaterApi.removeCallback(timeStamp)
        }
    }
}
