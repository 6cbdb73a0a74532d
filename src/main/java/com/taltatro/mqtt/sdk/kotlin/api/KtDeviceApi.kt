/*
 * Lets a coroutine await device requests that DeviceApi otherwise answers through callbacks:
 * search, deletion, listing, control, editing, status, self-controlled devices and mutual-control
 * groups. Each public method creates one MqttResult and passes DeviceApi a callback.
 * resultCallback is used when the reply's payload is kept, and unitCallback when it is discarded.
 * suspendCancellableCoroutine parks the caller until that callback resumes it. The callback and
 * the caller hold the same MqttResult object, so fields written on either side show up in the
 * value the caller gets back.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.api.DeviceApi
import com.taltatro.mqtt.sdk.bean.device.DeviceAdd
import com.taltatro.mqtt.sdk.bean.device.DeviceAdd2Publish
import com.taltatro.mqtt.sdk.bean.device.DeviceList
import com.taltatro.mqtt.sdk.bean.device.DeviceMutualControl
import com.taltatro.mqtt.sdk.bean.device.DeviceState
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Suspending wrappers over the callback-based DeviceApi. Each call sends one request, suspends
 * until the callback fires, and returns an MqttResult carrying the request stamp plus either data
 * or a failure code and mark. Every method follows the same order: build the result, send the
 * request with a callback bound to that result, record the stamp, then hook cancellation to
 * DeviceApi.removeCallback(stamp).
 */
object KtDeviceApi {

    //region 搜索设备
    suspend fun search(hostId: String, deviceType: String, zoneId: String): MqttResult<DeviceAdd.Recv> =
        suspendCancellableCoroutine { cont ->
            val result =
                MqttResult<DeviceAdd.Recv>()
            // DeviceApi returns the stamp from the sending call itself, before any reply, so it
            // can be used right away by both the result and the cancellation hook.
            val stamp = DeviceApi.search(hostId, deviceType, zoneId, resultCallback(cont, result))
            // Stores the stamp on the shared result so the caller can match the returned result to
            // the request that produced it.
            result.timeStamp = stamp
            // Registered after the send because it needs the stamp. A coroutine cancelled while
            // waiting then asks DeviceApi to drop the callback under that stamp. Any reply that
            // still reaches the callback is skipped by its isActive check.
            cont.invokeOnCancellation { DeviceApi.removeCallback(stamp) }
        }

    /**
     * Shares search's reply type DeviceAdd.Recv, so the payload reaches result.data through
     * resultCallback.
     */
    suspend fun closeSearch(hostId: String): MqttResult<DeviceAdd.Recv> =
        suspendCancellableCoroutine { cont ->
            val result =
                MqttResult<DeviceAdd.Recv>()
            val stamp = DeviceApi.closeSearch(hostId, resultCallback(cont, result))
            result.timeStamp = stamp
            cont.invokeOnCancellation { DeviceApi.removeCallback(stamp) }
        }
    //endregion

    //region 删除设备
    @Deprecated("因为电箱设备的原因，只传入设备类型无法区分是 485 还是 zigbee, 还需要传入 communication 去判断", ReplaceWith("delete(hostId: String, deviceId: String, deviceType: String, communication: String, zoneId: String)"), DeprecationLevel.WARNING)
    suspend fun delete(hostId: String, deviceId: String, deviceType: String, zoneId: String): MqttResult<Unit> =
        suspendCancellableCoroutine { cont ->
            val result = MqttResult<Unit>()
            // This deprecated overload sends no communication value at all. The newer overload
            // below is the one that passes it through.
            val stamp =
                DeviceApi.delete(hostId, deviceId, deviceType, zoneId, unitCallback(cont, result))
            result.timeStamp = stamp
            cont.invokeOnCancellation { DeviceApi.removeCallback(stamp) }
        }

    /**
     * The Kotlin parameters take communication before zoneId, but DeviceApi.delete receives zoneId
     * first. Both are Strings, so the compiler will not catch a swap if this call is edited.
     */
    suspend fun delete(hostId: String, deviceId: String, deviceType: String, communication: String, zoneId: String): MqttResult<Unit> =
        suspendCancellableCoroutine { cont ->
            val result = MqttResult<Unit>()
            val stamp =
                DeviceApi.delete(hostId, deviceId, deviceType, zoneId, communication, unitCallback(cont, result))
            result.timeStamp = stamp
            cont.invokeOnCancellation { DeviceApi.removeCallback(stamp) }
        }

