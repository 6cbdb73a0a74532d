/*
 * Wraps host-management requests as static calls. Each builds a request bean, usually with the
 * current user id, publishes it on the host's topic with an operation code, and registers the
 * caller's callback under the id that publish returns, then returns that id to the caller. A few
 * methods wrap the caller's callback first: login subscribes to the host session before reporting
 * success, and getUserList filters the reply. registerOtherUser and getUpgradeProgress hand
 * success to MqttReportDispatcher and let the registered wrapper only forward failures and clear
 * the dispatcher slot. The LAN search and both sendUserInfo variants send a message over UDP or
 * MQTT without registering any callback, and register and login record their publish ids on the
 * TaltatroMqtt singleton.
 */
package com.taltatro.mqtt.sdk.api;

import com.taltatro.mqtt.sdk.BaseApi;
import com.taltatro.mqtt.sdk.MqttReportDispatcher;
import com.taltatro.mqtt.sdk.TaltatroMqtt;
import com.taltatro.mqtt.sdk.bean.host.HasDeviceOtaUpdating;
import com.taltatro.mqtt.sdk.bean.host.HostAdminDealAuthorization;
import com.taltatro.mqtt.sdk.bean.host.HostAdminDeleteUserPublish;
import com.taltatro.mqtt.sdk.bean.host.HostAdminTransferPublish;
import com.taltatro.mqtt.sdk.bean.host.HostChangeNamePublish;
import com.taltatro.mqtt.sdk.bean.host.HostDetail;
import com.taltatro.mqtt.sdk.bean.host.HostLogin;
import com.taltatro.mqtt.sdk.bean.host.HostMqttUrl;
import com.taltatro.mqtt.sdk.bean.host.HostReadAttributeTimeoutGet;
import com.taltatro.mqtt.sdk.bean.host.HostReadAttributeTimeoutPublish;
import com.taltatro.mqtt.sdk.bean.host.HostRebootPublish;
import com.taltatro.mqtt.sdk.bean.host.HostRegister;
import com.taltatro.mqtt.sdk.bean.host.HostSecurity;
import com.taltatro.mqtt.sdk.bean.host.HostSecuritySettingPublish;
import com.taltatro.mqtt.sdk.bean.host.HostSlave;
import com.taltatro.mqtt.sdk.bean.host.HostSlaveAddPublish;
import com.taltatro.mqtt.sdk.bean.host.HostSlaveCancelPublish;
import com.taltatro.mqtt.sdk.bean.host.HostSlaveList;
import com.taltatro.mqtt.sdk.bean.host.HostSlaveRemovePublish;
import com.taltatro.mqtt.sdk.bean.host.HostSlaveSearch;
import com.taltatro.mqtt.sdk.bean.host.HostSlaveSync;
import com.taltatro.mqtt.sdk.bean.host.HostTime;
import com.taltatro.mqtt.sdk.bean.host.HostType;
import com.taltatro.mqtt.sdk.bean.host.HostTypeSettingPublish;
import com.taltatro.mqtt.sdk.bean.host.HostUpdateProgressPublish;
import com.taltatro.mqtt.sdk.bean.host.HostUpdateProgressRecv;
import com.taltatro.mqtt.sdk.bean.host.HostUserList;
import com.taltatro.mqtt.sdk.bean.host.HostVersion;
import com.taltatro.mqtt.sdk.bean.host.HostWebLoginPublish;
import com.taltatro.mqtt.sdk.bean.host.ObjectRecord;
import com.taltatro.mqtt.sdk.bean.udp.UDPFind;
import com.taltatro.mqtt.sdk.bean.user.UserHostConfig;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;
import com.taltatro.mqtt.sdk.callback.OnMqttActionListener;
import com.taltatro.mqtt.sdk.constant.ThirdPartyUserType;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 描述    ：主机相关接口
 */
public final class HostApi extends BaseApi {


