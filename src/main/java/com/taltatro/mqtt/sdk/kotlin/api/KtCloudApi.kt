/*
 * Turns each callback-based CloudApi request into a suspend function that returns an MqttResult.
 * Each method creates an empty MqttResult and starts the CloudApi request with an anonymous
 * MqttTimeStampCallback. It stores the request id that CloudApi returns in result.timeStamp. On
 * success it copies the reply bean's code, msg and the bean itself into the result and resumes the
 * caller; methods that return MqttResult<Unit> resume without filling those fields. On error it
 * records the MqttError and throws an MqttException into the caller, and cancellation passes the
 * stored id to CloudApi.removeCallback; the object keeps no state between calls.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.api.CloudApi
import com.taltatro.mqtt.sdk.bean.cloud.CloudBackup
import com.taltatro.mqtt.sdk.bean.cloud.CloudHostList
import com.taltatro.mqtt.sdk.bean.cloud.CloudLogin
import com.taltatro.mqtt.sdk.bean.cloud.CloudRegister
import com.taltatro.mqtt.sdk.bean.device.WifiDeviceAdd
import com.taltatro.mqtt.sdk.bean.device.WifiDeviceAdmin
import com.taltatro.mqtt.sdk.bean.device.WifiDeviceList
import com.taltatro.mqtt.sdk.bean.device.WifiDeviceRecord
import com.taltatro.mqtt.sdk.bean.device.WifiDeviceStatus
import com.taltatro.mqtt.sdk.bean.device.WifiDeviceUserList
import com.taltatro.mqtt.sdk.bean.msg.Msg
import com.taltatro.mqtt.sdk.bean.msg.MsgDevicePushSettingPublish
import com.taltatro.mqtt.sdk.bean.msg.MsgList
import com.taltatro.mqtt.sdk.bean.msg.MsgPushSettingList
import com.taltatro.mqtt.sdk.bean.msg.MsgUnDealCount
import com.taltatro.mqtt.sdk.bean.user.UserBindUnbind
import com.taltatro.mqtt.sdk.bean.user.UserGetIdByPhoneNumber
import com.taltatro.mqtt.sdk.bean.user.UserInfo
import com.taltatro.mqtt.sdk.bean.user.UserVerificationCode
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * @Description 云端上報协程扩展API
 */
object KtCloudApi {

    /**
     * 注册单元
     *
     * @param password 密码
     * @return 服务器返回的结果
     */
    suspend fun register(password: String): MqttResult<CloudRegister.Recv>{
        // Suspends the caller until one of the two callbacks resumes it. Because the coroutine is
        // cancellable, cancelling the caller's job ends the wait without any reply from CloudApi.
        return suspendCancellableCoroutine { continuation ->
            val result = MqttResult<CloudRegister.Recv>()
            // The value CloudApi returns identifies this request. It is stored in result so the
            // cancellation handler can pass the same id to CloudApi.removeCallback.
            result.timeStamp = CloudApi.register(password, object :MqttTimeStampCallback<CloudRegister.Recv>{
                // Runs when CloudApi delivers the reply. The timeStamp argument is not compared
                // with result.timeStamp here, so pairing a reply with its request is left to
                // CloudApi.
                override fun onSuccess(timeStamp: Int, bean: CloudRegister.Recv) {
                    // Once the coroutine is cancelled, nobody is waiting any more. The callback
                    // then returns without touching result or the continuation.
                    if (continuation.isCancelled) return
                    // Code and msg are copied as the server sent them. The result is returned even
                    // when code reports a server-side failure, so callers must inspect code
                    // themselves.
                    result.code = bean.code
                    result.msg = bean.msg
                    // data holds the whole bean, so code and msg are reachable both on result and
                    // on result.data.
                    result.data = bean
                    // The filled result becomes the return value of register in the suspended
                    // caller. The continuation can be resumed only once, and this callback or
                    // onError performs that single resume.
                    continuation.resume(result)
                }

                // Failures reach this callback as an MqttError instead of a reply bean.
                override fun onError(timeStamp: Int, error: MqttError) {
                    if (continuation.isCancelled) return
                    result.error = error
                    // The caller receives the error as a thrown MqttException that wraps the same
                    // MqttError, not as a returned result. Callers wrap the call in try/catch
                    // rather than reading result.error.
                    continuation.resumeWithException(MqttException(error))
                }
            })
            // The handler is registered after CloudApi.register has returned, so it reads the id
            // already stored in result.timeStamp. If the coroutine was cancelled before this
            // point, the handler runs at once.
            continuation.invokeOnCancellation { CloudApi.removeCallback(result.timeStamp) }
        }
    }

