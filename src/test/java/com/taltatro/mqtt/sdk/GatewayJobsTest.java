/*
 * Runs the SDK's API classes on the plain JVM against a broker and a gateway reached at Sdk.HOST.
 * Sdk's ok and call helpers wait for each command's callback, and next waits on a report queue.
 * connect runs once for the class: it wires the SDK to a single-thread executor and
 * JavaMqttService, and it registers report listeners that feed the four static queues. A test
 * sends a command, then reads the queue its report lands in. The queues are shared by every test,
 * so a test clears one first when it must tell its own report apart. The tests rely on ids the
 * gateway already holds, such as D0001 to D0007, F1 and R1.
 */
package com.taltatro.mqtt.sdk;

import static com.taltatro.mqtt.sdk.Sdk.HOST;
import static com.taltatro.mqtt.sdk.Sdk.call;
import static com.taltatro.mqtt.sdk.Sdk.next;
import static com.taltatro.mqtt.sdk.Sdk.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.taltatro.mqtt.sdk.api.AirConditionerApi;
import com.taltatro.mqtt.sdk.api.AmmeterApi;
import com.taltatro.mqtt.sdk.api.AreaApi;
import com.taltatro.mqtt.sdk.api.AutoApi;
import com.taltatro.mqtt.sdk.api.BackgroundMusicApi;
import com.taltatro.mqtt.sdk.api.CloudApi;
import com.taltatro.mqtt.sdk.api.DeviceApi;
import com.taltatro.mqtt.sdk.api.HostApi;
import com.taltatro.mqtt.sdk.api.NBIoTLockApi;
import com.taltatro.mqtt.sdk.api.SbkBackgroundMusicApi;
import com.taltatro.mqtt.sdk.api.WiseBackgroundMusicApi;
import com.taltatro.mqtt.sdk.bean.device.nblock.NBLockState;
import com.taltatro.mqtt.sdk.api.ElectricBoxApi;
import com.taltatro.mqtt.sdk.api.UdpApi;
import com.taltatro.mqtt.sdk.bean.device.DeviceMutualControl;
import com.taltatro.mqtt.sdk.bean.device.WifiDeviceAdd;
import com.taltatro.mqtt.sdk.bean.device.WifiDeviceList;
import com.taltatro.mqtt.sdk.bean.msg.MsgUnDealCount;
import com.taltatro.mqtt.sdk.bean.udp.UDPFind;
import java.util.concurrent.TimeUnit;
import com.taltatro.mqtt.sdk.api.InfraredRepeaterApi;
import com.taltatro.mqtt.sdk.api.JdLockApi;
import com.taltatro.mqtt.sdk.api.ReportMsgApi;
import com.taltatro.mqtt.sdk.api.SceneApi;
import com.taltatro.mqtt.sdk.bean.area.AreaAllObject;
import com.taltatro.mqtt.sdk.bean.area.AreaPrimaryList;
import com.taltatro.mqtt.sdk.bean.auto.AutoFullDetail;
import com.taltatro.mqtt.sdk.bean.auto.AutoList;
import com.taltatro.mqtt.sdk.bean.cloud.CloudBackup;
import com.taltatro.mqtt.sdk.bean.cloud.CloudHostList;
import com.taltatro.mqtt.sdk.bean.cloud.CloudLogin;
import com.taltatro.mqtt.sdk.bean.device.DeviceAdd2HostRecv;
import com.taltatro.mqtt.sdk.bean.device.DeviceBindRecv;
import com.taltatro.mqtt.sdk.bean.device.DeviceList;
import com.taltatro.mqtt.sdk.bean.device.DeviceOta;
import com.taltatro.mqtt.sdk.bean.device.DeviceSensorReportRecv;
import com.taltatro.mqtt.sdk.bean.device.DeviceState;
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv;
import com.taltatro.mqtt.sdk.bean.device._485.air_controller.AirControllerState;
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicPlayStateRecv;
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicReport;
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderLearing;
import com.taltatro.mqtt.sdk.bean.device.jdlock.JDLockPasswordRecv;
import com.taltatro.mqtt.sdk.bean.host.HostDetail;
import com.taltatro.mqtt.sdk.bean.host.HostSecurity;
import com.taltatro.mqtt.sdk.bean.host.HostSlaveList;
import com.taltatro.mqtt.sdk.bean.host.HostSlaveSearch;
import com.taltatro.mqtt.sdk.bean.host.HostSlaveSync;
import com.taltatro.mqtt.sdk.bean.host.HostTime;
import com.taltatro.mqtt.sdk.bean.host.HostUserList;
import com.taltatro.mqtt.sdk.bean.scene.SceneDetail;
import com.taltatro.mqtt.sdk.bean.scene.SceneList;
import com.taltatro.mqtt.sdk.constant.AreaObjectType;
import com.taltatro.mqtt.sdk.constant.HostAuthorizationResult;
import com.taltatro.mqtt.sdk.constant.ThirdPartyUserType;
import com.taltatro.service.JavaMqttService;

