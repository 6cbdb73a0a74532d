/*
 * Turns the callback-based calls of AreaApi into suspend functions that each return an MqttResult
 * once the matching IBaseCallback fires. Every function follows the same sequence. It builds an
 * empty MqttResult, starts the request with a callback that resumes the coroutine, and stores the
 * handle AreaApi returns as the result's timeStamp. It then registers a cancellation hook that
 * passes that handle to AreaApi.removeCallback. Success fills the payload and failure sets it to
 * null, while callbackMark and errorCode are copied in both cases. The object holds no state of
 * its own, and each call owns its result and callback.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.api.AreaApi
import com.taltatro.mqtt.sdk.bean.area.AreaAllObject
import com.taltatro.mqtt.sdk.bean.area.AreaPrimaryList
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.constant.AreaObjectType
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 说明: 房间api
 */
object KtAreaApi {

    /**
     * Suspends until AreaApi reports the floor list for hostId. The payload is the
     * AreaPrimaryList.Recv handed to onSuccess, or null when onFailure runs.
     */
    suspend fun getFloorList(hostId: String?) = suspendCancellableCoroutine<MqttResult<AreaPrimaryList.Recv>> {
        // One result object per call, shared by the timeStamp assignment below and whichever
        // callback runs.
        val result: MqttResult<AreaPrimaryList.Recv> = MqttResult()
        // The value AreaApi returns is kept because it is the only key later handed to
        // removeCallback on cancellation.
        val timeStamp = AreaApi.getFloorList(hostId, object : IBaseCallback<AreaPrimaryList.Recv>{
            override fun onSuccess(t: AreaPrimaryList.Recv, callBackMark: Int, errorCode: String) {
                // recv, callbackMark and errorCode are applied to the same result object, and the
                // chain's value is what resume hands back to the suspended caller.
                it.resume(result.recv(t).callbackMark(callBackMark).errorCode(errorCode))
            }

            override fun onFailure(callBackMark: Int, errorCode: String) {
                // The null payload is what separates a failure from a success in the returned
                // result; errorCode and callbackMark are still carried over.
                it.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
            }

        })
        // Assigned only after AreaApi returns, because the handle does not exist before the
        // request is started.
        result.timeStamp = timeStamp
        // When the awaiting coroutine is cancelled, this handle is passed to
        // AreaApi.removeCallback. The hook is registered after the request starts because it needs
        // the handle.
        it.invokeOnCancellation { AreaApi.removeCallback(timeStamp) }
    }