    suspend fun deleteAll(hostId: String): MqttResult<Unit> =
        suspendCancellableCoroutine { cont ->
            val result = MqttResult<Unit>()
            // As in every Unit-returning wrapper here, success is signalled only by the resume.
            // result.data is never filled, even when the reply had a payload.
            val stamp = DeviceApi.deleteAll(hostId, unitCallback(cont, result))
            result.timeStamp = stamp
            cont.invokeOnCancellation { DeviceApi.removeCallback(stamp) }
        }
    //endregion

    //region 读取设备
    suspend fun getDeviceList(hostId: String): MqttResult<DeviceList.Recv> =
        suspendCancellableCoroutine { cont ->
            val result = MqttResult<DeviceList.Recv>()
            // The returned DeviceList.Recv sits in result.data only when onSuccess fired. Check
            // code and callbackMark before reading it.
            val stamp = DeviceApi.getDeviceList(hostId, resultCallback(cont, result))
            result.timeStamp = stamp
            cont.invokeOnCancellation { DeviceApi.removeCallback(stamp) }
        }
    //endregion

    //region 控制设备
    suspend fun control(
        hostId: String, deviceId: String, deviceType: String, zoneId: String,
        controlKey: String, controlValue: String
    ): MqttResult<Unit> =
        suspendCancellableCoroutine { cont ->
            val result = MqttResult<Unit>()
            // Sends a single key/value pair. The HashMap overload below sends several keys in one
            // request.
            val stamp = DeviceApi.control(hostId, deviceId, deviceType, zoneId, controlKey, controlValue, unitCallback(cont, result))
            result.timeStamp = stamp
            cont.invokeOnCancellation { DeviceApi.removeCallback(stamp) }
        }

    suspend fun control(
        hostId: String, deviceId: String, deviceType: String, zoneId: String,
        controlMap: HashMap<String, String>
    ): MqttResult<Unit> =
        suspendCancellableCoroutine { cont ->
            val result = MqttResult<Unit>()
            // All of controlMap goes out in one DeviceApi call. That gives one stamp, one callback
            // and one outcome for the whole map, with no per-key result.
            val stamp = DeviceApi.control(hostId, deviceId, deviceType, zoneId, controlMap, unitCallback(cont, result))
            result.timeStamp = stamp
            cont.invokeOnCancellation { DeviceApi.removeCallback(stamp) }
        }
    //endregion

    //region 控制所有设备
    suspend fun controlOpenAll(hostId: String): MqttResult<Unit> =
        suspendCancellableCoroutine { cont ->
            val result = MqttResult<Unit>()
            // Only the host id is sent. The reply is handled by unitCallback like the other
            // control requests.
            val stamp = DeviceApi.controlOpenAll(hostId, unitCallback(cont, result))
            result.timeStamp = stamp
            cont.invokeOnCancellation { DeviceApi.removeCallback(stamp) }
        }

    suspend fun controlCloseAll(hostId: String): MqttResult<Unit> =
        suspendCancellableCoroutine { cont ->
            val result = MqttResult<Unit>()
            val stamp = DeviceApi.controlCloseAll(hostId, unitCallback(cont, result))
            result.timeStamp = stamp
            cont.invokeOnCancellation { DeviceApi.removeCallback(stamp) }
        }
    //endregion

    //region 编辑设备
    suspend fun editName(hostId: String, deviceId: String, name: String): MqttResult<Unit> =
        suspendCancellableCoroutine { cont ->
            val result = MqttResult<Unit>()
            // Unlike editInfo, this needs only host and device ids. No deviceType or zoneId is
            // passed.
            val stamp = DeviceApi.editName(hostId, deviceId, name, unitCallback(cont, result))
            result.timeStamp = stamp
            cont.invokeOnCancellation { DeviceApi.removeCallback(stamp) }
        }

    suspend fun editImage(hostId: String, deviceId: String, img: String): MqttResult<Unit> =
        suspendCancellableCoroutine { cont ->
            val result = MqttResult<Unit>()
            val stamp = DeviceApi.editImage(hostId, deviceId, img, unitCallback(cont, result))
            result.timeStamp = stamp
            cont.invokeOnCancellation { DeviceApi.removeCallback(stamp) }
        }

    suspend fun editInfo(hostId: String, deviceId: String, deviceType: String, zoneId: String, key: String, value: String): MqttResult<Unit> =
        suspendCancellableCoroutine { cont ->
            val result = MqttResult<Unit>()
            // Changes one key/value field of the device addressed by id, type and zone. Several
            // fields need one call each.
            val stamp = DeviceApi.editInfo(hostId, deviceId, deviceType, zoneId, key, value, unitCallback(cont, result))
            result.timeStamp = stamp
            cont.invokeOnCancellation { DeviceApi.removeCallback(stamp) }
        }
    //endregion