    /**
     * 注册主机账号
     *
     * @param hostPassword 主机密码
     * @param callback     回调
     */
    public static long register(String hostId, String hostPassword, IBaseCallback<HostRegister.Recv> callback) {
        //校验用户ID格式
        boolean isMobile = Pattern.matches("^[a-zA-Z0-9]{6,32}", getUserId());
        // Pattern.matches must match the whole user id, so it has to be 6 to 32 ASCII letters or
        // digits; a five-character id, or one containing "_", fails. On failure nothing is
        // published, the callback gets mark 200 with error "-30004", and -1 is returned in place
        // of a publish id.
        if (!isMobile) {
            callback.onFailure(200, "-30004");
            return -1;
        }
        // The host id serves as the publish topic and is also written into the payload.
        String topic = hostId;
        long id = publish(topic, "1001", new Object[]{new HostRegister.Publish(hostId, getUserId(), hostPassword, "phone", "CN", getCompany())});
        // The publish id is stored on the TaltatroMqtt singleton as the last register timestamp, so
        // each call replaces the value stored by the previous one.
        TaltatroMqtt.getInstance().setLastTimeRegisterHostTimeStamp(id);
        // The callback is registered only after publish, keyed by the returned id with mark 200,
        // and HostRegister.Recv is given as the type the reply is read into.
        return addCallback(200, id, callback, getCallbackType(HostRegister.Recv.class));
    }

    /**
     * 用户注册        [需要特殊处理，上层业务保存数据，返回回调给上层 后，需要主动调用setApplyCallback(null, null)]
     *
     * @param hostId          主机ID
     * @param thirdPartyUserId 第三方用户ID
     * @param callback        回调
     */
    public static long registerOtherUser(String hostId, String thirdPartyUserId, String thirdPartyType, ThirdPartyUserType type, IBaseCallback<String> callback) {
        // The account id joins the enum's prefix and the third-party id with an underscore, so
        // prefix "p" and id "42" give "p_42". The same prefix is stored below as the payload's
        // remark.
        String userId = type.prefix + "_" + thirdPartyUserId;
        // The payload uses a fixed password string and the enum's type field as the client type,
        // where register sends "phone".
        HostRegister.Publish publish = new HostRegister.Publish(hostId, userId, "123456", type.type, "CN", getCompany());
        publish.setRemark(type.prefix);
        long timeStamp;
        // This publish overload also takes thirdPartyType, placed between the topic and the
        // operation code.
        timeStamp = publish(hostId, thirdPartyType, "1001", new Object[]{publish});
        // The caller's callback is parked in the dispatcher under the publish id as a string
        // before the wrapper is registered, so the success reply reaches the caller from there
        // rather than through addCallback.
        MqttReportDispatcher.getInstance().setApplyCallback(String.valueOf(timeStamp), callback);
        return HostApi.addCallback(200, timeStamp, new IBaseCallback<String>() {
            @Override
            public void onSuccess(String recv, int callBackMark, String errorCode) {
                //成功结果由 MqttReportDispatcher 分发
            }

            // Only failures pass through this wrapper: the error goes to the caller, then the
            // dispatcher slot is cleared with nulls so a failed request does not leave the
            // caller's callback parked there.
            @Override
            public void onFailure(int callBackMark, String errorCode) {
                callback.onFailure(callBackMark, errorCode);
                MqttReportDispatcher.getInstance().setApplyCallback(null, null);
            }
        }, getCallbackType(String.class));
    }