    /**
     * 登陆单元
     *
     * @param password 密码
     * @return 服务器返回的结果
     */
    suspend fun login(password: String): MqttResult<CloudLogin.Recv> {
        // Same flow as register, but the reply type is CloudLogin.Recv.
        return suspendCancellableCoroutine { continuation ->
            val result = MqttResult<CloudLogin.Recv>()
            // The password is forwarded to CloudApi.login unchanged. No local check is made, so an
            // empty string reaches CloudApi as given.
            result.timeStamp = CloudApi.login(password, object : MqttTimeStampCallback<CloudLogin.Recv> {
                override fun onSuccess(timeStamp: Int, bean: CloudLogin.Recv) {
                    // After cancellation the login reply is dropped here, and the caller never
                    // sees it.
                    if (continuation.isCancelled) return
                    result.code = bean.code
                    result.msg = bean.msg
                    result.data = bean
                    // Resumes with code, msg and the CloudLogin.Recv bean. A rejected login still
                    // arrives through this path if the server answers with a reply bean rather
                    // than an error.
                    continuation.resume(result)
                }

                override fun onError(timeStamp: Int, error: MqttError) {
                    if (continuation.isCancelled) return
                    result.error = error
                    // A failed login surfaces to the caller as a thrown MqttException.
                    continuation.resumeWithException(MqttException(error))
                }
            })
            // Releases the pending login callback in CloudApi when the caller stops waiting.
            continuation.invokeOnCancellation { CloudApi.removeCallback(result.timeStamp) }
        }
    }

    /**
     * 获取APP用户信息单元
     *
     * @return 服务器返回的结果
     */
    suspend fun getPhoneInfo(): MqttResult<UserInfo.Recv> {
        // Takes no arguments. The request is identified only by the id that CloudApi.getPhoneInfo
        // returns.
        return suspendCancellableCoroutine { continuation ->
            val result = MqttResult<UserInfo.Recv>()
            result.timeStamp = CloudApi.getPhoneInfo(object : MqttTimeStampCallback<UserInfo.Recv> {
                override fun onSuccess(timeStamp: Int, bean: UserInfo.Recv) {
                    // Drops a late reply after cancellation so the continuation is not touched
                    // again.
                    if (continuation.isCancelled) return
                    result.code = bean.code
                    result.msg = bean.msg
                    result.data = bean
                    // Returns the UserInfo.Recv bean in data together with its code and msg.
                    continuation.resume(result)
                }

                override fun onError(timeStamp: Int, error: MqttError) {
                    if (continuation.isCancelled) return
                    result.error = error
                    // Throws MqttException wrapping the MqttError from CloudApi.
                    continuation.resumeWithException(MqttException(error))
                }
            })
            // Cancelling the coroutine, for example when its scope ends, forwards the request id
            // to CloudApi.removeCallback so the pending callback is released.
            continuation.invokeOnCancellation { CloudApi.removeCallback(result.timeStamp) }
        }
    }

    /**
     * 获取验证码单元
     *
     * @param phoneNumber 手机号
     * @return 服务器返回的结果
     */
    suspend fun getCheckCode(phoneNumber: String): MqttResult<UserVerificationCode.Recv> {
        // Wraps CloudApi.getCheckCode, passing phoneNumber through without formatting or
        // validation.
        return suspendCancellableCoroutine { continuation ->
            val result = MqttResult<UserVerificationCode.Recv>()
            result.timeStamp = CloudApi.getCheckCode(phoneNumber, object : MqttTimeStampCallback<UserVerificationCode.Recv> {
                override fun onSuccess(timeStamp: Int, bean: UserVerificationCode.Recv) {
                    // After cancellation the reply is ignored and result stays empty.
                    if (continuation.isCancelled) return
                    result.code = bean.code
                    result.msg = bean.msg
                    result.data = bean
                    // Resumes with the UserVerificationCode.Recv bean. Whether a code was actually
                    // issued must be read from result.code.
                    continuation.resume(result)
                }

                override fun onError(timeStamp: Int, error: MqttError) {
                    if (continuation.isCancelled) return
                    result.error = error
                    // A send failure is thrown to the caller rather than returned.
                    continuation.resumeWithException(MqttException(error))
                }
            })
            // Cancellation releases the callback by the same id returned from
            // CloudApi.getCheckCode.
            continuation.invokeOnCancellation { CloudApi.removeCallback(result.timeStamp) }
        }
    }

    /**
     * APP用户绑定手机号单元
     *
     * @param phoneNumber 手机号
     * @return 服务器返回的结果
     */
    suspend fun bindPhone(phoneNumber: String): MqttResult<UserBindUnbind.Recv> {
        // Wraps CloudApi.bindPhone. The reply type UserBindUnbind.Recv is the same one used by
        // unbindPhone below.
        return suspendCancellableCoroutine { continuation ->
            val result = MqttResult<UserBindUnbind.Recv>()
            result.timeStamp = CloudApi.bindPhone(phoneNumber, object : MqttTimeStampCallback<UserBindUnbind.Recv> {
                override fun onSuccess(timeStamp: Int, bean: UserBindUnbind.Recv) {
                    // Ignores the reply once the caller has been cancelled.
                    if (continuation.isCancelled) return
                    result.code = bean.code
                    result.msg = bean.msg
                    result.data = bean
                    // Returns the bind reply; its code tells whether the binding took effect.
                    continuation.resume(result)
                }

                override fun onError(timeStamp: Int, error: MqttError) {
                    if (continuation.isCancelled) return
                    result.error = error
                    // The caller sees an MqttException, not a result with error set.
                    continuation.resumeWithException(MqttException(error))
                }
            })
            // Removes the pending bind callback from CloudApi on cancellation.
            continuation.invokeOnCancellation { CloudApi.removeCallback(result.timeStamp) }
        }
    }