import org.junit.BeforeClass;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/** The SDK's jobs on the plain JVM (JavaMqttService) against the broker and the stand-in gateway. */
public class GatewayJobsTest {
    /**
     * Device state reports in arrival order; tests clear it before the commands whose report they
     * read.
     */
    static final BlockingQueue<DeviceStateRecv> STATUS = new LinkedBlockingQueue<>();
    /**
     * Ids of the devices the gateway reports as deleted.
     */
    static final BlockingQueue<String> DELETED = new LinkedBlockingQueue<>();
    /**
     * Background music reports, cleared before the volume command.
     */
    static final BlockingQueue<BackgroundMusicReport> MUSIC = new LinkedBlockingQueue<>();
    /**
     * Versions from host upgrade reports; the upgrade command must yield 100.
     */
    static final BlockingQueue<Integer> UPGRADE = new LinkedBlockingQueue<>();

    @BeforeClass
    public static void connect() throws Exception {
        // Being a BeforeClass method, this one connection and its listeners serve every test in
        // the class. The single-thread executor runs the SDK's work one task at a time.
        Sdk.connect(Executors.newSingleThreadExecutor()::execute, JavaMqttService::new, Sdk::pause);
        // Only deletes, status reports and music reports are kept; the other device reports are
        // ignored.
        ReportMsgApi.setOnDeviceReport(new ReportMsgApi.OnDeviceReport() {
            public void onDelete(String from, DeviceAdd2HostRecv.AddDevice object) { DELETED.add(object.getId()); }
            public void onAdd(String from, DeviceAdd2HostRecv.AddDevice object) { }
            public void onGetStatusReport(List<DeviceStateRecv> objects) { }
            public void onStatusReport(DeviceStateRecv status) { STATUS.add(status); }
            public void onBackgroundMusicReport(BackgroundMusicReport report) { MUSIC.add(report); }
            public void onOta(DeviceOta.Report report) { }
            public void onOfflineMutualControlSettingReport(DeviceBindRecv deviceBindRecv) { }
            public void onSensorStatusReport(DeviceSensorReportRecv deviceSensorInfoRecv) { }
        });
        // Of the host reports, only the upgrade version is kept.
        ReportMsgApi.setOnHostReport(new ReportMsgApi.OnHostReport() {
            public void onSessionOverdue(String hostId) { }
            public void onApplyAuthorization(String hostId, String zoneHostId) { }
            public void onAuthorizationResult(String hostId, HostAuthorizationResult result) { }
            public void onUpdateVersion(String hostId, int version) { UPGRADE.add(version); }
            public void onSyncChildHostData(HostSlaveSync.Recv recv) { }
            public void onTransferAdmin(String uid) { }
            public void onSearchChildHost(HostSlaveSearch.Recv searchDeviceRecv) { }
        });
    }