    /**
     * 登录主机
     *
     * @param hostPassword 主机密码
     * @param callback     回调
     */
    public static long login(String hostId, String hostPassword, IBaseCallback<HostLogin.Recv> callback) {
        String userId = getUserId();
        String topic = hostId;
        long id = publish(topic, "1002", new Object[]{new HostLogin.Publish(hostId, userId, hostPassword, "phone", "CN")});
        // The login publish id replaces the previously stored last-login timestamp on the
        // singleton, as register does with its own field.
        TaltatroMqtt.getInstance().setLastTimeLoginHostTimeStamp(id);
        return addCallback(201, id, new IBaseCallback<HostLogin.Recv>() {
            @Override
            public void onSuccess(final HostLogin.Recv recv, final int callBackMark, final String errorCode) {

                // Only codes "10014" and "00000" lead to a session subscription. Any other code,
                // although it arrives through onSuccess, goes straight to the caller's onSuccess
                // with no subscription and no stored session.
                if (!"10014".equals(errorCode) && !"00000".equals(errorCode)) {
                    callback.onSuccess(recv, callBackMark, errorCode);
                    return;
                }

                // Host and session ids are read from the reply, not from the hostId argument,
                // which this local shadows inside the anonymous class.
                final String hostId = recv.getHostId();
                final String sessionId = recv.getSessionId();
                /*订阅 host**/
                setHostSessionId(recv.getHostId(), recv.getSessionId());
                // The caller's onSuccess runs only after subscribeAuto reports success, so a login
                // is reported complete only once the subscription is in place. A subscription
                // failure becomes onFailure with the original mark and the exception's toString as
                // the error code.
                TaltatroMqtt.getInstance().subscribeAuto(hostId, sessionId, new OnMqttActionListener() {
                    @Override
                    public void onSuccess() {
                        callback.onSuccess(recv, callBackMark, errorCode);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callback.onFailure(callBackMark, e.toString());
                    }
                });
            }

            @Override
            public void onFailure(int callBackMark, String errorCode) {
                callback.onFailure(callBackMark, errorCode);
            }
        }, getCallbackType(HostLogin.Recv.class));

    }


    /**
     * 搜索主机
     */
    public static void sendSearchLanHost(boolean isTwoHostDevice) {
        // Nothing is registered or returned, so replies from hosts on the LAN are not tied to this
        // call by an id.
        String userId = getUserId();
        UDPFind.Publish publish = new UDPFind.Publish(userId);
        // The message carries the current time, empty strings for the second and fourth arguments,
        // and code "0002" when isTwoHostDevice is true, else "0000". sendUdpMsg is called without
        // an address, unlike the UDP sendUserInfo below.
        String message = createMessage(System.currentTimeMillis(), "", isTwoHostDevice ? "0002" : "0000", "", publish);
        UdpApi.sendUdpMsg(message);
    }


    /**
     * <p>Description: 登录Web界面</p>
     *
     * @param hostId   hhostId
     * @param callback 回调
     */
    public static long loginWeb(String hostId, IBaseCallback<String> callback) {
        String userId = getUserId();
        long id = publish(hostId, "1020", new Object[]{new HostWebLoginPublish(userId, hostId)});
        return addCallback(213, id, callback, getCallbackType(String.class));
    }


    /**
     * <p>Description: 编辑主机名称</p>
     *
     * @param hostName 主机名称
     * @param callback 回调
     */
    public static long editName(String hostId, String hostName, IBaseCallback<String> callback) {
        String userId = getUserId();
        // Code "1010" is shared by many methods below, each with its own payload bean; editName
        // and getDetail also share callback mark 217.
        long id = publish(hostId, "1010", new Object[]{new HostChangeNamePublish(hostId, userId, hostName)});
        return addCallback(217, id, callback, getCallbackType(String.class));
    }


    /**
     * <p>Description: 获取主机时间</p>
     *
     * @param callback 回调
     */
    public static long getTime(String hostId, IBaseCallback<HostTime.Recv> callback) {
        // getTime sends HostTime.Publish with only the user and host ids and leaves the op code as
        // the bean sets it.
        String userId = getUserId();
        long id = publish(hostId, "1026", new Object[]{new HostTime.Publish(userId, hostId)});
        return addCallback(210, id, callback, getCallbackType(HostTime.Recv.class));
    }


    /**
     * <p>Description: 更新主机时间</p>
     *
     * @param date     时间
     * @param callback 回调
     */
    public static long updateTime(String hostId, Date date, IBaseCallback<String> callback) {
        String userId = getUserId();
        // updateTime reuses the bean and code "1026" that getTime sends. It switches the op code
        // to "w", adds the time from getCurrentTime(date), and registers a String reply with mark
        // 211 rather than getTime's HostTime.Recv with 210.
        HostTime.Publish publish = new HostTime.Publish(userId, hostId);
        publish.setOpCode("w");
        publish.setTime(getCurrentTime(date));
        long id = publish(hostId, "1026", new Object[]{publish});
        return addCallback(211, id, callback, getCallbackType(String.class));
    }