    /**
     * APP用户解绑手机号单元
     *
     * @return 服务器返回的结果
     */
    suspend fun unbindPhone(): MqttResult<UserBindUnbind.Recv> {
        // Wraps CloudApi.unbindPhone. It takes no phone number, so the request carries only what
        // CloudApi itself supplies.
        return suspendCancellableCoroutine { continuation ->
            val result = MqttResult<UserBindUnbind.Recv>()
            result.timeStamp = CloudApi.unbindPhone(object : MqttTimeStampCallback<UserBindUnbind.Recv> {
                override fun onSuccess(timeStamp: Int, bean: UserBindUnbind.Recv) {
                    // A reply arriving after cancellation is discarded.
                    if (continuation.isCancelled) return
                    result.code = bean.code
                    result.msg = bean.msg
                    result.data = bean
                    // Resumes with the UserBindUnbind.Recv bean, the same type bindPhone returns.
                    continuation.resume(result)
                }

                override fun onError(timeStamp: Int, error: MqttError) {
                    if (continuation.isCancelled) return
                    result.error = error
                    // Failure is thrown as MqttException wrapping the MqttError.
                    continuation.resumeWithException(MqttException(error))
                }
            })
            // Cancelling releases the unbind callback by its request id.
            continuation.invokeOnCancellation { CloudApi.removeCallback(result.timeStamp) }
        }
    }

    /**
     * 通过手机号获取用户的ID单元
     *
     * @param phoneNumber 手机号
     * @return 服务器返回的结果
     */
    suspend fun getUserId(phoneNumber: String): MqttResult<UserGetIdByPhoneNumber.Recv> {
        // Looks up a user id by phoneNumber through CloudApi.getUserId. phoneNumber is passed as
        // given.
        return suspendCancellableCoroutine { continuation ->
            val result = MqttResult<UserGetIdByPhoneNumber.Recv>()
            result.timeStamp = CloudApi.getUserId(phoneNumber, object : MqttTimeStampCallback<UserGetIdByPhoneNumber.Recv> {
                override fun onSuccess(timeStamp: Int, bean: UserGetIdByPhoneNumber.Recv) {
                    // Skips filling result when the lookup arrives after cancellation.
                    if (continuation.isCancelled) return
                    result.code = bean.code
                    result.msg = bean.msg
                    result.data = bean
                    // The looked-up id is inside data as UserGetIdByPhoneNumber.Recv. An unknown
                    // number is reported through code rather than by throwing, unless CloudApi
                    // raises an error.
                    continuation.resume(result)
                }

                override fun onError(timeStamp: Int, error: MqttError) {
                    if (continuation.isCancelled) return
                    result.error = error
                    // Transport-level failure of the lookup is thrown to the caller.
                    continuation.resumeWithException(MqttException(error))
                }
            })
            // Releases the lookup callback when the coroutine is cancelled.
            continuation.invokeOnCancellation { CloudApi.removeCallback(result.timeStamp) }
        }
    }

    /**
     * 获取主机列表单元
     *
     * @return 服务器返回的结果
     */
    suspend fun getHostList(): MqttResult<CloudHostList.Recv> {
        // Wraps CloudApi.getHostList, which takes no arguments. The hostId values that most other
        // methods here require can be read from its reply.
        return suspendCancellableCoroutine { continuation ->
            val result = MqttResult<CloudHostList.Recv>()
            result.timeStamp = CloudApi.getHostList(object : MqttTimeStampCallback<CloudHostList.Recv> {
                override fun onSuccess(timeStamp: Int, bean: CloudHostList.Recv) {
                    // Late host-list replies are dropped after cancellation.
                    if (continuation.isCancelled) return
                    result.code = bean.code
                    result.msg = bean.msg
                    result.data = bean
                    // Resumes with the CloudHostList.Recv bean in data.
                    continuation.resume(result)
                }

                override fun onError(timeStamp: Int, error: MqttError) {
                    if (continuation.isCancelled) return
                    result.error = error
                    // Thrown as MqttException when CloudApi reports an error.
                    continuation.resumeWithException(MqttException(error))
                }
            })
            // Cancellation hands result.timeStamp to CloudApi.removeCallback.
            continuation.invokeOnCancellation { CloudApi.removeCallback(result.timeStamp) }
        }
    }