    /**
     * Edits a room described by areaBuilder. The String delivered on success is discarded and
     * replaced by Unit, so only a non-null payload signals success.
     */
    suspend fun editRoom(
            hostId: String?, areaBuilder: AreaApi.AreaBuilder?
    ) = suspendCancellableCoroutine<MqttResult<Unit>> {
        val result: MqttResult<Unit> = MqttResult()
        val timeStamp = AreaApi.editRoom(hostId, areaBuilder, object : IBaseCallback<String>{
            override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
                // Unit marks success, and the String t is not passed on to the caller.
                it.resume(result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode))
            }

            override fun onFailure(callBackMark: Int, errorCode: String) {
                it.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
            }

        })
        result.timeStamp = timeStamp
        it.invokeOnCancellation { AreaApi.removeCallback(timeStamp) }
    }

    /**
     * Deletes room areaId under parentId, with the same Unit-or-null payload as editRoom.
     */
    suspend fun deleteRoom(
            hostId: String?,areaId: String?,parentId: String?
    ) = suspendCancellableCoroutine<MqttResult<Unit>> {
        val result: MqttResult<Unit> = MqttResult()
        val timeStamp = AreaApi.deleteRoom(hostId, areaId,parentId, object : IBaseCallback<String>{
            override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
                it.resume(result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode))
            }

            override fun onFailure(callBackMark: Int, errorCode: String) {
                it.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
            }

        })
        result.timeStamp = timeStamp
        it.invokeOnCancellation { AreaApi.removeCallback(timeStamp) }
    }

    /**
     * Switches the room on or off according to isOn, with the same Unit-or-null payload as the
     * other commands.
     */
    suspend fun controlRoom(
            hostId: String?,areaId: String?,parentId: String?,isOn: Boolean
    ) = suspendCancellableCoroutine<MqttResult<Unit>> {
        val result: MqttResult<Unit> = MqttResult()
        val timeStamp = AreaApi.controlRoom(hostId, areaId,parentId,isOn, object : IBaseCallback<String>{
            override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
                it.resume(result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode))
            }

            override fun onFailure(callBackMark: Int, errorCode: String) {
                it.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
            }

        })
        result.timeStamp = timeStamp
        it.invokeOnCancellation { AreaApi.removeCallback(timeStamp) }
    }

    /**
     * Imports a single object of type objType into the room. importRoomObjects below is the list
     * form and differs only in taking objectBuilders.
     */
    suspend fun importRoomObject(
            hostId: String?,
            areaId: String?,
            parentId: String?,
            objType: AreaObjectType?,
            objectBuilder: AreaApi.AreaObjectBuilder?
    ) = suspendCancellableCoroutine<MqttResult<Unit>> {
        val result: MqttResult<Unit> = MqttResult()
        val timeStamp = AreaApi.importRoomObject(hostId, areaId, parentId, objType,objectBuilder, object : IBaseCallback<String>{
            override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
                it.resume(result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode))
            }

            override fun onFailure(callBackMark: Int, errorCode: String) {
                it.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
            }

        })
        result.timeStamp = timeStamp
        it.invokeOnCancellation { AreaApi.removeCallback(timeStamp) }
    }

    /**
     * Imports several objects of type objType in one request, giving a single result for the whole
     * list.
     */
    suspend fun importRoomObjects(
            hostId: String?,
            areaId: String?,
            parentId: String?,
            objType: AreaObjectType?,
            objectBuilders: List<AreaApi.AreaObjectBuilder>?
    ) = suspendCancellableCoroutine<MqttResult<Unit>> {
        val result: MqttResult<Unit> = MqttResult()
        val timeStamp = AreaApi.importRoomObjects(hostId, areaId, parentId, objType,objectBuilders, object : IBaseCallback<String>{
            override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
                it.resume(result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode))
            }

            override fun onFailure(callBackMark: Int, errorCode: String) {
                it.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
            }

        })
        result.timeStamp = timeStamp
        it.invokeOnCancellation { AreaApi.removeCallback(timeStamp) }
    }

    /**
     * Fetches the room's objects of type objType. As in getFloorList, the typed payload from
     * onSuccess is passed through rather than replaced by Unit.
     */
    suspend fun getRoomObjects(
            hostId: String?, areaId: String?, parentId: String?, objType: AreaObjectType?
    ) = suspendCancellableCoroutine<MqttResult<AreaAllObject.Recv>> {
        val result: MqttResult<AreaAllObject.Recv> = MqttResult()
        val timeStamp = AreaApi.getRoomObjects(hostId, areaId, parentId, objType, object : IBaseCallback<AreaAllObject.Recv>{
            override fun onSuccess(t: AreaAllObject.Recv, callBackMark: Int, errorCode: String) {
                it.resume(result.recv(t).callbackMark(callBackMark).errorCode(errorCode))
            }

            override fun onFailure(callBackMark: Int, errorCode: String) {
                it.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
            }

        })
        result.timeStamp = timeStamp
        it.invokeOnCancellation { AreaApi.removeCallback(timeStamp) }
    }

    /**
     * Deletes object objId of type objType from the room, resuming with a Unit payload on success
     * and null on failure.
     */
    suspend fun deleteRoomObjects(
            hostId: String?,
            areaId: String?,
            parentId: String?,
            objType: AreaObjectType?,
            objId: String?
    ) = suspendCancellableCoroutine<MqttResult<Unit>> {
        val result: MqttResult<Unit> = MqttResult()
        val timeStamp = AreaApi.deleteRoomObjects(hostId, areaId, parentId, objType, objId, object : IBaseCallback<String>{
            override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
                it.resume(result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode))
            }

            override fun onFailure(callBackMark: Int, errorCode: String) {
                it.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
            }

        })
        result.timeStamp = timeStamp
        // This is the same cancellation cleanup as every function here. A new wrapper needs both
        // the timeStamp assignment and this hook to match the rest.
        it.invokeOnCancellation { AreaApi.removeCallback(timeStamp) }
    }

}