    /**
     * <p>Description: 获取主机详细信息</p>
     *
     * @param callback 回调
     */
    public static long getDetail(String hostId, IBaseCallback<HostDetail.Recv> callback) {
        String userId = getUserId();
        long id = publish(hostId, "1010", new Object[]{new HostDetail.Publish(userId, hostId)});

        return addCallback(217, id, callback, getCallbackType(HostDetail.Recv.class));

    }


    /**
     * <p>Description: 重启主机</p>
     *
     * @param callback 回调
     */
    public static long restart(String hostId, IBaseCallback<String> callback) {
        String userId = getUserId();
        long id = publish(hostId, "1010", new Object[]{new HostRebootPublish(userId, hostId)});
        return addCallback(212, id, callback, getCallbackType(String.class));
    }


    /**
     * <p>Description: 检查主机升级</p>
     *
     * @param callback 回调
     */
    public static long getVersion(String hostId, IBaseCallback<HostVersion.Recv> callback) {
        // getVersion and upgrade send the same HostVersion.Publish; they differ only in code,
        // "1024" here and "1025" there, and in mark, 207 and 208.
        String userId = getUserId();
        long id = publish(hostId, "1024", new Object[]{new HostVersion.Publish(userId, hostId)});
        return addCallback(207, id, callback, getCallbackType(HostVersion.Recv.class));
    }


    /**
     * <p>Description: 主机升级</p>
     *
     * @param callback 回调
     */
    public static long upgrade(String hostId, IBaseCallback<String> callback) {
        String userId = getUserId();
        long id = publish(hostId, "1025", new Object[]{new HostVersion.Publish(userId, hostId)});
        return addCallback(208, id, callback, getCallbackType(String.class));
    }


    /**
     * <p>Description: 获取升级进度</p>
     *
     * @param callback 回调
     */
    public static long getUpgradeProgress(String hostId, IBaseCallback<HostUpdateProgressRecv> callback) {
        String userId = getUserId();
        long id = publish(hostId, "1027", new Object[]{new HostUpdateProgressPublish(userId, hostId)});
        // Same routing as registerOtherUser: progress replies reach the caller through the
        // dispatcher slot keyed by the publish id string, and the wrapper registered below has an
        // empty onSuccess.
        MqttReportDispatcher.getInstance().setUpdateProgressCallback(String.valueOf(id), callback);

        return addCallback(216, id, new IBaseCallback<HostUpdateProgressRecv>() {
            @Override
            public void onSuccess(HostUpdateProgressRecv recv, int callBackMark, String errorCode) {
            }

            @Override
            public void onFailure(int callBackMark, String errorCode) {
                // The error is forwarded first, then the progress slot is cleared with nulls so
                // the dispatcher no longer holds this caller.
                callback.onFailure(callBackMark, errorCode);
                MqttReportDispatcher.getInstance().setUpdateProgressCallback(null, null);
            }
        }, getCallbackType(HostUpdateProgressRecv.class));
    }


    /**
     * <p>Description: 获取授权者列表</p>
     *
     * @param callback 回调
     */
    public static long getUserList(String hostId, IBaseCallback<HostUserList.Recv> callback) {
        String userId = getUserId();
        HostUserList.Publish publish = new HostUserList.Publish(hostId, userId);
        // The caller's callback is wrapped so the reply is filtered before the caller sees it,
        // while failures are passed through unchanged.
        IBaseCallback<HostUserList.Recv> callback1 = new IBaseCallback<HostUserList.Recv>() {
            @Override
            public void onSuccess(HostUserList.Recv recv, int callBackMark, String errorCode) {
                //将管理员去除
                List<HostUserList.Recv.User> users = recv.getUserList();
                // A null user list skips filtering, and the reply is passed on as received.
                if (users != null) {
                    // Entries are removed through the Iterator because removing from the list
                    // inside a for-each loop would throw ConcurrentModificationException. Every
                    // user whose id equals "admin" is dropped, so ids [admin, u1, admin] leave
                    // [u1].
                    Iterator<HostUserList.Recv.User> iterator = users.iterator();
                    while (iterator.hasNext()) {
                        HostUserList.Recv.User user = iterator.next();
                        if ("admin".equals(user.getId())) {
                            iterator.remove();
                        }
                    }
                    // The list was filtered in place, so this sets back the same list object.
                    recv.setUserList(users);
                }
                callback.onSuccess(recv, callBackMark, errorCode);
            }

            @Override
            public void onFailure(int callBackMark, String errorCode) {
                callback.onFailure(callBackMark, errorCode);
            }
        };
        long id = publish(hostId, "1019", new Object[]{publish});
        return addCallback(203, id, callback1, getCallbackType(HostUserList.Recv.class));
    }