    /**
     * 获取通知开关状态单元
     *
     * @param hostId id
     * @return 服务器返回的结果
     */
    suspend fun getNotificationStatus(hostId: String): MqttResult<MsgPushSettingList.Recv> {
        // Reads the push-setting switches for one hostId. The result type is
        // MsgPushSettingList.Recv, while editNotificationStatus writes a
        // MsgDevicePushSettingPublish.Config.
        return suspendCancellableCoroutine { continuation ->
            val result = MqttResult<MsgPushSettingList.Recv>()
            result.timeStamp = CloudApi.getNotificationStatus(hostId, object : MqttTimeStampCallback<MsgPushSettingList.Recv> {
                override fun onSuccess(timeStamp: Int, bean: MsgPushSettingList.Recv) {
                    // Ignored after cancellation.
                    if (continuation.isCancelled) return
                    result.code = bean.code
                    result.msg = bean.msg
                    result.data = bean
                    // Resumes with the push-setting list in data.
                    continuation.resume(result)
                }

                override fun onError(timeStamp: Int, error: MqttError) {
                    if (continuation.isCancelled) return
                    result.error = error
                    // The caller gets an MqttException on failure.
                    continuation.resumeWithException(MqttException(error))
                }
            })
            // Removes the pending callback on cancellation.
            continuation.invokeOnCancellation { CloudApi.removeCallback(result.timeStamp) }
        }
    }

    /**
     * 修改开关状态单元
     *
     * @param hostId id
     * @param config 开关状态
     * @return 服务器返回的结果
     */
    suspend fun editNotificationStatus(hostId: String, config: MsgDevicePushSettingPublish.Config): MqttResult<Unit> {
        // Writes the switch config for hostId. CloudApi answers with a String, which this wrapper
        // turns into MqttResult<Unit>.
        return suspendCancellableCoroutine { continuation ->
            val result = MqttResult<Unit>()
            // The callback is typed as String, although the suspend function returns
            // MqttResult<Unit>.
            result.timeStamp = CloudApi.editNotificationStatus(hostId, config, object : MqttTimeStampCallback<String> {
                // The String reply is discarded. The returned result keeps whatever code, msg and
                // data MqttResult starts with, because none are set on this path.
                override fun onSuccess(timeStamp: Int, bean: String) {
                    if (continuation.isCancelled) return
                    // Any success reply, whatever its content, resumes the caller. Only onError
                    // signals that the edit failed.
                    continuation.resume(result)
                }

                override fun onError(timeStamp: Int, error: MqttError) {
                    if (continuation.isCancelled) return
                    result.error = error
                    // Failure of the edit is thrown as MqttException.
                    continuation.resumeWithException(MqttException(error))
                }
            })
            // Cancellation releases the edit callback by its id.
            continuation.invokeOnCancellation { CloudApi.removeCallback(result.timeStamp) }
        }
    }

    /**
     * 获取消息记录单元
     *
     * @param hostId id
     * @param reqType 类型
     * @param page 分页
     * @return 服务器返回的结果
     */
    suspend fun getRecordList(hostId: String, reqType: String, page: Int): MqttResult<MsgList.Recv> {
        // Fetches one page of message records for hostId, filtered by reqType.
        return suspendCancellableCoroutine { continuation ->
            val result = MqttResult<MsgList.Recv>()
            // page is forwarded unchanged. No range check is made here, so for example 0 or a
            // negative value reaches CloudApi as given.
            result.timeStamp = CloudApi.getRecordList(hostId, reqType, page, object : MqttTimeStampCallback<MsgList.Recv> {
                override fun onSuccess(timeStamp: Int, bean: MsgList.Recv) {
                    // A page that arrives after cancellation is dropped.
                    if (continuation.isCancelled) return
                    result.code = bean.code
                    result.msg = bean.msg
                    result.data = bean
                    // Resumes with the MsgList.Recv page. Paging continuation is up to the caller,
                    // who calls again with the next page number.
                    continuation.resume(result)
                }

                override fun onError(timeStamp: Int, error: MqttError) {
                    if (continuation.isCancelled) return
                    result.error = error
                    // Throws on failure. No partial page is returned.
                    continuation.resumeWithException(MqttException(error))
                }
            })
            // Releases the page request's callback on cancellation.
            continuation.invokeOnCancellation { CloudApi.removeCallback(result.timeStamp) }
        }
    }

    /**
     * 获取未读消息的数量单元
     *
     * @param hostId id
     * @return 服务器返回的结果
     */
    suspend fun getRecordUnreadCount(hostId: String): MqttResult<MsgUnDealCount.Recv> {
        // Fetches the unread count for hostId as MsgUnDealCount.Recv.
        return suspendCancellableCoroutine { continuation ->
            val result = MqttResult<MsgUnDealCount.Recv>()
            result.timeStamp = CloudApi.getRecordUnreadCount(hostId, object : MqttTimeStampCallback<MsgUnDealCount.Recv> {
                override fun onSuccess(timeStamp: Int, bean: MsgUnDealCount.Recv) {
                    // Ignored after cancellation.
                    if (continuation.isCancelled) return
                    result.code = bean.code
                    result.msg = bean.msg
                    result.data = bean
                    // The count itself is inside data. The wrapper does not extract or default it.
                    continuation.resume(result)
                }

                override fun onError(timeStamp: Int, error: MqttError) {
                    if (continuation.isCancelled) return
                    result.error = error
                    // The caller receives MqttException rather than a zero count on failure.
                    continuation.resumeWithException(MqttException(error))
                }
            })
            // Cancellation removes the pending count callback.
            continuation.invokeOnCancellation { CloudApi.removeCallback(result.timeStamp) }
        }
    }

