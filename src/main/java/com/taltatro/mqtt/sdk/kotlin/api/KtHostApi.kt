/*
 * Turns the callback-based host requests of HostApi into suspending calls. Each suspending method
 * sends one request through HostApi with a fresh anonymous IBaseCallback, suspends, and resumes
 * with a MqttResult filled by whichever callback the SDK calls. Wrappers whose SDK callback
 * carries a String payload drop that payload and set data to Unit, so their result only reports
 * that the success path was taken. The value HostApi returns for a request is stored on the result
 * and is the key handed to HostApi.removeCallback if the waiting coroutine is cancelled.
 * sendSearchLanHost and both sendUserInfo overloads are plain pass-through calls with no callback,
 * suspension or cancellation hook, and the object keeps no state of its own.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.api.HostApi
import com.taltatro.mqtt.sdk.bean.host.HostAdminDealAuthorization
import com.taltatro.mqtt.sdk.bean.host.HostDetail
import com.taltatro.mqtt.sdk.bean.host.HostLogin
import com.taltatro.mqtt.sdk.bean.host.HostReadAttributeTimeoutGet
import com.taltatro.mqtt.sdk.bean.host.HostRegister
import com.taltatro.mqtt.sdk.bean.host.HostSecurity
import com.taltatro.mqtt.sdk.bean.host.HostSlaveList
import com.taltatro.mqtt.sdk.bean.host.HostTime
import com.taltatro.mqtt.sdk.bean.host.HostType
import com.taltatro.mqtt.sdk.bean.host.HostUpdateProgressRecv
import com.taltatro.mqtt.sdk.bean.host.HostUserList
import com.taltatro.mqtt.sdk.bean.host.HostVersion
import com.taltatro.mqtt.sdk.bean.host.ObjectRecord
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.constant.ThirdPartyUserType
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import java.util.Date
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspending wrappers around the callback based [HostApi]. Each request's time stamp is stored
 * in the result and used to drop the pending request when the coroutine is cancelled.
 */
object KtHostApi {
    /**
     * Pattern shared by every suspending call below. The coroutine suspends until the SDK invokes
     * exactly one of onSuccess or onFailure, and then resumes with a single MqttResult. Failures
     * are never thrown; they come back as code (the errcode) and callbackMark on the result, so
     * callers must inspect it rather than catch. The callback must fire at most once, because a second resume on the same
     * continuation throws IllegalStateException.
     */
    suspend fun register(hostId: String?, password: String?): MqttResult<HostRegister.Recv> =
        suspendCancellableCoroutine { continuation ->
            val result = MqttResult<HostRegister.Recv>()
            // HostApi.register both sends the request and returns the key for it. The callback
            // object and the result are created fresh for every call, so concurrent suspended
            // calls never share a continuation or a result instance.
            val timeStamp = HostApi.register(hostId, password, object : IBaseCallback<HostRegister.Recv> {
                // Only data is copied on success. errorCode is ignored, and code and callbackMark
                // keep whatever values a new MqttResult starts with. Because data is nullable
                // here, a success can resume with null data, so a null data alone does not show
                // that the request failed.
                override fun onSuccess(data: HostRegister.Recv?, callBackMark: Int, errorCode: String) {
                    result.data = data
                    // This is the kotlin.coroutines resume extension, equal to
                    // resumeWith(Result.success(result)). If the coroutine was already cancelled,
                    // a resume on a cancellable continuation is ignored rather than thrown.
                    continuation.resume(result)
                }

                // On failure, data is left as the result was constructed, and only code and callbackMark
                // are filled in.
                override fun onFailure(callBackMark: Int, code: String) {
                    // The SDK's code string is copied as is. Nothing here maps particular codes to
                    // meanings or exceptions.
                    result.code = code
                    // callbackMark is written only on this path. After a success, the result holds
                    // no callbackMark from the SDK, so the field is only informative on failed
                    // results.
                    result.callbackMark = callBackMark
                    continuation.resume(result)
                }
            })
            // The key is stored on the same result instance the callbacks resume with, so a caller
            // can read it from the MqttResult it gets back.
            result.timeStamp = timeStamp
            // Each continuation registers exactly one handler, which matters because
            // invokeOnCancellation rejects a second registration. The handler may run on whichever
            // thread cancels the coroutine, and it only passes the captured key to
            // HostApi.removeCallback so the pending request is dropped when the caller stops
            // waiting.
            continuation.invokeOnCancellation { HostApi.removeCallback(timeStamp) }
        }