    @Test
    public void hostAccountAdminUsersChildHostsAndProvisioning() throws Exception {
        // A third-party account: the host's authorization request completes the registration.
        assertTrue(ok(cb -> HostApi.registerOtherUser(HOST, "123", "wechat", ThirdPartyUserType.wechat, cb)));
        // Once the registration has finished, the dispatcher's apply callback is set back to null.
        MqttReportDispatcher.getInstance().setApplyCallback(null, null);
        // The new name must read back from the host detail as the first config's host name.
        assertTrue(ok(cb -> HostApi.editName(HOST, "Villa", cb)));
        Sdk.Result<HostDetail.Recv> detail = call(cb -> HostApi.getDetail(HOST, cb));
        assertEquals("Villa", detail.recv.getConfig().get(0).getHostName());
        // Date(0) is the Unix epoch, so the time read back starts with the epoch's day.
        assertTrue(ok(cb -> HostApi.updateTime(HOST, new Date(0), cb)));
        Sdk.Result<HostTime.Recv> time = call(cb -> HostApi.getTime(HOST, cb));
        assertTrue(time.recv.getTime().startsWith("1970-01-01"));
        // The upgrade's result comes only as a report, and next waits for the version it carries.
        assertTrue(ok(cb -> HostApi.upgrade(HOST, cb)));
        assertEquals(100, (int) next(UPGRADE));
        Sdk.Result<HostUserList.Recv> users = call(cb -> HostApi.getUserList(HOST, cb));
        // The user list holds the phone account first and the registered third-party user second,
        // whose id is the given id with a prefix.
        assertEquals("13800000001", users.recv.getUserList().get(0).getId());
        assertEquals("wx_123", users.recv.getUserList().get(1).getId());
        // sendUserInfo takes no callback. The detail is therefore re-read up to 50 times until the
        // new broker URL shows in it, and each re-read is a full round trip that gives the gateway
        // time to apply the change.
        HostApi.sendUserInfo(HOST, "mark", "tcp://broker.example:1885", "user", "secret", HOST);
        for (int i = 0; i < 50 && !"tcp://broker.example:1885".equals(detail.recv.getConfig().get(0).getUrl()); i++) {
            detail = call(cb -> HostApi.getDetail(HOST, cb));
        }
        assertEquals("tcp://broker.example:1885", detail.recv.getConfig().get(0).getUrl());
        // Turning security mode on reads back as "1".
        assertTrue(ok(cb -> HostApi.editSecurityMode(HOST, true, cb)));
        Sdk.Result<HostSecurity.Recv> security = call(cb -> HostApi.getSecurityMode(HOST, cb));
        assertEquals("1", security.recv.getSecurity());
        // Each child host is kept under its own id, with the MAC that it was added with.
        assertTrue(ok(cb -> HostApi.addChildHost(HOST, "CHILD1", "00:11", "10.0.0.9", "Garage", cb)));
        assertTrue(ok(cb -> HostApi.addChildHost(HOST, "CHILD2", "00:22", "10.0.0.10", "Attic", cb)));
        Sdk.Result<HostSlaveList.Recv> children = call(cb -> HostApi.getChildHostList(HOST, cb));
        assertEquals(2, children.recv.getConfig().size());
        assertEquals("CHILD1", children.recv.getConfig().get(0).getSlaveId());
        assertEquals("00:11", children.recv.getConfig().get(0).getSlaveZigbeeMac());
        // Deleting CHILD1 leaves only CHILD2 in the list.
        assertTrue(ok(cb -> HostApi.deleteChildHost(HOST, "CHILD1", cb)));
        children = call(cb -> HostApi.getChildHostList(HOST, cb));
        assertEquals(1, children.recv.getConfig().size());
        assertEquals("CHILD2", children.recv.getConfig().get(0).getSlaveId());
    }