    //region 设备状态
    suspend fun getStatus(hostId: String, deviceId: String, deviceType: String, zoneId: String): MqttResult<DeviceState.Recv> =
        suspendCancellableCoroutine { cont ->
            val result = MqttResult<DeviceState.Recv>()
            // Queries one device addressed by id, type and zone. The reply arrives as a
            // DeviceState.Recv in result.data.
            val stamp = DeviceApi.getStatus(hostId, deviceId, deviceType, zoneId, resultCallback(cont, result))
            result.timeStamp = stamp
            cont.invokeOnCancellation { DeviceApi.removeCallback(stamp) }
        }

    suspend fun getStatus(hostId: String, deviceInfoList: List<DeviceState.Publish.DeviceInfo>): MqttResult<DeviceState.Recv> =
        suspendCancellableCoroutine { cont ->
            val result = MqttResult<DeviceState.Recv>()
            // The whole deviceInfoList goes in one request. One DeviceState.Recv comes back for
            // the list, not one per device, and an empty list is passed through as is.
            val stamp = DeviceApi.getStatus(hostId, deviceInfoList, resultCallback(cont, result))
            result.timeStamp = stamp
            cont.invokeOnCancellation { DeviceApi.removeCallback(stamp) }
        }
    //endregion

    //region 添加+删除自控设备
    suspend fun addOtherDevice(hostId: String, config: DeviceAdd2Publish.Config): MqttResult<Unit> =
        suspendCancellableCoroutine { cont ->
            val result = MqttResult<Unit>()
            // config is handed to DeviceApi as given; nothing here checks or copies it.
            val stamp = DeviceApi.addOtherDevice(hostId, config,  unitCallback(cont, result))
            result.timeStamp = stamp
            cont.invokeOnCancellation { DeviceApi.removeCallback(stamp) }
        }

    suspend fun deleteOtherDevice(hostId: String, deviceId: String, deviceType: String, zoneId: String): MqttResult<Unit> =
        suspendCancellableCoroutine { cont ->
            val result = MqttResult<Unit>()
            // Addresses the device by id, type and zone, like getStatus, rather than by id alone
            // as editName does.
            val stamp = DeviceApi.deleteOtherDevice(hostId, deviceId, deviceType, zoneId, unitCallback(cont, result))
            result.timeStamp = stamp
            cont.invokeOnCancellation { DeviceApi.removeCallback(stamp) }
        }
    //endregion

    //region 更新设备
    @Deprecated("test")
    suspend fun updateDeviceInfo(hostId: String, deviceId: String, deviceType: String, zoneId: String): MqttResult<Unit> =
        suspendCancellableCoroutine { cont ->
            val result = MqttResult<Unit>()
            val stamp = DeviceApi.updateDeviceInfo(hostId, deviceId, deviceType, zoneId, unitCallback(cont, result))
            result.timeStamp = stamp
            cont.invokeOnCancellation { DeviceApi.removeCallback(stamp) }
        }
    //endregion

    //region 重启设备
    @Deprecated("test")
    suspend fun restart(hostId: String, deviceId: String, deviceType: String, zoneId: String): MqttResult<Unit> =
        suspendCancellableCoroutine { cont ->
            val result = MqttResult<Unit>()
            val stamp = DeviceApi.restart(hostId, deviceId, deviceType, zoneId, unitCallback(cont, result))
            result.timeStamp = stamp
            cont.invokeOnCancellation { DeviceApi.removeCallback(stamp) }
        }
    //endregion

    //region 联控
    suspend fun getMutualControlGroup(hostId: String): MqttResult<DeviceMutualControl.GroupsRecv> =
        suspendCancellableCoroutine { cont ->
            val result =
                MqttResult<DeviceMutualControl.GroupsRecv>()
            // The only mutual-control call whose payload is kept. It returns the groups as
            // DeviceMutualControl.GroupsRecv through resultCallback.
            val stamp = DeviceApi.getMutualControlGroup(hostId, resultCallback(cont, result))
            result.timeStamp = stamp
            cont.invokeOnCancellation { DeviceApi.removeCallback(stamp) }
        }

    suspend fun createMutualControlGroup(hostId: String, groupId: String, groupName: String)
    : MqttResult<Unit> =
        suspendCancellableCoroutine { cont ->
            val result = MqttResult<Unit>()
            // groupId is supplied by the caller here, not generated. Later group and member calls
            // refer to the group by that same id.
            val stamp = DeviceApi.createMutualControlGroup(hostId, groupId, groupName, unitCallback(cont, result))
            result.timeStamp = stamp
            cont.invokeOnCancellation { DeviceApi.removeCallback(stamp) }
        }