    /**
     * <p>Description: 删除授权者</p>
     *
     * @param otherUserId 被删除的用户名
     * @param callback          回调
     */
    public static long deleteUser(String hostId, String otherUserId, IBaseCallback<String> callback) {
        // No current user id is sent here; the payload holds only the host id and the user to
        // remove.
        long id = publish(hostId, "1018", new Object[]{new HostAdminDeleteUserPublish(hostId, otherUserId)});
        return addCallback(206, id, callback, getCallbackType(String.class));
    }

    /**
     * <p>Description: 转移主机所有权</p>
     *
     * @param otherUserId    新主人账号
     * @param isAuthorization 要授权则传 true ,不授权则传 false
     * @param callback         回调
     */
    public static long transfer(String hostId, String otherUserId, boolean isAuthorization, IBaseCallback<String> callback) {
        String userId = getUserId();
        // The boolean is sent as a string flag: true becomes "1", false becomes "0".
        String data = isAuthorization ? "1" : "0";
        long id = publish(hostId, "1017", new Object[]{new HostAdminTransferPublish(hostId, userId, otherUserId, data)});
        return addCallback(205, id, callback, getCallbackType(String.class));
    }

    /**
     * <p>Description: 处理授权</p>
     *
     * @param otherUserId 别人的账号
     * @param isDelete    要删除传 true ,否则传 false
     * @param callback    回调
     */
    public static long dealAuthorization(String hostId, String otherUserId, boolean isDelete, IBaseCallback<HostAdminDealAuthorization.Recv> callback) {
        if (isDelete) {
            // Deletion delegates to deleteUser and returns its publish id. The String reply is
            // replaced by a new HostAdminDealAuthorization.Recv carrying only the host id, and
            // both outcomes report mark 204 instead of deleteUser's 206, so the caller sees the
            // same mark on either branch.
            return deleteUser(hostId, otherUserId, new IBaseCallback<String>() {
                @Override
                public void onSuccess(String recv, int callBackMark, String errorCode) {
                    HostAdminDealAuthorization.Recv recv1 = new HostAdminDealAuthorization.Recv();
                    recv1.setHostId(hostId);
                    callback.onSuccess(recv1, 204, errorCode);
                }

                @Override
                public void onFailure(int callBackMark, String errorCode) {
                    callback.onFailure(204, errorCode);
                }
            });
        } else {
            String userId = getUserId();
            // The non-delete branch always sends the authorization flag "1" under code "1014".
            String isAuthorization = "1";
            long id = publish(hostId, "1014", new Object[]{new HostAdminDealAuthorization.Publish(hostId, userId, otherUserId, isAuthorization)});
            return addCallback(204, id, callback, getCallbackType(HostAdminDealAuthorization.Recv.class));
        }
    }


    /**
     * <p>Description: 获取所有绑定记录</p>
     *
     * @param isAboutMe 是否只获取与自己相关的记录 ,绑定自己的与授权给自己的设备
     * @param callback  回调
     */
    public static long getObjectRecord(String hostId, String userId, boolean isAboutMe, IBaseCallback<ObjectRecord.Recv> callback) {
        // The payload holds both the current user's id and the userId argument; isAboutMe true is
        // sent as "all" and false as "one".
        long id = publish(hostId, "1010", new Object[]{new ObjectRecord.Publish(getUserId(), hostId, userId, isAboutMe ? "all" : "one")});
        return addCallback(605, id, callback, getCallbackType(ObjectRecord.Recv.class));
    }