    /**
     * The nullable id, name and userType are forwarded to HostApi unchanged. This wrapper performs
     * no checks of its own, so a null argument goes straight into the request.
     */
    suspend fun registerOtherUser(hostId: String?, id: String?, name: String?, userType: ThirdPartyUserType?): MqttResult<Unit> =
        suspendCancellableCoroutine { continuation ->
            val result = MqttResult<Unit>()
            // The SDK callback here is IBaseCallback<String> with a non-null data parameter, while
            // the wrapper exposes MqttResult<Unit>. Whatever text arrives on success is discarded.
            val timeStamp = HostApi.registerOtherUser(hostId, id, name, userType, object : IBaseCallback<String> {
                override fun onSuccess(data: String, callBackMark: Int, errorCode: String) {
                    // Assigning Unit is the only thing the success path writes. Neither errorCode
                    // nor callBackMark from this callback reaches the result.
                    result.data = Unit
                    continuation.resume(result)
                }

                override fun onFailure(callBackMark: Int, code: String) {
                    result.code = code
                    result.callbackMark = callBackMark
                    continuation.resume(result)
                }
            })
            result.timeStamp = timeStamp
            continuation.invokeOnCancellation { HostApi.removeCallback(timeStamp) }
        }

    /**
     * This has the same two-argument shape as register but returns HostLogin.Recv. The password is
     * passed straight to HostApi and is never stored on the result.
     */
    suspend fun login(hostId: String?, password: String?): MqttResult<HostLogin.Recv> =
        suspendCancellableCoroutine { continuation ->
            val result = MqttResult<HostLogin.Recv>()
            val timeStamp = HostApi.login(hostId, password, object : IBaseCallback<HostLogin.Recv> {
                override fun onSuccess(data: HostLogin.Recv?, callBackMark: Int, errorCode: String) {
                    // A login success with null data still resumes normally. Callers that need the
                    // login payload must handle a null data themselves.
                    result.data = data
                    continuation.resume(result)
                }

                override fun onFailure(callBackMark: Int, code: String) {
                    result.code = code
                    result.callbackMark = callBackMark
                    continuation.resume(result)
                }
            })
            result.timeStamp = timeStamp
            // The handler can only be installed after HostApi.login has returned the key it needs.
            // A cancellation that lands in between is still honoured, because invokeOnCancellation
            // runs the handler at once when the continuation is already cancelled.
            continuation.invokeOnCancellation { HostApi.removeCallback(timeStamp) }
        }

    /**
     * This call does not suspend and has no callback, so the caller gets no MqttResult, no key and
     * nothing to cancel. searchAll is passed through unchanged.
     */
    fun sendSearchLanHost(searchAll: Boolean) {
        HostApi.sendSearchLanHost(searchAll)
    }

    /**
     * This takes only hostId and no password. Like the other String-callback wrappers, it reports
     * success as Unit.
     */
    suspend fun loginWeb(hostId: String?): MqttResult<Unit> =
        suspendCancellableCoroutine { continuation ->
            val result = MqttResult<Unit>()
            val timeStamp = HostApi.loginWeb(hostId, object : IBaseCallback<String> {
                override fun onSuccess(data: String, callBackMark: Int, errorCode: String) {
                    result.data = Unit
                    continuation.resume(result)
                }

                override fun onFailure(callBackMark: Int, code: String) {
                    result.code = code
                    result.callbackMark = callBackMark
                    continuation.resume(result)
                }
            })
            result.timeStamp = timeStamp
            continuation.invokeOnCancellation { HostApi.removeCallback(timeStamp) }
        }