    suspend fun deleteMutualControlGroup(hostId: String, groupId: String): MqttResult<Unit> =
        suspendCancellableCoroutine { cont ->
            val result = MqttResult<Unit>()
            val stamp = DeviceApi.deleteMutualControlGroup(hostId, groupId, unitCallback(cont, result))
            result.timeStamp = stamp
            cont.invokeOnCancellation { DeviceApi.removeCallback(stamp) }
        }

    suspend fun addMutualControlDevices(
        hostId: String, groupId: String,
        devicesIds: List<String>
    ): MqttResult<Unit> =
        suspendCancellableCoroutine { cont ->
            val result = MqttResult<Unit>()
            // The whole devicesIds list travels in one request, so success or failure is reported
            // once for all ids together.
            val stamp = DeviceApi.addMutualControlDevices(hostId, groupId, devicesIds, unitCallback(cont, result))
            result.timeStamp = stamp
            cont.invokeOnCancellation { DeviceApi.removeCallback(stamp) }
        }

    suspend fun deleteMutualControlDevices(
        hostId: String, groupId: String,
        devicesIds: List<String>
    ): MqttResult<Unit> =
        suspendCancellableCoroutine { cont ->
            val result = MqttResult<Unit>()
            // Mirrors addMutualControlDevices, with one outcome for the whole list of ids.
            val stamp = DeviceApi.deleteMutualControlDevices(hostId, groupId, devicesIds, unitCallback(cont, result))
            result.timeStamp = stamp
            cont.invokeOnCancellation { DeviceApi.removeCallback(stamp) }
        }
    //endregion

    //region 离线联控绑定/解绑
    suspend fun editOfflineMutualControl(
        hostId: String,
        deviceId: String,
        deviceType: String,
        zoneId: String,
        bindDeviceId: String
    ): MqttResult<Unit> =
        suspendCancellableCoroutine { cont ->
            val result = MqttResult<Unit>()
            // bindDeviceId is forwarded after the device's own id, type and zone. Keep that order
            // if the DeviceApi signature is matched again.
            val stamp = DeviceApi.editOfflineMutualControl(
                hostId,
                deviceId,
                deviceType,
                zoneId,
                bindDeviceId,
                unitCallback(cont, result))
            result.timeStamp = stamp
            cont.invokeOnCancellation { DeviceApi.removeCallback(stamp) }
        }
    //endregion

    // Resumes the coroutine once with the received data or the failure code and message.
    private fun <T> resultCallback(
        cont: CancellableContinuation<MqttResult<T>>,
        result: MqttResult<T>
    ): IBaseCallback<T> = object : IBaseCallback<T> {
        // Only data is copied on success. The callBackMark and errorCode passed here are not
        // stored, so a success result carries the stamp and data but no mark.
        override fun onSuccess(data: T, callBackMark: Int, errorCode: String) {
            result.data = data
            // isActive turns false once the continuation has been resumed or cancelled. Checking
            // it stops a second delivery from resuming twice, which CancellableContinuation
            // rejects with an IllegalStateException. It also drops replies that arrive after
            // cancellation.
            if (cont.isActive) cont.resume(result)
        }

        // A failure still resumes normally rather than throwing. Callers must inspect code and
        // callbackMark, and data stays unset on this path.
        override fun onFailure(callBackMark: Int, code: String) {
            // Example: onFailure(2, code) hands the caller a result whose timeStamp is the
            // request's stamp, whose code is the one passed and whose callbackMark is 2.
            result.code = code
            result.callbackMark = callBackMark
            // Resumes with the same object the caller receives, so the two fields written just
            // above are what it reads.
            if (cont.isActive) cont.resume(result)
        }
    }

    // Same as resultCallback for requests whose reply carries no data.
    private fun <T> unitCallback(
        cont: CancellableContinuation<MqttResult<Unit>>,
        result: MqttResult<Unit>
    ): IBaseCallback<T> = object : IBaseCallback<T> {
        // T is inferred from the callback type each DeviceApi method expects. That lets this one
        // helper serve requests with any payload type, since data is never read.
        override fun onSuccess(data: T, callBackMark: Int, errorCode: String) {
            // Nothing is written before resuming, so a success result holds only the stamp set by
            // the calling wrapper.
            if (cont.isActive) cont.resume(result)
        }

        // As in resultCallback, a failure resumes with code and callbackMark instead of an exception.
        override fun onFailure(callBackMark: Int, code: String) {
            // Example: onFailure(5, code) leaves data as Unit's unset default, and sets code and
            // callbackMark 5 on the shared result before the resume.
            result.code = code
            result.callbackMark = callBackMark
            // Guarded by isActive for the same reasons as in resultCallback: no double resume and
            // no resume after cancellation.
            if (cont.isActive) cont.resume(result)
        }
    }

}