    /**
     * <p>Description: 获取当前主机部署类型 b比如老式主机部署和智慧中心</p>
     *
     * @param hostId   主机id
     * @param callback 回调
     */
    public static long getType(String hostId, IBaseCallback<HostType.Recv> callback) {
        // getType and both editType overloads use code "1029": reading registers mark 214, writing
        // registers 215.
        String userId = getUserId();
        long id = publish(hostId, "1029", new Object[]{new HostType.Publish(userId, hostId)});
        return addCallback(214, id, callback, getCallbackType(HostType.Recv.class));
    }


    /**
     * <p>Description: 修改主机部署类型 比如老式主机部署和智慧中心</p>
     *
     * @param hostId      主机id
     * @param mode        部署类型
     * @param callback    回调
     */
    public static long editType(String hostId, com.taltatro.mqtt.sdk.constant.HostType mode, IBaseCallback<String> callback) {
        String userId = getUserId();
        // This overload sends the enum constant's name(). The String overload below sends its
        // argument unchanged with the same code and mark, so the two agree only when the string
        // equals a constant's name.
        long id = publish(hostId, "1029", new Object[]{new HostTypeSettingPublish(userId, hostId, mode.name())});
        return addCallback(215, id, callback, getCallbackType(String.class));
    }


    /**
     * <p>Description: 修改主机部署类型 比如老式主机部署和智慧中心</p>
     *
     * @param hostId      主机id
     * @param mode        部署类型
     * @param callback    回调
     */
    public static long editType(String hostId, String mode, IBaseCallback<String> callback) {
        String userId = getUserId();
        long id = publish(hostId, "1029", new Object[]{new HostTypeSettingPublish(userId, hostId, mode)});
        return addCallback(215, id, callback, getCallbackType(String.class));
    }


    /**
     * <p>Description: 获取安防模式</p>
     *
     * @param hostId   hostId
     * @param callback 回调
     */
    public static long getSecurityMode(String hostId, IBaseCallback<HostSecurity.Recv> callback) {
        String userId = getUserId();
        // Reading and setting the security mode share code "1010" but register marks 218 and 219.
        long id = publish(hostId, "1010", new Object[]{new HostSecurity.Publish(userId, hostId)});
        return addCallback(218, id, callback, getCallbackType(HostSecurity.Recv.class));

    }

    /**
     * <p>Description: 设置安防模式</p>
     *
     * @param hostId         hostId
     * @param securityNumber 安防序号 20: 传 true , 21: 传 false
     * @param callback        回调
     */
    public static long editSecurityMode(String hostId, boolean securityNumber, IBaseCallback<String> callback) {
        String userId = getUserId();
        // The boolean goes to the payload unchanged, together with the current time from
        // getCurrentTime().
        long id = publish(hostId, "1010", new Object[]{new HostSecuritySettingPublish(userId, hostId, securityNumber, getCurrentTime())});
        return addCallback(219, id, callback, getCallbackType(String.class));

    }


    /**
     * <p>Description: 更换主主机的职权，方案 1， 替换智慧中心 </p>
     *
     * @param hostId      需要设置的主机ID
     * @param newHostId   新主机的ID
     * @param callback    回调方法
     */
    public static long editDuties(String hostId, String newHostId, IBaseCallback<String> callback) {
        String userId = getUserId();
        // Replacing the main host is sent as a HostSlaveCancelPublish on the current host's topic,
        // naming the new host id.
        long id = publish(hostId, "1010", new Object[]{new HostSlaveCancelPublish(userId, hostId, newHostId)});
        return addCallback(225, id, callback, getCallbackType(String.class));
    }

    /**
     * <p>Description: 搜索智慧中心子从设备</p>
     *
     * @param openOption 0打开，1关闭
     * @param callback   回调方法
     */
    public static long searchChildHost(String hostId, boolean openOption, IBaseCallback<String> callback) {
        String userId = getUserId();
        // openOption is passed to the payload as a boolean; no 0 or 1 value is built here.
        long id = publish(hostId, "1010", new Object[]{new HostSlaveSearch.Publish(userId, hostId, openOption)});
        return addCallback(220, id, callback, getCallbackType(String.class));
    }