    @Test
    public void devicesControlStateAndReports() throws Exception {
        Sdk.Result<DeviceList.Recv> list = call(cb -> DeviceApi.getDeviceList(HOST, cb));
        // At least five devices must be listed.
        assertTrue(list.recv.getConfig().size() >= 5);
        // Cleared so that the report taken next belongs to this control command and not to an
        // earlier one.
        STATUS.clear();
        // Switching D0001 on must yield a status report with onoff 1, and the same state on a
        // direct read.
        assertTrue(ok(cb -> DeviceApi.control(HOST, "D0001", "0102", "01", "onoff", "1", cb)));
        DeviceStateRecv status = next(STATUS);
        assertEquals("D0001", status.getId());
        assertEquals("1", status.getOnOrOff());
        Sdk.Result<DeviceState.Recv> state = call(cb -> DeviceApi.getStatus(HOST, "D0001", "0102", "01", cb));
        assertEquals("1", state.recv.getStateList().get(0).getOnoff());
        // A 485 air conditioner: the write comes back as an attribute report.
        assertTrue(ok(cb -> AirConditionerApi.setTemp(HOST, "D0004", "485AC", "0", "20", cb)));
        assertEquals("20", next(STATUS).getSettingTemp());
        Sdk.Result<AirControllerState.Recv> ac = call(cb -> AirConditionerApi.getStatus(HOST, "D0004", "485AC", "0", cb));
        assertEquals("20", ac.recv.getValue().getTempSetting());
        // Turning the electric box off is reported as onoff 0.
        assertTrue(ok(cb -> ElectricBoxApi.turnOnOrOff(HOST, "D0005", "485EB", "1", false, cb)));
        assertEquals("0", next(STATUS).getOnOrOff());
        // Only the reply is checked; the address is not read back.
        assertTrue(ok(cb -> AmmeterApi.configAddress(HOST, "D0007", "485AM", "1", 3, cb)));
        assertTrue(ok(cb -> DeviceApi.createMutualControlGroup(HOST, "G1", "Stairs", cb)));
        // The group made just before is the only one listed.
        Sdk.Result<DeviceMutualControl.GroupsRecv> groups = call(cb -> DeviceApi.getMutualControlGroup(HOST, cb));
        assertEquals(1, groups.recv.getGroups().size());
        // The delete reaches the test through the listener's onDelete.
        assertTrue(ok(cb -> DeviceApi.delete(HOST, "D0003", "0202", "01", cb)));
        assertEquals("D0003", next(DELETED));
        // A config from the cloud replaces the types that were looked up before it.
        DeviceTypeUtils types = DeviceTypeUtils.getInstant();
        // The bundled config is read as UTF-8 from the test resources.
        String config = new String(GatewayJobsTest.class.getResourceAsStream("/auto_device_config.json").readAllBytes(), StandardCharsets.UTF_8);
        assertEquals("light", types.getAppDeviceSubtype("010201"));
        // The replace needs the key, colon and single space exactly as they stand in the resource
        // file. Any other spacing changes nothing, and the check on the updated value fails.
        types.updateConfig(config.replace("\"app_device_subtype\": \"light\"", "\"app_device_subtype\": \"lamp\""));
        String updated = types.getAppDeviceSubtype("010201");
        // The original config is restored before asserting, so a failed check does not leave the
        // changed types for later lookups.
        types.updateConfig(config);
        assertEquals("lamp", updated);
    }

