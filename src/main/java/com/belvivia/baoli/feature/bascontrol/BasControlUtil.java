/*
 * Connects to an MQTT server through the SDK, logs in to the gateway host, and then sends device,
 * air-conditioner, area and scene requests against the host id from UserManager. connect must run
 * first: its status callback calls loginHost once code 20011 arrives, and the login result is
 * posted as McConnectSuccess or McConnectFail. Query methods turn SDK beans into app events,
 * mostly by a Gson round trip, and post them on RxBus. Control methods either ignore the reply or
 * show a toast. The one main-looper Handler is shared with the SDK for message dispatch.
 */
package com.belvivia.baoli.feature.bascontrol;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.belvivia.baoli.MyApplication;
import com.belvivia.baoli.base.RxBus;
import com.belvivia.baoli.event.McConnectFail;
import com.belvivia.baoli.event.McConnectSuccess;
import com.belvivia.baoli.event.McDevice;
import com.belvivia.baoli.event.McDeviceStatus;
import com.belvivia.baoli.event.McDeviceStatus485;
import com.belvivia.baoli.event.MyFloorList;
import com.belvivia.baoli.event.RoomObject;
import com.belvivia.baoli.net.UserManager;
import com.belvivia.baoli.util.LogUtils;
import com.belvivia.baoli.util.SharePreferenceUtil;
import com.belvivia.baoli.util.ToastUtils;
import com.google.gson.Gson;
import com.taltatro.mqtt.sdk.ConnectOption;
import com.taltatro.mqtt.sdk.DeviceTypeUtils;
import com.taltatro.mqtt.sdk.TaltatroMqtt;
import com.taltatro.mqtt.sdk.api.AirConditionerApi;
import com.taltatro.mqtt.sdk.api.AreaApi;
import com.taltatro.mqtt.sdk.api.DeviceApi;
import com.taltatro.mqtt.sdk.api.HostApi;
import com.taltatro.mqtt.sdk.api.SceneApi;
import com.taltatro.mqtt.sdk.bean.area.AreaAllObject;
import com.taltatro.mqtt.sdk.bean.area.AreaPrimaryList;
import com.taltatro.mqtt.sdk.bean.device.DeviceList;
import com.taltatro.mqtt.sdk.bean.device.DeviceState;
import com.taltatro.mqtt.sdk.bean.device._485.air_controller.AirControllerState;
import com.taltatro.mqtt.sdk.bean.host.HostLogin;
import com.taltatro.mqtt.sdk.bean.host.HostRegister;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;
import com.taltatro.mqtt.sdk.constant.AreaObjectType;
import com.taltatro.service.AndroidMqttService;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the Taltatro MQTT SDK for the building-control screens. Results are not returned to callers;
 * each one is posted on RxBus as an event such as McDevice, McDeviceStatus, MyFloorList or
 * RoomObject.
 */
public class BasControlUtil {

    /**
     * Bound to the main looper in the constructor; connect gives its post method to the SDK as the
     * message-thread handler.
     */
    private final Handler mHandler;

    /**
     * connect passes this address through SharePreferenceUtil.toServerHost to form the server URI,
     * and puts the user name and password below into the same ConnectOption.
     */
    protected final String ip = "mqtt.example:1885";
    protected final String userId = "admin";
    protected final String mqtt_userName = "YOUR_MQTT_USER_NAME";
    protected final String mqtt_pwd = "YOUR_MQTT_PASSWORD";
    protected final String company = "maichi";
    /**
     * Device model reported to the SDK through setOs, read once when the instance is created.
     */
    protected final String os = Build.MODEL;


    private static BasControlUtil basControlUtil;

    /**
     * Creates the shared instance on the first call, and later calls return that same object, so
     * its Handler and settings are reused.
     */
    public static BasControlUtil getInstance() {
        if (basControlUtil == null) {
            basControlUtil = new BasControlUtil();
        }
        return basControlUtil;
    }