    /**
     * 修改消息至已读状态单元
     *
     * @param hostId id
     * @param msgList 消息集合
     * @return 服务器返回的结果
     */
    suspend fun editRecordRead(hostId: String, msgList: List<Msg>): MqttResult<Unit> {
        // Marks the given messages as read. msgList is passed to CloudApi as is, so an empty list
        // is forwarded unchanged.
        return suspendCancellableCoroutine { continuation ->
            val result = MqttResult<Unit>()
            result.timeStamp = CloudApi.editRecordRead(hostId, msgList, object : MqttTimeStampCallback<String> {
                override fun onSuccess(timeStamp: Int, bean: String) {
                    // The String reply is ignored. Success only means CloudApi did not report an
                    // error.
                    if (continuation.isCancelled) return
                    // Resumes with a result whose code, msg and data are not set here.
                    continuation.resume(result)
                }

                override fun onError(timeStamp: Int, error: MqttError) {
                    if (continuation.isCancelled) return
                    result.error = error
                    // Failure is thrown as MqttException.
                    continuation.resumeWithException(MqttException(error))
                }
            })
            // Cancellation releases the callback for this mark-read request.
            continuation.invokeOnCancellation { CloudApi.removeCallback(result.timeStamp) }
        }
    }

    /**
     * 将全部消息设置为已读单元
     *
     * @param hostId id
     * @return 服务器返回的结果
     */
    suspend fun editRecordReadAll(hostId: String): MqttResult<Unit> {
        // Marks every message of hostId as read without listing them. Compare editRecordRead,
        // which takes an explicit list.
        return suspendCancellableCoroutine { continuation ->
            val result = MqttResult<Unit>()
            result.timeStamp = CloudApi.editRecordReadAll(hostId, object : MqttTimeStampCallback<String> {
                override fun onSuccess(timeStamp: Int, bean: String) {
                    // Dropped after cancellation.
                    if (continuation.isCancelled) return
                    // Returns an MqttResult<Unit>. The server's String reply is not kept.
                    continuation.resume(result)
                }

                override fun onError(timeStamp: Int, error: MqttError) {
                    if (continuation.isCancelled) return
                    result.error = error
                    // Errors are thrown to the caller.
                    continuation.resumeWithException(MqttException(error))
                }
            })
            // Cancellation forwards result.timeStamp to CloudApi.removeCallback.
            continuation.invokeOnCancellation { CloudApi.removeCallback(result.timeStamp) }
        }
    }

    /**
     * 云端添加wifi设备单元
     *
     * @return 服务器返回的结果
     */
    suspend fun addWifiDevice(hostId: String, deviceId: String, deviceName: String, deviceType: String): MqttResult<WifiDeviceAdd.Recv> {
        // Adds a Wi-Fi device under hostId. The four strings are passed to CloudApi.addWifiDevice
        // in the same order they are received.
        return suspendCancellableCoroutine { continuation ->
            val result = MqttResult<WifiDeviceAdd.Recv>()
            result.timeStamp = CloudApi.addWifiDevice(hostId, deviceId, deviceName, deviceType, object : MqttTimeStampCallback<WifiDeviceAdd.Recv> {
                override fun onSuccess(timeStamp: Int, bean: WifiDeviceAdd.Recv) {
                    // A late add reply is dropped after cancellation, even though the server may
                    // already have added the device.
                    if (continuation.isCancelled) return
                    result.code = bean.code
                    result.msg = bean.msg
                    result.data = bean
                    // Resumes with the WifiDeviceAdd.Recv bean. Whether the add succeeded must be
                    // read from code.
                    continuation.resume(result)
                }

                override fun onError(timeStamp: Int, error: MqttError) {
                    if (continuation.isCancelled) return
                    result.error = error
                    // Failure is thrown as MqttException.
                    continuation.resumeWithException(MqttException(error))
                }
            })
            // Removing the callback on cancellation only stops the reply from being handled here.
            continuation.invokeOnCancellation { CloudApi.removeCallback(result.timeStamp) }
        }
    }

    /**
     * 获取云端设备列表单元
     *
     * @return 服务器返回的结果
     */
    suspend fun getWifiDevice(hostId: String): MqttResult<WifiDeviceList.Recv> {
        // Lists the cloud Wi-Fi devices for hostId.
        return suspendCancellableCoroutine { continuation ->
            val result = MqttResult<WifiDeviceList.Recv>()
            result.timeStamp = CloudApi.getWifiDevice(hostId, object : MqttTimeStampCallback<WifiDeviceList.Recv> {
                override fun onSuccess(timeStamp: Int, bean: WifiDeviceList.Recv) {
                    // Ignored after cancellation.
                    if (continuation.isCancelled) return
                    result.code = bean.code
                    result.msg = bean.msg
                    result.data = bean
                    // Resumes with the WifiDeviceList.Recv bean in data.
                    continuation.resume(result)
                }

                override fun onError(timeStamp: Int, error: MqttError) {
                    if (continuation.isCancelled) return
                    result.error = error
                    // Thrown as MqttException on failure.
                    continuation.resumeWithException(MqttException(error))
                }
            })
            // Cancellation releases the list callback.
            continuation.invokeOnCancellation { CloudApi.removeCallback(result.timeStamp) }
        }
    }