    @Test
    public void scenesAreasAndAutomations() throws Exception {
        SceneApi.SceneBuilder builder = new SceneApi.SceneBuilder(HOST).setName("Evening").setConfig(Collections.singletonList(
                new SceneApi.SceneActionBuilder().setDeviceId("D0002").setDeviceType("0102").setAttrId("onoff").setAttrValue("1")));
        assertTrue(ok(cb -> SceneApi.edit(HOST, builder, cb)));
        Sdk.Result<SceneList.Recv> scenes = call(cb -> SceneApi.getList(HOST, cb));
        // The list must hold only this scene, so its first entry is taken.
        SceneList.Recv.Scene scene = scenes.recv.getConfig().get(0);
        assertEquals("Evening", scene.getName());
        Sdk.Result<SceneDetail.Recv> detail = call(cb -> SceneApi.getDetail(HOST, scene.getId(), cb));
        assertEquals("D0002", detail.recv.getConfig().get(0).getActionList().get(0).getDeviceId());
        STATUS.clear();
        // Running the scene performs its one action, which shows up as a status report from D0002.
        assertTrue(ok(cb -> SceneApi.control(HOST, scene.getId(), cb)));
        assertEquals("D0002", next(STATUS).getId());
        assertTrue(ok(cb -> SceneApi.delete(HOST, scene.getId(), cb)));
        scenes = call(cb -> SceneApi.getList(HOST, cb));
        // The list is empty after the delete, which also means no other scene was on the gateway.
        assertTrue(scenes.recv.getConfig().isEmpty());

        // Room edits name floor F1, and afterwards the first floor lists three rooms.
        assertTrue(ok(cb -> AreaApi.editRoom(HOST, new AreaApi.AreaBuilder("F1").setName("Study"), cb)));
        Sdk.Result<AreaPrimaryList.Recv> floors = call(cb -> AreaApi.getFloorList(HOST, cb));
        assertEquals(3, floors.recv.getConfig().get(0).getChild().size());
        // Imports scene S1 into room R1 on floor F1; reading the room's objects with type all
        // returns it in the scene list.
        assertTrue(ok(cb -> AreaApi.importRoomObject(HOST, "R1", "F1", AreaObjectType.scene,
                new AreaApi.AreaObjectBuilder("R1").setId("S1").setName("Evening"), cb)));
        Sdk.Result<AreaAllObject.Recv> objects = call(cb -> AreaApi.getRoomObjects(HOST, "R1", "F1", AreaObjectType.all, cb));
        assertEquals("S1", objects.recv.getConfig().get(0).getScene().get(0).getId());

        // An automation with one time condition set to now and one action that switches D0001 off.
        AutoApi.AutoBuilder auto = new AutoApi.AutoBuilder().setName("Night").enable(true)
                .setCondition(new AutoApi.ConditionBuilder().setName("At night").setAction(Collections.singletonList(
                        new AutoApi.ConditionTimeActionBuilder().setTime(new Date()))))
                .setActions(Collections.singletonList(new AutoApi.AutoDeviceActionBuilder()
                        .setDeviceId("D0001").setDeviceType("0102").setKey("onoff").setValue("0")));
        assertTrue(ok(cb -> AutoApi.edit(HOST, auto, cb)));
        Sdk.Result<AutoList.Recv> autos = call(cb -> AutoApi.getList(HOST, cb));
        // The first listed automation is taken as the one just made.
        String autoId = autos.recv.getConfig().get(0).getAutoId();
        Sdk.Result<AutoFullDetail> full = call(cb -> AutoApi.getDetail(HOST, autoId, cb));
        assertEquals("D0001", full.recv.getActionList().get(0).getDeviceId());
        // The time condition reads back with object type time.
        assertEquals("time", full.recv.getConditionList().get(0).getObjType());
        assertTrue(ok(cb -> AutoApi.delete(HOST, autoId, cb)));
        autos = call(cb -> AutoApi.getList(HOST, cb));
        assertTrue(autos.recv.getConfig().isEmpty());
    }

    @Test
    public void musicInfraredAndLocks() throws Exception {
        // Cleared so that the report read next comes from this volume change.
        MUSIC.clear();
        // Setting volume 30 is seen both in a music report and in a direct read.
        assertTrue(ok(cb -> BackgroundMusicApi.setVolume(HOST, "D0006", "485BM", "1", "30", cb)));
        assertEquals("30", next(MUSIC).getVolume());
        Sdk.Result<BackgroundMusicPlayStateRecv> volume = call(cb -> BackgroundMusicApi.getVolume(HOST, "D0006", "485BM", "1", cb));
        assertEquals("30", volume.recv.getValue());
        // Only the reply is checked for the play and singer calls, not their effect.
        assertTrue(ok(cb -> SbkBackgroundMusicApi.playOne(HOST, "D0006", "485BM", "1", "S1", "Song A", cb)));
        Sdk.Result<BackgroundMusicPlayStateRecv> singer = call(cb -> WiseBackgroundMusicApi.getSinger(HOST, "D0006", "485BM", "2", cb));
        assertTrue(singer.success);
        // Passing true opens learning mode, which the reply confirms as open_study.
        Sdk.Result<InfraredForwarderLearing.Recv> study = call(cb -> InfraredRepeaterApi.studyInfrared(HOST, "IR1", "0501", "01", "T1", "K1", "Power", true, cb));
        assertEquals("open_study", study.recv.getOnoff());
        // The lock user's password is read back from the cache by the user id it was added with.
        assertTrue(ok(cb -> JdLockApi.addUser(HOST, "L1", "Ann", "U1", "4321", "1", "2026-01-01", "2027-01-01", cb)));
        Sdk.Result<JDLockPasswordRecv> password = call(cb -> JdLockApi.getCachedUse(HOST, "L1", "U1", "P1", cb));
        assertEquals("4321", password.recv.getPassword());
    }