    /**
     * The new name is not echoed in the result. The caller only learns which callback HostApi
     * invoked.
     */
    suspend fun editName(hostId: String?, name: String?): MqttResult<Unit> =
        suspendCancellableCoroutine { continuation ->
            val result = MqttResult<Unit>()
            val timeStamp = HostApi.editName(hostId, name, object : IBaseCallback<String> {
                override fun onSuccess(data: String, callBackMark: Int, errorCode: String) {
                    result.data = Unit
                    continuation.resume(result)
                }

                override fun onFailure(callBackMark: Int, code: String) {
                    result.code = code
                    result.callbackMark = callBackMark
                    continuation.resume(result)
                }
            })
            result.timeStamp = timeStamp
            continuation.invokeOnCancellation { HostApi.removeCallback(timeStamp) }
        }

    /**
     * This is the read side of the time pair. It returns HostTime.Recv as delivered, while
     * updateTime below takes a java.util.Date instead.
     */
    suspend fun getTime(hostId: String?): MqttResult<HostTime.Recv> =
        suspendCancellableCoroutine { continuation ->
            val result = MqttResult<HostTime.Recv>()
            val timeStamp = HostApi.getTime(hostId, object : IBaseCallback<HostTime.Recv> {
                override fun onSuccess(data: HostTime.Recv?, callBackMark: Int, errorCode: String) {
                    result.data = data
                    continuation.resume(result)
                }

                override fun onFailure(callBackMark: Int, code: String) {
                    result.code = code
                    result.callbackMark = callBackMark
                    continuation.resume(result)
                }
            })
            result.timeStamp = timeStamp
            continuation.invokeOnCancellation { HostApi.removeCallback(timeStamp) }
        }

    /**
     * The Date is forwarded to HostApi as the same reference, and a null Date is forwarded as
     * null. Any conversion to the form the host expects happens inside HostApi, not here.
     */
    suspend fun updateTime(hostId: String?, time: Date?): MqttResult<Unit> =
        suspendCancellableCoroutine { continuation ->
            val result = MqttResult<Unit>()
            val timeStamp = HostApi.updateTime(hostId, time, object : IBaseCallback<String> {
                override fun onSuccess(data: String, callBackMark: Int, errorCode: String) {
                    result.data = Unit
                    continuation.resume(result)
                }

                override fun onFailure(callBackMark: Int, code: String) {
                    result.code = code
                    result.callbackMark = callBackMark
                    continuation.resume(result)
                }
            })
            result.timeStamp = timeStamp
            continuation.invokeOnCancellation { HostApi.removeCallback(timeStamp) }
        }

    /**
     * This returns HostDetail.Recv from the success callback. A success carrying null data resumes
     * the same way as one carrying data.
     */
    suspend fun getDetail(hostId: String?): MqttResult<HostDetail.Recv> =
        suspendCancellableCoroutine { continuation ->
            val result = MqttResult<HostDetail.Recv>()
            val timeStamp = HostApi.getDetail(hostId, object : IBaseCallback<HostDetail.Recv> {
                override fun onSuccess(data: HostDetail.Recv?, callBackMark: Int, errorCode: String) {
                    result.data = data
                    continuation.resume(result)
                }

                override fun onFailure(callBackMark: Int, code: String) {
                    result.code = code
                    result.callbackMark = callBackMark
                    continuation.resume(result)
                }
            })
            result.timeStamp = timeStamp
            continuation.invokeOnCancellation { HostApi.removeCallback(timeStamp) }
        }

    /**
     * The call resumes on HostApi's single callback. The Unit result reflects only what that
     * callback reported and says nothing about the host's state afterwards.
     */
    suspend fun restart(hostId: String?): MqttResult<Unit> =
        suspendCancellableCoroutine { continuation ->
            val result = MqttResult<Unit>()
            val timeStamp = HostApi.restart(hostId, object : IBaseCallback<String> {
                override fun onSuccess(data: String, callBackMark: Int, errorCode: String) {
                    result.data = Unit
                    continuation.resume(result)
                }

                override fun onFailure(callBackMark: Int, code: String) {
                    result.code = code
                    result.callbackMark = callBackMark
                    continuation.resume(result)
                }
            })
            result.timeStamp = timeStamp
            continuation.invokeOnCancellation { HostApi.removeCallback(timeStamp) }
        }