    /**
     * <p>Description: 添加智慧中心子从设备</p>
     *
     * @param mainHostId   主设备的id
     * @param childHostId  子设备的id
     * @param childHostMac 子设备的mac
     * @param hostIp       子设备的ip
     * @param callback     回调方法
     */
    public static long addChildHost(String mainHostId, String childHostId, String childHostMac, String hostIp, String hostName, IBaseCallback<String> callback) {
        // The slave record is filled from the arguments, stamped with getCurrentTime() and an
        // empty remark, then published on the main host's topic with the current user id.
        HostSlave slave = new HostSlave();
        slave.setMasterId(mainHostId);
        slave.setSlaveId(childHostId);
        slave.setSlaveName(hostName);
        slave.setSlaveIp(hostIp);
        slave.setSlaveZigbeeMac(childHostMac);
        slave.setTime(getCurrentTime());
        slave.setRemark("");
        long id = publish(mainHostId, "1010", new Object[]{new HostSlaveAddPublish(getUserId(), mainHostId, slave)});
        return addCallback(221, id, callback, getCallbackType(String.class));
    }

    /**
     * <p>Description: 删除智慧中心子从设备</p>
     *
     * @param mainHostId 主设备的id
     * @param hostId     子设备的id
     * @param callback   回调方法
     */
    public static long deleteChildHost(String mainHostId, String hostId, IBaseCallback<String> callback) {
        String userId = getUserId();
        // The request goes to the main host's topic; hostId here names the child being removed.
        long id = publish(mainHostId, "1010", new Object[]{new HostSlaveRemovePublish(userId, mainHostId, hostId)});
        return addCallback(222, id, callback, getCallbackType(String.class));
    }


    /**
     * <p>Description: 获取智慧中心子从设备的列表</p>
     *
     * @param mainHostId   主设备的id
     * @param callback     回调方法
     */
    public static long getChildHostList(String mainHostId, IBaseCallback<HostSlaveList.Recv> callback) {
        String userId = getUserId();
        // Like the other child-host calls, the list request is published on the main host's topic.
        long id = publish(mainHostId, "1010", new Object[]{new HostSlaveList.Publish(userId, mainHostId)});
        return addCallback(223, id, callback, getCallbackType(HostSlaveList.Recv.class));

    }

    /**
     * <p>Description: 同步设备到子从设备中</p>
     *
     * @param mainHostId  主设备的id
     * @param childHostId 子设备的id
     * @param override    是否要覆盖同步 0：覆盖同步是删除子设备所有设备后再进行同步，1：只是同步未有的设备就好
     * @param callback    回调方法
     */
    public static long syncChildHostData(String mainHostId, String childHostId, String override, IBaseCallback<String> callback) {
        String userId = getUserId();
        // override is passed through as given; it is not checked here against the two values the
        // Javadoc lists.
        long id = publish(mainHostId, "1010", new Object[]{new HostSlaveSync.Publish(userId, mainHostId, childHostId, override)});
        return addCallback(224, id, callback, getCallbackType(String.class));
    }


    /**
     * <p>Description: 设置子供电设备是否开启重发</p>
     *
     * @param hostId   主机ID
     * @param needRead   是否重发
     * @param timeout    重发时间间隔
     * @param callback   上层回调
     */
    public static long editReadTime(String hostId, boolean needRead, int timeout, IBaseCallback<String> callback) {
        // needRead and timeout go into the payload unchanged; timeout is not range-checked here.
        HostReadAttributeTimeoutPublish publish = new HostReadAttributeTimeoutPublish(getUserId(), hostId, needRead, timeout);
        long id = publish(hostId, "1010", new Object[]{publish});
        return addCallback(227, id, callback, getCallbackType(String.class));
    }


