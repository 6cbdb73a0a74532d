/*
 * Lets the application install listeners for unsolicited reports. Each static setter passes its
 * listener to the MqttReportDispatcher singleton. The nested interfaces define the methods a
 * listener implements for cloud, host, LAN search, device and infrared learning events. The class
 * stores no listeners itself, sends no requests and, unlike the request classes, does not extend
 * BaseApi.
 */
package com.taltatro.mqtt.sdk.api;

import com.taltatro.mqtt.sdk.MqttReportDispatcher;
import com.taltatro.mqtt.sdk.bean.device.DeviceAdd2HostRecv;
import com.taltatro.mqtt.sdk.bean.device.DeviceBindRecv;
import com.taltatro.mqtt.sdk.bean.device.DeviceOta;
import com.taltatro.mqtt.sdk.bean.device.DeviceSensorReportRecv;
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv;
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicReport;
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderLearing;
import com.taltatro.mqtt.sdk.bean.device.nblock.NBLockRequestUnlockRecv;
import com.taltatro.mqtt.sdk.bean.host.HostSlaveSearch;
import com.taltatro.mqtt.sdk.bean.host.HostSlaveSync;
import com.taltatro.mqtt.sdk.bean.udp.UDPFind;
import com.taltatro.mqtt.sdk.constant.HostAuthorizationResult;

import java.util.List;

/**
 * Only static members and nested interfaces, so it is never instantiated for use.
 */
public final class ReportMsgApi {
    /**
     * 设置云端上报的监听
     */
    public static void setOnCloudReport(OnCloudReport report) {
        // The listener is held by the dispatcher, not by this class, so it stays installed until
        // replaced there.
        MqttReportDispatcher.getInstance().setCloudReport(report);
    }

    /**
     * 设置网关上报的监听
     */
    public static void setOnHostReport(OnHostReport report) {
        MqttReportDispatcher.getInstance().setHostReport(report);
    }

    /**
     * 设置局域网网关搜索的监听
     */
    public static void setOnHostLanSearchReport(ReportMsgApi.OnHostLanSearchReport report) {
        // Receives both the search-all and the single-search results through one listener object.
        MqttReportDispatcher.getInstance().setHostLanSearchReport(report);
    }

    /**
     * 设置设备上报的监听
     */
    public static void setOnDeviceReport(ReportMsgApi.OnDeviceReport report) {
        // One device listener covers additions, removals, state, music, OTA, binding and sensor
        // reports.
        MqttReportDispatcher.getInstance().setDeviceReport(report);
    }

    /**
     * 设置红外设备上报的监听
     */
    public static void setOnInfraredReport(ReportMsgApi.OnInfraredReport infraredReport) {
        MqttReportDispatcher.getInstance().setInfraredReport(infraredReport);
    }

    /**
     * 云端上报
     */
    public interface OnCloudReport {

        /**
         * 会话过期
         */
        void onSessionOverdue();

        /**
         * nb锁状态的上报
         *
         * @param recv NBLockRequestUnlockRecv
         */
        void onNBLockStatusReport(NBLockRequestUnlockRecv recv);
    }

    /**
     * 网关上报
     */
    public interface OnHostReport {

        /**
         * session过期回调
         */
        void onSessionOverdue(String hostId);

        /**
         * 授权申请
         */
        void onApplyAuthorization(String hostId, String zoneHostId);

        /**
         * apply host auth result
         */
        void onAuthorizationResult(String hostId, HostAuthorizationResult result);

        /**
         * request update version
         */
        void onUpdateVersion(String hostId, int version);

        /**
         * 更新所有子网关信息并参数同步
         */
        void onSyncChildHostData(HostSlaveSync.Recv recv);

        /**
         * 传送管理员
         */
        void onTransferAdmin(String uid);

        /**
         * 查询子网关
         *
         * @param searchDeviceRecv searchDeviceRecv
         */
        void onSearchChildHost(HostSlaveSearch.Recv searchDeviceRecv);
    }


    /**
     * 局域网网关搜索
     */
    public interface OnHostLanSearchReport {

        /**
         * 搜索所有在线互联网器摄像机
         */
        void searchAll(UDPFind.Recv udpFindRecv);

        /**
         * 搜索单个互联网关、摄像机
         */
        void search(UDPFind.Recv recvListBean);
    }

    /**
     * 设备上报
     */
    public interface OnDeviceReport {

        /**
         * 删除上报
         */
        void onDelete(String from, DeviceAdd2HostRecv.AddDevice object);

        /**
         * 添加上报
         */
        void onAdd(String from, DeviceAdd2HostRecv.AddDevice object);

        /**
         * 设备状态报告
         *
         * @param objects (上报的设备列表)
         */
        void onGetStatusReport(List<DeviceStateRecv> objects);

        /**
         * 设备状态上报
         *
         * @param status (设备的状态)
         */
        void onStatusReport(DeviceStateRecv status);

        /**
         * 背景音乐上报
         *
         * @param report Report
         */
        void onBackgroundMusicReport(BackgroundMusicReport report);

        /**
         * 设备OTA上报
         *
         * @param report DeviceOta.Report
         */
        void onOta(DeviceOta.Report report);

        /**
         * 设备离线互控上报
         */
        void onOfflineMutualControlSettingReport(DeviceBindRecv deviceBindRecv);

        /**
         * 传感器状态上报
         */
        void onSensorStatusReport(DeviceSensorReportRecv deviceSensorInfoRecv);

    }

    /**
     * 红外设备上报
     */
    public interface OnInfraredReport {
        /**
         * This listener is separate from the per-request callback that
         * InfraredRepeaterApi.studyInfrared stores with setInfraredStudyCallback, though both
         * receive InfraredForwarderLearing.Recv.
         */
        void onInfraredStudyReport(InfraredForwarderLearing.Recv studyInfraredRecv);
    }
}