    /**
     * This returns HostVersion.Recv through the same typed success path as getDetail.
     */
    suspend fun getVersion(hostId: String?): MqttResult<HostVersion.Recv> =
        suspendCancellableCoroutine { continuation ->
            val result = MqttResult<HostVersion.Recv>()
            val timeStamp = HostApi.getVersion(hostId, object : IBaseCallback<HostVersion.Recv> {
                override fun onSuccess(data: HostVersion.Recv?, callBackMark: Int, errorCode: String) {
                    result.data = data
                    continuation.resume(result)
                }

                override fun onFailure(callBackMark: Int, code: String) {
                    result.code = code
                    result.callbackMark = callBackMark
                    continuation.resume(result)
                }
            })
            result.timeStamp = timeStamp
            continuation.invokeOnCancellation { HostApi.removeCallback(timeStamp) }
        }

    /**
     * upgrade resumes on its one callback with Unit and carries no progress data. Progress is read
     * through getUpgradeProgress, which is a separate request with its own key.
     */
    suspend fun upgrade(hostId: String?): MqttResult<Unit> =
        suspendCancellableCoroutine { continuation ->
            val result = MqttResult<Unit>()
            val timeStamp = HostApi.upgrade(hostId, object : IBaseCallback<String> {
                override fun onSuccess(data: String, callBackMark: Int, errorCode: String) {
                    result.data = Unit
                    continuation.resume(result)
                }

                override fun onFailure(callBackMark: Int, code: String) {
                    result.code = code
                    result.callbackMark = callBackMark
                    continuation.resume(result)
                }
            })
            result.timeStamp = timeStamp
            continuation.invokeOnCancellation { HostApi.removeCallback(timeStamp) }
        }

    /**
     * Each call resumes on exactly one callback, so it yields a single reading. Following progress
     * over time means calling this again, and every call creates a new request and key.
     */
    suspend fun getUpgradeProgress(hostId: String?): MqttResult<HostUpdateProgressRecv> =
        suspendCancellableCoroutine { continuation ->
            val result = MqttResult<HostUpdateProgressRecv>()
            // HostUpdateProgressRecv is a top-level bean rather than a nested Recv type, but it is
            // filled and returned in the same way.
            val timeStamp = HostApi.getUpgradeProgress(hostId, object : IBaseCallback<HostUpdateProgressRecv> {
                override fun onSuccess(data: HostUpdateProgressRecv?, callBackMark: Int, errorCode: String) {
                    result.data = data
                    continuation.resume(result)
                }

                override fun onFailure(callBackMark: Int, code: String) {
                    result.code = code
                    result.callbackMark = callBackMark
                    continuation.resume(result)
                }
            })
            result.timeStamp = timeStamp
            continuation.invokeOnCancellation { HostApi.removeCallback(timeStamp) }
        }

    /**
     * This returns HostUserList.Recv. The wrapper does not cache the list, so every call is a new
     * request to HostApi.
     */
    suspend fun getUserList(hostId: String?): MqttResult<HostUserList.Recv> =
        suspendCancellableCoroutine { continuation ->
            val result = MqttResult<HostUserList.Recv>()
            val timeStamp = HostApi.getUserList(hostId, object : IBaseCallback<HostUserList.Recv> {
                override fun onSuccess(data: HostUserList.Recv?, callBackMark: Int, errorCode: String) {
                    result.data = data
                    continuation.resume(result)
                }

                override fun onFailure(callBackMark: Int, code: String) {
                    result.code = code
                    result.callbackMark = callBackMark
                    continuation.resume(result)
                }
            })
            result.timeStamp = timeStamp
            continuation.invokeOnCancellation { HostApi.removeCallback(timeStamp) }
        }