    /**
     * <p>Description: 获取子供电设备重发时间</p>
     *
     * @param hostId   主机ID
     * @param callback 回调
     */
    public static long getReadTime(String hostId, IBaseCallback<HostReadAttributeTimeoutGet.Recv> callback) {
        long id = publish(hostId, "1010", new Object[]{new HostReadAttributeTimeoutGet.Publish(getUserId(), hostId)});
        return addCallback(228, id, callback, getCallbackType(HostReadAttributeTimeoutGet.Recv.class));
    }


    /**
     * <p>Description: 一键添加设备的第四步，通过udp 将用户名、密码、主机 id 告诉主机   【走局域网】</p>
     *
     * @param hostId       主机的 id
     * @param hostOwnTopic 主机的自有 topic
     * @param brokerUrl    broker 的地址
     * @param address      udp 目标地址
     * @param port         udp 目标端口
     */
    public static void sendUserInfo(String hostId, String hostOwnTopic, String brokerUrl, String username, String password, String address, int port) {
        // Both sendUserInfo overloads build the same UserHostConfig and differ only in transport
        // and in whether a topic goes into the message.
        UserHostConfig config = new UserHostConfig();
        config.setServerIp(brokerUrl);
        config.setHostId(hostId);
        config.setHostMark(hostOwnTopic);

        config.setUsername(username);
        config.setPassword(password);
        // The user id comes from the TaltatroMqtt singleton directly rather than through
        // getUserId().
        config.setUserId(TaltatroMqtt.getInstance().getUserId());
        // The time is read once and used both in the config and as the message time, so the two
        // always match.
        long millis = System.currentTimeMillis();
        config.setTimeStamp(String.valueOf(millis));
        // The message goes over UDP to the given address and port with an empty topic. Nothing is
        // registered and nothing is returned, so no reply is matched to this call.
        String message = createMessage(millis, "", "2261351", "", config);
        UdpApi.sendUdpMsg(message, address, port);
    }


    /**
     * <p>Description: 一键添加设备的第四步，通过 mqtt 将用户名、密码、主机 id 告诉主机   【走 internet 网 】</p>
     *
     * @param hostId       主机的 id
     * @param hostOwnTopic 主机的自有 topic
     * @param brokerUrl    broker 的地址
     * @param topic        发布的 topic
     */
    public static void sendUserInfo(String hostId, String hostOwnTopic, String brokerUrl, String username, String password, String topic) {
        UserHostConfig config = new UserHostConfig();
        config.setServerIp(brokerUrl);
        config.setHostId(hostId);
        config.setHostMark(hostOwnTopic);

        config.setUsername(username);
        config.setPassword(password);
        config.setUserId(TaltatroMqtt.getInstance().getUserId());
        long millis = System.currentTimeMillis();
        config.setTimeStamp(String.valueOf(millis));
        // Here the topic is written into the message, and the message is published through
        // publishAuto with an empty first argument. As with the UDP variant, no callback or id is
        // involved.
        String message = createMessage(millis, topic, "2261351", "", config);
        TaltatroMqtt.getInstance().publishAuto("", topic, message);
    }

    /**
     * <p>Description: 查询是否有设备正在 OTA 升级</p>
     *
     * @param callback 回调
     */
    public static long hasDeviceOtaUpdating(String hostId, IBaseCallback<HasDeviceOtaUpdating.Recv> callback) {
        // The OTA query payload carries only the host id, with no user id.
        long id = publish(hostId, "1010", new Object[]{new HasDeviceOtaUpdating.Publish(hostId)});
        return addCallback(229, id, callback, getCallbackType(HasDeviceOtaUpdating.Recv.class));
    }

    /**
     * <p>Description: 设置主机mqtt url</p>
     */
    public static long setHostMqttUrl(String hostId, String mqttIp, String mqttPort, IBaseCallback<String> callback) {
        // Host id, IP and port go into the payload as strings under code "1012" with mark 675; the
        // port is neither parsed nor validated here.
        HostMqttUrl.Publish publish = new HostMqttUrl.Publish(hostId, mqttIp, mqttPort);
        long id = publish(hostId, "1012", new Object[]{publish});
        return addCallback(675, id, callback, getCallbackType(String.class));
    }

}