    @Test
    public void cloudAccountHostsBackupsWifiDevicesAndNbLock() {
        // The cloud log-in runs first and must return a non-empty session id.
        Sdk.Result<CloudLogin.Recv> login = call(cb -> CloudApi.login("13800000001", cb));
        assertTrue(login.recv.getSessionId().length() > 0);
        Sdk.Result<CloudHostList.Recv> hosts = call(cb -> CloudApi.getHostList(cb));
        // The gateway is the account's first host.
        assertEquals(HOST, hosts.recv.getConfig().get(0).getHostId());
        Sdk.Result<CloudBackup.UploadRecv> upload = call(cb -> CloudApi.uploadBackupData(HOST, "2026-01-01", "{}", cb));
        Sdk.Result<CloudBackup.CheckRecv> backups = call(cb -> CloudApi.getBackupDataList(HOST, cb));
        // The backup just uploaded must come first in the backup list.
        assertEquals(upload.recv.getBackupId(), backups.recv.getBackupList().get(0).getBackupId());
        Sdk.Result<WifiDeviceAdd.Recv> added = call(cb -> CloudApi.addWifiDevice(HOST, "W1", "Door lock", "N1", cb));
        assertTrue(added.success);
        Sdk.Result<WifiDeviceList.Recv> wifi = call(cb -> CloudApi.getWifiDevice(HOST, cb));
        assertEquals("W1", wifi.recv.getConfig().get(0).getDeviceId());
        Sdk.Result<MsgUnDealCount.Recv> unread = call(cb -> CloudApi.getRecordUnreadCount(HOST, cb));
        // The host has no unread records.
        assertEquals("0", unread.recv.getCount());
        Sdk.Result<NBLockState.Recv> nbLock = call(cb -> NBIoTLockApi.getState(HOST, cb));
        assertTrue(nbLock.success);
    }

    @Test
    public void lanDiscoveryFindsTheGateway() throws Exception {
        BlockingQueue<UDPFind.Recv> found = new LinkedBlockingQueue<>();
        // The search listener feeds the local queue, and both the all-hosts and the single search
        // answers go into it.
        ReportMsgApi.setOnHostLanSearchReport(new ReportMsgApi.OnHostLanSearchReport() {
            public void searchAll(UDPFind.Recv udpFindRecv) { found.add(udpFindRecv); }
            public void search(UDPFind.Recv recvListBean) { found.add(recvListBean); }
        });
        // UDP is started before any search is sent.
        UdpApi.initUpd();
        UDPFind.Recv host = null;
        // Up to 20 searches are sent, each waiting 500 ms, so the gateway has about ten seconds to
        // answer.
        for (int i = 0; i < 20 && host == null; i++) {
            HostApi.sendSearchLanHost(false);
            host = found.poll(500, TimeUnit.MILLISECONDS);
        }
        // UDP is closed before the asserts, so it is shut even when no host answered.
        UdpApi.destroyUdp();
        assertEquals(HOST, host.getId());
        // The answer carries the same IP that Sdk.host() gives.
        assertEquals(Sdk.host(), host.getHostIp());
        // After destroyUdp no answer reaches the listener (a search's answer is sometimes lost, so five are sent).
        Thread.sleep(500);
        // The pause lets late answers from the first loop arrive, and the clear drops them so they
        // aren't taken for answers after destroyUdp.
        found.clear();
        // Each of the five searches gets 300 ms, and no answer may arrive in that time.
        for (int i = 0; i < 5; i++) {
            HostApi.sendSearchLanHost(false);
            assertNull(found.poll(300, TimeUnit.MILLISECONDS));
        }
    }
}