    /**
     * hostId and userId are both String?, so swapping them still compiles. The argument order must
     * match HostApi.deleteUser.
     */
    suspend fun deleteUser(hostId: String?, userId: String?): MqttResult<Unit> =
        suspendCancellableCoroutine { continuation ->
            val result = MqttResult<Unit>()
            val timeStamp = HostApi.deleteUser(hostId, userId, object : IBaseCallback<String> {
                override fun onSuccess(data: String, callBackMark: Int, errorCode: String) {
                    result.data = Unit
                    continuation.resume(result)
                }

                override fun onFailure(callBackMark: Int, code: String) {
                    result.code = code
                    result.callbackMark = callBackMark
                    continuation.resume(result)
                }
            })
            result.timeStamp = timeStamp
            continuation.invokeOnCancellation { HostApi.removeCallback(timeStamp) }
        }

    /**
     * deleteSelf is forwarded unchanged. Whichever way it is set, the wrapper returns only Unit
     * and updates no local user data.
     */
    suspend fun transfer(hostId: String?, toUserId: String?, deleteSelf: Boolean): MqttResult<Unit> =
        suspendCancellableCoroutine { continuation ->
            val result = MqttResult<Unit>()
            // toUserId sits between hostId and deleteSelf exactly as in HostApi.transfer. Because
            // the two strings share a type, a reordering would not be caught by the compiler.
            val timeStamp = HostApi.transfer(hostId, toUserId, deleteSelf, object : IBaseCallback<String> {
                override fun onSuccess(data: String, callBackMark: Int, errorCode: String) {
                    result.data = Unit
                    continuation.resume(result)
                }

                override fun onFailure(callBackMark: Int, code: String) {
                    result.code = code
                    result.callbackMark = callBackMark
                    continuation.resume(result)
                }
            })
            result.timeStamp = timeStamp
            continuation.invokeOnCancellation { HostApi.removeCallback(timeStamp) }
        }

    /**
     * isRefuse is passed as is. Unlike most edit-style calls in this object, success carries a
     * typed HostAdminDealAuthorization.Recv rather than Unit.
     */
    suspend fun dealAuthorization(
        hostId: String?,
        authUserId: String?,
        isRefuse: Boolean,
    ): MqttResult<HostAdminDealAuthorization.Recv> =
        suspendCancellableCoroutine { continuation ->
            val result = MqttResult<HostAdminDealAuthorization.Recv>()
            val timeStamp = HostApi.dealAuthorization(hostId, authUserId, isRefuse, object : IBaseCallback<HostAdminDealAuthorization.Recv> {
                override fun onSuccess(data: HostAdminDealAuthorization.Recv?, callBackMark: Int, errorCode: String) {
                    result.data = data
                    continuation.resume(result)
                }

                override fun onFailure(callBackMark: Int, code: String) {
                    result.code = code
                    result.callbackMark = callBackMark
                    continuation.resume(result)
                }
            })
            result.timeStamp = timeStamp
            continuation.invokeOnCancellation { HostApi.removeCallback(timeStamp) }
        }

    /**
     * The all flag is forwarded beside objId and the wrapper does not reconcile the two. How a
     * null objId combines with either value of all is left to HostApi.
     */
    suspend fun getObjectRecord(
        hostId: String?,
        objId: String?,
        all: Boolean,
    ): MqttResult<ObjectRecord.Recv> =
        suspendCancellableCoroutine { continuation ->
            val result = MqttResult<ObjectRecord.Recv>()
            val timeStamp = HostApi.getObjectRecord(hostId, objId, all, object : IBaseCallback<ObjectRecord.Recv> {
                override fun onSuccess(data: ObjectRecord.Recv?, callBackMark: Int, errorCode: String) {
                    result.data = data
                    continuation.resume(result)
                }

                override fun onFailure(callBackMark: Int, code: String) {
                    result.code = code
                    result.callbackMark = callBackMark
                    continuation.resume(result)
                }
            })
            result.timeStamp = timeStamp
            continuation.invokeOnCancellation { HostApi.removeCallback(timeStamp) }
        }