    /**
     * 修改wifi设备名称单元
     *
     * @return 服务器返回的结果
     */
    suspend fun editWifiDeviceName(hostId: String, deviceId: String, name: String): MqttResult<Unit> {
        // Renames deviceId under hostId. The String reply is reduced to MqttResult<Unit>.
        return suspendCancellableCoroutine { continuation ->
            val result = MqttResult<Unit>()
            result.timeStamp = CloudApi.editWifiDeviceName(hostId, deviceId, name, object : MqttTimeStampCallback<String> {
                override fun onSuccess(timeStamp: Int, bean: String) {
                    // A rename confirmation that arrives after cancellation is ignored.
                    if (continuation.isCancelled) return
                    // Resumes with an otherwise unfilled result. The new name is not read back.
                    continuation.resume(result)
                }

                override fun onError(timeStamp: Int, error: MqttError) {
                    if (continuation.isCancelled) return
                    result.error = error
                    // Failure of the rename is thrown.
                    continuation.resumeWithException(MqttException(error))
                }
            })
            // Cancellation releases the rename callback.
            continuation.invokeOnCancellation { CloudApi.removeCallback(result.timeStamp) }
        }
    }

    /**
     * 删除wifi设备单元
     *
     * @return 服务器返回的结果
     */
    suspend fun deleteWifiDevice(hostId: String, deviceId: String): MqttResult<Unit> {
        // Deletes deviceId under hostId. Success is signalled only by the absence of an error.
        return suspendCancellableCoroutine { continuation ->
            val result = MqttResult<Unit>()
            result.timeStamp = CloudApi.deleteWifiDevice(hostId, deviceId, object : MqttTimeStampCallback<String> {
                override fun onSuccess(timeStamp: Int, bean: String) {
                    // Dropped after cancellation.
                    if (continuation.isCancelled) return
                    // Resumes with a result whose fields are not set here.
                    continuation.resume(result)
                }

                override fun onError(timeStamp: Int, error: MqttError) {
                    if (continuation.isCancelled) return
                    result.error = error
                    // A failed delete is thrown as MqttException.
                    continuation.resumeWithException(MqttException(error))
                }
            })
            // Cancellation releases the delete callback.
            continuation.invokeOnCancellation { CloudApi.removeCallback(result.timeStamp) }
        }
    }

    /**
     * 处理wifi设备授权申请单元
     *
     * @return 服务器返回的结果
     */
    suspend fun dealWifiDeviceAuthorization(userId: String,hostId: String, deviceId: String, isRefuse: Boolean ): MqttResult<Unit> {
        // Accepts or refuses an authorization request, depending on isRefuse.
        return suspendCancellableCoroutine { continuation ->
            val result = MqttResult<Unit>()
            // Arguments are reordered. The function takes userId first, but CloudApi receives
            // hostId, deviceId, userId and isRefuse in that order, so change both together.
            result.timeStamp = CloudApi.dealWifiDeviceAuthorization(hostId, deviceId, userId, isRefuse, object : MqttTimeStampCallback<String> {
                override fun onSuccess(timeStamp: Int, bean: String) {
                    // Ignored after cancellation.
                    if (continuation.isCancelled) return
                    // Resumes with MqttResult<Unit>. The String reply is discarded.
                    continuation.resume(result)
                }

                override fun onError(timeStamp: Int, error: MqttError) {
                    if (continuation.isCancelled) return
                    result.error = error
                    // Failure is thrown as MqttException.
                    continuation.resumeWithException(MqttException(error))
                }
            })
            // Cancellation releases the authorization callback.
            continuation.invokeOnCancellation { CloudApi.removeCallback(result.timeStamp) }
        }
    }

    /**
     * 获取wifi设备管理员单元
     *
     * @return 服务器返回的结果
     */
    suspend fun getWifiDeviceManager(  hostId: String, deviceId: String): MqttResult<WifiDeviceAdmin.Recv> {
        // Fetches the administrator info for deviceId under hostId.
        return suspendCancellableCoroutine { continuation ->
            val result = MqttResult<WifiDeviceAdmin.Recv>()
            result.timeStamp = CloudApi.getWifiDeviceManager(hostId,deviceId, object : MqttTimeStampCallback<WifiDeviceAdmin.Recv> {
                override fun onSuccess(timeStamp: Int, bean: WifiDeviceAdmin.Recv) {
                    // Dropped after cancellation.
                    if (continuation.isCancelled) return
                    result.code = bean.code
                    result.msg = bean.msg
                    result.data = bean
                    // Resumes with the WifiDeviceAdmin.Recv bean in data.
                    continuation.resume(result)
                }

                override fun onError(timeStamp: Int, error: MqttError) {
                    if (continuation.isCancelled) return
                    result.error = error
                    // Failure is thrown to the caller.
                    continuation.resumeWithException(MqttException(error))
                }
            })
            // Cancellation removes the callback by its id.
            continuation.invokeOnCancellation { CloudApi.removeCallback(result.timeStamp) }
        }
    }