    public BasControlUtil() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 连接
     */
    public void connect() {
        // All SDK settings are applied before connectMainServer is called at the end of this
        // method.
        TaltatroMqtt.getInstance().setDebug(true);
        TaltatroMqtt.getInstance().setUserId(userId);
        TaltatroMqtt.getInstance().setCompany(company);
        TaltatroMqtt.getInstance().setOs(os);
        TaltatroMqtt.getInstance().setMqttMessageThreadHandler(mHandler::post);

        // Initialisation with the app's files directory comes before the configuration is loaded
        // from assets, in that order.
        TaltatroMqtt.getInstance().initDeviceTypeUtils(MyApplication.getContext().getFilesDir().getAbsolutePath());
        DeviceTypeUtils.getInstant().loadConfigFromAssetsFileWithResult();
        ConnectOption option = new ConnectOption();
        option.setServerUri(SharePreferenceUtil.toServerHost(ip));
        option.setUserName(mqtt_userName);
        option.setPassword(mqtt_pwd);
        AndroidMqttService server = new AndroidMqttService(MyApplication.getContext(), option);
        // Status codes drive the app's flow: 20004, 20005 and 20010 each post McConnectFail, and
        // 20011 goes on to loginHost. The other listed codes only log, and codes outside the
        // switch have no effect.
        TaltatroMqtt.getInstance().connectMainServer(server, (message, code, error) -> {
            switch (code) {
                case 20001:
                    LogUtils.e("初始化中");
                    break;
                case 20002:
                    LogUtils.e("正在连接服务器");
                    break;
                case 20003:
                    LogUtils.e("连接服务器成功");
                    break;
                case 20004:
                    LogUtils.e("连接服务器失败");
                    RxBus.getInstance().post(new McConnectFail());
                    break;
                case 20005:
                    LogUtils.e("与服务器断开连接");
                    RxBus.getInstance().post(new McConnectFail());

                    break;
                case 20010:
                    LogUtils.e("手动断开连接");
                    RxBus.getInstance().post(new McConnectFail());

                    break;
                case 20011:
                    LogUtils.e("成功订阅");
                    loginHost();
                    break;
            }
        });
    }

    /**
     * 断开
     */
    public void disconnect() {
        TaltatroMqtt.getInstance().disconnectMainServer();
    }

    /**
     * 注册网关主机
     */
    public void registerHost() {
        // Sends the host id from UserManager with a fixed password. The outcome is read from
        // errorDesc as a string, not from errorCode.
        HostApi.register(UserManager.getInstance().getUserHostId(), "123456", new IBaseCallback<HostRegister.Recv>() {
            @Override
            public void onSuccess(HostRegister.Recv recv, int errorCode, String errorDesc) {
                // errorDesc 10017 only shows a waiting toast. 10001 with getSspen equal to "1"
                // goes straight on to loginHost, and other getSspen values show a not-authorised
                // toast. Any other errorDesc is logged as a successful registration.
                if ("10017".equals(errorDesc)) {
                    ToastUtils.showCustomTxtToast("等待网关管理员同意");
                } else if ("10001".equals(errorDesc)) {
                    if ("1".equals(recv.getSspen())) {
                        loginHost();
                    } else {
                        ToastUtils.showCustomTxtToast("已注册网关, 但管理员未授权");
                    }
                } else {
                    LogUtils.e("注册网关成功");
                }
            }

            @Override
            public void onFailure(int errorCode, String errorDesc) {
                // Failures only log; unlike loginHost, nothing is posted on RxBus.
                if ("10026".equals(errorDesc)) {
                    LogUtils.e("网关标识错误");
                } else {
                    LogUtils.e("注册网关失败");
                }
            }
        });
    }

    /**
     * 登录网关主机
     */
    public void loginHost() {
        LogUtils.e("loginHost：" + UserManager.getInstance().getUserHostId());
        // Ends the chain begun by connect. Success records the returned host id as the SDK's main
        // host and posts McConnectSuccess. Failure posts McConnectFail and then shows a toast
        // chosen by errorDesc.
        HostApi.login(UserManager.getInstance().getUserHostId(), "123456", new IBaseCallback<HostLogin.Recv>() {
            @Override
            public void onSuccess(HostLogin.Recv recv, int errorCode, String errorDesc) {
                LogUtils.e("errorCode：" + errorDesc);
                // Stored on the SDK, yet the request methods below still pass UserManager's host
                // id explicitly.
                TaltatroMqtt.getInstance().setMainHost(recv.getHostId());
                RxBus.getInstance().post(new McConnectSuccess());
            }

            @Override
            public void onFailure(int errorCode, String errorDesc) {
                LogUtils.e("errorCode：" + errorDesc);
                // Posted before the toast choice, so listeners hear of the failure for every
                // errorDesc, including 10002 and 10025.
                RxBus.getInstance().post(new McConnectFail());

                if ("10002".equals(errorDesc)) {
                    ToastUtils.showCustomTxtToast("密码错误");
                } else if ("10025".equals(errorDesc)) {
                    ToastUtils.showCustomTxtToast("等待网关管理员同意");
                } else {
                    ToastUtils.showCustomTxtToast("注册网关失败 ");
                }
            }
        });
    }