    /**
     * This returns the bean HostType.Recv imported at the top of the file. That import is why
     * editType must spell out the other HostType.
     */
    suspend fun getType(hostId: String?): MqttResult<HostType.Recv> =
        suspendCancellableCoroutine { continuation ->
            val result = MqttResult<HostType.Recv>()
            val timeStamp = HostApi.getType(hostId, object : IBaseCallback<HostType.Recv> {
                override fun onSuccess(data: HostType.Recv?, callBackMark: Int, errorCode: String) {
                    result.data = data
                    continuation.resume(result)
                }

                override fun onFailure(callBackMark: Int, code: String) {
                    result.code = code
                    result.callbackMark = callBackMark
                    continuation.resume(result)
                }
            })
            result.timeStamp = timeStamp
            continuation.invokeOnCancellation { HostApi.removeCallback(timeStamp) }
        }

    /**
     * The parameter uses the fully qualified constant HostType because the imported HostType is
     * the bean whose Recv getType returns. Writing the short name here would refer to that bean.
     */
    suspend fun editType(hostId: String?, hostType: com.taltatro.mqtt.sdk.constant.HostType?): MqttResult<Unit> =
        suspendCancellableCoroutine { continuation ->
            val result = MqttResult<Unit>()
            val timeStamp = HostApi.editType(hostId, hostType, object : IBaseCallback<String> {
                override fun onSuccess(data: String, callBackMark: Int, errorCode: String) {
                    result.data = Unit
                    continuation.resume(result)
                }

                override fun onFailure(callBackMark: Int, code: String) {
                    result.code = code
                    result.callbackMark = callBackMark
                    continuation.resume(result)
                }
            })
            result.timeStamp = timeStamp
            continuation.invokeOnCancellation { HostApi.removeCallback(timeStamp) }
        }

    /**
     * This returns HostSecurity.Recv through the usual typed success path.
     */
    suspend fun getSecurityMode(hostId: String?): MqttResult<HostSecurity.Recv> =
        suspendCancellableCoroutine { continuation ->
            val result = MqttResult<HostSecurity.Recv>()
            val timeStamp = HostApi.getSecurityMode(hostId, object : IBaseCallback<HostSecurity.Recv> {
                override fun onSuccess(data: HostSecurity.Recv?, callBackMark: Int, errorCode: String) {
                    result.data = data
                    continuation.resume(result)
                }

                override fun onFailure(callBackMark: Int, code: String) {
                    result.code = code
                    result.callbackMark = callBackMark
                    continuation.resume(result)
                }
            })
            result.timeStamp = timeStamp
            continuation.invokeOnCancellation { HostApi.removeCallback(timeStamp) }
        }

    /**
     * mode is a plain Boolean here, while getSecurityMode returns a HostSecurity.Recv. The wrapper
     * does no conversion between the two forms.
     */
    suspend fun editSecurityMode(hostId: String?, mode: Boolean): MqttResult<Unit> =
        suspendCancellableCoroutine { continuation ->
            val result = MqttResult<Unit>()
            val timeStamp = HostApi.editSecurityMode(hostId, mode, object : IBaseCallback<String> {
                override fun onSuccess(data: String, callBackMark: Int, errorCode: String) {
                    result.data = Unit
                    continuation.resume(result)
                }

                override fun onFailure(callBackMark: Int, code: String) {
                    result.code = code
                    result.callbackMark = callBackMark
                    continuation.resume(result)
                }
            })
            result.timeStamp = timeStamp
            continuation.invokeOnCancellation { HostApi.removeCallback(timeStamp) }
        }

    /**
     * dutiesType is an unrestricted String? passed through to HostApi. No allowed set of values is
     * checked here.
     */
    suspend fun editDuties(hostId: String?, dutiesType: String?): MqttResult<Unit> =
        suspendCancellableCoroutine { continuation ->
            val result = MqttResult<Unit>()
            val timeStamp = HostApi.editDuties(hostId, dutiesType, object : IBaseCallback<String> {
                override fun onSuccess(data: String, callBackMark: Int, errorCode: String) {
                    result.data = Unit
                    continuation.resume(result)
                }

                override fun onFailure(callBackMark: Int, code: String) {
                    result.code = code
                    result.callbackMark = callBackMark
                    continuation.resume(result)
                }
            })
            result.timeStamp = timeStamp
            continuation.invokeOnCancellation { HostApi.removeCallback(timeStamp) }
        }

