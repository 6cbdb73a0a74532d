/*
 * Drives the building-control map tab (BasMapControlFragment) from MainActivity. Each test logs a
 * user in through Session against BackendServer, opens the tab whose text is "楼控", and then either
 * calls the page's JavaScript bridge or taps the fragment's views. It then reads what the fragment
 * evaluates back into the WebView. Gateway-side checks use a Paho client on the broker at HOST,
 * port 1885. ownerPhone and the "bas.owner" system property keep one gateway owner for the whole
 * JVM. close() tears down the screen and the BasControlUtil connection after each test.
 */
package com.belvivia.baoli.feature.bascontrol;

import static com.belvivia.baoli.feature.mine.Session.await;
import static com.belvivia.baoli.feature.mine.Session.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.belvivia.baoli.MainActivity;
import com.belvivia.baoli.R;
import com.belvivia.baoli.feature.mine.Session;
import com.belvivia.baoli.feature.webview.DasBasMapControlJsInterface;
import com.belvivia.baoli.model.UserInfo;
import com.belvivia.baoli.model.abb.AddHouseReq;
import com.belvivia.baoli.model.req.LoginReq;
import com.belvivia.baoli.model.req.VerificationReq;
import com.belvivia.baoli.net.UserManager;
import com.belvivia.baoli.feature.bascontrol.adapter.McModeDeviceAdapter;
import com.belvivia.baoli.feature.bascontrol.adapter.MyModeAdapter;
import com.google.android.material.tabs.TabLayout;
import com.taltatro.mqtt.sdk.bean.scene.SceneDetail;

import androidx.recyclerview.widget.RecyclerView;

import com.belvivia.baoli.base.RxBus;
import com.belvivia.baoli.event.McConnectFail;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.nio.charset.StandardCharsets;

import stubs.AppHost;
import stubs.Stubs;
import stubs.backend.BackendServer;
import stubs.gateway.Gateway;

