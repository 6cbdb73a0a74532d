/*
 * Turns each callback-based request of NBIoTLockApi into a suspend function that returns an
 * MqttResult. Every function follows the same path. It suspends in a cancellable coroutine,
 * creates an empty MqttResult and starts the request with an IBaseCallback. It stores the
 * timestamp returned by the request call on that result, then registers a cancellation handler
 * that passes the same timestamp to NBIoTLockApi.removeCallback. Whichever callback method runs
 * fills in the payload, callback mark and error code and resumes the coroutine with that result.
 * Success carries a payload and failure carries null, and requests whose callbacks deliver a
 * String reply report Unit instead.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.api.NBIoTLockApi
import com.taltatro.mqtt.sdk.bean.device.nblock.NBLockRecord
import com.taltatro.mqtt.sdk.bean.device.nblock.NBLockState
import com.taltatro.mqtt.sdk.bean.device.nblock.NBLockUnlock
import com.taltatro.mqtt.sdk.bean.device.nblock.NBLockUserList
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Holds no state of its own: each call builds its own MqttResult and callback object, so
 * concurrent calls share nothing inside this object.
 */
object KtNBIoTLockApi {

    /**
     * Send lock and unlock instruction
     * @param deviceId  Device ID
     * @param password  User authorization code, used for unlocking
     */
    suspend fun registerOpenLock(deviceId: String, password: String): MqttResult<NBLockUnlock.Recv> {
        // The caller stays suspended until onSuccess or onFailure resumes the continuation, or
        // until the coroutine is cancelled; the block itself produces no value.
        return suspendCancellableCoroutine { con ->
            val result = MqttResult<NBLockUnlock.Recv>()
            // The timestamp returned here is the only link between this request and its callback,
            // so the same value goes to result.timeStamp and to the cancellation handler below.
            val timeStamp = NBIoTLockApi.registerOpenLock(
                deviceId,
                password,
                object : IBaseCallback<NBLockUnlock.Recv> {
                    override fun onSuccess(t: NBLockUnlock.Recv, callBackMark: Int, errorCode: String) {
                        // The builder chain is what gets resumed, so recv, callbackMark and
                        // errorCode all write onto the result created above and hand it back; a
                        // success can still carry a non-empty errorCode, which is passed through
                        // unchanged.
                        con.resume(result.recv(t).callbackMark(callBackMark).errorCode(errorCode))
                    }

                    override fun onFailure(callBackMark: Int, errorCode: String) {
                        // Failure resumes normally instead of throwing, so the caller always gets
                        // an MqttResult back and must check for a null payload and read the error
                        // code.
                        con.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
                    }
                }
            )
            // Set on the same object the callbacks later resume with, so the returned result
            // carries the timestamp of the request that produced it.
            result.timeStamp = timeStamp
            // Runs only if the coroutine is cancelled; it hands this request's timestamp to
            // removeCallback, and the timestamp is the sole key tying the handler to this request.
            con.invokeOnCancellation {
                NBIoTLockApi.removeCallback(timeStamp)
            }
        }
    }

    /**
     * Send lock and unlock instruction
     * @param deviceId  Device ID
     * @param password  User authorization code, used for unlocking
     */
    suspend fun openLock(deviceId: String, password: String): MqttResult<NBLockUnlock.Recv> {
        // Same wrapping as registerOpenLock, with the request issued through
        // NBIoTLockApi.openLock; that call is the only difference between the two functions.
        return suspendCancellableCoroutine { con ->
            val result = MqttResult<NBLockUnlock.Recv>()
            val timeStamp = NBIoTLockApi.openLock(
                deviceId,
                password,
                object : IBaseCallback<NBLockUnlock.Recv> {
                    override fun onSuccess(t: NBLockUnlock.Recv, callBackMark: Int, errorCode: String) {
                        con.resume(result.recv(t).callbackMark(callBackMark).errorCode(errorCode))
                    }

                    override fun onFailure(callBackMark: Int, errorCode: String) {
                        con.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
                    }
                }
            )
            result.timeStamp = timeStamp
            con.invokeOnCancellation {
                NBIoTLockApi.removeCallback(timeStamp)
            }
        }
    }

    /**
     * Get lock status information
     * @param deviceId  Device ID
     */
    suspend fun getState(deviceId: String): MqttResult<NBLockState.Recv> {
        // Takes only the device ID; result creation, timestamp handling and cancellation follow
        // the same steps as the unlock requests.
        return suspendCancellableCoroutine { con ->
            val result = MqttResult<NBLockState.Recv>()
            val timeStamp = NBIoTLockApi.getState(
                deviceId,
                object : IBaseCallback<NBLockState.Recv> {
                    override fun onSuccess(t: NBLockState.Recv, callBackMark: Int, errorCode: String) {
                        con.resume(result.recv(t).callbackMark(callBackMark).errorCode(errorCode))
                    }

                    override fun onFailure(callBackMark: Int, errorCode: String) {
                        con.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
                    }
                }
            )
            result.timeStamp = timeStamp
            con.invokeOnCancellation {
                NBIoTLockApi.removeCallback(timeStamp)
            }
        }
    }