    /**
     * The same method is used with isStart true and false. The result is Unit either way, so any
     * child hosts the search finds are not returned here; getChildHostList is the call that
     * returns a list.
     */
    suspend fun searchChildHost(hostId: String?, isStart: Boolean): MqttResult<Unit> =
        suspendCancellableCoroutine { continuation ->
            val result = MqttResult<Unit>()
            val timeStamp = HostApi.searchChildHost(hostId, isStart, object : IBaseCallback<String> {
                override fun onSuccess(data: String, callBackMark: Int, errorCode: String) {
                    result.data = Unit
                    continuation.resume(result)
                }

                override fun onFailure(callBackMark: Int, code: String) {
                    result.code = code
                    result.callbackMark = callBackMark
                    continuation.resume(result)
                }
            })
            result.timeStamp = timeStamp
            continuation.invokeOnCancellation { HostApi.removeCallback(timeStamp) }
        }

    suspend fun addChildHost(
        hostId: String?,
        childId: String?,
        childZMac: String?,
        childIp: String?,
        childName: String?,
    ): MqttResult<Unit> =
        suspendCancellableCoroutine { continuation ->
            val result = MqttResult<Unit>()
            // Five String? values are passed by position: hostId, childId, childZMac, childIp,
            // childName. Since they share one type, their order must match HostApi.addChildHost,
            // and a swap would compile silently.
            val timeStamp = HostApi.addChildHost(hostId, childId, childZMac, childIp, childName, object : IBaseCallback<String> {
                override fun onSuccess(data: String, callBackMark: Int, errorCode: String) {
                    result.data = Unit
                    continuation.resume(result)
                }

                override fun onFailure(callBackMark: Int, code: String) {
                    result.code = code
                    result.callbackMark = callBackMark
                    continuation.resume(result)
                }
            })
            result.timeStamp = timeStamp
            continuation.invokeOnCancellation { HostApi.removeCallback(timeStamp) }
        }

    /**
     * childId must be the same identifier used with addChildHost for the delete to target that
     * child. This wrapper passes it through without any lookup.
     */
    suspend fun deleteChildHost(hostId: String?, childId: String?): MqttResult<Unit> =
        suspendCancellableCoroutine { continuation ->
            val result = MqttResult<Unit>()
            val timeStamp = HostApi.deleteChildHost(hostId, childId, object : IBaseCallback<String> {
                override fun onSuccess(data: String, callBackMark: Int, errorCode: String) {
                    result.data = Unit
                    continuation.resume(result)
                }

                override fun onFailure(callBackMark: Int, code: String) {
                    result.code = code
                    result.callbackMark = callBackMark
                    continuation.resume(result)
                }
            })
            result.timeStamp = timeStamp
            continuation.invokeOnCancellation { HostApi.removeCallback(timeStamp) }
        }

    /**
     * This returns HostSlaveList.Recv, whose bean name differs from the method name. Its data
     * comes only from the success callback.
     */
    suspend fun getChildHostList(hostId: String?): MqttResult<HostSlaveList.Recv> =
        suspendCancellableCoroutine { continuation ->
            val result = MqttResult<HostSlaveList.Recv>()
            val timeStamp = HostApi.getChildHostList(hostId, object : IBaseCallback<HostSlaveList.Recv> {
                override fun onSuccess(data: HostSlaveList.Recv?, callBackMark: Int, errorCode: String) {
                    result.data = data
                    continuation.resume(result)
                }

                override fun onFailure(callBackMark: Int, code: String) {
                    result.code = code
                    result.callbackMark = callBackMark
                    continuation.resume(result)
                }
            })
            result.timeStamp = timeStamp
            continuation.invokeOnCancellation { HostApi.removeCallback(timeStamp) }
        }