/** The map tab: room, map page, gateway, devices and modes, through the fragment, its bridge and the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class BasJobsTest {

    /** The backend's room whose host is the stand-in gateway. */
    private static final String GATEWAY_ROOM = "C1B1U1R101";
    /**
     * Read from the "stub.host" system property, or the loopback address by default; it is used
     * both for the expected map URL and for the broker address.
     */
    private static final String HOST = System.getProperty("stub.host", "127.0.0.1");
    /**
     * Tests append fields by replacing the single closing brace. For example, LAMP.replace("}",
     * ",\"state\":\"onoff\"}") gives
     * {"deviceType":"0102","deviceId":"D0001","channel":"01","state":"onoff"}.
     */
    private static final String LAMP = "{\"deviceType\":\"0102\",\"deviceId\":\"D0001\",\"channel\":\"01\"}";

    /**
     * Both are set by open(); JUnit makes a new instance per test, so they stay null in a test
     * that never opens the tab.
     */
    private BasMapControlFragment fragment;
    private ActivityController<MainActivity> main;

    /** Closes the screens, whose RxBus subscriptions would otherwise answer the next test's events. */
    @After
    public void close() {
        // Only tests that reached open() have a screen to destroy, while the gateway connection is
        // dropped in every case.
        if (main != null) {
            main.pause().stop().destroy();
        }
        BasControlUtil.getInstance().disconnect();
    }

    @Test
    public void roomPickedSavesTheHostAndLoadsTheMapPage() {
        // An empty host id leaves the fragment with no gateway, so it shows the retry view;
        // picking a room must then save that room's host id.
        gatewayOwner("");
        open();
        await(() -> fragment.mMvLoad.findViewById(R.id.empty_retry_view) != null);
        // The retry view opens the area dialog, and tv_sure accepts what it shows, expected below
        // as building 1, unit 1, room 101.
        click(fragment.mMvLoad.findViewById(R.id.empty_retry_view));
        Dialog areas = ShadowDialog.getLatestDialog();
        click(areas.findViewById(R.id.tv_sure));
        assertTrue(await(() -> web().getLastLoadedUrl() != null));
        assertEquals("http://" + HOST + "/map.html", web().getLastLoadedUrl());
        assertEquals("1栋 1单元 101", fragment.mTvSelectArea.getText().toString());
        assertEquals(Gateway.HOST_ID, UserManager.getInstance().getUserHostId());
        // A fresh log-in of the same owner reports the same host id, so the choice reached the
        // backend and not only UserManager.
        assertEquals(Gateway.HOST_ID, Session.api().login(loginReq(ownerPhone)).blockingFirst().getData().getMcHostId());
    }

    @Test
    public void gatewayLogInThenFloorsRoomsAndDevicesReachThePage() {
        // Each bridge call makes the fragment query the gateway and pass the answer to a page
        // function, which page() waits for by name.
        DasBasMapControlJsInterface bridge = connected();
        bridge.getDeviceList();
        assertTrue(page("showDeviceList").contains("Living room light"));
        bridge.getFloor();
        assertTrue(page("showFloorList").contains("Floor 1"));
        // The argument is JSON naming a floor (primaryAreaId) and a room (areaId); the device
        // expected for F1 and R2 comes from Gateway's data.
        bridge.getRoomList("{\"primaryAreaId\":\"F1\",\"areaId\":\"R2\"}");
        assertTrue(page("showRoomList").contains("Bedroom light"));
        // The gateway's room is not an ABB room, unlike the one in
        // abbRoomTakesItsModesFromTheBackend.
        assertFalse(bridge.isAbbRoomType());
    }

    @Test
    public void lampSwitchedOnShowsOnInTheNextStateAndItsSecondOpenModeIsSent() throws Exception {
        DasBasMapControlJsInterface bridge = connected();
        bridge.controlDevice(LAMP.replace("}", ",\"state\":\"onoff\",\"brightness\":\"0\"}"));
        bridge.showLampControl(LAMP.replace("}", ",\"deviceName\":\"Living room light\",\"attributeList\":[{\"key\":\"OC\",\"value\":\"0\"}]}"));
        Dialog lamp = ShadowDialog.getLatestDialog();
        // The mode strip stays hidden while the lamp dialog is up and only shows again after it is
        // dismissed.
        assertEquals(View.GONE, fragment.mSlMode.getVisibility());
        // Tapping the dialog's container switches the lamp, so the next status query must report
        // onoff "1".
        click(lamp.findViewById(R.id.fl_container));
        bridge.getDeviceStatus(LAMP);
        // Spaces are stripped so that the check does not depend on how the JSON is spaced.
        assertTrue(page("showDeviceStatus").replace(" ", "").contains("\"onoff\":\"1\""));
        lamp.dismiss();
        Session.await(() -> fragment.mSlMode.getVisibility() == View.VISIBLE);

        // The lamp's second open mode goes to the gateway as R 60.
        List<String> sent = new CopyOnWriteArrayList<>();
        // A second client subscribes to the gateway's topic (Gateway.HOST_ID) to see what the app
        // publishes. Messages arrive on Paho's thread, hence the CopyOnWriteArrayList read by the
        // test thread.
        MqttClient gateway = new MqttClient("tcp://" + HOST + ":1885", "lamp-listener", new MemoryPersistence());
        gateway.connect();
        gateway.subscribe(Gateway.HOST_ID, (topic, message) -> sent.add(new String(message.getPayload(), StandardCharsets.UTF_8)));
        bridge.showLampControl2(LAMP.replace("}", ",\"deviceName\":\"Living room light\"}"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_open2));
        // Passes as soon as any captured message, spaces removed, carries the field.
        assertTrue(await(() -> sent.stream().anyMatch(m -> m.replace(" ", "").contains("\"R\":\"60\""))));
        gateway.disconnect();
    }

    @Test
    public void modeCreatedWithTwoDevicesListedEditedRunAndDeleted() {
        DasBasMapControlJsInterface bridge = connected();
        // The System.nanoTime() % 10000 suffix, e.g. "回家1234", keeps this run's mode apart from
        // modes left by earlier runs on the same backend.
        String name = "回家" + System.nanoTime() % 10000;
        // The edit icon opens McModeActivity, whose toolbar button opens AddMcModeActivity, whose
        // add button opens the device picker; next() checks each step's class.
        click(fragment.mIvModeEdit);
        ActivityController<McModeActivity> modes = next(McModeActivity.class);
        click(modes.get().mToolbar.getTvRight1());
        AddMcModeActivity add = next(AddMcModeActivity.class).get();
        click(add.mTvAdd);
        AddMcModeDeviceActivity picker = next(AddMcModeDeviceActivity.class).get();
        // At least two device rows must exist before the first two are tapped, after which the
        // counter reads "2".
        assertTrue(await(() -> picker.mRvDevice.getChildCount() >= 2));
        click(picker.mRvDevice.getChildAt(0).findViewById(R.id.ll_container));
        click(picker.mRvDevice.getChildAt(1).findViewById(R.id.ll_container));
        assertEquals("2", picker.mTvApplyNum.getText().toString());
        click(picker.mToolbar.getTvRight1());
        // Confirming the picker hands both devices back to the add screen, whose list must then
        // hold exactly two.
        assertTrue(await(() -> add.mRv.getAdapter().getItemCount() == 2));
        add.mEtName.setText(name);
        click(add.mBtnSubmit);
        assertTrue(await(add::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // Reopens the new mode through the list's edit button; see edit().
        AddMcModeActivity edit = edit(modes, name);
        assertTrue(await(() -> edit.mRv.getChildCount() == 2));
        // Tapping the first row's container toggles that device's action, which is then read back
        // as "on".
        click(edit.mRv.getChildAt(0).findViewById(R.id.fl_container));
        // This action's device type and id are kept for the status query after the mode runs.
        SceneDetail.Recv.Scene.Action on = ((McModeDeviceAdapter) edit.mRv.getAdapter()).getData().get(0);
        assertEquals("on", on.getAttrValue());
        click(edit.mBtnSubmit);
        assertTrue(await(edit::isFinishing));

        // Reloads the tab's mode list so the new mode appears.
        fragment.getSceneList();
        assertTrue(await(() -> row(fragment.mRvMode, name) != null));
        click(row(fragment.mRvMode, name));
        // Running a mode asks for confirmation; tv_right confirms, after which the fragment calls
        // the page's changeModel().
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        assertEquals("javascript:changeModel()", web().getLastEvaluatedJavascript());
        // The query is built from the kept action with channel "01"; a status of "on" shows the
        // mode's action reached the device.
        bridge.getDeviceStatus("{\"deviceType\":\"" + on.getDeviceType() + "\",\"deviceId\":\"" + on.getDeviceId() + "\",\"channel\":\"01\"}");
        assertTrue(page("showDeviceStatus").replace(" ", "").contains("\"status\":\"on\""));

        AddMcModeActivity delete = edit(modes, name);
        // Deleting goes through the edit screen's toolbar button and a confirming tv_right.
        click(delete.mToolbar.getTvRight1());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        assertTrue(await(delete::isFinishing));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming reloads the list, which must then hold no mode with this name.
        modes.pause().resume();
        assertTrue(await(() -> ((MyModeAdapter) modes.get().mRv.getAdapter()).getData().stream().noneMatch(m -> name.equals(m.getName()))));
    }

    /** Back on the mode list, the named mode's 编辑. */
    private static AddMcModeActivity edit(ActivityController<McModeActivity> modes, String name) {
        // Clearing the count first means the refill after pause and resume marks the reloaded
        // list; without it the wait could pass on the old text and the old rows.
        modes.get().mTvApplyNum.setText("");
        modes.pause().resume();
        assertTrue(await(() -> modes.get().mTvApplyNum.length() > 0 && row(modes.get().mRv, name) != null));
        click(row(modes.get().mRv, name).findViewById(R.id.tv_edit));
        return next(AddMcModeActivity.class).get();
    }

    /** The list's row that shows the text, or null. */
    private static View row(RecyclerView list, String text) {
        // The list is measured and laid out at its current size so that rows for newly arrived
        // data exist as children before searching. Only laid-out rows are searched, and the first
        // row holding a view whose text contains the given text is returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Robolectric does not launch a screen the app asks for. This waits for the request, checks it
     * names cls, and then builds, sets up and shows cls with that intent so its extras arrive.
     */
    private static <T extends Activity> ActivityController<T> next(Class<T> cls) {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().visible();
    }

    @Test
    public void airConditionerSetTo27AtHighSpeedShowsInTheNext485State() {
        DasBasMapControlJsInterface bridge = connected();
        // Left without its closing brace: one use appends the state and a SET of 26, the other
        // just "}".
        String air = "{\"deviceType\":\"485AC\",\"deviceId\":\"D0004\",\"address\":\"0\"";
        bridge.showAirControl(air + ",\"deviceState\":\"1\",\"attributeList\":[{\"key\":\"SET\",\"value\":\"26\"}]}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // One tap on iv_oc_add raises the SET of 26 to 27, and rb_high is expected back as
        // fanspeed "3".
        click(dialog.findViewById(R.id.iv_oc_add));
        click(dialog.findViewById(R.id.rb_high));
        click(dialog.findViewById(R.id.btn_sure));
        bridge.getDeviceStatus485(air + "}");
        String state = page("showDeviceStatus485").replace(" ", "");
        assertTrue(state.contains("\"tmset\":\"27\""));
        assertTrue(state.contains("\"fanspeed\":\"3\""));
    }

    @Test
    public void gatewayLogInRefusedPostsTheFailureAndShowsWrongPassword() throws Exception {
        // The gateway of room 102 refuses every log-in with a wrong password.
        MqttClient gateway = new MqttClient("tcp://" + HOST + ":1885", "refusing-gateway", new MemoryPersistence());
        // The client answers every message on H1102, the host id this test gives the user below.
        gateway.connect();
        gateway.subscribe("H1102", (topic, message) -> {
            // The reply copies the request's head.time_stamp, so it answers that very request,
            // with cmd "1002" and errcode "10002" in the body.
            JsonObject head = JsonParser.parseString(new String(message.getPayload(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("head");
            String reply = "{\"head\":{\"cmd\":\"1002\",\"time_stamp\":\"" + head.get("time_stamp").getAsString()
                    + "\"},\"body\":{\"attributes\":[{\"status\":{\"errcode\":\"10002\"}}],\"datas\":[{}]}}";
            // The publish runs on its own thread because a blocking MqttClient call made inside
            // that client's message callback can stall Paho's delivery thread.
            new Thread(() -> {
                try {
                    // It is sent to topic "admin" at QoS 1 and is not retained.
                    gateway.publish("admin", reply.getBytes(StandardCharsets.UTF_8), 1, false);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }).start();
        });
        // A new user applies for room 102 of unit 1, building 1, and is given H1102 directly as
        // host id.
        apply(Session.login(), "C1B1", "C1B1U1", "C1B1U1R102");
        UserManager.getInstance().setUserHostId("H1102");
        List<Object> fails = new ArrayList<>();
        // The subscription is made before open(), so the failure posted while the tab connects is
        // caught.
        RxBus.getInstance().toObservable(McConnectFail.class).subscribe(fails::add);
        open();
        assertTrue(await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(fails.isEmpty());
        // After a refused log-in no map page is loaded.
        assertEquals(null, web().getLastLoadedUrl());
        gateway.disconnect();
    }

    @Test
    public void noApprovedHouseShowsTheAddHouseView() {
        // A fresh log-in with no house application, so the user has no approved house.
        Session.login();
        open();
        assertTrue(await(() -> fragment.mMvLoad.findViewById(R.id.empty_retry_view) != null));
        assertEquals("添加房屋", ((android.widget.TextView) fragment.mMvLoad.findViewById(R.id.empty_retry_view)).getText().toString());
        assertEquals(View.GONE, fragment.mTvSelectArea.getVisibility());
    }

    @Test
    public void abbRoomTakesItsModesFromTheBackend() {
        UserInfo user = Session.login();
        // The user applies for a room in building C1B3 and gets host id "A4101", for which the
        // bridge reports an ABB room.
        apply(user, "C1B3", "C1B3U1", "C1B3U1R101");
        UserManager.getInstance().setUserHostId("A4101");
        open();
        assertTrue(await(() -> web().getLastLoadedUrl() != null));
        assertTrue(bridge().isAbbRoomType());
        fragment.getSceneList();
        // Three modes are expected from the backend, one of which shows "回家模式".
        assertTrue(await(() -> fragment.mRvMode.getAdapter().getItemCount() == 3));
        click(row(fragment.mRvMode, "回家模式"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        assertTrue(await(() -> "命令下发成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    // --- helpers

    private static String ownerPhone;

    /** The owner of the gateway's room (the first owner is approved at once), with the given host id saved in the app. */
    static void gatewayOwner(String hostId) {
        // On the first call "bas.owner" is unset, so loginReq(null) makes and registers a new
        // phone, which then applies for GATEWAY_ROOM and is recorded in the property. Later calls,
        // in any test of the same JVM, log the same phone in again and skip the application.
        Stubs.startAll();
        ownerPhone = System.getProperty("bas.owner");
        UserInfo user = Session.api().login(loginReq(ownerPhone)).blockingFirst().getData();
        UserManager.getInstance().setUserInfo(user);
        if (System.getProperty("bas.owner") == null) {
            System.setProperty("bas.owner", ownerPhone);
            apply(user, "C1B1", "C1B1U1", GATEWAY_ROOM);
        }
        UserManager.getInstance().setUserHostId(hostId);
    }

    private static LoginReq loginReq(String phone) {
        if (phone == null) {
            // The range is 10000000 to 99999998, so the phone is "136" and eight digits, eleven in
            // all.
            phone = ownerPhone = "136" + (10000000 + (int) (Math.random() * 89999999));
        }
        // Asks for a code (type "4") and takes it from BackendServer's last text message to the
        // phone. The regex keeps the first run of six digits, so "code 123456, valid" becomes
        // "123456".
        Session.api().verificationCode(new VerificationReq(phone, "4")).blockingFirst();
        LoginReq req = new LoginReq();
        req.setLoginMode(1);
        req.setPhone(phone);
        req.setVerificationCode(BackendServer.lastSms(phone).replaceAll("\\D*(\\d{6}).*", "$1"));
        return req;
    }

    /**
     * Submits a house application for cell C1 with user role 1 and fixed name and identity fields,
     * blocking until the backend answers.
     */
    private static void apply(UserInfo user, String building, String unit, String room) {
        AddHouseReq req = new AddHouseReq();
        req.setCellId("C1");
        req.setBuildingId(building);
        req.setUnitId(unit);
        req.setRoomId(room);
        req.setUserRole(1);
        req.setTrueName("张三");
        req.setIdentityCard("110101199003074477");
        req.setPhone(user.getPhone());
        req.setUserId(user.getId());
        Session.api().submit(req).blockingFirst();
    }

    /** MainActivity, on the map tab. */
    void open() {
        AppHost.bindServices();
        main = Robolectric.buildActivity(MainActivity.class).setup().visible();
        TabLayout tabs = main.get().findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // The tab is chosen by its text "楼控"; contentEquals compares against the tab's
            // CharSequence text.
            if ("楼控".contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        // Finds the map fragment among the support fragments; if there is none, fragment keeps its
        // previous value.
        for (androidx.fragment.app.Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof BasMapControlFragment) {
                fragment = (BasMapControlFragment) f;
            }
        }
    }

    /** The map tab of the gateway's owner, logged in to the gateway, its map page loaded. */
    DasBasMapControlJsInterface connected() {
        gatewayOwner(Gateway.HOST_ID);
        open();
        // This waits for a loaded URL, which the refused log-in test shows never comes when the
        // gateway refuses.
        assertTrue(await(() -> web().getLastLoadedUrl() != null));
        return bridge();
    }

    ShadowWebView web() {
        return shadowOf(fragment.mWebView);
    }

    DasBasMapControlJsInterface bridge() {
        // The bridge is the object the fragment registered under the name "DasBasMapJsInterface".
        return (DasBasMapControlJsInterface) web().getJavascriptInterface("DasBasMapJsInterface");
    }

    /** What the fragment sends to the page's function next (waits for it). */
    String page(String function) {
        // Only the last evaluated script is seen, so this waits until it calls the named function.
        // String.valueOf turns a missing script into "null" instead of failing. The whole script
        // is returned, argument included.
        String prefix = "javascript:" + function + "('";
        assertTrue(function, await(() -> String.valueOf(web().getLastEvaluatedJavascript()).startsWith(prefix)));
        return web().getLastEvaluatedJavascript();
    }
}