    /**
     * 获取设备列表
     */
    public void getDeviceList() {
        LogUtils.d("getDeviceList");

        // Only onSuccess is overridden, so a failure gets MqttCallback's own handling and no event
        // is posted here.
        DeviceApi.getDeviceList(UserManager.getInstance().getUserHostId(), new MqttCallback<DeviceList.Recv>() {
            @Override
            public void onSuccess(DeviceList.Recv recv, int errorCode, String errorDesc) {
                try {
                    // Serialising the SDK bean to JSON and parsing it back builds an McDevice
                    // whose fields match by JSON name. If getConfig is null the loop throws, the
                    // catch prints it, and no McDevice is posted.
                    McDevice device = new Gson().fromJson(new Gson().toJson(recv), McDevice.class);
                    for (McDevice.Device device1 : device.getConfig()) {
                        // Each device is posted with empty icon, top and left strings, whatever
                        // the received data held for these fields.
                        device1.setCurrentIcon("");
                        device1.setTop("");
                        device1.setLeft("");
                    }
                    RxBus.getInstance().post(device);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 获取设备状态
     *
     * @param deviceType
     * @param deviceId
     * @param channel
     */
    public void getDeviceStatus(String deviceType, String deviceId, String channel) {
        LogUtils.d("getDeviceStatus");

        // The SDK call takes deviceId before deviceType, the reverse of this method's parameter
        // order.
        DeviceApi.getStatus(UserManager.getInstance().getUserHostId(), deviceId, deviceType, channel, new MqttCallback<DeviceState.Recv>() {
            @Override
            public void onSuccess(DeviceState.Recv recv, int errorCode, String errorDesc) {
                // Same Gson round trip as getDeviceList; a failed request posts nothing because
                // onFailure below is empty.
                McDeviceStatus status = new Gson().fromJson(new Gson().toJson(recv), McDeviceStatus.class);
                RxBus.getInstance().post(status);
            }

            @Override
            public void onFailure(int errorCode, String errorDesc) {

            }
        });
    }

    /**
     * 控制设备
     *
     * @param deviceType
     * @param deviceId
     * @param channel
     * @param state
     * @param brightness
     */
    public void controlDevice(String deviceType, String deviceId,
                              String channel, String state, String brightness) {
        LogUtils.d("controlDevice");
        // The reply goes to a plain MqttCallback, and no event or toast follows.
        DeviceApi.control(UserManager.getInstance().getUserHostId(), deviceId, deviceType, channel, state, brightness, new MqttCallback<>());
    }


    /**
     * 获取485设备状态
     *
     * @param deviceType
     * @param deviceId
     * @param address
     */
    public void getDeviceStatus485(String deviceType, String deviceId, String address) {
        LogUtils.d("getDeviceStatus485");
        try {
            // The try means an exception thrown while sending is printed instead of reaching the
            // caller. The reply arrives later as McDeviceStatus485 on RxBus.
            AirConditionerApi.getStatus(UserManager.getInstance().getUserHostId(), deviceId, deviceType, address, new MqttCallback<AirControllerState.Recv>() {
                @Override
                public void onSuccess(AirControllerState.Recv recv, int errorCode, String errorDesc) {
                    McDeviceStatus485 status = new Gson().fromJson(new Gson().toJson(recv), McDeviceStatus485.class);

                    RxBus.getInstance().post(status);
                }

                @Override
                public void onFailure(int errorCode, String errorDesc) {
                    super.onFailure(errorCode, errorDesc);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 485设备开关
     */
    public void turnOnOrOff485(String deviceType, String deviceId, String address, String onOff) {
        LogUtils.d("turnOnOrOff485");
        try {
            // Only onOff equal to exactly "0" sends true; anything else, including null, sends
            // false. Example: "0" gives true, "1" gives false.
            AirConditionerApi.turnOnOrOff(UserManager.getInstance().getUserHostId(), deviceId, deviceType, address, TextUtils.equals(onOff, "0") ? true : false, new MqttCallback<String>() {
                @Override
                public void onSuccess(String state, int errorCode, String errorDesc) {
                    // Success only shows a toast and posts no status event; getDeviceStatus485 is
                    // the way to read the new state back.
                    ToastUtils.showCustomTxtToast("操作成功");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置485设备温度
     */
    public void setTemp485(String deviceType, String deviceId, String address, String temp) {
        LogUtils.d("setTemp485");
        try {
            // temp is passed to the SDK as the string received, with no range check here.
            AirConditionerApi.setTemp(UserManager.getInstance().getUserHostId(), deviceId, deviceType, address, temp, new MqttCallback<String>() {
                @Override
                public void onSuccess(String state, int errorCode, String errorDesc) {
                    ToastUtils.showCustomTxtToast("操作成功");

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置485设备模式
     */
    public void setMode485(String deviceType, String deviceId, String address, String mode) {
        LogUtils.d("setMode485");
        try {
            // Same pattern as setTemp485: the mode string is passed through unchanged, success
            // shows a toast, and send errors are printed.
            AirConditionerApi.setMode(UserManager.getInstance().getUserHostId(), deviceId, deviceType, address, mode, new MqttCallback<String>() {
                @Override
                public void onSuccess(String state, int errorCode, String errorDesc) {
                    ToastUtils.showCustomTxtToast("操作成功");

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置485设备风速
     */
    public void setFanSpeed485(String deviceType, String deviceId, String address, String fanSpeed) {
        LogUtils.d("setFanSpeed485");
        try {
            // fanSpeed is forwarded as given, and only success gives feedback, as a toast.
            AirConditionerApi.setFanSpeed(UserManager.getInstance().getUserHostId(), deviceId, deviceType, address, fanSpeed, new MqttCallback<String>() {
                @Override
                public void onSuccess(String state, int errorCode, String errorDesc) {
                    ToastUtils.showCustomTxtToast("操作成功");

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取楼层区域结构列表
     */
    public void getFloor() {
        LogUtils.d("getFloor");
        AreaApi.getFloorList(UserManager.getInstance().getUserHostId(), new MqttCallback<AreaPrimaryList.Recv>() {
            @Override
            public void onSuccess(AreaPrimaryList.Recv recv, int errorCode, String errorDesc) {
                MyFloorList myFloorList = new MyFloorList();
                List<AreaPrimaryList.Recv.PrimaryArea> list = new ArrayList<>();
                // The config entries are copied into a new list, so the posted MyFloorList holds
                // its own list object.
                list.addAll(recv.getConfig());
                myFloorList.setPrimaryAreaList(list);
                RxBus.getInstance().post(myFloorList);
            }
        });
    }

    /**
     * 获取区域下所有设备和场景对应列表
     *
     * @param primaryAreaId
     * @param areaId
     */
    public void getRoomList(String primaryAreaId, String areaId) {
        LogUtils.d("getRoomList");
        // Requests every object type for the area. The SDK takes areaId before primaryAreaId, the
        // reverse of this method's parameter order.
        AreaApi.getRoomObjects(UserManager.getInstance().getUserHostId(), areaId, primaryAreaId, AreaObjectType.all, new MqttCallback<AreaAllObject.Recv>() {
            @Override
            public void onSuccess(AreaAllObject.Recv recv, int errorCode, String errorDesc) {
                // Only the first entry of config is used. An empty list returns here and no
                // RoomObject is posted.
                if (recv.getConfig() == null || recv.getConfig().isEmpty()) {
                    return;
                }
                AreaAllObject.Recv.Objects objects = recv.getConfig().get(0);
                List<AreaAllObject.Recv.Objects.Object> device = objects.getDevice();//设备
                List<AreaAllObject.Recv.Objects.Object> scene = objects.getScene();//场景

                RoomObject roomObject = new RoomObject();
                // The device and scene lists go into RoomObject as received, without copying.
                roomObject.setDevices(device);
                roomObject.setScenes(scene);
                RxBus.getInstance().post(roomObject);
            }
        });
    }

    /**
     * 场景控制
     *
     * @param sceneId
     */
    public void controlScene(String sceneId) {
        LogUtils.d("controlScene");
        // Like controlDevice, the scene command is sent and no result is posted.
        SceneApi.control(UserManager.getInstance().getUserHostId(), sceneId, new MqttCallback<>());
    }

}