    suspend fun syncChildHostData(hostId: String?, dataType: String?, childId: String?): MqttResult<Unit> =
        suspendCancellableCoroutine { continuation ->
            val result = MqttResult<Unit>()
            // dataType comes before childId here, as in HostApi.syncChildHostData. Both are
            // String?, so the compiler cannot catch a reversed order.
            val timeStamp = HostApi.syncChildHostData(hostId, dataType, childId, object : IBaseCallback<String> {
                override fun onSuccess(data: String, callBackMark: Int, errorCode: String) {
                    result.data = Unit
                    continuation.resume(result)
                }

                override fun onFailure(callBackMark: Int, code: String) {
                    result.code = code
                    result.callbackMark = callBackMark
                    continuation.resume(result)
                }
            })
            result.timeStamp = timeStamp
            continuation.invokeOnCancellation { HostApi.removeCallback(timeStamp) }
        }

    /**
     * Any call to this method raises a deprecation warning with the message test. It still sends a
     * real request through HostApi.editReadTime.
     */
    @Deprecated("test")
    suspend fun editReadTime(hostId: String?, flag: Boolean, cnt: Int): MqttResult<Unit> =
        suspendCancellableCoroutine { continuation ->
            val result = MqttResult<Unit>()
            // flag and cnt go to HostApi unchanged. cnt is not range-checked here, so zero or
            // negative values reach HostApi exactly as given.
            val timeStamp = HostApi.editReadTime(hostId, flag, cnt, object : IBaseCallback<String> {
                override fun onSuccess(data: String, callBackMark: Int, errorCode: String) {
                    result.data = Unit
                    continuation.resume(result)
                }

                override fun onFailure(callBackMark: Int, code: String) {
                    result.code = code
                    result.callbackMark = callBackMark
                    continuation.resume(result)
                }
            })
            result.timeStamp = timeStamp
            continuation.invokeOnCancellation { HostApi.removeCallback(timeStamp) }
        }

    /**
     * This is deprecated with the same message. It returns HostReadAttributeTimeoutGet.Recv
     * through the usual success path.
     */
    @Deprecated("test")
    suspend fun getReadTime(hostId: String?): MqttResult<HostReadAttributeTimeoutGet.Recv> =
        suspendCancellableCoroutine { continuation ->
            val result = MqttResult<HostReadAttributeTimeoutGet.Recv>()
            val timeStamp = HostApi.getReadTime(hostId, object : IBaseCallback<HostReadAttributeTimeoutGet.Recv> {
                override fun onSuccess(data: HostReadAttributeTimeoutGet.Recv?, callBackMark: Int, errorCode: String) {
                    result.data = data
                    continuation.resume(result)
                }

                override fun onFailure(callBackMark: Int, code: String) {
                    result.code = code
                    result.callbackMark = callBackMark
                    continuation.resume(result)
                }
            })
            result.timeStamp = timeStamp
            continuation.invokeOnCancellation { HostApi.removeCallback(timeStamp) }
        }

    /**
     * This call does not suspend. The expression body gives it whatever return type
     * HostApi.sendUserInfo has for these arguments, and no callback or key is involved. Unlike the
     * suspending wrappers, every parameter is a non-null String or Int, so a Kotlin caller cannot
     * pass null.
     */
    fun sendUserInfo(
        hostId: String,
        hostMark: String,
        serverIp: String,
        username: String,
        password: String,
        ip: String,
        port: Int,
    ) =
        HostApi.sendUserInfo(hostId, hostMark, serverIp, username, password, ip, port)

    /**
     * This overload sends a topic string in place of ip and port. Kotlin chooses between the two
     * by argument list: six strings select this topic form, and six strings plus a trailing Int
     * select the ip and port form above.
     */
    fun sendUserInfo(
        hostId: String,
        hostMark: String,
        serverIp: String,
        username: String,
        password: String,
        topic: String,
    ) =
        HostApi.sendUserInfo(hostId, hostMark, serverIp, username, password, topic)
}