    /**
     * 获取wifi设备普通用户列表单元
     *
     * @return 服务器返回的结果
     */
    suspend fun getWifiDeviceUserList(hostId: String, deviceId: String): MqttResult<WifiDeviceUserList.Recv> {
        // Fetches the ordinary users of deviceId under hostId. Administrator info comes from
        // getWifiDeviceManager instead.
        return suspendCancellableCoroutine { continuation ->
            val result = MqttResult<WifiDeviceUserList.Recv>()
            result.timeStamp = CloudApi.getWifiDeviceUserList(hostId,deviceId, object : MqttTimeStampCallback<WifiDeviceUserList.Recv> {
                override fun onSuccess(timeStamp: Int, bean: WifiDeviceUserList.Recv) {
                    // Ignored after cancellation.
                    if (continuation.isCancelled) return
                    result.code = bean.code
                    result.msg = bean.msg
                    result.data = bean
                    // Resumes with the WifiDeviceUserList.Recv bean.
                    continuation.resume(result)
                }

                override fun onError(timeStamp: Int, error: MqttError) {
                    if (continuation.isCancelled) return
                    result.error = error
                    // Thrown as MqttException on failure.
                    continuation.resumeWithException(MqttException(error))
                }
            })
            // Cancellation releases the user-list callback.
            continuation.invokeOnCancellation { CloudApi.removeCallback(result.timeStamp) }
        }
    }

    /**
     * 获取wifi设备的授权、注销记录单元
     *
     * @return 服务器返回的结果
     */
    suspend fun getWifiDeviceRecord(  hostId: String, deviceId: String,pageIndex:Int):MqttResult<WifiDeviceRecord.Recv> {
        // Fetches one page of authorization and removal records. pageIndex is passed through with
        // no range check.
        return suspendCancellableCoroutine { continuation ->
            val result = MqttResult<WifiDeviceRecord.Recv>()
            result.timeStamp = CloudApi.getWifiDeviceRecord(hostId,deviceId,pageIndex, object : MqttTimeStampCallback<WifiDeviceRecord.Recv> {
                override fun onSuccess(timeStamp: Int, bean: WifiDeviceRecord.Recv) {
                    // A late page is dropped after cancellation.
                    if (continuation.isCancelled) return
                    result.code = bean.code
                    result.msg = bean.msg
                    result.data = bean
                    // Resumes with the WifiDeviceRecord.Recv page in data.
                    continuation.resume(result)
                }

                override fun onError(timeStamp: Int, error: MqttError) {
                    if (continuation.isCancelled) return
                    result.error = error
                    // Errors are thrown, and no partial page is returned.
                    continuation.resumeWithException(MqttException(error))
                }
            })
            // Cancellation releases the record-page callback.
            continuation.invokeOnCancellation { CloudApi.removeCallback(result.timeStamp) }
        }
    }

    /**
     * 获取wifi设备的在线状态单元
     *
     * @return 服务器返回的结果
     */
    suspend fun getWifiDeviceStatus(hostId: String, deviceId: String):MqttResult<WifiDeviceStatus.Recv> {
        // Queries the online status of deviceId under hostId.
        return suspendCancellableCoroutine { continuation ->
            val result = MqttResult<WifiDeviceStatus.Recv>()
            result.timeStamp = CloudApi.getWifiDeviceStatus(hostId,deviceId, object : MqttTimeStampCallback<WifiDeviceStatus.Recv> {
                override fun onSuccess(timeStamp: Int, bean: WifiDeviceStatus.Recv) {
                    // Ignored after cancellation.
                    if (continuation.isCancelled) return
                    result.code = bean.code
                    result.msg = bean.msg
                    result.data = bean
                    // Resumes with the WifiDeviceStatus.Recv bean. The online state is read from
                    // data.
                    continuation.resume(result)
                }

                override fun onError(timeStamp: Int, error: MqttError) {
                    if (continuation.isCancelled) return
                    result.error = error
                    // A failed query is thrown as MqttException rather than being reported as
                    // offline.
                    continuation.resumeWithException(MqttException(error))
                }
            })
            // Cancellation releases the status callback.
            continuation.invokeOnCancellation { CloudApi.removeCallback(result.timeStamp) }
        }
    }