    /**
     * Get operation log
     * @param deviceId  Device ID
     * @param pageIndex pageIndex
     */
    suspend fun getRecord(deviceId: String, pageIndex: Int): MqttResult<NBLockRecord.Recv> {
        // pageIndex is forwarded unchanged to NBIoTLockApi.getRecord with no range check here, so
        // each page is fetched by its own separate suspended request.
        return suspendCancellableCoroutine { con ->
            val result = MqttResult<NBLockRecord.Recv>()
            val timeStamp = NBIoTLockApi.getRecord(
                deviceId,
                pageIndex,
                object : IBaseCallback<NBLockRecord.Recv> {
                    override fun onSuccess(t: NBLockRecord.Recv, callBackMark: Int, errorCode: String) {
                        con.resume(result.recv(t).callbackMark(callBackMark).errorCode(errorCode))
                    }

                    override fun onFailure(callBackMark: Int, errorCode: String) {
                        con.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
                    }
                }
            )
            result.timeStamp = timeStamp
            con.invokeOnCancellation {
                NBIoTLockApi.removeCallback(timeStamp)
            }
        }
    }

    /**
     * Edit the authorization code of any lock: including adding and editing
     * @param hostId    Host ID
     * @param deviceId  Device ID
     * @param userCode  User authorization code
     * @param userName  User nickname
     */
    suspend fun editNBLockUserCodeInfo(
        hostId: String,
        deviceId: String,
        userCode: String,
        userName: String
    ): MqttResult<Unit> {
        return suspendCancellableCoroutine { con ->
            val result = MqttResult<Unit>()
            // The callback is typed IBaseCallback<String> while the function returns
            // MqttResult<Unit>, so the String reply is read by nobody here.
            val timeStamp = NBIoTLockApi.editNBLockUserCodeInfo(
                hostId,
                deviceId,
                userCode,
                userName,
                object : IBaseCallback<String> {
                    override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
                        // Unit stands in for success, so a non-null payload still tells success
                        // apart from the null that onFailure leaves.
                        con.resume(result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode))
                    }

                    override fun onFailure(callBackMark: Int, errorCode: String) {
                        con.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
                    }
                }
            )
            result.timeStamp = timeStamp
            con.invokeOnCancellation {
                NBIoTLockApi.removeCallback(timeStamp)
            }
        }
    }

    /**
     * Delete the authorization code of any lock
     * @param hostId    Host ID
     * @param deviceId  Device ID
     * @param userCode  User authorization code
     */
    suspend fun deleteNBLockUserCodeInfo(
        hostId: String,
        deviceId: String,
        userCode: String
    ): MqttResult<Unit> {
        return suspendCancellableCoroutine { con ->
            val result = MqttResult<Unit>()
            // Same String-to-Unit mapping as editNBLockUserCodeInfo: a success yields Unit and a
            // failure yields null.
            val timeStamp = NBIoTLockApi.deleteNBLockUserCodeInfo(
                hostId,
                deviceId,
                userCode,
                object : IBaseCallback<String> {
                    override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
                        con.resume(result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode))
                    }

                    override fun onFailure(callBackMark: Int, errorCode: String) {
                        con.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
                    }
                }
            )
            result.timeStamp = timeStamp
            con.invokeOnCancellation {
                NBIoTLockApi.removeCallback(timeStamp)
            }
        }
    }

    /**
     * Get the authorization code of any lock
     * @param hostId    Host ID
     * @param deviceId  Device ID
     */
    suspend fun getNBLockUserCodeInfo(
        hostId: String,
        deviceId: String
    ): MqttResult<NBLockUserList.Recv> {
        return suspendCancellableCoroutine { con ->
            val result = MqttResult<NBLockUserList.Recv>()
            // Unlike the edit and delete calls, the reply object is kept here, so a success yields
            // an NBLockUserList.Recv payload.
            val timeStamp = NBIoTLockApi.getNBLockUserCodeInfo(
                hostId,
                deviceId,
                object : IBaseCallback<NBLockUserList.Recv> {
                    override fun onSuccess(t: NBLockUserList.Recv, callBackMark: Int, errorCode: String) {
                        con.resume(result.recv(t).callbackMark(callBackMark).errorCode(errorCode))
                    }

                    override fun onFailure(callBackMark: Int, errorCode: String) {
                        con.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
                    }

                }
            )
            result.timeStamp = timeStamp
            con.invokeOnCancellation {
                NBIoTLockApi.removeCallback(timeStamp)
            }
        }
    }

    /**
     * The host changes ownership
     * @param hostId         Host ID
     * @param deviceId       Device ID
     * @param changeAction   Operation action
     * @param fromUserId     Acquirer ID
     * @param toUserId       Grantee ID
     */
    suspend fun transferNBLock(
        hostId: String,
        deviceId: String,
        changeAction: String,
        fromUserId: String,
        toUserId: String
    ): MqttResult<Unit> {
        return suspendCancellableCoroutine { con ->
            val result = MqttResult<Unit>()
            // All five strings, changeAction included, are forwarded in this order with no checks,
            // and the String reply is dropped as in the other Unit-returning calls.
            val timeStamp = NBIoTLockApi.transferNBLock(
                hostId,
                deviceId,
                changeAction,
                fromUserId,
                toUserId,
                object : IBaseCallback<String> {
                    override fun onSuccess(t: String, callBackMark: Int, errorCode: String) {
                        con.resume(result.recv(Unit).callbackMark(callBackMark).errorCode(errorCode))
                    }

                    override fun onFailure(callBackMark: Int, errorCode: String) {
                        con.resume(result.recv(null).callbackMark(callBackMark).errorCode(errorCode))
                    }
                }
            )
            result.timeStamp = timeStamp
            con.invokeOnCancellation {
                // As in every function here, cancellation passes this request's timestamp to
                // removeCallback, and neither callback resumes the caller afterwards through this
                // wrapper.
                NBIoTLockApi.removeCallback(timeStamp)
            }
        }
    }

}