    /**
     * 上传备份数据单元
     *
     * @return 服务器返回的结果
     */
    suspend fun uploadBackupData(backupType: String, backupFileName: String, backupContent: String):MqttResult<CloudBackup.UploadRecv> {
        // Uploads backupContent under backupFileName for backupType. All three strings go to
        // CloudApi unchanged, and no size check is made here.
        return suspendCancellableCoroutine { continuation ->
            val result = MqttResult<CloudBackup.UploadRecv>()
            result.timeStamp = CloudApi.uploadBackupData(backupType,backupFileName,backupContent, object : MqttTimeStampCallback<CloudBackup.UploadRecv> {
                override fun onSuccess(timeStamp: Int, bean: CloudBackup.UploadRecv) {
                    // After cancellation the upload reply is ignored, whether or not the server
                    // stored the data.
                    if (continuation.isCancelled) return
                    result.code = bean.code
                    result.msg = bean.msg
                    result.data = bean
                    // Resumes with CloudBackup.UploadRecv. Upload, list and download use separate
                    // reply types inside CloudBackup.
                    continuation.resume(result)
                }

                override fun onError(timeStamp: Int, error: MqttError) {
                    if (continuation.isCancelled) return
                    result.error = error
                    // Upload failure is thrown as MqttException.
                    continuation.resumeWithException(MqttException(error))
                }
            })
            // Removing the callback does not stop data CloudApi may already have sent.
            continuation.invokeOnCancellation { CloudApi.removeCallback(result.timeStamp) }
        }
    }

    /**
     * 获取备份数据列表单元
     *
     * @return 服务器返回的结果
     */
    suspend fun getBackupDataList(backupType: String):MqttResult<CloudBackup.CheckRecv> {
        // Lists backups of one backupType. Ids for getBackupDataDetail and deleteBackupData can be
        // read from its CloudBackup.CheckRecv reply.
        return suspendCancellableCoroutine { continuation ->
            val result = MqttResult<CloudBackup.CheckRecv>()
            result.timeStamp = CloudApi.getBackupDataList(backupType, object : MqttTimeStampCallback<CloudBackup.CheckRecv> {
                override fun onSuccess(timeStamp: Int, bean: CloudBackup.CheckRecv) {
                    // Ignored after cancellation.
                    if (continuation.isCancelled) return
                    result.code = bean.code
                    result.msg = bean.msg
                    result.data = bean
                    // Resumes with the backup list in data.
                    continuation.resume(result)
                }

                override fun onError(timeStamp: Int, error: MqttError) {
                    if (continuation.isCancelled) return
                    result.error = error
                    // Failure is thrown to the caller.
                    continuation.resumeWithException(MqttException(error))
                }
            })
            // Cancellation releases the list callback.
            continuation.invokeOnCancellation { CloudApi.removeCallback(result.timeStamp) }
        }
    }

    /**
     * 删除备份数据单元
     *
     * @return 服务器返回的结果
     */
    suspend fun deleteBackupData(backupId: String):MqttResult<Unit> {
        // Deletes one backup by backupId. The String reply is reduced to MqttResult<Unit>.
        return suspendCancellableCoroutine { continuation ->
            val result = MqttResult<Unit>()
            result.timeStamp = CloudApi.deleteBackupData( backupId, object : MqttTimeStampCallback<String> {
                override fun onSuccess(timeStamp: Int, bean: String) {
                    // Dropped after cancellation.
                    if (continuation.isCancelled) return
                    // Resumes with a result whose code, msg and data are not set here.
                    continuation.resume(result)
                }

                override fun onError(timeStamp: Int, error: MqttError) {
                    if (continuation.isCancelled) return
                    result.error = error
                    // A failed delete is thrown as MqttException.
                    continuation.resumeWithException(MqttException(error))
                }
            })
            // Cancellation releases the delete callback.
            continuation.invokeOnCancellation { CloudApi.removeCallback(result.timeStamp) }
        }
    }

    /**
     * 获取备份数据详情单元
     *
     * @return 服务器返回的结果
     */
    suspend fun getBackupDataDetail(backupId: String):MqttResult<CloudBackup.DownloadRecv> {
        // Fetches the stored content of one backup by backupId as CloudBackup.DownloadRecv.
        return suspendCancellableCoroutine { continuation ->
            val result = MqttResult<CloudBackup.DownloadRecv>()
            result.timeStamp = CloudApi.getBackupDataDetail( backupId, object : MqttTimeStampCallback<CloudBackup.DownloadRecv> {
                override fun onSuccess(timeStamp: Int, bean: CloudBackup.DownloadRecv) {
                    // A download that finishes after cancellation is discarded.
                    if (continuation.isCancelled) return
                    result.code = bean.code
                    result.msg = bean.msg
                    result.data = bean
                    // Resumes with the downloaded backup in data.
                    continuation.resume(result)
                }

                override fun onError(timeStamp: Int, error: MqttError) {
                    if (continuation.isCancelled) return
                    result.error = error
                    // Download failure is thrown as MqttException.
                    continuation.resumeWithException(MqttException(error))
                }
            })
            // If the caller stops waiting for a large download, cancellation still forwards the
            // request id to CloudApi.removeCallback.
            continuation.invokeOnCancellation { CloudApi.removeCallback(result.timeStamp) }
        }
    }

}
